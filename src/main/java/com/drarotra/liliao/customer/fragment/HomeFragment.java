/*
 * Home screen with a paged list of special entries fetched from the server and a header that holds
 * a body diagram. initView inflates and binds the layout once and caches it; createView then wires
 * up the list, the header, pull-to-refresh, load-more, item clicks and a local broadcast receiver
 * that reveals a message tip. The page counter num is shared: refresh resets it to 1, load-more
 * increments it, getSpecialList clears the rows when it is 1, and a failed request steps it back.
 * getPos loads a list of named positions, and the body-part cases in onClick turn a label into an
 * id through getPosId.
 */
package com.drarotra.liliao.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.WebActivity;
import com.drarotra.liliao.customer.activity.user.LoginActivity;
import com.drarotra.liliao.customer.activity.user.MessageActivity;
import com.drarotra.liliao.customer.bean.ClassShowHolder;
import com.drarotra.liliao.customer.bean.PosBean;
import com.drarotra.liliao.customer.bean.SpecialEntity;
import com.drarotra.liliao.customer.databinding.FragmentHomeBinding;
import com.drarotra.liliao.customer.databinding.HeaderMainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

import uwant.com.mylibrary.bean.request.CommonListBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;

public class HomeFragment extends BaseFragment implements View.OnClickListener{
   /**
    * Each row is built as a ClassShowHolder; the header added in createView sits above these rows.
    */
   RecyclerArrayAdapter<SpecialEntity> adapter = new RecyclerArrayAdapter<SpecialEntity>(getContext()) {
       @Override
       public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
           return new ClassShowHolder(parent);
       }
   };
    View rootView;
    FragmentHomeBinding fragmentHomeBinding;
    HeaderMainBinding headerMainBinding;
    /**
     * Kept so the anonymous header ItemView can pass the fragment as its click handler, because
     * inside that class this refers to the ItemView.
     */
    HomeFragment homeFragment;
    @Override
    public View initView() {
        homeFragment = this;
        // Later onCreateView calls return the cached view, so the list, header and receiver are
        // set up only once.
        if (rootView != null) {        //防止重复加载view
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.fragment_home, null);
        fragmentHomeBinding = DataBindingUtil.bind(rootView);
        fragmentHomeBinding.setEvents(this);
        createView();
        // Shows the city already known to the application; setFragment can update the label later.
        if (MyApplication.getInstance().getCity()!=null){
            setFragment(MyApplication.getInstance().getCity());
        }
        return rootView;
    }
    public void setFragment(String city){
        fragmentHomeBinding.location.setText(city);
    }
    private void createView() {
        fragmentHomeBinding.recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Light divider with sizes given in dp and converted to pixels; the two flags below also
        // draw it after the last item and around the header and footer.
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor("#f5f6f7"), DensityUtil.dip2px(1), DensityUtil.dip2px(1), 0);
        itemDecoration.setDrawLastItem(true);
        itemDecoration.setDrawHeaderFooter(true);
        fragmentHomeBinding.recycle.addItemDecoration(itemDecoration);

        fragmentHomeBinding.recycle.setAdapter(adapter);
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Runs only when the adapter first needs the header, so headerMainBinding stays
                // null until then; the oper and change cases in onClick depend on it.
                View header = getActivity().getLayoutInflater().inflate(R.layout.header_main,null);
                 headerMainBinding = DataBindingUtil.bind(header);
                headerMainBinding.setEvents(homeFragment);
                return header;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
       // Positions and the first page load at the same time; a body-part tap before getPos returns
       // sends "0" from getPosId.
       getPos();
        getSpecialList();
        fragmentHomeBinding.recycle.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1, and getSpecialList then clears the existing rows.
                num = 1;
                getSpecialList();
            }
        });

        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before the request; onError moves back so that a failed
                // page is asked for again next time.
                num++;
                getSpecialList();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SpecialEntity specialEntity = adapter.getItem(position);
                // The item id is passed as the string extra value, together with type TESEJISHU.
                startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("value",specialEntity.getId()+"").putExtra("type", "TESEJISHU"));
            }
        });
        // Cached so that both the receiver and onClick can change the tip's visibility.
        messageTip = fragmentHomeBinding.messageTip;
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messageTip.setVisibility(View.VISIBLE);
            }
        };
        // Registered only once per cached view because of the guard in initView, and matched by
        // the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(messageReceiver,new IntentFilter("GET_Message"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }
    BroadcastReceiver messageReceiver;
    TextView messageTip;
    /**
     * Toggles the header container between 280dp and 600dp tall; starts collapsed.
     */
    boolean openFlag = false;
    /**
     * Cycles 1 to 2 to 3 and back to 1; for example, a tap while face is 1 sets it to 2, shows
     * man_cemian and leaves only cemian visible.
     */
    int face = 1;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.message:
                // A user id of 0 means not logged in: the login screen opens and the tip stays;
                // otherwise the tip is hidden before the message list opens.
                if (MyApplication.getInstance().getUserId(getContext())==0){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    messageTip.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(getContext(), MessageActivity.class));
                }

                break;
            case R.id.oper:
                // Example: the first tap sees false, sets it to true and expands to 600dp; the
                // next tap collapses back to 280dp.
                if (openFlag){
                    openFlag = false;
                    ViewGroup.LayoutParams lp = headerMainBinding.relative.getLayoutParams();
                    lp.height = DensityUtil.dip2px(280);
                    headerMainBinding.relative.setLayoutParams(lp);
                }else {
                    openFlag = true;
                    ViewGroup.LayoutParams lp = headerMainBinding.relative.getLayoutParams();
                    lp.height = DensityUtil.dip2px(600);
                    headerMainBinding.relative.setLayoutParams(lp);
                }
                break;
            case R.id.select_docker:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEYISHENG"));
                break;
            case R.id.change:
                if (face == 1) {
                    face = 2;
                    headerMainBinding.image.setImageResource(R.mipmap.man_cemian);
                    headerMainBinding.cemian.setVisibility(View.VISIBLE);
                    headerMainBinding.zhengmian.setVisibility(View.GONE);
                    headerMainBinding.beimian.setVisibility(View.GONE);
                } else if (face == 2) {
                    face = 3;
                    headerMainBinding.image.setImageResource(R.mipmap.man_beimian);
                    headerMainBinding.cemian.setVisibility(View.GONE);
                    headerMainBinding.zhengmian.setVisibility(View.GONE);
                    headerMainBinding.beimian.setVisibility(View.VISIBLE);
                } else if (face == 3) {
                    face = 1;
                    headerMainBinding.image.setImageResource(R.mipmap.man_zhengmian);
                    headerMainBinding.cemian.setVisibility(View.GONE);
                    headerMainBinding.zhengmian.setVisibility(View.VISIBLE);
                    headerMainBinding.beimian.setVisibility(View.GONE);
                }
                break;
            // Each body-part button opens WebActivity with type XUANZEBUWEI and the id of the
            // position whose name matches that label exactly.
            case R.id.jianguanjie://肩关节
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("肩关节")));
                break;
            case R.id.xiongkou://胸口
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("胸口")));
                break;
            case R.id.xiaofu://小腹
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("小腹")));
                break;
            case R.id.qigai://膝盖
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("膝盖")));
                break;
            case R.id.jinzhui://颈椎
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("颈椎")));
                break;
            case R.id.beibu://背部
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("背部")));
                break;
            case R.id.yaozhui://腰椎
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("腰椎")));
                break;
            case R.id.zhouguanjie://肘关节
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("肘关节")));
                break;
            case R.id.shouzhiguanjie://手指关节
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("手指关节")));
                break;
            case R.id.luoguanjie://踝关节
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "XUANZEBUWEI").putExtra("value", getPosId("踝关节")));
                break;
        }
    }
    /**
     * Linear search by exact name through the list from getPos, where the first match wins; it
     * returns "0" when the list is empty or no name matches.
     */
    private String getPosId(String pos) {
        if (list != null && list.size() > 0) {
            for (PosBean pb : list) {
                if (pos.equals(pb.getName())) {
                    return "" + pb.getId();
                }
            }
        }
        return "0";
    }
    /**
     * Starts empty and is replaced only by a non-empty server response.
     */
    List<PosBean> list = new ArrayList<>();
    /**
     * One-based page number for getSpecialList.
     */
    int num =1;
    private void getSpecialList(){
        // Clearing before the request makes a refresh replace the rows rather than add to them.
        if (num == 1) {
            adapter.removeAll();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        // Page size 10, which the less-than-10 check in onSuccess relies on.
        map.put("size", 10);
        String url = "https://api.service.example/liliao/service/customer/therapyOrder/getSpecialList.do";
        ApiManager.Post(url, map, new MyCallBack<CommonListBeanBase<SpecialEntity>>() {
            @Override
            public void onSuccess(CommonListBeanBase<SpecialEntity> result) {
                // Rows from a non-empty page are appended; a short page marks the end of the list.
                // For example, if page 3 returns 4 items, stopMore ends loading.
                if ( result!=null&&result.getData()!=null&&result.getData().size() != 0){
                    adapter.addAll(result.getData());
                    if (result.getData().size() < 10) {
                        adapter.stopMore();
                    }
                } else if(adapter != null) {
                    fragmentHomeBinding.recycle.setRefreshing(false);
                    adapter.stopMore();
                }
            }

            @Override
            protected void onError(String message) {
                // Page 1 is never stepped below 1; later pages roll back so the next load-more
                // asks for the same page.
                if (num > 1) {
                    num--;
                }
                fragmentHomeBinding.recycle.setRefreshing(false);
                adapter.stopMore();
                ToastUtils.showToast(MyApplication.getInstance(), message);
            }
        });
    }

    private void getPos(){
        Map<String, Object> map = new HashMap<>();
        String url = "https://api.service.example/liliao/service/doctor/therapyOrder/getConditions.do";
        ApiManager.Post(url, map, new MyCallBack<CommonListBeanBase<PosBean>>() {
            @Override
            public void onSuccess(CommonListBeanBase<PosBean> result) {
                // A failed or empty response keeps the previous list, so getPosId goes on using
                // whatever it had.
                if (result!=null&&result.getData()!=null&&result.getData().size() >0){
                   list = result.getData();
                }
            }

            @Override
            protected void onError(String message) {

            }
        });
    }

}
