/*
 * Holds typed references to the camera screen's views and builds them from an inflated layout.
 * bind looks up each view by id in a fixed order inside a labeled block and keeps track of the id
 * being searched. The first missing view breaks out of the block so the error can name it;
 * otherwise the constructor stores every reference. The screen's listeners read these fields, for
 * example the height of flash for the flash icon slide and the side choice images and texts for
 * their alpha.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obmeren.camscan.pdf.document.R;

/**
 * Typed references for the camera screen: preview, capture mode tabs, side choice, flash and the
 * banner include.
 */
public final class ScanCameraBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the banner include, built by AdViewBinding.bind from the include's root view.
   */
  @NonNull
  public final AdViewBinding adFrameBanner;

  /**
   * The single-side choice sets this and doubleText to alpha 0.5 and its own image and text to
   * 1.0, so the dimmed pair marks the mode that was not chosen.
   */
  @NonNull
  public final ImageView doubleImage;

  @NonNull
  public final View doubleSide;

  @NonNull
  public final TextView doubleText;

  @NonNull
  public final View done;

  @NonNull
  public final View faces;

  /**
   * Its height sets how far the flash icon slides: a tap moves the icon down by half of it.
   */
  @NonNull
  public final ViewGroup flash;

  @NonNull
  public final ImageView idCardImage;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final View singleSide;

  @NonNull
  public final TextView singleText;

  @NonNull
  public final View tabBackButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View takePicture;

  /**
   * In the front-and-back flow, the shutter handler sets this label to the back side after the
   * first photo. The single-side choice hides it together with faces.
   */
  @NonNull
  public final TextView textSides;

  @NonNull
  public final PreviewView viewFinder;

  public ScanCameraBinding(@NonNull ConstraintLayout rootView, @NonNull AdViewBinding adFrameBanner,
      @NonNull ImageView doubleImage, @NonNull View doubleSide, @NonNull TextView doubleText,
      @NonNull View done, @NonNull View faces, @NonNull ViewGroup flash,
      @NonNull ImageView idCardImage, @NonNull ImageView singleImage, @NonNull View singleSide,
      @NonNull TextView singleText, @NonNull View tabBackButton, @NonNull TabLayout tabLayout,
      @NonNull View takePicture, @NonNull TextView textSides, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.adFrameBanner = adFrameBanner;
    this.doubleImage = doubleImage;
    this.doubleSide = doubleSide;
    this.doubleText = doubleText;
    this.done = done;
    this.faces = faces;
    this.flash = flash;
    this.idCardImage = idCardImage;
    this.singleImage = singleImage;
    this.singleSide = singleSide;
    this.singleText = singleText;
    this.tabBackButton = tabBackButton;
    this.tabLayout = tabLayout;
    this.takePicture = takePicture;
    this.textSides = textSides;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every view by the id named like its field; the banner is an include bound with
   * AdViewBinding. A missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static ScanCameraBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the error code below. The block cannot fall through,
    // because it ends in a return.
    missingId: {
      id = R.id.adFrameBanner;
      View adFrameBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adFrameBannerView == null) {
        break missingId;
      }
      // The include's root is found first, then handed to AdViewBinding so that its own children
      // are bound.
      AdViewBinding adFrameBanner = AdViewBinding.bind(adFrameBannerView);

      id = R.id.doubleImage;
      ImageView doubleImage = ViewBindings.findChildViewById(rootView, id);
      if (doubleImage == null) {
        break missingId;
      }

      id = R.id.doubleSide;
      View doubleSide = ViewBindings.findChildViewById(rootView, id);
      if (doubleSide == null) {
        break missingId;
      }

      id = R.id.doubleText;
      TextView doubleText = ViewBindings.findChildViewById(rootView, id);
      if (doubleText == null) {
        break missingId;
      }

      id = R.id.done;
      View done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.faces;
      View faces = ViewBindings.findChildViewById(rootView, id);
      if (faces == null) {
        break missingId;
      }

      id = R.id.flash;
      ViewGroup flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.idCardImage;
      ImageView idCardImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardImage == null) {
        break missingId;
      }

      id = R.id.singleImage;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.singleSide;
      View singleSide = ViewBindings.findChildViewById(rootView, id);
      if (singleSide == null) {
        break missingId;
      }

      id = R.id.singleText;
      TextView singleText = ViewBindings.findChildViewById(rootView, id);
      if (singleText == null) {
        break missingId;
      }

      id = R.id.tabBackButton;
      View tabBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tabBackButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.takePicture;
      View takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.textSides;
      TextView textSides = ViewBindings.findChildViewById(rootView, id);
      if (textSides == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ScanCameraBinding((ConstraintLayout) rootView, adFrameBanner, doubleImage,
          doubleSide, doubleText, done, faces, flash, idCardImage, singleImage, singleSide,
          singleText, tabBackButton, tabLayout, takePicture, textSides, viewFinder);
    }
    // Only the first missing id in lookup order is reported. For example, if both flash and
    // textSides were absent, the message names flash, given as a full resource name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
