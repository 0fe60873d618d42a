// Stand-in for CameraX's CameraControl (the camera device is not here): keeps the torch state.
package androidx.camera.core;

/** Switches the torch; the state is read back through CameraInfo.getTorchState(). */
public final class CameraControl {
    private final CameraInfo cameraInfo;

    CameraControl(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * The torch state changes at once; CameraX returns a future and updates later.
     */
    public void enableTorch(boolean torch) {
        cameraInfo.torchState.setValue(torch ? 1 : 0);
    }
}
