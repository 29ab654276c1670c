// Stand-in for the JPush push SDK: no push service here, so nothing is registered or kept.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Nothing to register with.
     */
    public static void init(Context context) {
    }

    /**
     * No service to send the alias to; sequence only tags the request in the real SDK.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
