package app.callbacks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MainScreenBinding;
import com.obmeren.camscan.pdf.document.activities.MainActivity;

import nc.c_2;

/**
 * Runnable that shows the main content: the layout, the native ad slot and the scroll view.
 */
public final class ShowContentRunnable implements Runnable {
    public final MainActivity activity;

    public ShowContentRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        c_2.j(mainActivity, "this$0");
        MainScreenBinding binding = mainActivity.getBinding().contentMain;
        ConstraintLayout constraintLayout = binding.contentMain.constraintLayout2;
        c_2.i(constraintLayout, "contentMain.constraintLayout2");
        // c_2.d on each view is the counterpart of c_2.e in NativeAdLoadRunnable. Both runnables
        // must touch the same three views or one will be left in the wrong state.
        c_2.d(constraintLayout);
        ConstraintLayout nativeRoot = binding.contentMain.includeNative.root;
        c_2.i(nativeRoot, "contentMain.includeNative.root");
        c_2.d(nativeRoot);
        ScrollView scrollView = binding.contentScroll;
        c_2.i(scrollView, "contentScroll");
        c_2.d(scrollView);
    }
}
