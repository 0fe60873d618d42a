package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AdSplashBinding;
import app.ui.binding.CreatePdfHeaderBinding;
import app.ui.binding.SettingShimmerBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Typed references for the merge screen: the empty state with its select button, the list of
 * picked files with the add-more button, the header and the native ad include.
 */
public final class MergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the ad argument, not from the shimmer include adFrameLayoutLoad, which is dropped.
   */
  @NonNull
  public final AdSplashBinding adLayout;

  @NonNull
  public final ExtendedFloatingActionButton addMoreFiles;

  /**
   * The header include keeps its layout name.
   */
  @NonNull
  public final CreatePdfHeaderBinding include7;

  /**
   * The list of picked files, in the order they will be merged.
   */
  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final Button selectFiles;

  /**
   * The empty state holding the select button.
   */
  @NonNull
  public final ScrollView selectPdfFilesLayout;

  /**
   * The include with id ad_layout arrives as ad and is kept as adLayout; the shimmer include, the
   * image, the text and the second root reference are not kept.
   */
  public MergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingShimmerBinding adFrameLayoutLoad, @NonNull AdSplashBinding ad,
      @NonNull ExtendedFloatingActionButton addMoreFiles, @NonNull ImageView imageView19,
      @NonNull CreatePdfHeaderBinding include7, @NonNull RecyclerView mainRecyclerView,
      @NonNull TextView mergeText, @NonNull ConstraintLayout rootLayout,
      @NonNull Button selectFiles, @NonNull ScrollView selectPdfFilesLayout) {
    this.rootView = rootView;
    // Only the ad include is kept. adFrameLayoutLoad, imageView19, mergeText and rootLayout are
    // dropped.
    this.adLayout = ad;
    this.addMoreFiles = addMoreFiles;
    this.include7 = include7;
    this.mainRecyclerView = mainRecyclerView;
    this.selectFiles = selectFiles;
    this.selectPdfFilesLayout = selectPdfFilesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
