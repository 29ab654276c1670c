/*
 * Checks how the application object keeps the user id and the city in memory alongside
 * LoginPreference's storage, and which side wins when both hold a value. The second test covers
 * finishing the tracked activities, and the loading dialog that an activity shows, dismisses, and
 * must not show again once it is finishing.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.activity.user.RegisterActivity;
import com.drarotra.liliao.customer.utils.LoginPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** User id and city through LoginPreference, the activity lists and the progress dialog. */
public class SessionTest extends AppTestBase {
    @Test
    public void userIdAndCityFallBackToStorage() {
        LoginPreference pref = LoginPreference.getInstance(app);
        // With nothing in memory the id is read from storage. A non-zero id set in memory is also
        // written to storage and then wins over later storage changes, while 0 counts as nothing.
        assertEquals(0L, (long) app.getUserId(app));
        pref.setUserInfo(7L);
        assertEquals(7L, (long) app.getUserId(app));
        app.setUserId(app, 0L);
        pref.setUserInfo(8L);
        assertEquals(8L, (long) app.getUserId(app));
        app.setUserId(app, 5L);
        assertEquals(Long.valueOf(5), pref.getLoginUserInfo());
        pref.setUserInfo(9L);
        assertEquals(5L, (long) app.getUserId(app));
        // After setUserId(null) the id reads 0, not the 9 that was put into storage before.
        app.setUserId(app, null);
        assertEquals(0L, (long) app.getUserId(app));

        // 杭州市 is the default. The city follows the same rules as the id, with an empty string in
        // place of 0.
        assertEquals("杭州市", app.getCity());
        pref.putCity("宁波市");
        assertEquals("宁波市", app.getCity());
        app.setCity("");
        assertEquals("宁波市", app.getCity());
        app.setCity("温州市");
        assertEquals("温州市", pref.getCity());
        pref.putCity("宁波市");
        assertEquals("温州市", app.getCity());
    }

    @Test
    public void activityListsAndProgressDialog() {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = c.get();
        // clearChain finishes the registration screen but leaves MainActivity running, and once
        // destroyed the registration screen drops out of app.activities.
        app.clearChain();
        assertTrue(register.isFinishing());
        c.destroy();
        assertFalse(app.activities.contains(register));
        assertFalse(main.isFinishing());

        main.showDialog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(uwant.com.mylibrary.R.id.progress_message))
                .getText().toString());
        main.dismissDialog();
        assertFalse(dialog.isShowing());

        // Once clearAct has finished MainActivity, showDialog shows nothing new, so the latest
        // dialog is still the earlier one.
        app.clearAct();
        assertTrue(main.isFinishing());
        main.showDialog("x");
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
