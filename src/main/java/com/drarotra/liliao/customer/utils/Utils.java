package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.drarotra.liliao.customer.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

public class Utils {

    /**
     * Sets up a pull-to-refresh list: vertical layout, divider, adapter, the listener for refresh
     * and for load more (view_more footer), and the item click listener. The empty view is left
     * to the caller.
     */
    public static void initListView(Context ctx, EasyRecyclerView recyclerView, DividerDecoration itemDecoration,
                                    RecyclerArrayAdapter adapter, PullListener listener,
                                    RecyclerArrayAdapter.OnItemClickListener itemClickListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(listener);
        adapter.setMore(R.layout.view_more, listener);
        adapter.setOnItemClickListener(itemClickListener);
    }
}
