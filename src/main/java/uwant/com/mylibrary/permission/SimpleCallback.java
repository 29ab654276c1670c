package uwant.com.mylibrary.permission;

/**
 * Told once whether every asked permission was granted.
 */
public interface SimpleCallback {
    void result(boolean allPermissionsGranted);
}
