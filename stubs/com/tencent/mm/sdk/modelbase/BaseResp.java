// Stand-in for the WeChat SDK: the base of WeChat's answers (errCode 0 ok, -2 cancelled, -4
// denied).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    /**
     * The command type this answers.
     */
    public abstract int getType();
}
