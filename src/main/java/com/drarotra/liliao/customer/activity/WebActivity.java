/*
 * Hosts one WebView that shows a bundled HTML page or a remote page, chosen by the "type" extra,
 * and passes the "value" extra and the stored user id as query parameters. For every type except
 * URL, the inner JavaScriptObject is registered under the name "Android", so page scripts can call
 * back into native code to open login, payment, chat, order, image and share screens. Callbacks
 * that open a payment screen set needReload, and onResume uses that flag to reload the page once
 * when the user returns. The share callback arrives off the main thread, so it posts a Message to
 * handler, which builds or toggles the share popup.
 */
package com.drarotra.liliao.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.book.OrderSubmitActivity;
import com.drarotra.liliao.customer.activity.user.ChatActivity;
import com.drarotra.liliao.customer.activity.user.FillActivity;
import com.drarotra.liliao.customer.activity.user.LoginActivity;
import com.drarotra.liliao.customer.databinding.ActivityWebBinding;
import com.drarotra.liliao.customer.utils.SharePopBottom;

import java.util.ArrayList;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    /**
     * Values accepted in the "type" extra; each one picks the page that onCreate loads, and
     * callers pass them with putExtra("type", ...).
     */
    public static final String URL = "url";
    public static final String XUANZEBUWEI = "XUANZEBUWEI";
    public static final String XUANZEYISHENG = "XUANZEYISHENG";
    public static final String TESEJISHU = "TESEJISHU";
    public static final String SHANGPINXIANGQING = "SHANGPINXIANGQING";
    public static final String MY_DOCUMENT = "MY_DOCUMENT";
    public static final String MY_DOCTER = "MY_DOCTER";
    public static final String MY_SETTING = "MY_SETTING";
    public static final String MY_ORDER = "MY_ORDER";
    public static final String MY_ACCOUNT = "MY_ACCOUNT";
    public static final String CAR = "CAR";
    public static final String SHANGPINLIEBIAO = "SHANGPINLIEBIAO";
    public static final String LILIAOXIANGQING = "LILIAOXIANGQING";
    public static final String ZHIFUMIMA = "ZHIFUMIMA";
    public static final String YUYUEXIANGQING = "YUYUEXIANGQING";
    public static final String YUYUEXUZHI = "YUYUEXUZHI";
    public static final String PROTOCOL = "PROTOCOL";//用户协议
    public static final String VIP = "VIP";//vip充值
    /**
     * Both are read from the launching Intent in onCreate. Depending on type, value is an id or a
     * complete address. A missing extra gives null, which matches no constant, so onCreate ends in
     * finish().
     */
    String type = "", value = "";
    SharePopBottom share;
    /**
     * Set by getOrderID, getTherapyOrderID and surePay just before they open FillActivity;
     * onResume clears it after one reload.
     */
    boolean needReload =false;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_web;
    }

    @Override
    protected void onCreate() {
        // Hides the header bar by default; only the URL and PROTOCOL branches pass View.VISIBLE to
        // show it again.
        mHeadView.gone(View.GONE);
        binding.setEvents(this);
        type = getIntent().getStringExtra("type");
        value = getIntent().getStringExtra("value");
        // Registers this activity with the application's chain, the same one logoOut empties
        // through clearAct.
        MyApplication.getInstance().addChain(this);
        if (XUANZEBUWEI.equals(type)) {
            // value is concatenated without escaping and used twice; for example, value "3" gives
            // ?posId=3&type=3&userid= followed by the stored id.
            binding.web.loadUrl("file:///android_asset/PhysicalTherapy/zhengzhuang_zicha.html?posId=" + value + "&type=" + value + "&userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (XUANZEYISHENG.equals(type)) {
            // Coordinates come from the values currently held by the application object, whatever
            // they were when this activity opened.
            binding.web.loadUrl("file:///android_asset/PhysicalTherapy/xuanzeyisheng.html?userid=" + MyApplication.getInstance().getUserId(WebActivity.this) + "&longitude=" + MyApplication.getInstance().getLongtitude() + "&latitude=" + MyApplication.getInstance().getLatitude());
        } else if (TESEJISHU.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PhysicalTherapy/tesejishu.html?id=" + value);
        } else if (SHANGPINXIANGQING.equals(type)) {
            binding.web.loadUrl("file:///android_asset/Shop/shangpinxiangqing.html?goodsid="+ value + "&userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (MY_DOCUMENT.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/jiankangdangan.html?userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (MY_DOCTER.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/wodeyisheng.html?userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (MY_ORDER.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/wodedingdan.html?userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (MY_ACCOUNT.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/wodezhanghu.html?userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (MY_SETTING.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/wodeshezhi.html?userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (CAR.equals(type)) {
            binding.web.loadUrl("file:///android_asset/Shop/shoppingCart.html?type=1&userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (SHANGPINLIEBIAO.equals(type)) {
            binding.web.loadUrl("file:///android_asset/Shop/shangpingliebiao.html?id=" + value);
        } else if (LILIAOXIANGQING.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/liliaoxiangqing.html?orderid=" + value);
        } else if (YUYUEXIANGQING.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/yuyuexiangqing.html?orderId=" + value);
        } else if (ZHIFUMIMA.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/zhifumima.html");
        }  else if (YUYUEXUZHI.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PhysicalTherapy/xuzhi.html");
        }else if (VIP.equals(type)) {
            binding.web.loadUrl("file:///android_asset/PersonalCenter/vipChongzhi.html?vipType=1" + "&userid=" + MyApplication.getInstance().getUserId(WebActivity.this));
        } else if (URL.equals(type)) {
            mHeadView.gone(View.VISIBLE);
            binding.web.loadUrl(value);
        } else if (PROTOCOL.equals(type)) {
            mHeadView.gone(View.VISIBLE);
            mHeadView.setTitle("用户协议");
            binding.web.loadUrl("https://app.example/mne/protocol.html");
        } else {
            // finish() only schedules closing, so the settings below are still applied to the
            // WebView for this pass.
            finish();
        }
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The native bridge is left off for arbitrary URL pages, so only bundled and protocol
        // pages can call Android.* methods.
        if (!URL.equals(type)) {
            binding.web.addJavascriptInterface(new JavaScriptObject(WebActivity.this), "Android");
        }
        // Reads the user agent and writes the same string back, leaving it unchanged.
        String ua = webSettings.getUserAgentString();
        binding.web.getSettings().setUserAgentString(ua);
        binding.web.getSettings().setDomStorageEnabled(true);
        //设置WebView缓存的大小为8MB
        binding.web.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = ctx.getCacheDir().getAbsolutePath();
        //设置WebView缓存的路径，这里是app的缓存路径
        binding.web.getSettings().setAppCachePath(appCachePath);
        //设置允许访问文件数据
        binding.web.getSettings().setAllowFileAccess(true);
        //设置WebView缓存可用
        binding.web.getSettings().setAppCacheEnabled(true);
        binding.web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.web.setHorizontalScrollBarEnabled(false);//不让水平滑动
        binding.web.setHorizontalScrollbarOverlay(true);
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog and reveals the WebView once a page finishes, so the
                // view stays in whatever state the layout gave it until then.
                dismissDialog();
                binding.web.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "tel:" anywhere is handed whole to the dialer; returning true
                // keeps the WebView from trying to load it.
                if (url.contains("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    ctx.startActivity(intent);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Replaces the client set just above; both only forward progress to the default
        // implementation.
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads at most once per payment round trip, so pages such as orders or VIP status show
        // fresh data after FillActivity returns.
        if(needReload){
            if(null != binding.web){
                binding.web.reload();
                needReload = false;
            }
        }
    }

    class JavaScriptObject {
        Context mContxt;
        Gson gson = new Gson();

        public JavaScriptObject(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void showPic(String str) {

        }

        @JavascriptInterface
        public void back() {
            // Lets the page's own back button close this activity.
            finish();
        }

        @JavascriptInterface
        public void detail() {
            startActivity(new Intent(ctx, WebActivity.class).putExtra("type",SHANGPINXIANGQING));
        }

        @JavascriptInterface
        public void embody() {
            startActivity(new Intent(ctx, FillActivity.class));
        }

        @JavascriptInterface
        public void logoOut() {
            // Logging out stores user id 0, closes the registered chain of activities, then opens
            // LoginActivity on top.
            MyApplication.getInstance().setUserId(ctx, 0L);
            MyApplication.getInstance().clearAct();
            startActivity(new Intent(ctx, LoginActivity.class));
        }

        @JavascriptInterface
        public void getOrderID(String orderId,String price) {
            // The flag is set before starting FillActivity, so the onResume that follows its
            // return triggers the reload.
            needReload = true;
            startActivity(new Intent(ctx, FillActivity.class).putExtra("type","GOODS_ORDER").putExtra("orderId",orderId).putExtra("price",price));
        }
        @JavascriptInterface
        public void getTherapyOrderID(String orderId,String price) {
            needReload = true;
            // Same flow as getOrderID but tagged THERAPY_ORDER, so FillActivity can tell the two
            // order kinds apart.
            startActivity(new Intent(ctx, FillActivity.class).putExtra("type","THERAPY_ORDER").putExtra("orderId",orderId).putExtra("price",price));
        }
        @JavascriptInterface
        public void goodsDetail(int goodsId) {
            // The int id becomes the string value of a new WebActivity; for example, 42 loads
            // shangpinxiangqing.html?goodsid=42 with the current user id.
            startActivity(new Intent(ctx, WebActivity.class).putExtra("type",SHANGPINXIANGQING).putExtra("value",""+goodsId));
        }

        @JavascriptInterface
        public void login() {
            startActivity(new Intent(ctx, LoginActivity.class));
        }
        @JavascriptInterface
        public void submitOrder(String str,String orderId) {
            startActivity(new Intent(ctx, OrderSubmitActivity.class).putExtra("str",str).putExtra("orderId",orderId));
        }
        @JavascriptInterface
        public void contact(String user) {
            // Opens a chat with the given id under a fixed display name for customer service.
            startActivity(new Intent(ctx, ChatActivity.class).putExtra("userId",user).putExtra("name","客服"));
        }
        @JavascriptInterface
        public void sendMessage(String doctorImId,String doctorHead,String doctorName,String clientImId,String clientHead,String clientName) {
            // Only the doctor's IM id, name and avatar are put into the Intent for ChatActivity.
            startActivity(new Intent(ctx, ChatActivity.class).putExtra("userId",doctorImId).putExtra("name",doctorName).putExtra("head",doctorHead));
        }
        @JavascriptInterface
        public void surePay(String type,String money) {
            needReload = true;
            // The script's type argument travels as payStatus, and money as price.
            startActivity(new Intent(ctx, FillActivity.class).putExtra("type","VIP").putExtra("payStatus",type).putExtra("price",money));
        }
        @JavascriptInterface
        public void EnlargeImage(String s) {
            // Null or empty input opens nothing.
            if(TextUtils.isEmpty(s)) return;
            Intent intent = new Intent(ctx, ShowRealPhotoActivity.class);
            ArrayList<String> picList = new ArrayList<>();
            // Input that is not an http(s) address is parsed as a JSON array of objects with a
            // "content" field. toString() yields the quoted JSON string, and replaceAll strips the
            // quotes; for example, [{"content":"a.jpg"}] gives picList ["a.jpg"]. Otherwise the
            // single address becomes the only entry.
            if(!s.startsWith("http://") && !s.startsWith("https://")) {
                JsonParser parser = new JsonParser();
                JsonArray array =  parser.parse(s).getAsJsonArray();
                if(array != null) {
                    for(JsonElement element : array) {
                        picList.add(((JsonObject)element).get("content").toString().replaceAll("\"",""));
                    }
                }

            } else {
                picList.add(s);
            }
            intent.putStringArrayListExtra("picList", picList);
            ctx.startActivity(intent);
        }

        @JavascriptInterface
        public void share(String goodsid,String name,String picture) {
            // The popup must be created on the UI thread, so the three strings travel in a Bundle
            // to handler instead of being used here.
            Message msg = new Message();
            msg.what = COMPLETED;
            Bundle b = new Bundle();
            b.putString("goodsId",goodsid);
            b.putString("name",name);
            b.putString("picture",picture);
            msg.setData( b );
            handler.sendMessage( msg );
        }
        @JavascriptInterface
        public void play(String path) {//播放多媒体
            //获取文件的后缀名
            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
            //根据文件的后缀名，获得文件类型
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The MIME type comes from the path's extension, so a path ending in .mp4 gets
            // video/mp4; an unrecognised extension leaves the type null.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(path), type);
            startActivity(intent);
        }
    }
    /**
     * The Message.what code that share sends and handler checks.
     */
    private static final int COMPLETED = 0;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's Looper and can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 显示或隐藏分享弹窗
            if(msg.what == COMPLETED){
                // A new popup is built only when none exists or the last one is hidden, so a
                // second share tap while it is showing reuses the same popup.
                if(share == null || !share.isShowing()) {
                    share = new SharePopBottom(ctx, msg.getData().getString("goodsId"), msg.getData().getString("name"), msg.getData().getString("picture"));
                    share.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                // Toggles visibility: a share call while the popup is showing dismisses it;
                // otherwise it is shown at the bottom centre over the WebView.
                if (share.isShowing())
                    share.dismiss();
                else
                    share.showAtLocation(binding.web, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        }
    };
 }
