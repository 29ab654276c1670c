/*
 * First registration step: the user enters a phone number, asks the server to text a code, then
 * types that code, which the server must validate before the second step opens. The phone and the
 * typed code are passed on to RegisterSecondActivity as extras. A Handler loop started in onCreate
 * and removed in onDestroy ticks once a second over countDown, which sendSms sets after a
 * successful send. While countDown is above zero, new SMS requests are blocked. The activity also
 * joins the application's chain, which the second step clears after it registers.
 */
package com.drarotra.liliao.customer.activity.user;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.databinding.ActivityRegiestBinding;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;
import uwant.com.mylibrary.utils.Utils;

public class RegisterActivity extends BaseActivity<ActivityRegiestBinding> {

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_regiest;
    }

    @Override
    protected void onCreate() {
        binding.setEvents(this);
        // Starts the tick loop right away. It posts itself again every second for the whole life
        // of the activity, even while countDown is 0.
        handler.post(myRunnable);
        MyApplication.getInstance().addChain(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // A valid mobile number and a non-empty code are both required before the server
                // is asked to validate; otherwise only a toast is shown.
                if (Utils.isMobileNO(binding.tel.getText().toString()) && !TextUtils.isEmpty(binding.password
                        .getText())) {
                    checkUser();
                }else {
                    ToastUtils.showToast(ctx,"请输入正确信息");
                }
                break;
            // The tip and back views both just close this screen.
            case R.id.tip:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.count_down_button:
                // Taps are ignored while a countdown is running, so a new code can only be asked
                // for once the displayed seconds have run out.
                if (countDown <= 0) {
                    if (!Utils.isMobileNO(binding.tel.getText().toString())) {
                        ToastUtils.showToast(ctx,"请正确填写手机号");
                        return;
                    }
                    sendSms();
                }
                break;
        }
    }

    /**
     * Seconds left before another code may be requested. sendSms's success callback writes it and
     * myRunnable counts it down, both on the main thread.
     */
    private int countDown = 0;

    private void sendSms() {
        showDialog(null);
        Map<String,Object> map = new HashMap<>();
        map.put("tel",binding.tel.getText().toString());
        // Both requests in this screen use the "REGIST" type and userType 1.
        map.put("type", "REGIST");
        map.put("userType",1);
        ApiManager.Post("https://api.service.example/liliao/service/user/sendSmsShortCode.do", map, new MyCallBack<CommonBeanBase<String>>() {
            @Override
            public void onSuccess(CommonBeanBase<String> result) {
                dismissDialog();
                ToastUtils.showToast(ctx,"验证码发送成功");
                // The guard keeps a running countdown from being restarted. If countDown is 0 when
                // the send succeeds, it becomes 60, and the next tick shows "60" and leaves 59.
                if (countDown == 0) {
                    countDown = 60;
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx,message);
            }
        });
    }

    private Handler handler = new Handler();
    // Ticks once per second, showing the remaining seconds of the SMS countdown
    private Runnable myRunnable = new Runnable() {
        public void run() {
            if (countDown > 0) {
                // For example, starting from 60, the ticks show 60, 59, … 1, and after 60 seconds
                // countDown is 0, so the following tick clears the field.
                binding.time.setText(countDown + "");
                countDown--;
            }else {
                binding.time.setText("");
            }
            handler.postDelayed(this, 1000);
        }
    };
    @Override
    protected void onDestroy() {
        // Without this the runnable would keep posting itself and writing to the binding after the
        // activity is destroyed.
        handler.removeCallbacks(myRunnable);
        super.onDestroy();
    }

    private void checkUser(){
        showDialog(null);
        Map<String,Object> map = new HashMap<>();
        map.put("tel", binding.tel.getText().toString());
        map.put("userType",1);
        // The text of the password field is what is sent as the SMS code. On success the same text
        // is forwarded as the "code" extra.
        map.put("smsCode",binding.password.getText());
        map.put("codeType","REGIST");
        ApiManager.Post("https://api.service.example/liliao/service/user/validateCode.do", map, new MyCallBack<CommonBeanBase<String>>() {
            @Override
            public void onSuccess(CommonBeanBase<String> result) {
                dismissDialog();
                startActivity(new Intent(ctx,RegisterSecondActivity.class)
                        .putExtra("code",binding.password.getText().toString())
                        .putExtra("tel",binding.tel.getText().toString()));
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx,message);
            }
        });
    }
}
