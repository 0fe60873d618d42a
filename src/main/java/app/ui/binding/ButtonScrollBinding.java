/*
 * Groups typed references for a layout whose ConstraintLayout root holds a title TextView, a
 * Button, a nested ad splash binding and a nested header binding. It has no bind method of its
 * own, so whoever constructs it must supply child bindings that are already bound. getRoot returns
 * the root passed in.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdSplashBinding splash;

  @NonNull
  public final TextView title;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final Button button;

  public ButtonScrollBinding(@NonNull ConstraintLayout rootView, @NonNull AdSplashBinding splash,
      @NonNull TextView title, @NonNull ImageView icon, @NonNull HeaderBinding header,
      @NonNull ScrollView scrollView, @NonNull Button startButton) {
    this.rootView = rootView;
    this.splash = splash;
    this.title = title;
    this.header = header;
    this.button = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
