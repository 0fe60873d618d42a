/*
 * Holds a ConstraintLayout root, a RelativeLayout inside it and a RecyclerView exposed as list.
 * The public root field and getRoot return the same object. The constructor takes ready-made views
 * and performs no lookup, so nothing checks that they are children of the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RelativeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView list;

  public RelativeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView noDataImage,
      @NonNull RecyclerView list) {
    this.root = rootView;
    this.relativeLayout = rootLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
