/*
 * Binds a tabbed layout under a ConstraintLayout root returned by getRoot: a header binding, a
 * TabLayout and a FrameLayout exposed as container. The constructor stores its four arguments as
 * given, so the caller supplies every view ready.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TabLayout tabs;

  public TabsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull HeaderBinding header, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
