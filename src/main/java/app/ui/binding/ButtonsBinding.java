/*
 * Exposes the root ConstraintLayout of a two-button layout together with its nested ad splash
 * binding, so callers can reach both buttons and the splash views through one object. It is built
 * by a direct constructor call with every view already inflated, and getRoot returns the same root
 * that the public root field holds.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdSplashBinding splash;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  public ButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull AdSplashBinding splash,
      @NonNull Button btnFirst, @NonNull ConstraintLayout content, @NonNull Flow flow,
      @NonNull Button btnSecond, @NonNull TextView title) {
    this.root = rootView;
    this.splash = splash;
    this.primaryButton = btnFirst;
    this.secondaryButton = btnSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
