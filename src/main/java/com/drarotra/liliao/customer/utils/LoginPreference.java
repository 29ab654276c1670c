/*
 * Keeps the logged-in user's id and a city name in a private SharedPreferences file named
 * user_login, through one shared instance. The id is stored as a decimal string under the key dto,
 * and an empty string stands for no user. getLoginUserInfo turns both a missing key and an
 * unparsable value into null. Every write uses commit, which writes synchronously.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 用户登录信息
 */
public class LoginPreference {
    public static final String TAG = LoginPreference.class.getSimpleName();
    public static final String USER_LOGIN = "user_login";
    private SharedPreferences mPreferences;

    private static LoginPreference mInstance;

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore the
     * context they pass.
     */
    public static synchronized LoginPreference getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LoginPreference(context);
        }
        return mInstance;
    }

    private LoginPreference(Context context) {
        mPreferences = context.getSharedPreferences(USER_LOGIN, Context.MODE_PRIVATE);
    }

    public void setUserInfo(Long userId) {
        // A null id is stored as an empty string rather than by removing the key.
        if (userId == null) {
            mPreferences.edit().putString("dto", "").commit();
        } else {
            mPreferences.edit().putString("dto", userId + "").commit();
        }
    }

    public Long getLoginUserInfo() {
        Long loginUserInfo = null;
        String storedId = mPreferences.getString("dto", null);
        if (storedId != null) {
            try {
                // An empty string, as stored for a null id or on logout, fails to parse and leaves
                // the result null.
                loginUserInfo = Long.parseLong(storedId);
            } catch (Exception e) {
            }

        }
        return loginUserInfo;
    }

    public void putCity(String city) {
        // A null or empty city is ignored, so the previous value stays.
        if (!TextUtils.isEmpty(city)) {
            mPreferences.edit().putString("city", city).commit();
        }

    }

    public String getCity() {
        String city = mPreferences.getString("city", null);
        return city;
    }
    public void onLogout() {
        mPreferences.edit().putString("dto", "").commit();
        // Clear removes every key in the file, city included.
        mPreferences.edit().clear().commit();
    }

}
