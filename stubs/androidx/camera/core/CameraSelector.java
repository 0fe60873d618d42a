// Stand-in for CameraX's CameraSelector (the camera device is not here): names the camera to bind.
package androidx.camera.core;

/** Chooses a camera; only the back camera is named. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
