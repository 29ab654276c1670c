// Stand-in for the JPush push SDK: no push service here; the alias is only kept in memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Nothing to register with.
     */
    public static void init(Context context) {
    }

    /**
     * Keeps the alias; sequence only tags the request in the real SDK.
     */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
