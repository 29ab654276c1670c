/*
 * Receives the result of a WeChat payment and passes it on inside the app. onCreate and
 * onNewIntent both hand the launching intent to the WeChat API object, which calls back onResp.
 * onResp maps the error code to a status string, shows a toast for every outcome except cancel,
 * sends a local broadcast with that status and then closes the activity. onReq does nothing.
 */
package com.drarotra.liliao.customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A bare TextView gives the activity a content view that shows nothing.
        TextView tv=new TextView(this.getApplicationContext());
        setContentView(tv);
        // The api field must be set here before onNewIntent runs, since onNewIntent uses it
        // without a null check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("ERROR", " --------------->" + resp.errCode);
        Log.e("ERROR", " --------------->" + resp.errStr);
        Log.e("ERROR", " --------------->" + resp.openId);
        Log.e("ERROR", " --------------->" + resp.getType());
        Log.e("ERROR", " --------------->" + resp.transaction);
        Intent intent=new Intent();
        String result ;
        // Example: errCode 0 gives status success with a toast, and -2 gives cancel with no toast.
        // Any code other than -4, -2 or 0 is reported as other.
        switch (resp.errCode) {
            case -4:result = "支付被拒绝";
                intent.putExtra("status","other");
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                break;
            case -2:intent.putExtra("status","cancel");

                break;
            case 0:
                result = "支付成功";
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                intent.putExtra("status","success");
                break;
            default:
                result = "未知错误";
                intent.putExtra("status","other");
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                break;
        }
        // Receivers registered with LocalBroadcastManager for this action read the status extra,
        // and the broadcast stays within the app process.
        intent.setAction("BROADCAST_ACTION_WEIXIN_PAY");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance (this) ;
        lbm.sendBroadcast (intent) ;
        // Because finish runs after the broadcast, the activity closes on every response.
        finish();
    }
}
