/*
 * Holds three fixed integer constants, numbered 0 through 2, by name.
 */
package com.drarotra.liliao.customer;

public class BR {
    public static final int _all = 0;
    public static final int events = 1;
    public static final int url = 2;
}
