// Stand-in for CameraX's ImageAnalysis (the camera device is not here): a use case that receives no frames.
package androidx.camera.core;

/** Frame analysis use case; no frames arrive without a camera. */
public final class ImageAnalysis extends UseCase {

    /** Builds the use case. */
    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
