// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview.EasyRecyclerView, a refreshable list
// view): written from the app's calls (HomeFragment, SystemMessageActivity and their layouts).
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with an empty view over it while the adapter holds
 * no items. Built in code.
 */
public class EasyRecyclerView extends FrameLayout {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private FrameLayout emptyContainer;
    private RecyclerView.Adapter adapter;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(GONE);
        addView(emptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Shows adapter's rows; its changes update the empty view and end a refresh once items came. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }
        });
        recyclerView.setAdapter(adapter);
        update();
    }

    /** Pulling the list down calls listener.onRefresh. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /** Inflates layoutRes as the view shown while the adapter holds no items. */
    public void setEmptyView(int layoutRes) {
        emptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, emptyContainer);
        update();
    }

    /** Number of items of the adapter, headers and footer not counted. */
    private int itemCount() {
        return adapter == null ? 0 : ((RecyclerArrayAdapter) adapter).getCount();
    }

    private void update() {
        int count = itemCount();
        if (count > 0) {
            swipeRefreshLayout.setRefreshing(false);
        }
        emptyContainer.setVisibility(count == 0 && emptyContainer.getChildCount() > 0 ? VISIBLE : GONE);
    }
}
