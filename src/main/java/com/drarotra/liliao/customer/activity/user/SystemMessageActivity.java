/*
 * Shows the current user's system messages in a paged list with pull-to-refresh and load-more. num
 * is the 1-based page index shared by the listeners and getData. getData requests page num with a
 * size of 10 and appends the result; on page 1 it empties the adapter first. Refresh resets num to
 * 1 after 500 ms, and load-more increments num after 1 s, before fetching. onCreate builds the
 * adapter before the list, because initListView receives it, and then loads the first page.
 */
package com.drarotra.liliao.customer.activity.user;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.bean.MessageEntity;
import com.drarotra.liliao.customer.bean.MessageHolder;
import com.drarotra.liliao.customer.databinding.ActivitySystemmessageBinding;
import com.drarotra.liliao.customer.utils.PullListener;
import com.drarotra.liliao.customer.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.bean.request.PagerModel;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;

public class SystemMessageActivity extends BaseActivity<ActivitySystemmessageBinding> {
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_systemmessage;
    }

    @Override
    protected void onCreate() {
        mHeadView.setTitle("系统消息");
        // Must run before initRecycleView, otherwise a null adapter would be handed to the list.
        initAdapter();
        initRecycleView();
        getData();
    }

    RecyclerArrayAdapter adapter;

    private void initRecycleView() {
        Utils.initListView(ctx, binding.recycle, new DividerDecoration(Color.parseColor("#eeeeee"), 10),
                adapter, new PullListener() {
                    @Override
                    public void onLoadMore() {
                        Log.i("EasyRecyclerView", "onLoadMore");
                        // The next page is fetched only after a one-second delay.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                num++;
                                getData();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onRefresh() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The refresh spinner is hidden as soon as the reload is sent, not
                                // when the response arrives.
                                binding.recycle.setRefreshing(false);
                                num = 1;
                                getData();
                            }
                        }, 500);

                    }
                }, new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
        // The view_empty layout is shown in place of the list when it has no items.
        binding.recycle.setEmptyView(R.layout.view_empty);
    }

    private void initAdapter() {
        adapter = new RecyclerArrayAdapter<MessageEntity>(ctx) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MessageHolder(parent);
            }
        };
    }

    private Handler handler = new Handler();
    /**
     * Starts at 1. Refresh sets it back to 1, and each load-more adds 1.
     */
    int num = 1;

    private void getData() {
        // The list is cleared when the request is sent, so it stays empty until page 1 comes back.
        if (num == 1 && adapter != null) {
            adapter.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("size", 10);
        map.put("userId", MyApplication.getInstance().getUserId(ctx));
        map.put("userType", 1);
        String url = "https://api.service.example/liliao/service/message/getMessages.do";
        ApiManager.Post(url, map, new MyCallBack<CommonBeanBase<PagerModel<MessageEntity>>>() {
            @Override
            public void onSuccess(CommonBeanBase<PagerModel<MessageEntity>> result) {
                // A null response or missing data adds nothing and stops load-more.
                if (result == null || result.getData() == null) {
                    if (adapter != null) {
                        adapter.stopMore();
                    }
                    return;
                }
                PagerModel<MessageEntity> pager = result.getData();
                // Example: a page of 10 is appended and load-more stays on. A page of 7 is
                // appended and then stops load-more. If the last page holds exactly 10, the next
                // request returns an empty or null list, which stops load-more.
                if (pager.getList() != null && pager.getList().size() > 0) {
                    adapter.addAll(pager.getList());
                    adapter.notifyDataSetChanged();
                }
                // A short page means there is nothing more to load
                if (pager.getList() == null || pager.getList().size() < 10) {
                    adapter.stopMore();
                }
            }

            @Override
            protected void onError(String message) {
                // On failure no message is shown; load-more is just stopped.
                adapter.stopMore();
            }
        });
    }
}
