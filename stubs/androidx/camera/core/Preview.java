// Stand-in for CameraX's Preview (the camera device is not here): a preview that never requests a surface.
package androidx.camera.core;

/** Preview use case; keeps the surface provider it is given. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Where preview frames would be drawn. */
    public interface SurfaceProvider {
    }

    /** Builds the use case. */
    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
