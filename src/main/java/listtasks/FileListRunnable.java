package listtasks;

import android.view.View;

import app.ui.binding.MainScreenBinding;
import com.obmeren.camscan.pdf.document.activities.MainActivity;

/**
 * Home-screen step run on the UI thread when saved files were found. Kind 1 shows the list and
 * hides the empty state.
 */
public final class FileListRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public FileListRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing. MainContentRunnable sets the opposite visibilities when
        // nothing was found, so the two must stay mirror images.
        if (this.kind == 1) {
            MainScreenBinding binding = this.activity.getBinding().content;
            binding.recycler.getRoot().setVisibility(View.VISIBLE);
            binding.iconPair.getRoot().setVisibility(View.GONE);
        }
    }
}
