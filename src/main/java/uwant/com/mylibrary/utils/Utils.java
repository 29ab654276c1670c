package uwant.com.mylibrary.utils;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

/**
 * String checks and small conversions.
 */
public class Utils {
    /**
     * Mainland mobile numbers: 11 digits, 1 then 3-9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null, empty or blank strings.
     */
    public static boolean stringIsNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static File convertPathToFile(String path) {
        return new File(path);
    }
}
