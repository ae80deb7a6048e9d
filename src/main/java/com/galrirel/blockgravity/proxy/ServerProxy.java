/*
 * An empty CommonProxy subclass; the test expects ExampleHost.load to install it as
 * BlockGravity.proxy.
 */
package com.galrirel.blockgravity.proxy;

public class ServerProxy extends CommonProxy {

}
