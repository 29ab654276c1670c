/*
 * Shows the chat conversation list inside this screen and opens a chat when a conversation is
 * tapped. onCreate builds the list fragment through initChat and then adds it to
 * content_container, so initChat must run first or a null fragment would be added. A tap reads the
 * peer's display name and avatar from the conversation's last message and passes them, with the
 * conversation id, to ChatActivity. The message view opens the system message screen.
 */
package com.drarotra.liliao.customer.activity.user;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.databinding.ActivityMessageBinding;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding> {
    /**
     * Created in initChat and added in onCreate; it is null until initChat runs.
     */
    EaseConversationListFragment conversationListFragment;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_message;
    }

    @Override
    protected void onCreate() {
        mHeadView.setTitle("消息");
        binding.setEvents(this);

        initChat();
        getSupportFragmentManager().beginTransaction().
                add(R.id.content_container, conversationListFragment).commit();
    }

    private void initChat() {
        conversationListFragment=new EaseConversationListFragment();
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // The peer's name and avatar are not taken from the conversation but from custom
                // attributes on its last message.
                EMMessage message = conversation.getLastMessage();
                try {
                    String nick = "", head = "";
                    // For a received message the peer is the sender, so the fromUser attributes
                    // are read; for a sent one the peer is the recipient, so toUser attributes are
                    // read.
                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                        try {
                            // Each attribute read has its own catch, so a missing attribute leaves
                            // just that value as an empty string.
                            nick = message.getStringAttribute("fromUserName");
                        } catch (Exception e) {
                        }
                        try {
                            head = message.getStringAttribute("fromUserHead");
                        } catch (Exception e) {
                        }
                    }
                    if (message.direct() == EMMessage.Direct.SEND) {
                        try {
                            nick = message.getStringAttribute("toUserName");
                        } catch (Exception e) {
                        }
                        try {
                            head = message.getStringAttribute("toUserHead");
                        } catch (Exception e) {
                        }
                    }
                    startActivity(new Intent(ctx, ChatActivity.class).putExtra("userId", conversation.conversationId()).putExtra("name", nick).putExtra("head", head));
                } catch (Exception e) {
                    // Reached if the outer block throws, for example when the last message is
                    // null; the chat then opens with only the conversation id.
                    startActivity(new Intent(ctx, ChatActivity.class).putExtra("userId", conversation.conversationId()));
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for shared views; only the message view is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.message:
                startActivity(new Intent(ctx, SystemMessageActivity.class));
                break;
        }
    }
}
