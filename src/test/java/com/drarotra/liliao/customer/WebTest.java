/*
 * Covers WebActivity, which chooses a page from its type and value extras, loads it in one WebView
 * and exposes a JavaScript object named Android to it. The first test maps each type to its asset
 * URL, built from the logged-in id and the stored location, and checks which pages show the
 * header. The other tests call the WebViewClient and the bridge's methods by reflection, as a
 * page's script would, and check the intents these start. Payment calls also make the page reload
 * when the screen comes back, and logoOut and back finish the screen.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.drarotra.liliao.customer.activity.WebActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** WebActivity's pages, tel: links, the "Android" bridge and sharing. */
public class WebTest extends AppTestBase {
    static final String A = "file:///android_asset/";

    /**
     * Builds the intent that WebActivity reads: the page type and an optional value, which may be
     * null.
     */
    static Intent web(String type, String value) {
        return new Intent().putExtra("type", type).putExtra("value", value);
    }

    static WebView webOf(WebActivity a) {
        return (WebView) a.findViewById(R.id.web);
    }

    /**
     * Invokes the first public method with this name, inherited ones included, whatever its
     * parameters. Method.invoke unboxes and widens the args but fails on a wrong count or type.
     * setAccessible is needed when the bridge's class is not public, because calling its public
     * methods from another package is otherwise refused.
     */
    static Object call(Object js, String name, Object... args) throws Exception {
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(js, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void eachTypeLoadsItsPage() {
        // userid=1 in the expected URLs comes from this login, and longitude and latitude come
        // from the two setters below.
        logIn(1);
        app.setLongtitude(116.5);
        app.setLatitude(39.9);
        // Each row holds the type, the value or null, and the expected URL; the type also serves
        // as the failure message.
        String[][] cases = {
                {"XUANZEBUWEI", "5", A + "PhysicalTherapy/zhengzhuang_zicha.html?posId=5&type=5&userid=1"},
                {"XUANZEYISHENG", null, A + "PhysicalTherapy/xuanzeyisheng.html?userid=1&longitude=116.5&latitude=39.9"},
                {"TESEJISHU", "8", A + "PhysicalTherapy/tesejishu.html?id=8"},
                {"SHANGPINXIANGQING", "3", A + "Shop/shangpinxiangqing.html?goodsid=3&userid=1"},
                {"MY_ORDER", null, A + "PersonalCenter/wodedingdan.html?userid=1"},
                {"ZHIFUMIMA", null, A + "PersonalCenter/zhifumima.html"},
                {"VIP", null, A + "PersonalCenter/vipChongzhi.html?vipType=1&userid=1"}};
        for (String[] c : cases) {
            WebActivity a = launch(WebActivity.class, web(c[0], c[1]));
            assertEquals(c[0], c[2], shadowOf(webOf(a)).getLastLoadedUrl());
            assertEquals(View.GONE, a.mHeadView.getVisibility());
        }
        // A url type loads the value as it is, shows the header and gets no Android bridge.
        WebActivity url = launch(WebActivity.class, web("url", "http://x.example/a.html"));
        assertEquals("http://x.example/a.html", shadowOf(webOf(url)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, url.mHeadView.getVisibility());
        assertNull(shadowOf(webOf(url)).getJavascriptInterface("Android"));
        WebActivity protocol = launch(WebActivity.class, web("PROTOCOL", null));
        assertEquals(View.VISIBLE, protocol.mHeadView.getVisibility());
        assertTrue(shadowOf(webOf(protocol)).getLastLoadedUrl().matches("https://.*/protocol.html"));
        // An unknown type closes the screen.
        assertTrue(launch(WebActivity.class, web("NOPE", null)).isFinishing());
    }

    @Test
    public void telLinksDialAndOtherLinksLoad() {
        WebActivity a = launch(WebActivity.class, web("MY_SETTING", null));
        WebView w = webOf(a);
        // A tel: link is taken over: the client returns true and starts ACTION_DIAL with the same
        // Uri. Any other link returns false and the WebView loads it itself.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "tel:10086"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, A + "Shop/a.html"));
    }

    @Test
    public void bridgeOpensScreens() throws Exception {
        logIn(1);
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, web("MY_ORDER", null)).setup();
        WebView w = webOf(c.get());
        Object js = shadowOf(w).getJavascriptInterface("Android");
        call(js, "detail");
        assertEquals("SHANGPINXIANGQING", nextStarted().getStringExtra("type"));
        // goodsDetail takes a number, but the value extra is a string, so 7 arrives as "7".
        call(js, "goodsDetail", 7);
        assertEquals("7", nextStarted().getStringExtra("value"));
        call(js, "embody");
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".FillActivity"));
        call(js, "login");
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".LoginActivity"));
        call(js, "submitOrder", "s", "3");
        Intent i = nextStarted();
        assertTrue(i.getComponent().getClassName().endsWith(".OrderSubmitActivity"));
        assertEquals("s3", i.getStringExtra("str") + i.getStringExtra("orderId"));
        call(js, "contact", "kefu");
        i = nextStarted();
        assertEquals("kefu客服", i.getStringExtra("userId") + i.getStringExtra("name"));
        call(js, "sendMessage", "doc", "h.jpg", "王医生", "me", "m.jpg", "我");
        i = nextStarted();
        assertTrue(i.getComponent().getClassName().endsWith(".ChatActivity"));
        assertEquals("doc王医生h.jpg", i.getStringExtra("userId") + i.getStringExtra("name") + i.getStringExtra("head"));
        // EnlargeImage takes either a JSON array of objects with a content field, each giving one
        // picture, or a single URL, which becomes a one-item list.
        call(js, "EnlargeImage", "[{\"content\":\"a.jpg\"},{\"content\":\"b.jpg\"}]");
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), nextStarted().getStringArrayListExtra("picList"));
        call(js, "EnlargeImage", "https://x.example/c.jpg");
        assertEquals(Arrays.asList("https://x.example/c.jpg"), nextStarted().getStringArrayListExtra("picList"));
        call(js, "play", "http://x.example/a.mp4");
        i = nextStarted();
        assertEquals(Intent.ACTION_VIEW + "http://x.example/a.mp4", i.getAction() + i.getDataString());

        // payments: the page reloads when the screen comes back
        call(js, "getOrderID", "1", "59");
        // Each payment call starts a payment screen whose type gives the kind. GOODS_ORDER and
        // THERAPY_ORDER carry the order id and the price, and VIP carries payStatus and the price.
        i = nextStarted();
        assertEquals("GOODS_ORDER159", i.getStringExtra("type") + i.getStringExtra("orderId") + i.getStringExtra("price"));
        call(js, "getTherapyOrderID", "2", "80");
        assertEquals("THERAPY_ORDER", nextStarted().getStringExtra("type"));
        call(js, "surePay", "2", "80");
        i = nextStarted();
        assertEquals("VIP280", i.getStringExtra("type") + i.getStringExtra("payStatus") + i.getStringExtra("price"));
        // The calls themselves cause no reload, and over two pause and resume cycles the page
        // reloads just once.
        assertEquals(0, shadowOf(w).getReloadInvocations());
        c.pause().resume();
        c.pause().resume();
        assertEquals(1, shadowOf(w).getReloadInvocations());

        // logoOut clears the id to 0, opens the login screen and closes this screen; back, on
        // another page, only closes it.
        call(js, "logoOut");
        assertEquals(0L, (long) app.getUserId(app));
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".LoginActivity"));
        assertTrue(c.get().isFinishing());
        WebActivity other = launch(WebActivity.class, web("CAR", null));
        call(shadowOf(webOf(other)).getJavascriptInterface("Android"), "back");
        assertTrue(other.isFinishing());
    }

    @Test
    public void shareShowsPlatformsAndReportsFailure() throws Exception {
        WebActivity a = launch(WebActivity.class, web("SHANGPINXIANGQING", "3"));
        call(shadowOf(webOf(a)).getJavascriptInterface("Android"), "share", "3", "好物", "");
        // The share popup appears only after pending main-looper work has run, so the looper is
        // idled before looking for it.
        idle();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.weixin));
        assertFalse(pop.isShowing());
        // In the test the share to the weixin entry fails, and the failure toast names that
        // platform.
        assertEquals("WEIXIN 分享失败", ShadowToast.getTextOfLatestToast());
    }
}
