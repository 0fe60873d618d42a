/*
 * Wraps a DrawerLayout layout holding the drawer, a main screen binding and the side
 * NavigationView. getRoot returns the rootView argument, while the public drawer field holds the
 * separately passed DrawerLayout, so the two are the same object only if the caller passes the
 * same view twice.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class DrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final MainScreenBinding content;

  @NonNull
  public final NavigationView navigationView;

  public DrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull MainScreenBinding content, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.content = content;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
