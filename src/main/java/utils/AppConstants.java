package utils;

import android.Manifest;

/**
 * Permissions the scan option screen asks for before opening the camera (request code 300).
 */
public final class AppConstants {
    /**
     * Adds CAMERA to the splash screen's two storage permissions.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
