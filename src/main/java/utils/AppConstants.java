package utils;

/**
 * Permissions the scan option screen asks for before opening the camera (request code 300).
 */
public final class AppConstants {
    public static final String[] PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
}
