/*
 * Covers ChatActivity, the conversation list in MessageActivity, SystemMessageActivity and the
 * MessageHolder row. The chat test checks that both sides' names and heads reach the chat
 * fragment's arguments and ride along on a sent message. The conversation test seeds one received
 * and one saved message, then checks which side each row's click passes to the chat screen. The
 * system-message test holds the server's monitor to control when responses arrive, and the last
 * test feeds MessageHolder hand-built JSON under UTC.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarotra.liliao.customer.activity.user.ChatActivity;
import com.drarotra.liliao.customer.activity.user.MessageActivity;
import com.drarotra.liliao.customer.activity.user.SystemMessageActivity;
import com.drarotra.liliao.customer.bean.MessageEntity;
import com.drarotra.liliao.customer.bean.MessageHolder;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.Test;

/** Chat, the conversation list and system messages. */
public class MessageTest extends AppTestBase {
    @Test
    public void chatGetsBothSidesAndSentTextCarriesThem() throws Exception {
        logIn(newUser("小明", "http://h/me.png"));
        Intent in = new Intent(app, ChatActivity.class).putExtra("userId", "doc14")
                .putExtra("name", "王医生").putExtra("head", "http://h/doc.png");
        ChatActivity a = launch(ChatActivity.class, in);
        assertEquals("王医生", text(a, R.id.commont_head_title));
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.container);
        Bundle b = f.getArguments();
        assertEquals("doc14", b.getString("userId"));
        // The fragment's arguments carry chatType 1, the logged-in user as the from side and the
        // intent extras as the to side.
        assertEquals(1, b.getInt("chatType"));
        assertEquals("小明", b.getString("fromUserName"));
        assertEquals("http://h/me.png", b.getString("fromUserHead"));
        assertEquals("王医生", b.getString("toUserName"));
        assertEquals("http://h/doc.png", b.getString("toUserHead"));

        // The fragment's second child is the input bar, with the text field at index 0 and the
        // send button at index 1.
        ViewGroup bar = (ViewGroup) ((ViewGroup) f.getView()).getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("颈椎疼");
        click(bar.getChildAt(1));
        EMMessage m = EMClient.getInstance().chatManager().getConversation("doc14").getLastMessage();
        assertEquals("颈椎疼", m.getBody().getMessage());
        assertEquals("小明", m.getStringAttribute("fromUserName"));
        // The sent message carries the sender's own name and the other side's head as attributes.
        assertEquals("http://h/doc.png", m.getStringAttribute("toUserHead"));

        offline();
        ChatActivity lost = launch(ChatActivity.class, in);
        waitForToast(NO_NETWORK);
        // With no network, opening a chat shows the toast and closes the screen.
        assertTrue(lost.isFinishing());
    }

    @Test
    public void conversationClickOpensChatWithLastMessagesSide() throws Exception {
        // This message is built as an outgoing one but then handed to receiveMessage, so the list
        // treats it as coming from doc15r.
        EMMessage got = EMMessage.createTxtSendMessage("您好", "doc15r");
        got.setAttribute("fromUserName", "赵医生");
        got.setAttribute("fromUserHead", "http://h/zhao.png");
        got.setAttribute("toUserName", "me");
        EMMessage sent = EMMessage.createTxtSendMessage("谢谢", "doc15s");
        sent.setAttribute("toUserName", "钱医生");
        sent.setAttribute("toUserHead", "http://h/qian.png");
        sent.setAttribute("fromUserName", "me");
        EMClient.getInstance().chatManager().receiveMessage(got);
        EMClient.getInstance().chatManager().saveMessage(sent);

        MessageActivity a = launch(MessageActivity.class, new Intent());
        idle();
        ListView list = (ListView) ((ViewGroup) a.findViewById(R.id.content_container)).getChildAt(0);
        // Each entry is a conversation id followed by the name and head that the chat intent
        // should carry.
        String[][] expect = {{"doc15r", "赵医生", "http://h/zhao.png"}, {"doc15s", "钱医生", "http://h/qian.png"}};
        for (String[] e : expect) {
            for (int i = 0; i < list.getCount(); i++) {
                // The row is found by its "id:" prefix, because the order of the list is not fixed
                // here.
                if (((String) list.getItemAtPosition(i)).startsWith(e[0] + ":")) list.performItemClick(null, i, i);
            }
            Intent chat = nextStarted();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(e[0], chat.getStringExtra("userId"));
            // For the received message the chat gets the from side, and for the saved sent one it
            // gets the to side.
            assertEquals(e[1], chat.getStringExtra("name"));
            assertEquals(e[2], chat.getStringExtra("head"));
        }
        click(a.findViewById(R.id.message));
        // The message button in this screen opens the system-message list.
        assertEquals(SystemMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void systemMessagesListTheUsersPageOrTheEmptyView() throws Exception {
        logIn(1L);
        SystemMessageActivity a = launch(SystemMessageActivity.class, new Intent());
        RecyclerArrayAdapter<MessageEntity> ad = adapter(a);
        waitFor(() -> ad.getCount() > 0);
        // The last item on user 1's page is the welcome message.
        assertEquals("欢迎使用", ad.getItem(ad.getCount() - 1).getTitle());
        assertFalse(emptyShown(a));
        synchronized (server) { // the stand-in answers only after the list is checked
            pull(recycler(a.getWindow().getDecorView()));
            // Half a second of main-looper time lets the refresh clear the list while the server
            // cannot answer yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(0, ad.getCount()); // page 1 is asked again
        }
        waitFor(() -> ad.getCount() > 0);

        // A freshly made user has no system messages, so this screen must end on the empty view.
        logIn(newUser("新用户", ""));
        SystemMessageActivity b;
        // A one-element array lets the anonymous observer set a flag the waiting lambda can read.
        boolean[] answered = {false};
        synchronized (server) { // the stand-in answers only after the observer is in place
            b = launch(SystemMessageActivity.class, new Intent());
            adapter(b).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                public void onChanged() {
                    answered[0] = true;
                }
            });
        }
        RecyclerArrayAdapter<MessageEntity> bd = adapter(b);
        waitFor(() -> answered[0]);
        // Once the adapter has reported a change, it is known that the server answered, so a count
        // of 0 means an empty page and not a slow one.
        assertEquals(0, bd.getCount());
        assertTrue(emptyShown(b));
    }

    @Test
    public void messageRowIconByStatusAndTime() {
        TimeZone zone = TimeZone.getDefault();
        // The expected time texts hold only in UTC; the two millisecond values are 24 hours apart
        // and their texts differ by one day.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            MessageHolder h = new MessageHolder(new FrameLayout(app));
            ImageView icon = (ImageView) h.itemView.findViewById(R.id.image);
            TextView time = (TextView) h.itemView.findViewById(R.id.time);
            // Status 3 gives the appointment icon, 4 the order icon, and a null status the system
            // icon with an empty time.
            Object[][] cases = {{3, R.mipmap.xiaoxi_yuyue, "1714555800000", "05-01 09:30"},
                    {4, R.mipmap.xiaoxi_dingdan, "1714642200000", "05-02 09:30"},
                    {null, R.mipmap.xiaoxi_xitong, null, ""}};
            for (Object[] c : cases) {
                // A null status or gmt_create is written as a JSON null, not as the string "null".
                h.setData(new Gson().fromJson("{\"title\":\"t\",\"context\":\"c\",\"status\":" + c[0]
                        + ",\"gmt_create\":" + (c[2] == null ? "null" : "\"" + c[2] + "\"") + "}", MessageEntity.class));
                assertEquals(c[1], shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(c[3], time.getText().toString());
            }
            assertEquals("c", ((TextView) h.itemView.findViewById(R.id.content)).getText().toString());
        } finally {
            // The default zone is restored even when an assertion fails, so other tests keep their
            // zone.
            TimeZone.setDefault(zone);
        }
    }

    @SuppressWarnings("unchecked")
    private static RecyclerArrayAdapter<MessageEntity> adapter(SystemMessageActivity a) {
        return (RecyclerArrayAdapter<MessageEntity>) recycler(a.getWindow().getDecorView()).getAdapter();
    }

    /** Whether the empty view shows (hidden views are not found by text). */
    private static boolean emptyShown(SystemMessageActivity a) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        return !out.isEmpty() && out.get(0).isShown();
    }
}
