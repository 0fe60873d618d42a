package utils;

/**
 * Permissions the splash screen asks for (request code 200).
 */
public final class Constants {
    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
}
