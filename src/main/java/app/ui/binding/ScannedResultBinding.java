/*
 * Holds typed references to the scanned result screen's views. The constructor only stores what it
 * is given, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Typed references for the scanned result screen: header, image grid, add button, progress and
 * banner.
 */
public final class ScannedResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding of an included layout rather than a single view, like toolbarContent below.
   */
  @NonNull
  public final AdViewBinding adFrameBanner;

  @NonNull
  public final ExtendedFloatingActionButton addFiles;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CreatePdfHeaderBinding toolbarContent;

  /**
   * No lookup or null check happens here, so the caller must find every view and build each nested
   * binding first.
   */
  public ScannedResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdViewBinding adFrameBanner, @NonNull ExtendedFloatingActionButton addFiles,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull CreatePdfHeaderBinding toolbarContent) {
    this.rootView = rootView;
    this.adFrameBanner = adFrameBanner;
    this.addFiles = addFiles;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbarContent = toolbarContent;
  }

  /**
   * Returns the same root the constructor received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
