/*
 * Holds a CardView root together with a TextView and an ImageView from inside it. The root is kept
 * in the public card field and is also returned by getRoot, so both give the same CardView.
 * Callers construct it with every child view already found.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  public CardInfoBinding(@NonNull CardView rootView, @NonNull CardView main,
      @NonNull ConstraintLayout cardContent, @NonNull TextView subtitle,
      @NonNull ImageView guide, @NonNull ImageView icon, @NonNull ImageView watermark) {
    this.card = rootView;
    this.title = subtitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return card;
  }
}
