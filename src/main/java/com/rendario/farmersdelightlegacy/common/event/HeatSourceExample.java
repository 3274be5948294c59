/*
 * Holds an empty registration hook that does nothing when called.
 */
package com.rendario.farmersdelightlegacy.common.event;

public class HeatSourceExample {

    public static void registerHeatSourceExample() {

    }
}
