// Stand-in for the Umeng share/sign-in SDK: the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, WEIXIN_CIRCLE, QZONE
}
