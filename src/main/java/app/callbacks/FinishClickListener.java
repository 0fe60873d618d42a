/*
 * Click handler that closes the PDF viewer screen by finishing its activity, which returns the
 * user to the screen below it in the task.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.obmeren.camscan.pdf.document.activities.PdfViewerActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int defaultFlag = PdfViewerActivity.DEFAULT_FLAG;
        activity.finish();
    }

    public FinishClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity=pdfViewerActivity;
    }
}
