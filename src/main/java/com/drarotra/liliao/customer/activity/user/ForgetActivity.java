/*
 * Resets a login password through an SMS code. sendSms requests a RESET_PASSWORD code for the
 * typed phone number and starts the button's countdown only if the server accepts. update then
 * posts the phone number, code and the MD5-hashed new password, and opens login on success.
 */
package com.drarotra.liliao.customer.activity.user;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.databinding.ActivityForgetBinding;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding> {

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_forget;
    }

    @Override
    protected void onCreate() {

        binding.setEvents(this);

    }

    /**
     * Whether the password field shows plain text; it starts false, so the password begins masked.
     */
    boolean flag = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles between masked and plain text, swapping the eye icon to match flag.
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
            case R.id.count_down_button:
                sendSms();
                break;
            case R.id.login:
                update();
                break;
        }
    }

    /**
     * userType 1 is sent with both the code request and the reset, so the two calls must use the
     * same value.
     */
    private void sendSms() {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("tel", binding.tel.getText().toString());
        map.put("type", "RESET_PASSWORD");
        map.put("userType", 1);
        ApiManager.Post("https://api.example/liliao/service/user/sendSmsShortCode.do", map, new MyCallBack<CommonBeanBase<String>>() {
            @Override
            public void onSuccess(CommonBeanBase<String> result) {
                dismissDialog();
                // The countdown starts only after the server accepts, so a failed send leaves the
                // button usable at once.
                binding.countDownButton.startCountDown();
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, message);
            }
        });
    }

    private void update() {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("tel", binding.tel.getText().toString());
        map.put("smsCode", binding.validate.getText().toString());
        // Like the pay password in FillActivity, the new password is sent as its uppercased MD5
        // hex digest.
        map.put("password", MD5.md5(binding.password.getText().toString()).toUpperCase());
        map.put("userType", 1);
        ApiManager.Post("https://api.example/liliao/service/user/resetPassword.do", map, new MyCallBack<CommonBeanBase<String>>() {
            @Override
            public void onSuccess(CommonBeanBase<String> result) {
                dismissDialog();
                ToastUtils.showToast(ctx, "修改成功");
                // Opens login without finishing this screen, so it stays on the back stack.
                startActivity(new Intent(ctx, LoginActivity.class));
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, message);
            }
        });
    }
}
