package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.fragment.HomeFragment;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.xutils.common.util.DensityUtil;

/** Job 2: the home tab (HomeFragment + header_main) inside MainActivity. */
public class HomeTest extends AppTestBase {
    MainActivity main;
    RecyclerView list;
    RecyclerArrayAdapter<?> adapter;

    private void open() throws Exception {
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        list = recycler(main.getWindow().getDecorView());
        adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        waitFor(() -> !((List<?>) conditions().get(home())).isEmpty());
        load();
    }

    private HomeFragment home() {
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
        assertEquals(1 + 10 + 1, adapter.getItemCount());
        list.scrollToPosition(11);
        waitFor(() -> adapter.getCount() == 12);
        assertEquals(1 + 12, adapter.getItemCount());
        list.scrollToPosition(0);
        idle();
    }

    private View v(int id) {
        return main.findViewById(id);
    }

    @Test
    public void headerItemsAndMessages() throws Exception {
        app.setCity("宁波市");
        open();
        assertEquals("宁波市", text(main, R.id.location));
        click(v(R.id.luoguanjie));
        assertEquals("WebActivity XUANZEBUWEI 10", started());
        click(v(R.id.select_docker));
        assertEquals("WebActivity XUANZEYISHENG null", started());
        list.scrollToPosition(2);
        idle();
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("WebActivity TESEJISHU 2", started());
        list.scrollToPosition(0);

        int[] shown = {R.id.cemian, R.id.beimian, R.id.zhengmian};
        for (int id : shown) {
            click(v(R.id.change));
            for (int other : shown) {
                assertEquals(other == id ? View.VISIBLE : View.GONE, v(other).getVisibility());
            }
        }
        click(v(R.id.oper));
        assertEquals((int) DensityUtil.dip2px(600), v(R.id.relative).getLayoutParams().height);
        click(v(R.id.oper));
        assertEquals((int) DensityUtil.dip2px(280), v(R.id.relative).getLayoutParams().height);

        click(v(R.id.message));
        assertEquals("LoginActivity null null", started());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("GET_Message"));
        idle();
        assertEquals(View.VISIBLE, v(R.id.message_tip).getVisibility());
        logIn(1);
        click(v(R.id.message));
        assertEquals("MessageActivity null null", started());
        assertEquals(View.INVISIBLE, v(R.id.message_tip).getVisibility());
    }

    @Test
    public void pagingRefreshAndUnknownPart() throws Exception {
        open();
        assertEquals("杭州市", text(main, R.id.location));
        conditions().set(home(), new ArrayList<>());
        click(v(R.id.xiongkou));
        assertEquals("WebActivity XUANZEBUWEI 0", started());

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        assertEquals(0, adapter.getCount());
        load();
    }
}
