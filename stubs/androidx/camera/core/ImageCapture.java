// Stand-in for CameraX's ImageCapture (the camera device is not here): a capture writes one plain
// frame (a solid grey 640x480 JPEG) to the output file and reports it on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/** Still-picture use case. */
public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        // Encodes and writes the frame on the calling thread; CameraX captures and saves in the
        // background.
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF9E9E9E);
        try (OutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the image", e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new OutputFileResults()));
    }

    /** Told when the picture is saved or the capture failed. */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** Where the picture goes. */
    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        /** Builds the options for a file. */
        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** The saved picture. */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    /** Builds the use case. */
    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
