/*
 * Binds a splash layout with a nested ad splash binding, a ProgressBar and an inner
 * ConstraintLayout under an outer ConstraintLayout. getRoot returns the rootView argument while
 * the public root field holds the separate root argument, so reading root gives a different view
 * from getRoot unless the caller passes the same layout for both.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdSplashBinding splash;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progress;

  public SplashLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AdSplashBinding splash,
      @NonNull ConstraintLayout root, @NonNull Guideline middle, @NonNull ImageView logo,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.splash = splash;
    this.root = root;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
