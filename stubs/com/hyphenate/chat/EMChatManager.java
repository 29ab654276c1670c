// Stand-in for the Hyphenate (Easemob) chat SDK: its chat manager. Messages go nowhere; they are
// kept in in-memory conversations, one per other party.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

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
