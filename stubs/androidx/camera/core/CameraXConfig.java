// Stand-in for CameraX's CameraXConfig (the camera device is not here): a configuration with no settings.
package androidx.camera.core;

/** The CameraX configuration an application provides. */
public final class CameraXConfig {

    /** Gives the configuration to CameraX. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
