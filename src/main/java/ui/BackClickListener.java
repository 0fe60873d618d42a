package ui;

import android.view.View;

import com.obmeren.camscan.pdf.document.activities.DrawSignatureActivity;

/**
 * Header back button of the drawing screen; mode 0 (the only one used) hands it to the back
 * dispatcher, which leaves without a signature.
 */
public final class BackClickListener implements View.OnClickListener {
    public final DrawSignatureActivity activity;
    public final int mode;

    public BackClickListener(DrawSignatureActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Goes through the dispatcher so any registered back callbacks run. No RESULT_OK is set,
        // so nothing gets placed.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
