/*
 * Starts saving the scanned pages as a PDF when the save view is clicked. It shows the progress
 * bar, then builds the write task with the chosen file name and the continuation that updates the
 * result view. Both are passed to Coroutines.ioThenMain.
 */
package app.callbacks;

import app.coroutines.Coroutines;

import android.view.View;

import app.ui.binding.ScannedResultBinding;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PdfSaveClickListener implements View.OnClickListener {
    public final ScannedResultBinding binding;
    /**
     * The name of the PDF to write, which becomes the last part of the output path in
     * PdfWriteCoroutine.
     */
    public final String fileName;
    public final ScannedResultActivity activity;

    public PdfSaveClickListener(ScannedResultBinding scannedResultBinding, ScannedResultActivity scannedResultActivity, String str) {
        this.binding = scannedResultBinding;
        this.activity = scannedResultActivity;
        this.fileName = str;
    }

    @Override
    public final void onClick(View view) {
        ScannedResultBinding scannedResultBinding = this.binding;
        ScannedResultActivity scannedResultActivity = this.activity;
        String str = this.fileName;
        Intrinsics.checkNotNullParameter(scannedResultBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(scannedResultActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$fName");
        View progressBar = scannedResultBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // Visibility 0 is View.VISIBLE. The bar is shown before the work is queued, so it is
        // already up while the PDF is written.
        progressBar.setVisibility(0);
        PdfWriteCoroutine writeTask = new PdfWriteCoroutine(scannedResultActivity, str, null);
        PdfSaveContinuation onSaved = new PdfSaveContinuation(scannedResultActivity, scannedResultBinding);
        // The PDF is written first, then onSaved runs on the main thread.
        Coroutines.ioThenMain(onSaved, writeTask);
    }
}
