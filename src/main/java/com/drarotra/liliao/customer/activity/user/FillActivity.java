/*
 * Runs the payment screen for three cases, chosen from the launching intent: a top-up of an amount
 * the user types, a VIP purchase, or payment of an existing goods or therapy order. The user picks
 * Alipay, WeChat or account balance, and selectType records that choice. Pressing the pay button
 * calls submit, which posts to one of four endpoints and passes the returned PayBean to
 * handleResult. Balance payment first asks for a pay password in a dialog. WeChat results come
 * back through a local broadcast and Alipay results through mHandler, and both success paths end
 * in transfer, which closes the screen.
 */
package com.drarotra.liliao.customer.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;
import com.drarotra.liliao.customer.activity.WebActivity;
import com.drarotra.liliao.customer.bean.PayBean;
import com.drarotra.liliao.customer.bean.PayResult;
import com.drarotra.liliao.customer.bean.UserEntity;
import com.drarotra.liliao.customer.databinding.ActivityFillBinding;
import com.drarotra.liliao.customer.utils.GridPasswordView;
import com.drarotra.liliao.customer.utils.PopupDialog;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.common.util.MD5;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.request.ApiManager;
import uwant.com.mylibrary.request.MyCallBack;
import uwant.com.mylibrary.utils.ToastUtils;

public class FillActivity extends BaseActivity<ActivityFillBinding> {

    /**
     * Values of the "type" intent extra; onCreate and submit use them to pick the screen mode and
     * endpoint, and transfer uses THERAPY_ORDER.
     */
    public static final String THERAPY_ORDER = "THERAPY_ORDER";
    public static final String GOODS_ORDER = "GOODS_ORDER";
    public static final String VIP = "VIP";

    /**
     * Message.what tag that the Alipay worker thread uses so mHandler can recognise its result.
     */
    private static final int SDK_PAY_FLAG = 1;


    String orderId;
    String type;
    String price;
    PopupDialog popupDialog;
    /**
     * Payment method: 1 is Alipay (the default), 2 is WeChat, 3 is account balance; the three
     * click cases in onClick keep it in step with the highlighted button.
     */
    int selectType = 1;
    /**
     * Password dialog; it is kept in a field so popWindow can avoid stacking a second one and
     * onDestroy can dismiss it.
     */
    Dialog myDialog = null;
    private IWXAPI api;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_fill;
    }

    /**
     * Builds the leave-confirmation dialog once and reuses it: cancel only closes the dialog,
     * while ok also finishes the activity, abandoning the payment.
     */
    private void showPop() {
        if (popupDialog == null) {
            popupDialog = new PopupDialog(ctx, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.cancel:
                            popupDialog.dismiss();
                            break;
                        case R.id.ok:
                            popupDialog.dismiss();
                            finish();
                            break;
                    }
                }
            });
        }
        popupDialog.show();
    }

    @Override
    protected void onCreate() {
        // With no orderId, the type decides between a VIP purchase and a free top-up; with an
        // orderId the screen pays that order.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(orderId)) {
            if(VIP.equals(type)){
                mHeadView.setTitle("购买VIP支付");
                binding.desc.setText("VIP费用");
                price = getIntent().getStringExtra("price");
                binding.money.setText(price);
                // In VIP and order modes the amount comes from the "price" extra and the field is
                // locked, so submit never sends a user-typed amount for them.
                binding.money.setEnabled(false);
                binding.line2.setVisibility(View.VISIBLE);
            }else{
                mHeadView.setTitle("充值");
                // Plain top-up leaves the money field editable; its text is what submit sends as
                // "money".
                binding.line2.setVisibility(View.GONE);
            }
        } else {
            mHeadView.setTitle("订单支付");
            binding.desc.setText("购买费用");
            price = getIntent().getStringExtra("price");
            binding.money.setText(price);
            binding.money.setEnabled(false);
            binding.line2.setVisibility(View.VISIBLE);
        }

        // Routes the layout's click events to onClick below.
        binding.setEvents(this);

        api = WXAPIFactory.createWXAPI(ctx, null);
        api.registerApp("YOUR_WEIXIN_APP_ID");

        // The header back action asks for confirmation through showPop instead of leaving at once.
        mHeadView.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });

        // Listens for the WeChat payment result broadcast; onDestroy unregisters this same
        // receiver.
        receiver = new WXEntryReceiver();
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, new IntentFilter("BROADCAST_ACTION_WEIXIN_PAY"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fill:
                // An empty amount blocks payment; the text is not otherwise checked here.
                if (TextUtils.isEmpty(binding.money.getText().toString())) {
                    ToastUtils.showToast(ctx, "请输入金额");
                } else if(selectType == 1 || selectType == 2){
                    submit(null,null);
                } else{
                    checkPass();
                }
                break;
            case R.id.weixin:
                binding.weixin.setBackgroundResource(R.drawable.fill_gree_round_bg);
                binding.weixinImage.setImageResource(R.mipmap.weixin_xuanze);
                binding.weixinStr.setTextColor(Color.parseColor("#333333"));
                binding.zhifubao.setBackgroundResource(R.drawable.fill_white_round_bg);
                binding.zhifubaoImage.setImageResource(R.mipmap.zhifubao_weixuanz);
                binding.zhifubaoStr.setTextColor(Color.parseColor("#999999"));
                binding.yue.setBackgroundResource(R.drawable.fill_white_round_bg);
                binding.yueImage.setImageResource(R.mipmap.yue_weixuanze);
                binding.yueStr.setTextColor(Color.parseColor("#999999"));
                // Each method case restyles all three buttons so exactly one looks selected, then
                // stores that method's code.
                selectType = 2;
                break;
            case R.id.zhifubao:
                binding.weixin.setBackgroundResource(R.drawable.fill_white_round_bg);
                binding.weixinImage.setImageResource(R.mipmap.weixin_weixuanze);
                binding.weixinStr.setTextColor(Color.parseColor("#999999"));
                binding.zhifubao.setBackgroundResource(R.drawable.fill_gree_round_bg);
                binding.zhifubaoImage.setImageResource(R.mipmap.zhifubao_xuanze);
                binding.zhifubaoStr.setTextColor(Color.parseColor("#333333"));
                binding.yue.setBackgroundResource(R.drawable.fill_white_round_bg);
                binding.yueImage.setImageResource(R.mipmap.yue_weixuanze);
                binding.yueStr.setTextColor(Color.parseColor("#999999"));
                selectType = 1;
                break;
            case R.id.yue:
                binding.weixin.setBackgroundResource(R.drawable.fill_white_round_bg);
                binding.weixinImage.setImageResource(R.mipmap.weixin_weixuanze);
                binding.weixinStr.setTextColor(Color.parseColor("#999999"));
                binding.zhifubao.setBackgroundResource(R.drawable.fill_white_round_bg);
                binding.zhifubaoImage.setImageResource(R.mipmap.zhifubao_weixuanz);
                binding.zhifubaoStr.setTextColor(Color.parseColor("#999999"));
                binding.yue.setBackgroundResource(R.drawable.fill_gree_round_bg);
                binding.yueImage.setImageResource(R.mipmap.yue_xuanz);
                binding.yueStr.setTextColor(Color.parseColor("#333333"));
                selectType = 3;
                break;
        }
    }

    /**
     * Gatekeeper for balance payment: a user id of 0 means not logged in and opens login;
     * otherwise it fetches the user's profile to see whether a pay password exists.
     */
    private void checkPass() {
        if (MyApplication.getInstance().getUserId(ctx) == 0) {
            startActivity(new Intent(ctx, LoginActivity.class));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", MyApplication.getInstance().getUserId(ctx));
            ApiManager.Post("https://api.example/liliao/service/user/getUserInfor.do", map, new MyCallBack<CommonBeanBase<UserEntity>>() {

                @Override
                public void onSuccess(CommonBeanBase<UserEntity> result) {
                    UserEntity ue = result.getData();
                    if (ue == null) {
                        ToastUtils.showToast(ctx, "系统异常");
                        return;
                    }
                    // A payPassword of "0" opens the web page for setting one, any other non-empty
                    // value opens the password dialog, and an empty value does nothing.
                    if (!TextUtils.isEmpty(ue.getPayPassword())) {
                        if ("0".equals(ue.getPayPassword())) {
                            startActivity(new Intent(ctx, WebActivity.class).putExtra("type", "ZHIFUMIMA"));
                        } else {
                            popWindow();
                        }

                    }
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(ctx, message);
                }
            });
        }
    }

    /**
     * Shows the six-digit style password dialog at 90% of screen width; entering the full length
     * calls submit with the dialog's desc view, which marks the request as a password payment.
     */
    private void popWindow() {
        // A new dialog is built only when none is showing, so repeated taps do not open two.
        if (myDialog == null || myDialog.isShowing() == false) {
            myDialog = new Dialog(this, R.style.MyDialog);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.paymoney_dialog, null);
            myDialog.setContentView(layout);
            myDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();

            params.width = (int) (display.getWidth() * .9);
            myDialog.getWindow().setAttributes(params);
            myDialog.show();
            ImageView close = (ImageView) layout.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            final TextView desc = (TextView) layout.findViewById(R.id.desc);
            // The desc line starts hidden; submit's onError makes it visible if the password
            // payment fails.
            desc.setText("");
            desc.setVisibility(View.INVISIBLE);
            GridPasswordView passView = (GridPasswordView) layout.findViewById(R.id.gpv_normal);
            passView.setFocusable(true);


            passView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

                @Override
                public void onMaxLength(String psw) {
                    submit(desc,psw);
                }

                @Override
                public void onChanged(String psw) {

                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        if(myDialog != null)
        myDialog.dismiss();
        // Unregisters the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Sends the payment request. view is non-null only on the password path, and only then is
     * payPassword included. The endpoint is chosen in this order: a VIP type wins even when an
     * orderId is present, then an empty orderId means top-up, otherwise the order type picks goods
     * or therapy. For example, type GOODS_ORDER with an orderId posts orderId and payMethod to the
     * goodsOrder pay endpoint.
     */
    private void submit(final View view, String psw) {
        showDialog(null);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.getInstance().getUserId(this));
        String url = null;
        if(VIP.equals(type)){
            url = "https://api.example/liliao/service/user/charge.do";
            // VIP requests send the "payStatus" extra as "type" instead of an amount.
            map.put("type",getIntent().getStringExtra("payStatus"));
        }else if (TextUtils.isEmpty(orderId)) {
            url = "https://api.example/liliao/service/user/fill.do";
            map.put("money", binding.money.getText().toString());
        } else {
            map.put("orderId", orderId);
            if (GOODS_ORDER.equals(type)) {
                url = "https://api.example/liliao/service/goodsOrder/pay.do";
            } else {
                url = "https://api.example/liliao/service/customer/therapyOrder/pay.do";
            }
        }
        if (view != null) {
            // The password goes as its uppercased MD5 hex digest, never as the raw digits.
            map.put("payPassword", MD5.md5(psw).toUpperCase());
        }
        // The server receives the method code, so the payload it returns must match what
        // handleResult expects for that code.
        map.put("payMethod",selectType);
        ApiManager.Post(url, map, new MyCallBack<CommonBeanBase<PayBean>>() {

            @Override
            public void onSuccess(CommonBeanBase<PayBean> result) {
                // The progress dialog is closed on both outcomes; a null result leaves the screen
                // as it is with no message.
                dismissDialog();
                if (result != null){
                    handleResult(result.getData());
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog();
                ToastUtils.showToast(ctx, message);
                if (view != null)
                    view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Common success exit: therapy orders also clear the application's activity chain before this
     * screen finishes.
     */
    private void transfer(){
        if (THERAPY_ORDER.equals(type)) {
            MyApplication.getInstance().clearChain();
        }
        finish();
    }

    /**
     * Branches on the method the user chose, not on anything in the response: WeChat needs the app
     * installed and a version that supports payment, balance is already settled by the server, and
     * Alipay gets the bean's payInfo string.
     */
    private void handleResult(PayBean bean){
        if (selectType == 2) {
            //微信支付
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast(ctx, "没有安装微信");
            } else if (!api.isWXAppSupportAPI()) {
                ToastUtils.showToast(ctx, "当前版本不支持支付功能");
            } else {
                wxPay(bean);
            }
        } else if (selectType == 3) {
            //余额支付
            ToastUtils.showToast(ctx,"支付成功");
            // Balance payment completes within the submit call, so success is reported at once.
            transfer();
        } else {
            //支付宝支付
            pay(bean.getPayInfo());
        }
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq and hands it to the WeChat app; the
     * outcome arrives later through WXEntryReceiver, and sendReq's boolean is only logged.
     */
    private void wxPay(PayBean obj){
        Log.e("WXPAY", "--->>>" + obj.getAppid() + " - " + obj.getPartnerid() + " - " + obj.getPrepayid() + " - " + obj.getNoncestr() + " - " + obj.getTimestamp() + " - " + obj.getPackageName() + " - " + obj.getSign());
        try {
            PayReq req = new PayReq();
            req.appId = obj.getAppid();
            req.partnerId = obj.getPartnerid();
            req.prepayId = obj.getPrepayid();
            req.nonceStr = obj.getNoncestr();
            req.timeStamp = obj.getTimestamp();
            // packageValue is a fixed constant; the bean's package value appears only in the log
            // line above.
            req.packageValue = "Sign=WXPay";
            req.sign = obj.getSign();
            boolean flag = api.sendReq(req);
            Log.e("WXPAY", "" + flag);
        } catch (Exception e) {
            LogUtil.e("异常：" + e.getMessage());
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and sends its raw
     * result string to mHandler, which updates the UI.
     */
    public void pay(final String payInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) ctx);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity and
     * runs handleMessage there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw Alipay string to extract its status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        transfer();
                    } else {
                        // Status 8000 only shows a toast saying the result is still being
                        // confirmed, and any other status shows a failure toast; neither closes
                        // the screen, so the user can retry.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ctx, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ctx, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receiver for WeChat payment results: "success" shows a toast and leaves through transfer,
     * "cancel" and any other status only show a toast.
     */
    WXEntryReceiver receiver;
    private class WXEntryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Compares against the action registered in onCreate; a broadcast without an action
            // would throw here.
            if (action.equals("BROADCAST_ACTION_WEIXIN_PAY")) {
                String status = intent.getStringExtra("status");
                if ("success".equals(status)) {
                    // 支付成功
                    ToastUtils.showToast(ctx, "支付成功");
                    transfer();
                } else if ("cancel".equals(status)) {
                    // 取消支付
                    ToastUtils.showToast(ctx, "取消支付");
                } else {
                    // 支付失败
                    ToastUtils.showToast(ctx, "支付失败");
                }
            }
        }
    }
}
