// Stand-in for the Umeng share/sign-in SDK: platform keys. No platform is reached here, so the
// keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
