// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude.easyrecyclerview.adapter): written
// from the app's calls (HomeFragment, SystemMessageActivity, utils.PullListener).
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter: header views first, then the items, then a load-more footer while more may come.
 * Positions given to callers (getItem, OnItemClickListener) count items only.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;
    /** Header i has view type TYPE_HEADER - i. */
    private static final int TYPE_HEADER = -2;

    private List<T> items = new ArrayList<>();
    private List<ItemView> headers = new ArrayList<>();
    private int moreRes;
    private OnLoadMoreListener moreListener;
    /** True while the footer may show (items added since the last stopMore). */
    private boolean moreEnabled;
    /** True from an onLoadMore call until items arrive or stopMore. */
    private boolean loading;
    private OnItemClickListener itemClickListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    /** Views are made with their parents' contexts, so context may be null. */
    public RecyclerArrayAdapter(Context context) {
    }

    /** Makes the holder of an item row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** Appends items; adding some lets the load-more footer show again. */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null && !collection.isEmpty()) {
            items.addAll(collection);
            moreEnabled = moreListener != null;
            loading = false;
        }
        notifyDataSetChanged();
    }

    /** Removes every item. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Removes every item. */
    public void removeAll() {
        clear();
    }

    /** The item at position among the items (headers not counted). */
    public T getItem(int position) {
        return items.get(position);
    }

    /** Number of items, headers and footer not counted. */
    public int getCount() {
        return items.size();
    }

    /** Number of header views before the items. */
    public int getHeaderCount() {
        return headers.size();
    }

    /** Shows the footer inflated from layoutRes after the items; its showing calls listener.onLoadMore. */
    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreRes = layoutRes;
        moreListener = listener;
        moreEnabled = true;
        notifyDataSetChanged();
    }

    /** Hides the load-more footer until items are added again. */
    public void stopMore() {
        moreEnabled = false;
        loading = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Adds a header view shown before the items. */
    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    private boolean footerShown() {
        return moreListener != null && moreEnabled && items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size() + (footerShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        if (position >= headers.size() + items.size()) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(moreRes, parent, false));
        }
        if (viewType <= TYPE_HEADER) {
            View view = headers.get(TYPE_HEADER - viewType).onCreateView(parent);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && position >= 0 && position < items.size()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER) {
            if (!loading) {
                loading = true;
                // Posted: the listener may change the data, which RecyclerView refuses during layout
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loading && moreListener != null) {
                            moreListener.onLoadMore();
                        }
                    }
                });
            }
        } else if (viewType <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - viewType).onBindView(holder.itemView);
        } else {
            holder.setData(items.get(position - headers.size()));
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** A header view: made once, bound whenever shown. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }
}
