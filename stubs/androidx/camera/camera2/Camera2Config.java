// Stand-in for CameraX's Camera2Config (the camera device is not here): the default configuration.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

/** The Camera2 implementation's configuration. */
public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
