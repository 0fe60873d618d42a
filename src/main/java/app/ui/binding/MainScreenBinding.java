/*
 * Represents the main screen under a CoordinatorLayout root, combining a floating action button, a
 * ScrollView and a BottomNavigationView with nested bindings for content, a recycler section and
 * an icon pair. DrawerBinding holds it as its content field, so the drawer layout reaches these
 * views through drawer.content. The constructor performs no lookup; every view and nested binding
 * must already exist when it is called, and getRoot returns the CoordinatorLayout passed first.
 */
package app.ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ContentBinding content;

  /**
   * Nested binding whose list field is this layout's RecyclerView.
   */
  @NonNull
  public final RecyclerBinding recycler;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final IconPairBinding iconPair;

  @NonNull
  public final BottomNavigationView bottomNav;

  public MainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull BottomAppBar bottomAppBar,
      @NonNull ConstraintLayout mainScreen, @NonNull ContentBinding content,
      @NonNull RecyclerBinding recycler, @NonNull ScrollView scrollView,
      @NonNull CoordinatorLayout coordMainMobileNavigation,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull IconPairBinding iconPair,
      @NonNull AdViewBinding adView, @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.fab = fab;
    this.content = content;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.iconPair = iconPair;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
