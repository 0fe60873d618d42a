/*
 * Stores a ConstraintLayout root with an ImageView, a MaterialCardView and a TextView taken from
 * inside it, all passed to the constructor ready-made. The public root field and getRoot return
 * the same object, so either one gives the layout's top view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView text;

  public CardTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconGuide,
      @NonNull MaterialCardView btnStartPdf, @NonNull TextView text) {
    this.root = rootView;
    this.icon = iconGuide;
    this.card = btnStartPdf;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
