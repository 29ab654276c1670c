// Stand-in for the Hyphenate EaseUI kit: its entry point. The stand-in UI needs no setup.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static EaseUI instance;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Nothing to set up; options may be null.
     */
    public void init(Context context, EMOptions options) {
    }
}
