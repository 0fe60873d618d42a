// Stand-in for CameraX's ImageCaptureException (the camera device is not here): a failed capture.
package androidx.camera.core;

/** Why a capture failed, with an ImageCapture.ERROR_* code. */
public class ImageCaptureException extends Exception {
    /**
     * The error code is dropped here; CameraX keeps it for getImageCaptureError.
     */
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
