package com.drarotra.liliao.customer.utils;

import android.content.Context;

/**
 * 聊天消息通知
 */
public class EaseNotifier {
    public void init(Context context) {
    }
}
