package utils;

import android.Manifest;

/**
 * Permissions the splash screen asks for (request code 200).
 */
public final class Constants {
    /**
     * Storage only. The camera is asked for later, on the scan option screen.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
