package merge;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.obmeren.camscan.pdf.document.activities.PdfViewerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * State of the signed-PDF merge (the original document followed by the signature page) and the
 * handler told how it ended.
 */
public final class PdfMergeHelper {
    public static ArrayList<File> selectedPdfFiles;
    public static Context currentContext;
    public static int totalPage;
    // True while a merge is copying pages.
    public static boolean continuePdfMerging;
    public static final Handler handler = new Handler();

    /**
     * Reports the merged file to the screen that started the merge; the merge runs in the
     * background, so both reports are posted to the main thread.
     */
    public static final class Handler {

        /**
         * Tells the user where the signed PDF was saved and opens it in the viewer.
         */
        public void onMergeSuccess(File file) {
            // currentContext is read now, outside the post, so a later merge that replaces it does
            // not redirect this report.
            Context context = currentContext;
            // Toasts and startActivity have to run on the main thread, and the merge calls in from
            // the background.
            new android.os.Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(context, "File saved at " + file.getPath(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("path", file.getPath());
                intent.putExtra("name", file.getName());
                context.startActivity(intent);
            });
        }

        /**
         * The detail goes only to the log. The user sees a fixed message.
         */
        public void onMergeFailure(File file, String message) {
            Log.e("PdfMergeHelper", message + ": " + file.getPath());
            Context context = currentContext;
            new android.os.Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, "Unable to save the signed PDF", Toast.LENGTH_SHORT).show());
        }
    }
}
