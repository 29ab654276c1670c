/*
 * Checks the mobile-number rule, phone-and-password login, and WeChat and QQ login through
 * accounts set on UMShareAPI. logIn() clears toasts, types both fields, clicks login and returns
 * the toast that appears, or null once the screen finishes without one. socialLogin() sets the
 * platform's account before the screen launches, clicks that platform's button, waits for
 * MainActivity and reads the user id LoginPreference stored. Successful logins are checked both by
 * the LOGIN_STATUS broadcast and by the stored user.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.activity.user.LoginActivity;
import com.drarotra.liliao.customer.utils.LoginPreference;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import uwant.com.mylibrary.utils.Utils;

/** Logging in with phone + password, WeChat or QQ. */
public class LoginTest extends AppTestBase {
    @Test
    public void mobileNumberRule() {
        assertTrue(Utils.isMobileNO("15912345678"));
        // The rejected cases are null, an unaccepted 128 prefix, 10 digits, 12 digits and a
        // leading space, so the rule needs exactly 11 digits with no padding.
        for (String bad : new String[]{null, "12800000000", "1380000000", "138000000001", " 13800000000"}) {
            assertFalse(String.valueOf(bad), Utils.isMobileNO(bad));
        }
    }

    @Test
    public void phoneLoginChecksInputStoresUserAndStartsMain() throws Exception {
        // record() gathers every LOGIN_STATUS broadcast, and the three failed tries below must
        // leave it empty.
        List<Intent> statuses = record(LoginActivity.LOGIN_STATUS);
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        idle();
        EditText password = login.findViewById(R.id.password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The right button toggles the password between masked and plain text on each click.
        click(login.findViewById(R.id.right));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.right));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        assertEquals("请正确填写手机号", logIn(login, "1390000000", "123456"));
        // A password of a single space counts as empty.
        assertEquals("密码不能为空", logIn(login, "13900000000", " "));
        assertEquals("密码错误", logIn(login, "13900000000", "654321"));
        assertTrue(statuses.isEmpty());
        logIn(login, "13900000000", "123456");
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        // The right password stores user id 2 as the logged-in user.
        assertEquals(Long.valueOf(2), LoginPreference.getInstance(app).getLoginUserInfo());
        assertEquals(1, statuses.size());
        assertEquals("success", statuses.get(0).getStringExtra("status"));
        assertTrue(login.isFinishing());
        // Login finishes the MainActivity that was already open as well as the login screen, and a
        // new MainActivity is started.
        assertTrue(main.isFinishing());
    }

    @Test
    public void weChatAndQqLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login.findViewById(R.id.wxin));
        // With no account set for WeChat, the click only toasts a failure and starts nothing.
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        try {
            // The nanoTime suffix makes each run's id new, so the server creates a fresh user
            // whose nickname and head come from this account.
            long wx = socialLogin(SHARE_MEDIA.WEIXIN, "unionid", "wx-" + System.nanoTime(), "微信用户");
            JsonObject user = api("user/getUserInfor.do?userId=" + wx);
            assertEquals("微信用户", user.get("nickName").getAsString());
            assertEquals("http://head/微信用户", user.get("headPortrait").getAsString());
            long qq = socialLogin(SHARE_MEDIA.QQ, "openid", "qq-" + System.nanoTime(), "QQ用户");
            // The QQ login must create a user separate from the WeChat one.
            assertNotEquals(wx, qq);
            assertEquals("QQ用户", api("user/getUserInfor.do?userId=" + qq).get("nickName").getAsString());
        } finally {
            // Clearing both accounts in finally keeps them from leaking into other tests even when
            // an assertion fails.
            UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, null);
            UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
        }
    }

    /** Signs in through the platform's account; answers the stored user id. */
    private long socialLogin(SHARE_MEDIA platform, String idKey, String id, String nick) throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put(idKey, id);
        account.put("screen_name", nick);
        account.put("profile_image_url", "http://head/" + nick);
        UMShareAPI.setAccount(platform, account);
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login.findViewById(platform == SHARE_MEDIA.QQ ? R.id.qq : R.id.wxin));
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        long userId = LoginPreference.getInstance(app).getLoginUserInfo();
        return userId;
    }

    /** Types tel and password, clicks login; answers the latest toast once one is shown. */
    static String logIn(LoginActivity login, String tel, String password) throws Exception {
        // The reset keeps a toast from an earlier try from being returned by this one.
        ShadowToast.reset();
        type(login, R.id.tel, tel);
        type(login, R.id.password, password);
        click(login.findViewById(R.id.login));
        // The wait ends on either a toast or the screen finishing, so after a successful login
        // with no toast this returns null.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
