/*
 * Binds an ad section made of a MaterialCardView and a shimmer placeholder inside a
 * ConstraintLayout root; ListLoadingBinding and PdfViewBinding embed it as adSection. bind finds
 * the card and then the shimmer by ID, and throws a NullPointerException naming the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obmeren.camscan.pdf.document.R;

public final class SettingShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView adCard;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public SettingShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView adFrameLayout, @NonNull ConstraintLayout mainScreen,
      @NonNull ShimmerFrameLayout shimmerContainerHome) {
    this.root = rootView;
    this.adCard = adFrameLayout;
    this.shimmer = shimmerContainerHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is searched first, so if both children are missing, the exception names
      // adFrameLayout.
      id = R.id.adFrameLayout;
      MaterialCardView adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      // The root view itself doubles as the inner layout
      ConstraintLayout mainScreen = (ConstraintLayout) rootView;

      id = R.id.shimmerContainerSetting;
      ShimmerFrameLayout shimmerContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerHome == null) {
        break missingId;
      }

      // Because the root is passed as both rootView and mainScreen, the binding's root and inner
      // layout are the same object. A root that is not a ConstraintLayout already throws
      // ClassCastException at the earlier cast, before the shimmer is searched.
      return new SettingShimmerBinding((ConstraintLayout) rootView, adFrameLayout, mainScreen,
          shimmerContainerHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
