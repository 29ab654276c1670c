/*
 * Builds a permission request through chained setters, then ask checks each listed permission and
 * either reports success at once or hands the missing ones to the system. The request awaiting the
 * system's answer sits in one static slot, so the static handleResult can reach it from the
 * activity's callback. The outcome goes to the SimpleCallback, possibly after an AskAgainCallback
 * round whose yes calls ask again and repeats the whole cycle.
 */
package uwant.com.mylibrary.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks runtime permissions for an activity. The activity passes its onRequestPermissionsResult
 * to handleResult, which answers the request waiting under that key.
 */
public class PermissionManager {
    /**
     * The request waiting for the system's answer, if any.
     */
    private static PermissionManager pending;

    private Activity activity;
    /**
     * Defaults to 0 and must equal the requestCode the activity passes to handleResult, or the
     * answer is dropped.
     */
    private int key;
    /**
     * Starts empty, so ask without any permission set finds nothing missing and reports true.
     */
    private PermissionEnum[] permissions = new PermissionEnum[0];
    private boolean askAgain;
    private AskAgainCallback askAgainCallback;
    private SimpleCallback callback;

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager key(int key) {
        this.key = key;
        return this;
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager askAgain(boolean askAgain) {
        this.askAgain = askAgain;
        return this;
    }

    public PermissionManager askAgainCallback(AskAgainCallback askAgainCallback) {
        this.askAgainCallback = askAgainCallback;
        return this;
    }

    public PermissionManager callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Answers true at once when all are granted; otherwise requests the missing ones under key.
     */
    public void ask() {
        List<String> missing = new ArrayList<>();
        for (PermissionEnum permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.getPermission());
            }
        }
        if (missing.isEmpty()) {
            result(true);
            return;
        }
        // Set before requesting so the answer can reach this instance; an earlier pending request
        // is replaced.
        pending = this;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), key);
    }

    /**
     * Call from Activity.onRequestPermissionsResult. Answers of other keys are ignored.
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        final PermissionManager manager = pending;
        if (manager == null || manager.key != requestCode) {
            return;
        }
        // Cleared before anything else, so a repeated answer with the same key does nothing; a
        // re-ask from the callback sets it again.
        pending = null;
        // An empty answer (request interrupted) counts as refused.
        boolean granted = grantResults.length > 0;
        boolean rationale = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // Android answers true when the user refused without choosing never to ask again;
                // one such refused permission is enough to offer the callback.
                if (ActivityCompat.shouldShowRequestPermissionRationale(manager.activity, permissions[i])) {
                    rationale = true;
                }
            }
        }
        if (granted) {
            manager.result(true);
        } else if (manager.askAgain && rationale && manager.askAgainCallback != null) {
            // Nothing more happens until the callback answers.
            manager.askAgainCallback.showRequestPermission(new AskAgainCallback.UserResponse() {
                @Override
                public void result(boolean askAgain) {
                    if (askAgain) {
                        manager.ask();
                    } else {
                        manager.result(false);
                    }
                }
            });
        } else {
            // Reached for a refusal when askAgain is off, no refused permission warrants a
            // rationale, or no AskAgainCallback was set.
            manager.result(false);
        }
    }

    private void result(boolean allPermissionsGranted) {
        if (callback != null) {
            callback.result(allPermissionsGranted);
        }
    }
}
