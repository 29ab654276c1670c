/*
 * Joins the adapter's load-more callback and the swipe-refresh callback in one type, so one object
 * can serve both paging and pull-to-refresh.
 */
package com.drarotra.liliao.customer.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public interface PullListener extends RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
}
