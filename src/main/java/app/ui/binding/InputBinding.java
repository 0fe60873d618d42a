/*
 * Pairs a LinearLayout root with the EditText inside it. The container field and getRoot return
 * the same LinearLayout, and nothing is looked up here, so callers pass both views in.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText input;

  public InputBinding(@NonNull LinearLayout container, @NonNull EditText input) {
    this.container = container;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }
}
