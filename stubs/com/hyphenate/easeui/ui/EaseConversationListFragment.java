// Stand-in for the Hyphenate EaseUI kit: its conversation list. Lists the in-memory
// conversations (id and last message text) in a plain list; a click goes to the listener.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private EaseConversationListItemClickListener listItemClickListener;
    private final List<EMConversation> conversations = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversations.get(position));
                }
            }
        });
        return list;
    }

    /**
     * Reloads the list each time the screen comes back, so new messages show.
     */
    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        texts.clear();
        // Conversations are listed in the map's order, and those without messages stay in the
        // list. EaseUI's list skips empty conversations and sorts the rest by the time of their
        // last message.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            conversations.add(conversation);
            EMMessage last = conversation.getLastMessage();
            texts.add(last == null ? conversation.conversationId()
                    : conversation.conversationId() + ": " + last.getBody().getMessage());
        }
        adapter.notifyDataSetChanged();
    }
}
