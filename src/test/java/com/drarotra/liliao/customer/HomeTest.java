/*
 * Drives the home tab of MainActivity under Robolectric. open() creates the activity, plants a
 * geocoder answer before the activity starts, finds the recycler and its adapter, waits for
 * HomeFragment's part list, then runs load(), which walks the first two pages. The fields main,
 * list and adapter are set by open() and read by load(), v(), home() and both tests, so every test
 * must call open() first. The tests then check header clicks and the intents they start, the
 * location text, the message badge, and paging with pull-to-refresh both offline and online.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.activity.WebActivity;
import com.drarotra.liliao.customer.activity.user.MessageActivity;
import com.drarotra.liliao.customer.fragment.HomeFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.xutils.common.util.DensityUtil;

/** The home tab (HomeFragment + header_main) inside MainActivity. */
public class HomeTest extends AppTestBase {
    MainActivity main;
    RecyclerView list;
    /**
     * load() relies on getCount() counting data rows only, while getItemCount() also counts the
     * header and, while it shows, the footer.
     */
    RecyclerArrayAdapter<?> adapter;

    /** Opens the home tab; the geocoder answers the city (visible() runs the posted look-up). */
    private void open(String city) throws Exception {
        ActivityController<MainActivity> created = Robolectric.buildActivity(MainActivity.class).create();
        main = created.get();
        // The geocoder is read after create() but before start(), so the fake address is in place
        // before visible() runs the look-up.
        Field geocoder = MainActivity.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // A null city leaves the address with no locality, which is how
        // pagingRefreshAndUnknownPart makes the city come from the app instead.
        shadowOf((Geocoder) geocoder.get(main)).setFromLocation(Collections.singletonList(address));
        created.start().postCreate(null).resume().visible();
        list = recycler(main.getWindow().getDecorView());
        adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The part list is filled from the API, so waiting here keeps the part-button clicks from
        // racing the response.
        waitFor(() -> !((List<?>) conditions().get(home())).isEmpty());
        load();
    }

    private HomeFragment home() {
        // The home fragment is taken as the first fragment the activity holds.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** HomeFragment's list of body parts (conditions) from the API, behind the part buttons. */
    private static Field conditions() throws Exception {
        Field f = HomeFragment.class.getDeclaredField("list");
        f.setAccessible(true);
        return f;
    }

    /** Page 1 is full, so its footer shows; scrolled to, it loads page 2, whose short page drops it. */
    private void load() throws Exception {
        waitFor(() -> adapter.getCount() == 10);
        // A full first page counts as 1 header + 10 rows + 1 footer = 12 items.
        assertEquals(1 + 10 + 1, adapter.getItemCount());
        // Position 11 is the footer, and bringing it on screen is what asks for page 2.
        list.scrollToPosition(11);
        waitFor(() -> adapter.getCount() == 12);
        // Page 2 adds only 2 rows, for 12 in all, and being short it removes the footer: 1 + 12 =
        // 13.
        assertEquals(1 + 12, adapter.getItemCount());
        list.scrollToPosition(0);
        idle();
    }

    private ShadowLocationManager locations() {
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private static Location location(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private View v(int id) {
        return main.findViewById(id);
    }

    @Test
    public void headerLocationItemsAndMessages() throws Exception {
        // The GPS fix at 30.27, 120.15 is what later shows up in the doctor page URL as
        // longitude=120.15&latitude=30.27.
        locations().setLastKnownLocation(LocationManager.GPS_PROVIDER, location(LocationManager.GPS_PROVIDER, 30.27, 120.15));
        open("嘉兴市");
        assertEquals("嘉兴市", text(main, R.id.location));
        click(v(R.id.luoguanjie));
        assertEquals("WebActivity XUANZEBUWEI 10", started());
        click(v(R.id.select_docker));
        // The select-doctor click starts WebActivity; launching that intent lets the test read the
        // URL it loaded.
        WebActivity web = launch(WebActivity.class, nextStarted());
        assertEquals(WebTest.A + "PhysicalTherapy/xuanzeyisheng.html?userid=0&longitude=120.15&latitude=30.27",
                shadowOf(WebTest.webOf(web)).getLastLoadedUrl());
        // Adapter position 2 is the second data row, because position 0 is the header.
        list.scrollToPosition(2);
        idle();
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        ImageView head = row.findViewById(R.id.image);
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(head.getDrawable()).getCreatedFromResId());
        // A row click opens WebActivity with TESEJISHU and 2, the same number as the clicked row's
        // position.
        click(row);
        assertEquals("WebActivity TESEJISHU 2", started());
        list.scrollToPosition(0);

        // Each click of change moves to the next view in this order, and after every click only
        // that view is VISIBLE while the other two are GONE.
        int[] shown = {R.id.cemian, R.id.beimian, R.id.zhengmian};
        for (int id : shown) {
            click(v(R.id.change));
            for (int other : shown) {
                assertEquals(other == id ? View.VISIBLE : View.GONE, v(other).getVisibility());
            }
        }
        click(v(R.id.oper));
        // The oper button toggles the height of relative between 600dp and 280dp, converted to
        // pixels by DensityUtil.
        assertEquals((int) DensityUtil.dip2px(600), v(R.id.relative).getLayoutParams().height);
        click(v(R.id.oper));
        assertEquals((int) DensityUtil.dip2px(280), v(R.id.relative).getLayoutParams().height);

        click(v(R.id.message));
        // While logged out, the message button opens login and not the message list.
        assertEquals("LoginActivity null null", started());
        logIn(1);
        EMMessage got = EMMessage.createTxtSendMessage("您好", "doc1");
        got.setAttribute("fromUserName", "孙医生");
        got.setAttribute("fromUserHead", "http://h/sun.png");
        EMClient.getInstance().chatManager().receiveMessage(got);
        idle();
        // A received message sets the tip visible, and opening the message list hides it again
        // with INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, v(R.id.message_tip).getVisibility());
        click(v(R.id.message));
        assertEquals(View.INVISIBLE, v(R.id.message_tip).getVisibility());
        Intent opened = nextStarted();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        ListView conversations = (ListView) ((ViewGroup) launch(MessageActivity.class, opened)
                .findViewById(R.id.content_container)).getChildAt(0);
        List<Object> listed = new ArrayList<>();
        for (int i = 0; i < conversations.getCount(); i++) {
            listed.add(conversations.getItemAtPosition(i));
        }
        // Each conversation row reads as "sender id: last text".
        assertTrue(listed.contains("doc1: 您好"));
    }

    @Test
    public void pagingRefreshAndUnknownPart() throws Exception {
        // The city is set on the app before open(null), so with no locality from the geocoder the
        // header shows this city.
        app.setCity("宁波市");
        open(null);
        locations().simulateLocation(location(LocationManager.NETWORK_PROVIDER, 31.0, 121.5));
        idle();
        // A network fix updates the app's longitude, but the city shown stays the one set on the
        // app.
        assertEquals(121.5, app.getLongtitude(), 0);
        assertEquals("宁波市", text(main, R.id.location));
        // With the part list emptied, the xiongkou click has no entry to take its number from and
        // sends 0.
        conditions().set(home(), new ArrayList<>());
        click(v(R.id.xiongkou));
        assertEquals("WebActivity XUANZEBUWEI 0", started());

        offline();
        pull(list);
        waitForToast(NO_NETWORK);
        // An offline pull must show the no-network toast and also stop the refresh spinner.
        assertFalse(((SwipeRefreshLayout) list.getParent()).isRefreshing());
        server.proxyThisJvm();
        pull(list);
        // Back online, the pull clears the adapter before page 1 arrives again, so load() can walk
        // both pages a second time.
        assertEquals(0, adapter.getCount());
        load();
    }
}
