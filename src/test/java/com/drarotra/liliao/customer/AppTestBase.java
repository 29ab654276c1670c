package com.drarotra.liliao.customer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarotra.liliao.customer.utils.LoginPreference;
import com.drarotra.liliao.customer.utils.Url;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import clinic.ClinicApiServer;

/**
 * Shared set-up: the API stand-in behind the JVM's HTTPS proxy, the permissions a user grants and a
 * logged-out start; helpers that run the main looper while xUtils' workers answer.
 * The API stand-in's state is shared by all tests in the JVM: tests must not change the seeded
 * users 1 and 2 except as PayTest does (user 1's balance).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String NO_NETWORK = "网络异常,请稍后再试";
    static final String[] PERMISSIONS = {Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};
    protected static ClinicApiServer server;
    protected MyApplication app;

    @Before
    public void startApp() throws Exception {
        // a support-library singleton Robolectric doesn't reset: receivers would pile up across tests
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        if (server == null) {
            server = ClinicApiServer.start(0);
        }
        server.proxyThisJvm();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        LoginPreference.getInstance(app).onLogout();
    }

    /** As with no network: the HTTPS proxy setting names a closed port until the next test. */
    protected static void offline() {
        System.setProperty("https.proxyPort", "1");
    }

    /** Pulls the list down: the refreshing SwipeRefreshLayout around it calls its listener. */
    protected static void pull(RecyclerView list) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) list.getParent()).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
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
        try (InputStream in = new URL(Url.SERVER + "/service/" + pathAndQuery).openStream()) {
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

    /** "Activity type value" of the next started activity. */
    protected String started() {
        Intent i = nextStarted();
        return i.getComponent().getClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("type")
                + " " + i.getStringExtra("value");
    }

    /** Waits for the next activity the app starts; answers its intent. */
    protected Intent waitForStart() throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Registers a local-broadcast receiver for the action; answers the intents it receives. */
    protected List<Intent> record(String action) {
        List<Intent> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                got.add(i);
            }
        }, new IntentFilter(action));
        return got;
    }

    /** The first RecyclerView under the view, depth first. */
    protected static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void waitForText(Activity a, int id, String text) throws Exception {
        waitFor(() -> text.equals(text(a, id)));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A three-byte file in the cache, as a picked photo. */
    protected static File smallFile(Context c, String name) throws Exception {
        File f = new File(c.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }
}
