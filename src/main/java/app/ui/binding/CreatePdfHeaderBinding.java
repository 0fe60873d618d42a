/*
 * Binds a header layout under a ConstraintLayout root: a back ImageView, an ImageView with ID
 * createPdfFiles, a header TextView and one more ImageView. bind searches the root's children for
 * the four IDs in a fixed order and builds the binding once every one is found; otherwise it
 * throws a NullPointerException naming the missing ID. It follows the same structure as
 * HeaderBinding but also requires createPdfFiles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeren.camscan.pdf.document.R;

public final class CreatePdfHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView createPdfFiles;

  @NonNull
  public final TextView headerText;

  public CreatePdfHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView createPdfFiles, @NonNull TextView headerText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createPdfFiles = createPdfFiles;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePdfHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all four failures a single exit. Because id is overwritten just
    // before each search, a break leaves the failing view's ID in it; for example, the message
    // names R.id.headerText when only the text view is missing.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createPdfFiles;
      ImageView createPdfFiles = ViewBindings.findChildViewById(rootView, id);
      if (createPdfFiles == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new CreatePdfHeaderBinding((ConstraintLayout) rootView, backButton, createPdfFiles,
          headerText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
