// Stand-in for the Hyphenate (Easemob) chat SDK: its client, with no server and no network.
// Conversations are kept in memory by its chat manager.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static EMClient instance;
    private final EMChatManager chatManager = new EMChatManager();
    private EMOptions options;
    private boolean debugMode;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Keeps the options; there is nothing to connect to.
     */
    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
