/*
 * Handles sign-in by phone number and password, or through a WeChat or QQ account fetched with the
 * UMeng social API. Clicks reach onClick, which toggles password visibility, opens the register,
 * forgot-password and protocol screens, or starts one of the two login paths. Both paths post to
 * the same login endpoint with different parameters and share one success sequence. On success
 * they broadcast LOGIN_STATUS, store the returned user id in MyApplication, open MainActivity and
 * finish this screen. Server errors and empty results only show a toast and leave the user here.
 */
package com.drarotra.liliao.customer.activity.user;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.activity.WebActivity;
import com.drarotra.liliao.customer.bean.UserEntity;
import com.drarotra.liliao.customer.databinding.ActivityLoginBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.xutils.common.util.LogUtil;
import org.xutils.common.util.MD5;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;
import uwant.com.mylibrary.utils.Utils;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {


    /**
     * Action name of the local broadcast sent by update(), so receivers elsewhere can register for
     * login success by this value.
     */
    public static String LOGIN_STATUS = "LOGIN_STATUS";
    /**
     * True while the password is shown in plain text; it starts false to match the hidden state
     * set in onCreate.
     */
    boolean flag = false;

    /**
     * Supplies the layout resource through layoutId.
     */
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_login;
    }

    @Override
    protected void onCreate() {

        binding.setEvents(this);
        // Underlines the forgot-password text so it reads as a link.
        binding.forgetPasswordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.image.setImageResource(R.mipmap.mima_buxian);
        // Starts with the password masked and the matching icon, consistent with flag being false.
        binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }


    /**
     * Every clickable view in the layout is bound to this handler through binding.setEvents(this)
     * in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles flag and swaps both the eye icon and the transformation method, so icon and
            // masking never disagree.
            case R.id.right:
                if (flag) {
                    flag = false;
                    binding.image.setImageResource(R.mipmap.mima_buxian);
                    binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    flag = true;
                    binding.image.setImageResource(R.mipmap.xianshi_mima);
                    binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.login:
                login();
                break;
            case R.id.register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_password_tv:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.protocol:
                startActivity(new Intent(ctx, WebActivity.class).putExtra("type", "PROTOCOL"));
                break;
            // The WeChat and QQ buttons both go through the social overload, which differs only in
            // the platform passed.
            case R.id.wxin:
                login(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qq:
                login(SHARE_MEDIA.QQ);
                break;
        }
    }

    private void login(SHARE_MEDIA share_media) {

        // Asks the platform for the user's profile; the result arrives asynchronously in one of
        // the listener callbacks below.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
                org.xutils.common.util.LogUtil.i("start");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtil.i(data.get("openid") + ";" + data.get("unionid") + ";" + data.get("screen_name") + ";" + data.get("profile_image_url"));
                // WeChat identifies the user by unionid, sent as wxId; every other platform, here
                // QQ, uses openid, sent as qqId. The other id stays null and is then left out of
                // the request.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    login(data.get("unionid"), null, data.get("screen_name"), data.get("profile_image_url"));
                } else
                    login(null, data.get("openid"), data.get("screen_name"), data.get("profile_image_url"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Any failure to read the profile ends here with a toast, and no request is sent
                // to the server.
                ToastUtils.showToast(ctx, "获取用户信息失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //授权取消的回调
                org.xutils.common.util.LogUtil.i("start");
            }
        });
    }

    /**
     * 描述：登录
     */
    private void login(String wxId, String qqId, String nick, String head) {
        // The progress dialog shown here is closed in both onSuccess and onError, so each outcome
        // dismisses it exactly once.
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        // Only a non-empty id is added, so the server receives either wxId or qqId, never both.
        if (!TextUtils.isEmpty(wxId))
            map.put("wxId", wxId);
        if (!TextUtils.isEmpty(qqId))
            map.put("qqId", qqId);
        // Head and nickname are always put, even when the platform returned null for them.
        map.put("head", head);
        map.put("nickname", nick);
        ApiManager.Post("https://api.service.example/liliao/service/user/login.do",
                map, new MyCallBack<CommonBeanBase<UserEntity>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<UserEntity> result) {
                        dismissDialog();
                        // A null result or null data counts as failure even though the request
                        // itself succeeded.
                        if (result != null && result.getData() != null) {
                            update();
                            // Registers a push alias equal to the user id; the random number from
                            // 0 to 9999 is passed as JPush's sequence value. Only the social path
                            // does this.
                            JPushInterface.setAlias(ctx, new Random().nextInt(10000), result.getData().getId() + "");
                            // The stored user id is what later screens read back through
                            // getUserId.
                            MyApplication.getInstance().setUserId(ctx, result.getData().getId());
                            startActivity(new Intent(ctx, MainActivity.class));
                            finish();
                        } else {
                            ToastUtils.showToast(ctx, "系统异常，请稍后再试");
                        }

                    }

                    @Override
                    public void onError(String message) {
                        dismissDialog();
                        ToastUtils.showToast(ctx, message);
                    }
                });
    }

    /**
     * 描述：登录
     */
    private void login() {
        // Validation stops at the first failing field, so one toast appears per tap and nothing is
        // sent.
        if (!Utils.isMobileNO(binding.tel.getText().toString())) {
            ToastUtils.showToast(ctx, "请正确填写手机号");
            return;
        } else if (Utils.stringIsNull(binding.password.getText().toString())) {
            ToastUtils.showToast(ctx, "密码不能为空");
            return;
        }
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("tel", binding.tel.getText().toString());
        // The password is sent as its MD5 hex digest in upper case, never as typed.
        map.put("password", MD5.md5(binding.password.getText().toString()).toUpperCase());
        // The phone path sends userType as 1 alongside the phone number and digest.
        map.put("userType", 1);
        ApiManager.Post("https://api.service.example/liliao/service/user/login.do",
                map, new MyCallBack<CommonBeanBase<UserEntity>>() {
                    @Override
                    public void onSuccess(CommonBeanBase<UserEntity> result) {
                        dismissDialog();
                        // Same success sequence as the social path, minus the push alias step.
                        if (result != null && result.getData() != null) {
                            update();
                            MyApplication.getInstance().setUserId(ctx, result.getData().getId());
                            startActivity(new Intent(ctx, MainActivity.class));
                            finish();
                        } else {
                            ToastUtils.showToast(ctx, "系统异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(String message) {
                        dismissDialog();
                        ToastUtils.showToast(ctx, message);
                    }
                });
    }

    /**
     * Sends a local, in-process broadcast with action LOGIN_STATUS and extra status "success"; it
     * runs before finish(), so listeners learn of the login before this screen closes.
     */
    public void update() {
        Intent intent = new Intent();
        intent.setAction(LoginActivity.LOGIN_STATUS);
        intent.putExtra("status", "success");
        //发送广播
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.sendBroadcast(intent);
    }
}
