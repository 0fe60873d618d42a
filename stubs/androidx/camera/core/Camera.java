// Stand-in for CameraX's Camera (the camera device is not here): the camera a binding returns.
package androidx.camera.core;

/** A bound camera: its info and its control. */
public final class Camera {
    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl(cameraInfo);

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
