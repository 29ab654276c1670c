// Stand-in for EasyRecyclerView's BaseViewHolder (com.jude.easyrecyclerview.adapter): written from
// the app's calls (ClassShowHolder, MessageHolder, HomeFragment, SystemMessageActivity).
package com.jude.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView holder for one row of data of type M.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** Holds a view made elsewhere (headers and the load-more footer). */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Inflates the row from layoutRes inside parent. */
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /** Finds a view of the row by id. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    /** Fills the row with data; rows override this. */
    public void setData(M data) {
    }
}
