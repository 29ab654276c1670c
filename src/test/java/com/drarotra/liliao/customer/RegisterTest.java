/*
 * Covers sign-up and password reset against ClinicApiServer, whose SMS codes the tests read
 * through lastCode instead of from a phone. Registration runs over two screens: the first checks
 * the phone and the code, and the second sets the password. Both screens must be finishing once
 * the login screen starts. Each successful flow ends by logging in with the new password through
 * LoginTest's helper. Phone numbers are made fresh for each run, so the server's refusal of known
 * numbers does not trip the tests.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.activity.user.ForgetActivity;
import com.drarotra.liliao.customer.activity.user.LoginActivity;
import com.drarotra.liliao.customer.activity.user.RegisterActivity;
import com.drarotra.liliao.customer.activity.user.RegisterSecondActivity;
import com.drarotra.liliao.customer.utils.LoginPreference;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.MD5;

import clinic.ClinicApiServer;

/** Registering with an SMS code and resetting a forgotten password. */
public class RegisterTest extends AppTestBase {
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String tel = freshTel();
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity reg = c.get();
        type(reg, R.id.tel, tel);
        click(reg.findViewById(R.id.count_down_button));
        waitForToast("验证码发送成功");
        String code = ClinicApiServer.lastCode(tel, "REGIST");
        assertNotNull(code);
        // Each tick moves the main looper on by one second: the countdown reads 60 after the first
        // tick and 59 after the second.
        tick();
        assertEquals("60", text(reg, R.id.time));
        tick();
        assertEquals("59", text(reg, R.id.time));

        // The server's codes are random six-digit strings. Choosing 111111 when the code happens
        // to be 000000, and 000000 otherwise, therefore always gives a wrong code.
        type(reg, R.id.password, code.equals("000000") ? "111111" : "000000");
        click(reg.findViewById(R.id.login));
        waitForToast("验证码错误");
        type(reg, R.id.password, code);
        click(reg.findViewById(R.id.login));
        Intent next = waitForStart();
        assertEquals(RegisterSecondActivity.class.getName(), next.getComponent().getClassName());

        RegisterSecondActivity second = launch(RegisterSecondActivity.class, next);
        assertEquals(tel, text(second, R.id.tel));
        type(second, R.id.password, "abc123");
        click(second.findViewById(R.id.login));
        waitForToast("注册成功");
        assertEquals(LoginActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(reg.isFinishing() && second.isFinishing());
        c.destroy();
        tick();
        assertEquals("59", text(reg, R.id.time)); // the countdown stops with the screen
        assertLogsIn(tel, "abc123");
    }

    @Test
    public void registCodeRefusedForBadOrKnownPhone() throws Exception {
        RegisterActivity reg = launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        // Ten digits fail the phone check before any code is requested, and the toast is read at
        // once, with no wait.
        type(reg, R.id.tel, "1380000000");
        click(reg.findViewById(R.id.count_down_button));
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        click(reg.findViewById(R.id.login));
        assertEquals("请输入正确信息", ShadowToast.getTextOfLatestToast());
        // This eleven-digit number must be one the server already holds among its users, so the
        // REGIST code is refused.
        type(reg, R.id.tel, "13800000000");
        click(reg.findViewById(R.id.count_down_button));
        waitForToast("该手机号已注册");
        // No countdown starts after a refusal: a second later the time view is still empty.
        tick();
        assertEquals("", text(reg, R.id.time));
    }

    @Test
    public void forgottenPasswordResetWithSmsCode() throws Exception {
        String tel = freshTel();
        api("user/sendSmsShortCode.do?userType=1&type=REGIST&tel=" + tel);
        // The stub stores the password string as sent and login compares it verbatim, so this
        // account holds the upper-case MD5 hex of old123.
        api("user/register.do?userType=1&tel=" + tel + "&code=" + ClinicApiServer.lastCode(tel, "REGIST")
                + "&password=" + MD5.md5("old123").toUpperCase());
        ForgetActivity forget = launch(ForgetActivity.class, new Intent(app, ForgetActivity.class));
        TextView button = forget.findViewById(R.id.count_down_button);
        type(forget, R.id.tel, tel);
        click(button);
        // The forget screen counts down on the send button itself, which is disabled and labelled
        // 60s, not in a separate view.
        waitFor(() -> !button.isEnabled());
        assertEquals("60s", button.getText().toString());
        type(forget, R.id.validate, ClinicApiServer.lastCode(tel, "RESET_PASSWORD"));
        type(forget, R.id.password, "new456");
        click(forget.findViewById(R.id.login));
        waitForToast("修改成功");
        assertEquals(LoginActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertLogsIn(tel, "new456");
    }

    private void assertLogsIn(String tel, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        LoginTest.logIn(login, tel, password);
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        // getLoginUserInfo returns a Long, so a null id fails here through unboxing, as does any
        // id of 2 or less.
        assertFalse(LoginPreference.getInstance(app).getLoginUserInfo() <= 2);
    }

    private static String freshTel() {
        // Builds 137 plus the last eight digits of System.nanoTime, zero-padded, giving 11 digits
        // that start with 1, as the server's phone check requires. For example, nanoTime
        // 9876543210123 gives 13743210123.
        return "137" + String.format("%08d", System.nanoTime() % 100000000);
    }

    private static void tick() {
        // Runs the main-looper tasks due within one simulated second, which moves the countdown on
        // by one step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
