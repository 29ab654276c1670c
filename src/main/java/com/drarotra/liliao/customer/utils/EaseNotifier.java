/*
 * Once init runs, each batch of received chat messages is answered with one local "GET_Message"
 * broadcast that only receivers inside the app get; the messages themselves are never read or
 * passed on.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 聊天消息通知
 */
public class EaseNotifier {
    public void init(final Context context) {
        // Every call to init adds one more listener, so each later call means one more broadcast
        // per batch.
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // 首页显示消息提示
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("GET_Message"));
            }
        });
    }
}
