package app.callbacks;

import a7.it0;

import android.view.View;

import app.coroutines.IoThenMain;
import app.ui.binding.ScannedResultBinding;
import com.obmeren.camscan.pdf.document.activities.ScannedResultActivity;

import nc.c_2;

/**
 * Saves the scanned images as a PDF under the given file name, showing progress while it runs.
 */
public final class PdfSaveClickListener implements View.OnClickListener {
    public final ScannedResultBinding binding;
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
        int i = ScannedResultActivity.CLASS_INIT;
        c_2.j(scannedResultBinding, "$this_apply");
        c_2.j(scannedResultActivity, "this$0");
        c_2.j(str, "$fName");
        View progressBar = scannedResultBinding.progressBar;
        c_2.i(progressBar, "progressBar");
        // 0 is View.VISIBLE. The progress bar stays up until PdfSaveContinuation runs on the UI
        // thread.
        progressBar.setVisibility(0);
        PdfWriteCoroutine writeTask = new PdfWriteCoroutine(scannedResultActivity, str, null);
        PdfSaveContinuation onSaved = new PdfSaveContinuation(scannedResultActivity, scannedResultBinding);
        tc.v_2 dispatcher = tc.e0_2.a;
        // The PDF is written first, then onSaved runs. vc.i.a picks the dispatcher for the scope.
        f9.a_2.h(it0.a(vc.i.a), null, 0, new IoThenMain((mc.b_2) onSaved, writeTask, null), 3, null);
    }
}
