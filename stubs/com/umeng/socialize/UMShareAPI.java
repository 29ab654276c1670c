// Stand-in for the Umeng share/sign-in SDK: sign-in with no platform app and no network. A
// platform has no account unless a test's own call set one with setAccount; callbacks come on the
// main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code of a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Sets the account a platform answers with (openid, unionid, screen_name, profile_image_url);
     * null removes it.
     */
    public static synchronized void setAccount(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, new HashMap<>(data));
        }
    }

    /**
     * onStart, then onComplete with the platform's account, or onError when it has none.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> account;
        synchronized (UMShareAPI.class) {
            account = accounts.containsKey(platform) ? new HashMap<>(accounts.get(platform)) : null;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (account != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, account);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("no " + platform + " account on this machine"));
                }
            }
        });
    }
}
