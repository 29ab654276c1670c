/*
 * Reads the default display's metrics once, when the class is first used, and converts dp values
 * to pixels with that density. The static block needs MyApplication.getInstance() to return a
 * usable context by that time.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.drarotra.liliao.customer.MyApplication;

public abstract class WindowUtils {
    public static DisplayMetrics dm = new DisplayMetrics();
    static {
        WindowManager wm = (WindowManager) (MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(dm);
    }

    public static float getDesnity() {
        return dm.density;
    }
    public static int dip2px(float dpValue){
        final float scale=getDesnity();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue*scale+0.5f);
    }
}
