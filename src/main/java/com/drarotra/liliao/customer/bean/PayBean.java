/*
 * Read-only payment parameters with no setters or constructor, so a field-based parser fills them
 * and absent keys stay null. A caller reads only the fields of the channel it uses.
 */
package com.drarotra.liliao.customer.bean;

/**
 * 支付参数：微信支付字段，或支付宝的 payInfo
 */
public class PayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageName;
    private String sign;
    private String payInfo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSign() {
        return sign;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
