package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.HeaderBinding;
import app.ui.binding.SettingShimmerBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references for the drawing screen: the signature pad with its reset and done buttons, the
 * header and the ad card.
 */
public final class DrawSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The include passed in as adFrameLayoutLoad.
   */
  @NonNull
  public final SettingShimmerBinding settingShimmer;

  /**
   * Passed in as doneSignatureBtn.
   */
  @NonNull
  public final FloatingActionButton doneSignatureButton;

  /**
   * Passed in as includeToolbar.
   */
  @NonNull
  public final HeaderBinding header;

  /**
   * Passed in as resetSignatureBtn.
   */
  @NonNull
  public final ImageView resetSignatureButton;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * doneSignatureBtn, includeToolbar and resetSignatureBtn are kept under the names the screen
   * uses; the title and the card are not kept.
   */
  public DrawSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingShimmerBinding adFrameLayoutLoad, @NonNull TextView addSignatureTitle,
      @NonNull MaterialCardView cardView, @NonNull FloatingActionButton doneSignatureBtn,
      @NonNull HeaderBinding includeToolbar, @NonNull ImageView resetSignatureBtn,
      @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.settingShimmer = adFrameLayoutLoad;
    this.doneSignatureButton = doneSignatureBtn;
    this.header = includeToolbar;
    this.resetSignatureButton = resetSignatureBtn;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
