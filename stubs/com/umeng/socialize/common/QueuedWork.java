// Stand-in for the Umeng share/sign-in SDK: its work queue setting.
package com.umeng.socialize.common;

public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
