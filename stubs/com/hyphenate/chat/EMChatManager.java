// Stand-in for the Hyphenate (Easemob) chat SDK: its chat manager. Messages go nowhere; they are
// kept in in-memory conversations, one per other party. With no chat server, a message arrives
// only through receiveMessage, which a test calls.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /**
     * A message arrives: it is stored in its conversation and handed to the listeners on the
     * main thread.
     */
    public void receiveMessage(final EMMessage message) {
        message.setDirection(EMMessage.Direct.RECEIVE);
        saveMessage(message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
            }
        });
    }

    /**
     * A copy of the conversations, keyed by conversation id.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /**
     * The conversation with this id, or null when there is none.
     */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    /**
     * "Sends" a message: with no server it is only stored in its conversation.
     */
    public void sendMessage(EMMessage message) {
        saveMessage(message);
    }

    /**
     * Stores a message in its conversation, creating the conversation when needed.
     */
    public synchronized void saveMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.conversationId());
        if (conversation == null) {
            conversation = new EMConversation(message.conversationId());
            conversations.put(message.conversationId(), conversation);
        }
        conversation.appendMessage(message);
    }
}
