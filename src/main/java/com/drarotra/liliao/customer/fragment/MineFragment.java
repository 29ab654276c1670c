/*
 * Profile screen that shows the user's nickname, avatar and VIP state. initView inflates and binds
 * the layout once, loads the user data through userInfo, and registers a local broadcast receiver
 * for UPDATE_USER_INFO that reloads the data; onDestroy unregisters it. userInfo shows a
 * not-logged-in label when the user id is 0, and otherwise posts the id to the server and fills in
 * the views from the reply. In onClick, the profile taps open login or personal data depending on
 * the login state, and the other entries open WebActivity with a type string.
 */
package com.drarotra.liliao.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.WebActivity;
import com.drarotra.liliao.customer.activity.user.LoginActivity;
import com.drarotra.liliao.customer.activity.user.PersonDataActivity;
import com.drarotra.liliao.customer.bean.UserEntity;
import com.drarotra.liliao.customer.databinding.FragmentMeBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ImageLoaderUtil;
import uwant.com.mylibrary.utils.ToastUtils;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    View rootView;
    FragmentMeBinding fragmentMeBinding;
    @Override
    public View initView() {
        // Returning the cached view skips both the re-inflation and a second receiver
        // registration.
        if (rootView!=null){
            return rootView;
        }
        rootView = View.inflate(getActivity(), R.layout.fragment_me, null);
        fragmentMeBinding = DataBindingUtil.bind(rootView);
        fragmentMeBinding.setEvents(this);
        userInfo();
        // Any code that sends UPDATE_USER_INFO as a local broadcast makes this screen fetch the
        // user data again.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver,new IntentFilter(UPDATE_USER_INFO));
        return rootView;
    }

    /**
     * Held in a field so that the same instance is both registered and unregistered.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userInfo();
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
    /**
     * Action string that the receiver filter matches exactly.
     */
    public static String UPDATE_USER_INFO = "update_user_info";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids reach the same check, and a null or 0 user id counts as not logged in.
            case R.id.myinfo:
            case R.id.myinfo1:
                if (MyApplication.getInstance().getUserId(getActivity())==null||MyApplication.getInstance().getUserId(getActivity())==0){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    startActivity(new Intent(getContext(), PersonDataActivity.class));
                }

                break;
            // These entries differ only in the type extra sent to WebActivity.
            case R.id.vip:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type","VIP"));
                break;
            case R.id.my_document:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "MY_DOCUMENT"));
                break;
            case R.id.my_docter:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "MY_DOCTER"));
                break;
            case R.id.my_order:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "MY_ORDER"));
                break;
            case R.id.wodezhanghu:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "MY_ACCOUNT"));
                break;
            case R.id.wodeshezhi:
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type", "MY_SETTING"));
                break;
        }
    }

    private void userInfo(){
        // With no logged-in user only the nickname label changes, and no request is made.
        if (MyApplication.getInstance().getUserId(getActivity())==0){
            fragmentMeBinding.nickName.setText("未登录");
        }else {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", MyApplication.getInstance().getUserId(getContext()));
            String url = "https://api.service.example/liliao/service/user/getUserInfor.do";
            ApiManager.Post(url, map, new MyCallBack<CommonBeanBase<UserEntity>>() {
                @Override
                public void onSuccess(CommonBeanBase<UserEntity> result) {
                    UserEntity ue = result.getData();
                    fragmentMeBinding.nickName.setText(ue.getNickName());
                    // An empty avatar URL leaves the current image in place.
                    if (!TextUtils.isEmpty(ue.getHeadPortrait())) {
                        ImageLoaderUtil.imageLoader(fragmentMeBinding.myinfo, ue.getHeadPortrait());
                    }
                    if (!TextUtils.isEmpty(ue.getVipDateStr())) {
                        try {
                            Date date = sdf.parse(ue.getVipDateStr());
                            Date nowDate = new Date();
                            // An expiry before the current moment shows vip_no; any moment later
                            // shows vip_yes.
                            if (date.before(nowDate)) {
                                fragmentMeBinding.vipImg.setImageResource(R.mipmap.vip_no);
                            } else {
                                fragmentMeBinding.vipImg.setImageResource(R.mipmap.vip_yes);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            fragmentMeBinding.vipImg.setImageResource(R.mipmap.vip_no);
                        }

                    }

                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(MyApplication.getInstance(), message);
                }
            });
        }
    }

    /**
     * The pattern has no time part, so a parsed date is midnight at the start of that day in the
     * default time zone; on the expiry day itself the icon therefore already shows vip_no.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
}
