// Stand-in for the Hyphenate EaseUI kit: its chat screen. Shows the messages of the conversation
// named by the "userId" argument in a plain list and sends typed text, with no server; every sent
// message carries both sides' names and heads ("fromUserName", "fromUserHead", "toUserName",
// "toUserHead" arguments) as attributes.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private static final String[] NAME_AND_HEAD_KEYS =
            {"fromUserName", "fromUserHead", "toUserName", "toUserHead"};

    private String toChatUsername;
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments() == null ? null : getArguments().getString("userId");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(input.getText().toString());
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refresh();
        return root;
    }

    /**
     * Empty text (or no conversation id) sends nothing.
     */
    private void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        for (String key : NAME_AND_HEAD_KEYS) {
            String value = getArguments().getString(key);
            if (value != null) {
                message.setAttribute(key, value);
            }
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        refresh();
    }

    /**
     * The rows are rebuilt only when the view is made and after a send from this screen. EaseUI's
     * chat screen listens for incoming messages and refreshes on each one. Here, a message that
     * arrives while the screen is open shows only once the view is made again.
     */
    private void refresh() {
        texts.clear();
        EMConversation conversation = toChatUsername == null ? null
                : EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                texts.add(message.getBody().getMessage());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
