/*
 * Exercises FillActivity's payment paths and the WeChat pay callbacks. fill() builds the intent
 * extras FillActivity reads, and payExpecting() sets the Alipay result status before clicking pay
 * and waits for the matching toast. The WeChat result reaches FillActivity as a
 * BROADCAST_ACTION_WEIXIN_PAY local broadcast, which weixinResult() sends directly and
 * WXPayEntryActivity sends from an error code. Balance payment goes through a pay-password dialog,
 * or to a set-password screen for a user who has no pay password.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.drarotra.liliao.customer.activity.user.FillActivity;
import com.drarotra.liliao.customer.utils.GridPasswordView;
import com.drarotra.liliao.customer.wxapi.WXEntryActivity;
import com.drarotra.liliao.customer.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** FillActivity's payments and the WeChat pay result. */
public class PayTest extends AppTestBase {

    static Intent fill(String type, String orderId, String price) {
        return new Intent().putExtra("type", type).putExtra("orderId", orderId).putExtra("price", price);
    }

    /**
     * The anonymous Callable returns the activity's finishing state at each poll.
     */
    static void waitFinishing(final Activity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    void payExpecting(FillActivity a, String status, String toast) throws Exception {
        // The result status is set before the click, because the payment reads it when it runs.
        PayTask.setResultStatus(status);
        // Resetting first means the wait matches a toast from this payment, not from an earlier
        // one.
        ShadowToast.reset();
        click(a.findViewById(R.id.fill));
        waitForToast(toast);
    }

    String weixinResult(String status) {
        // idle() lets the receiver run before the latest toast is read.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("BROADCAST_ACTION_WEIXIN_PAY").putExtra("status", status));
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rechargeWithAlipayAndWeixin() throws Exception {
        logIn(1);
        FillActivity a = launch(FillActivity.class, new Intent());
        idle();
        // With no type extra, line2 stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.line2).getVisibility());
        click(a.findViewById(R.id.fill));
        // Paying with no amount only asks for one.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        type(a, R.id.money, "100");
        try {
            // Status 8000 leads to the pending toast and a null status to the failure toast;
            // neither closes the screen, and only 9000 does.
            payExpecting(a, "8000", "支付结果确认中");
            payExpecting(a, null, "支付失败");
            assertFalse(a.isFinishing());
            PayTask.setResultStatus("9000");
            click(a.findViewById(R.id.fill));
            waitFinishing(a);
        } finally {
            // Clearing the status in finally keeps it from reaching later payments.
            PayTask.setResultStatus(null);
        }
        FillActivity w = launch(FillActivity.class, fill("GOODS_ORDER", "1", "59"));
        click(w.findViewById(R.id.weixin));
        // After choosing WeChat, paying reports that WeChat is not installed.
        payExpecting(w, null, "没有安装微信");
    }

    @Test
    public void balanceAsksPayPassword() throws Exception {
        logIn(1);
        // payStatus 1 makes the balance payment ask for the pay password in a dialog.
        FillActivity a = launch(FillActivity.class, fill("VIP", null, "30").putExtra("payStatus", "1"));
        click(a.findViewById(R.id.yue));
        click(a.findViewById(R.id.fill));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        GridPasswordView pass = (GridPasswordView) d.findViewById(R.id.gpv_normal);
        pass.setPassword("123456");
        // Setting all six digits submits the password; here 123456 is refused and 666666 is
        // accepted.
        waitForToast("支付密码错误");
        // A wrong password reveals the desc view in the dialog.
        assertEquals(View.VISIBLE, d.findViewById(R.id.desc).getVisibility());
        pass.setPassword("666666");
        waitForToast("支付成功");
        waitFinishing(a);

        logIn(2);
        FillActivity b = launch(FillActivity.class, fill("GOODS_ORDER", "2", "99"));
        click(b.findViewById(R.id.yue));
        click(b.findViewById(R.id.fill));
        // For user 2, with no payStatus extra, paying from the balance starts a screen with type
        // ZHIFUMIMA instead of the dialog.
        assertEquals("ZHIFUMIMA", waitForStart().getStringExtra("type"));

        offline();
        click(b.findViewById(R.id.fill));
        // Offline, the same payment click shows the no-network toast.
        waitForToast(NO_NETWORK);
    }

    @Test
    public void backConfirmsAndWeixinBroadcastDecides() throws Exception {
        ActivityController<FillActivity> ac = Robolectric.buildActivity(FillActivity.class, fill("THERAPY_ORDER", "3", "120")).setup();
        FillActivity a = ac.get();
        // Pressing back asks for confirmation, and cancel keeps the payment screen open.
        click(a.findViewById(uwant.com.mylibrary.R.id.commont_head_back_layout));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.cancel));
        assertFalse(a.isFinishing());
        // Cancel and other results only toast; only success finishes the screen.
        assertEquals("取消支付", weixinResult("cancel"));
        assertEquals("支付失败", weixinResult("other"));
        assertFalse(a.isFinishing());
        assertEquals("支付成功", weixinResult("success"));
        assertTrue(a.isFinishing());

        ActivityController<FillActivity> bc = Robolectric.buildActivity(FillActivity.class, new Intent()).setup();
        FillActivity b = bc.get();
        click(b.findViewById(uwant.com.mylibrary.R.id.commont_head_back_layout));
        // Confirming the back dialog with ok finishes the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertTrue(b.isFinishing());
        ac.destroy();
        bc.destroy();
        // Once both activities are destroyed, no receiver is left for the pay broadcast.
        assertFalse(LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("BROADCAST_ACTION_WEIXIN_PAY")));
    }

    @Test
    public void weixinPayEntryRelaysResult() {
        List<Intent> got = record("BROADCAST_ACTION_WEIXIN_PAY");
        // The codes 0, -2, -4 and 7 map by index to these toasts, with -2 showing no toast, and to
        // the statuses success, cancel, other and other.
        int[] codes = {0, -2, -4, 7};
        String[] toasts = {"支付成功", null, "支付被拒绝", "未知错误"};
        for (int i = 0; i < codes.length; i++) {
            ShadowToast.reset();
            // Command type 5 together with an error code is what makes the entry activity treat
            // the intent as a pay result.
            Intent in = new Intent().putExtra(WXAPIFactory.EXTRA_COMMAND_TYPE, 5).putExtra(WXAPIFactory.EXTRA_ERR_CODE, codes[i]);
            assertTrue(launch(WXPayEntryActivity.class, in).isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // Without those extras the entry activity stays open.
        assertFalse(launch(WXPayEntryActivity.class, new Intent()).isFinishing());
        idle();
        assertEquals("[success, cancel, other, other]", got.stream().map(i -> i.getStringExtra("status"))
                .collect(Collectors.toList()).toString());
        // WXEntryActivity finishes even on an empty intent.
        assertTrue(launch(WXEntryActivity.class, new Intent()).isFinishing());
    }
}
