package com.drarotra.liliao.customer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drarotra.liliao.customer.utils.LoginPreference;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import clinic.ClinicApiServer;

/**
 * Shared set-up: the API stand-in behind the JVM's HTTP proxy, the permissions a user grants and a
 * logged-out start; helpers that run the main looper while xUtils' workers answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String[] PERMISSIONS = {Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};
    protected static ClinicApiServer server;
    protected MyApplication app;

    @Before
    public void startApp() {
        if (server == null) {
            server = ClinicApiServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        LoginPreference.getInstance(app).onLogout();
    }

    protected void logIn(long userId) {
        app.setUserId(app, userId);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Asks the API stand-in directly (a path under /liliao/service/ with its query); answers its data. */
    protected static JsonObject api(String pathAndQuery) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/liliao/service/" + pathAndQuery).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** A fresh user made by a WeChat login at the API stand-in; answers its id. */
    protected static long newUser(String nick, String head) throws Exception {
        return api("user/login.do?wxId=t" + System.nanoTime() + "&nickname=" + URLEncoder.encode(nick, "UTF-8")
                + "&head=" + URLEncoder.encode(head, "UTF-8")).get("id").getAsLong();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
