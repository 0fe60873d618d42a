/*
 * Binds a PDF viewing layout under one ConstraintLayout root: a PDFView from the imported
 * pdfviewer library, a nested header and a nested setting-shimmer ad section. It carries the same
 * header and ad section as ListLoadingBinding, with the PDFView in place of the list and progress
 * bar.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingShimmerBinding adSection;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final PDFView pdfView;

  public PdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull SettingShimmerBinding adSection,
      @NonNull HeaderBinding header, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.adSection = adSection;
    this.header = header;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
