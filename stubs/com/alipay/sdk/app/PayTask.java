// Stand-in for the Alipay SDK: no Alipay here, so a payment answers "cancelled" (6001, unpaid)
// unless a test's own call set another status with setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static volatile String resultStatus = CANCELLED;

    public PayTask(Activity activity) {
    }

    /**
     * Sets the status every later payment answers with; null restores "6001".
     */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? CANCELLED : status;
    }

    /**
     * Answers in Alipay's form "resultStatus={..};result={..};memo={..}".
     */
    public String pay(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        String memo = CANCELLED.equals(status) ? "用户取消" : "";
        return "resultStatus={" + status + "};result={};memo={" + memo + "}";
    }
}
