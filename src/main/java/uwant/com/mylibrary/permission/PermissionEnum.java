/*
 * Maps each runtime permission the library can request to its Manifest.permission string, which
 * PermissionManager reads through getPermission when it checks and requests permissions.
 */
package uwant.com.mylibrary.permission;

import android.Manifest;

/**
 * Runtime permissions the app asks for, each with its Manifest.permission name.
 */
public enum PermissionEnum {
    GET_ACCOUNTS(Manifest.permission.GET_ACCOUNTS),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    CAMERA(Manifest.permission.CAMERA),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    CALL_PHONE(Manifest.permission.CALL_PHONE),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE);

    /**
     * Set once for each constant, it is the exact string passed to checkSelfPermission and
     * requestPermissions.
     */
    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
