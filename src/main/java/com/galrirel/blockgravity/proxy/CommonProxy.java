/*
 * An empty proxy base class with no fields or methods, so it holds no state.
 */
package com.galrirel.blockgravity.proxy;

public class CommonProxy {

}
