package com.drarotra.liliao.customer.bean;

/**
 * 支付宝支付结果，解析 "resultStatus={…};result={…};memo={…}"
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        resultStatus = getValue(rawResult, "resultStatus");
    }

    /**
     * The text between key={ and the next "};"; null when the key is missing.
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.indexOf("};", start);
        if (start < 0 || end < 0) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
