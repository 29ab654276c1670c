/*
 * Exposes the app's two custom permission names as string constants.
 */
package com.drarotra.liliao.customer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.drarotra.liliao.customer.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.drarotra.liliao.customer.permission.JPUSH_MESSAGE";
    }
}
