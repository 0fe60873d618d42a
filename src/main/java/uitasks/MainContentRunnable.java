package uitasks;

import android.view.View;

import app.ui.binding.MainScreenBinding;
import com.obmeren.camscan.pdf.document.activities.MainActivity;

/**
 * Home-screen step run on the UI thread when the saved-files list has nothing to show. Kind 1
 * shows the empty state and hides the list.
 */
public final class MainContentRunnable implements Runnable {
    public final MainScreenBinding binding;
    public final MainActivity activity;
    public final int kind;

    public MainContentRunnable(MainScreenBinding binding, MainActivity activity, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing. This mirrors FileListRunnable, but it uses the binding
        // given here instead of reading it from the activity at run time.
        if (this.kind == 1) {
            this.binding.iconPair.getRoot().setVisibility(View.VISIBLE);
            this.binding.recycler.getRoot().setVisibility(View.GONE);
        }
    }
}
