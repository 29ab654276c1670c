/*
 * Second registration step: it receives the phone and SMS code from the first step, shows the
 * phone, and asks for a login password. It posts phone, code and a hashed password to the register
 * endpoint. On success it opens LoginActivity and clears the application's chain of registration
 * screens.
 */
package com.drarotra.liliao.customer.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.bean.UserEntity;
import com.drarotra.liliao.customer.databinding.ActivityRegiestNextBinding;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;

public class RegisterSecondActivity extends BaseActivity<ActivityRegiestNextBinding> {
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_regiest_next;
    }

    @Override
    protected void onCreate() {
        binding.setEvents(this);
        // Both values are read only here. If the extras are missing they stay null and are sent as
        // null in the request.
        code = getIntent().getStringExtra("code");
        tel = getIntent().getStringExtra("tel");
        MyApplication.getInstance().addChain(this);
        binding.tel.setText(tel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // The only check is that the password is not empty; no length or format rule is
                // applied.
                if (TextUtils.isEmpty(binding.password.getText().toString())) {
                    ToastUtils.showToast(ctx, "请输入登录密码");
                    return;
                }
                reg();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    String code = null;
    String tel = null;

    private void reg() {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("code", code);
        // The password is not sent as typed. Its MD5 hex digest is sent with the letters
        // uppercased.
        map.put("password", MD5.md5(binding.password.getText().toString()).toUpperCase());
        map.put("userType", 1);
        ApiManager.Post("https://api.service.example/liliao/service/user/register.do", map, new MyCallBack<CommonBeanBase<UserEntity>>() {
            @Override
            public void onSuccess(CommonBeanBase<UserEntity> result) {
                dismissDialog();
                ToastUtils.showToast(ctx, "注册成功");
                // Login is started first, then the chain that both registration screens joined
                // through addChain is cleared.
                startActivity(new Intent(ctx, LoginActivity.class));
                MyApplication.getInstance().clearChain();
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, message);
            }
        });
    }
}
