package tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.files.adapter.PageAdapter;
import app.ui.binding.ListLoadingBinding;

import com.obmeren.camscan.pdf.document.activities.SignatureImageViewActivity;
import com.obmeren.camscan.pdf.document.activities.SignatureListActivity;

/**
 * Runs on the UI thread once the pages have been rendered; kind 2 (the only one used) shows them,
 * and tapping a page opens it for signing.
 */
public final class RefreshRunnable implements Runnable {
    public final Activity activity;
    public final ListLoadingBinding binding;
    public final int kind;

    public RefreshRunnable(Activity activity, ListLoadingBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // activity must be a SignatureListActivity; any other type throws ClassCastException here.
        SignatureListActivity listActivity = (SignatureListActivity) activity;
        binding.progress.setVisibility(View.GONE);
        // Reads pageBitmaps as they are now, so all pages must be rendered before this runs.
        PageAdapter adapter = new PageAdapter(listActivity.pageBitmaps);
        // The page number is the 0-based index the signing screen renders.
        adapter.onAnswerChanged = (view, page) -> {
            Intent intent = new Intent(listActivity, SignatureImageViewActivity.class);
            // pdfPath is read when a page is tapped, not when the adapter is built.
            intent.putExtra("DocPath", listActivity.pdfPath);
            intent.putExtra("PageNumber", String.valueOf(page));
            listActivity.startActivity(intent);
        };
        binding.list.setAdapter(adapter);
    }
}
