/*
 * A subclass of CommonProxy that declares nothing, so it behaves exactly as CommonProxy does.
 */
package com.galrirel.blockgravity.proxy;

public class ClientProxy extends CommonProxy {

}
