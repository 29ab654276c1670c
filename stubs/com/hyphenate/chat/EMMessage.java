// Stand-in for the Hyphenate (Easemob) chat SDK: a text message with string attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    private final String conversationId;
    private final EMTextMessageBody body;
    private Direct direct = Direct.SEND;
    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage(String conversationId, EMTextMessageBody body) {
        this.conversationId = conversationId;
        this.body = body;
    }

    /**
     * A text message to send to username; its conversation is the one with username.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new EMTextMessageBody(content));
    }

    /**
     * The id of the other party's conversation.
     */
    public String conversationId() {
        return conversationId;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public synchronized void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    /**
     * Throws HyphenateException when the attribute was never set.
     */
    public synchronized String getStringAttribute(String attribute) throws HyphenateException {
        if (!attributes.containsKey(attribute)) {
            throw new HyphenateException("attribute " + attribute + " not found");
        }
        return attributes.get(attribute);
    }
}
