/*
 * Opens the system document picker from the file-selection screen when a view is clicked. The
 * picker is limited to PDF documents through the pickPdfLauncher held by SelectFilesActivity.
 */
package app.callbacks;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.SelectFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PdfPickClickListener implements View.OnClickListener {
    public final SelectFilesActivity activity;

    public PdfPickClickListener(SelectFilesActivity selectFilesActivity) {
        this.activity = selectFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectFilesActivity selectFilesActivity = this.activity;
        int i = SelectFilesActivity.defaultTab;
        Intrinsics.checkNotNullParameter(selectFilesActivity, "this$0");
        // Only "application/pdf" is offered, so other types cannot be picked. The result arrives
        // in FileResultCallback.onActivityResult.
        selectFilesActivity.pickPdfLauncher.launch(new String[]{"application/pdf"}, null);
    }
}
