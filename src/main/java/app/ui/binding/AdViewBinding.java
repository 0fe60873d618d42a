/*
 * Wraps a layout whose ConstraintLayout root contains one FrameLayout with ID adView. bind finds
 * that child and returns the binding, or throws a NullPointerException naming the ID if it is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeren.camscan.pdf.document.R;

public final class AdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  public AdViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdViewBinding bind(@NonNull View rootView) {
    int id = R.id.adView;
    FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
    if (adView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the passed root to be a ConstraintLayout; any other view type throws
    // ClassCastException here, after the child has already been found.
    return new AdViewBinding((ConstraintLayout) rootView, adView);
  }
}
