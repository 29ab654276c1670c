/*
 * Opens MainActivity, switches to the 我的 tab and checks what it shows and opens. While logged out,
 * the tab shows 未登录, and each entry starts the login screen or WebActivity with its type. While
 * logged in, the nickname and VIP badge follow the stored user and are refreshed by the
 * UPDATE_USER_INFO broadcast. Destroying the controller then leaves that broadcast and GET_Message
 * with no receivers.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;

import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The 我的 tab (MineFragment) inside MainActivity. */
public class MineTest extends AppTestBase {
    ActivityController<MainActivity> controller;
    MainActivity main;

    private void open() {
        // setup() runs the full lifecycle, so the tab click lands on a visible activity.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        main = controller.get();
        click(main.findViewById(R.id.tab_mine));
    }

    private int badge() {
        // The badge is read back as the resource id the drawable was made from.
        return shadowOf(((ImageView) main.findViewById(R.id.vip_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loggedOutShowsNoUserAndOpensEntries() {
        open();
        assertEquals("未登录", text(main, R.id.nick_name));
        click(main.findViewById(R.id.myinfo));
        assertEquals("LoginActivity null null", started());
        // ids and types pair up by index, so the two arrays must stay in the same order.
        int[] ids = {R.id.vip, R.id.my_document, R.id.my_docter, R.id.my_order, R.id.wodezhanghu, R.id.wodeshezhi};
        String[] types = {"VIP", "MY_DOCUMENT", "MY_DOCTER", "MY_ORDER", "MY_ACCOUNT", "MY_SETTING"};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals("WebActivity " + types[i] + " null", started());
        }
    }

    @Test
    public void userInfoVipBadgeAndRefresh() throws Exception {
        logIn(1);
        open();
        waitForText(main, R.id.nick_name, "张三");
        // User 1 is shown as VIP, while user 2, below, is not.
        assertEquals(R.mipmap.vip_yes, badge());
        click(main.findViewById(R.id.myinfo));
        assertEquals("PersonDataActivity null null", started());

        logIn(2);
        // The broadcast alone makes the tab reload and show the newly stored user.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(MineFragment.UPDATE_USER_INFO));
        waitForText(main, R.id.nick_name, "李四");
        assertEquals(R.mipmap.vip_no, badge());

        controller.destroy(); // both tabs' receivers go with it
        // sendBroadcast returns false when no receiver matched, which shows that destroying the
        // activity unregistered it.
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(MineFragment.UPDATE_USER_INFO)));
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("GET_Message")));
    }
}
