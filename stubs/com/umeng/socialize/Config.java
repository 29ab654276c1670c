// Stand-in for the Umeng share/sign-in SDK: its global settings.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
