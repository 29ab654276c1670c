// Stand-in for the Hyphenate (Easemob) chat SDK: its client, with no server and no network.
// Conversations are kept in memory by its chat manager.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static EMClient instance;
    private final EMChatManager chatManager = new EMChatManager();

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * There is nothing to connect to.
     */
    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
