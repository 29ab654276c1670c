/*
 * Opens a one-to-one chat screen for the contact named in the intent. It sets the title from the
 * "name" extra, then fetches the signed-in user's profile. Only once that request succeeds does it
 * build an EaseChatFragment whose arguments carry the target user id and both sides' names and
 * avatars, and adds it to the container. If the request fails, it shows the message and closes the
 * screen, so no chat is shown.
 */
package com.drarotra.liliao.customer.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.bean.UserEntity;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;

public class ChatActivity extends BaseActivity {
    private EaseChatFragment chatFragment;
    /**
     * Points at this activity from onCreate until onDestroy clears it.
     */
    public ChatActivity activityInstance;
    String head;
    String name;
    /**
     * Chat target id, read from the intent only inside the profile callback.
     */
    String userId = "";

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_chat;
    }

    @Override
    protected void onCreate() {
        name = getIntent().getStringExtra("name");
        head = getIntent().getStringExtra("head");
        // With no name the header keeps its default title.
        if(!TextUtils.isEmpty(name)) {
            mHeadView.setTitle(name);
        }

        activityInstance = this;

        userInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
    }

    private void userInfo(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId(ctx));
        ApiManager.Post("https://api.clinic-service.example/liliao/service/user/getUserInfor.do", map, new MyCallBack<CommonBeanBase<UserEntity>>() {
            @Override
            public void onSuccess(CommonBeanBase<UserEntity> result) {
                UserEntity ue = result.getData();
                // The target id comes from the intent extra, while the profile request used the
                // signed-in user's id.
                userId = getIntent().getStringExtra("userId");
                Bundle bundle = new Bundle();
                chatFragment = new EaseChatFragment();
                bundle.putString("userId", userId);
                // single chat
                bundle.putInt("chatType", 1);
                // Without profile data the sender's avatar and nickname are left out of the
                // arguments.
                if(ue!=null) {
                    bundle.putString("fromUserHead", ue.getHeadPortrait());
                    bundle.putString("fromUserName", ue.getNickName());
                }
                if(!TextUtils.isEmpty(head)) {
                    bundle.putString("toUserHead", head);
                }
                // The target's name is always put in, even when the extra was missing and the
                // value is null.
                bundle.putString("toUserName", name);
                chatFragment.setArguments(bundle);
                // The fragment is added only after the profile arrives, so the chat view stays
                // empty while the request is pending.
                getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(ctx, message);
                // The screen closes on failure because it has nothing to show without the
                // fragment.
                finish();
            }
        });
    }
}
