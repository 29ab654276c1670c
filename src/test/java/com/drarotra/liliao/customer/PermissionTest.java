/*
 * Checks the permission request that screens make on start, using Robolectric's shadows to grant
 * or deny and to read the request. A screen asks only for the permissions that are missing, under
 * request code 600. A result with any denial shows a toast and finishes the screen, while
 * all-granted results leave it open with no toast.
 */
package com.drarotra.liliao.customer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.drarotra.liliao.customer.activity.MainActivity;
import com.drarotra.liliao.customer.activity.user.UpdateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/** Every screen asks the missing permissions under key 600; a refusal closes it. */
public class PermissionTest extends AppTestBase {
    @Test
    public void refusalFinishesAndGrantKeepsTheScreen() {
        // By default every permission counts as granted, so nothing is requested.
        assertNull(shadowOf(launch(UpdateActivity.class, null)).getLastRequestedPermission());

        // Only these two are denied, so exactly these two are requested, in this order.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        Activity refused = launch(UpdateActivity.class, null);
        PermissionsRequest ask = shadowOf(refused).getLastRequestedPermission();
        assertEquals(600, ask.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE}, ask.requestedPermissions);
        assertFalse(refused.isFinishing());
        // A single denied entry among the results is enough to close the screen.
        refused.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("需要对应权限才能进行操作", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        ShadowToast.reset();
        Activity main = launch(MainActivity.class, null);
        ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(600, ask.requestCode);
        // The permissions are granted before the result is delivered, so the grants match the
        // all-granted answer below.
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
