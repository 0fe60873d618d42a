/*
 * Binds a list layout under a ConstraintLayout root: a nested setting-shimmer ad section, a nested
 * header, a RecyclerView and a ProgressBar. The nested bindings can come from
 * SettingShimmerBinding.bind and HeaderBinding.bind, which throw when their required children are
 * missing; this constructor itself checks nothing.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingShimmerBinding adSection;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  public ListLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull SettingShimmerBinding adSection,
      @NonNull HeaderBinding header, @NonNull RecyclerView list, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.adSection = adSection;
    this.header = header;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
