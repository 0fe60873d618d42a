package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Typed references for the page signing screen: the page image under the sticker view, the add
 * button, header, progress and ad card.
 */
public final class SignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ad card's shimmer include, held through its own binding.
   */
  @NonNull
  public final SettingShimmerBinding adLayout;

  @NonNull
  public final FloatingActionButton addStickerButton;

  @NonNull
  public final CreatePdfHeaderBinding includeToolbar;

  @NonNull
  public final ImageView pdfPageImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The sticker view sits over pdfPageImage, so the stickers are placed on top of the page image.
   */
  @NonNull
  public final StickerView stickerView;

  /**
   * The card and the scroll view are required by the layout but not kept.
   */
  public SignatureBinding(@NonNull ConstraintLayout rootView, @NonNull SettingShimmerBinding adLayout,
      @NonNull FloatingActionButton addStickerButton, @NonNull MaterialCardView cardView,
      @NonNull CreatePdfHeaderBinding includeToolbar, @NonNull ImageView pdfPageImage,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull StickerView stickerView) {
    // The card and the scroll view are dropped; any code that needs them must find them from the
    // root.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.addStickerButton = addStickerButton;
    this.includeToolbar = includeToolbar;
    this.pdfPageImage = pdfPageImage;
    this.progressBar = progressBar;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
