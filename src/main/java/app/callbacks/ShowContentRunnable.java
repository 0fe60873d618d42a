package app.callbacks;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MainScreenBinding;
import com.obmeren.camscan.pdf.document.activities.MainActivity;

import extensions.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        MainScreenBinding binding = mainActivity.getBinding().content;
        ConstraintLayout topLayout = binding.content.topLayout;
        Intrinsics.checkNotNullExpressionValue(topLayout, "contentMain.constraintLayout2");
        // show on each view is the counterpart of hide in NativeAdLoadRunnable. Both runnables
        // must touch the same three views or one will be left in the wrong state.
        ViewExtensions.show(topLayout);
        ConstraintLayout nativeRoot = binding.content.shimmerCard.root;
        Intrinsics.checkNotNullExpressionValue(nativeRoot, "contentMain.includeNative.root");
        ViewExtensions.show(nativeRoot);
        ScrollView scrollView = binding.scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "contentScroll");
        ViewExtensions.show(scrollView);
    }
}
