package files;

import java.io.File;

/**
 * Holder of the callback told about a PDF file that has been written.
 */
public final class FileSelector {

    /**
     * Reports the new path of a written file, or the file itself once it has been saved.
     */
    public interface Callback {
        void onFilePathChanged(String newFilePath);

        void onFileSaved(File file, String filePath);
    }
}
