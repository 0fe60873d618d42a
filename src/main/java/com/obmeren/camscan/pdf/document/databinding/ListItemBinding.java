/*
 * Inflates or binds one list_item row. It looks up ten child views by id in a fixed order and
 * keeps them with the root, failing on the first one that is missing.
 */
package com.obmeren.camscan.pdf.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmeren.camscan.pdf.document.R;

/**
 * Typed references for one file row (list_item): name, size, date, icon, the action buttons and an
 * ad holder. The root may be any view type.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adHolder;

  @NonNull
  public final TextView date;

  @NonNull
  public final View deleteFile;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final View pdfFileCard;

  @NonNull
  public final View renameFile;

  @NonNull
  public final View saveFile;

  @NonNull
  public final View shareFile;

  @NonNull
  public final TextView size;

  /**
   * Private, so bind is the only place instances are made, and only after every view has been
   * found.
   */
  private ListItemBinding(@NonNull View rootView, @NonNull FrameLayout adHolder,
      @NonNull TextView date, @NonNull View deleteFile, @NonNull ImageView image,
      @NonNull TextView name, @NonNull View pdfFileCard, @NonNull View renameFile,
      @NonNull View saveFile, @NonNull View shareFile, @NonNull TextView size) {
    this.rootView = rootView;
    this.adHolder = adHolder;
    this.date = date;
    this.deleteFile = deleteFile;
    this.image = image;
    this.name = name;
    this.pdfFileCard = pdfFileCard;
    this.renameFile = renameFile;
    this.saveFile = saveFile;
    this.shareFile = shareFile;
    this.size = size;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the row root rather than the
    // parent; parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, because the row is added to it directly.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and then breaks out of the labelled block on a miss. Leaving the
    // block therefore means a view was missing, and id holds the one to report, since success
    // returns inside the block. Because lookups run in order, a row missing both date and size
    // reports date.
    missingId: {
      id = R.id.adHolder;
      FrameLayout adHolder = ViewBindings.findChildViewById(rootView, id);
      if (adHolder == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteFile;
      View deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pdfFileCard;
      View pdfFileCard = ViewBindings.findChildViewById(rootView, id);
      if (pdfFileCard == null) {
        break missingId;
      }

      id = R.id.renameFile;
      View renameFile = ViewBindings.findChildViewById(rootView, id);
      if (renameFile == null) {
        break missingId;
      }

      id = R.id.saveFile;
      View saveFile = ViewBindings.findChildViewById(rootView, id);
      if (saveFile == null) {
        break missingId;
      }

      id = R.id.shareFile;
      View shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ListItemBinding(rootView, adHolder, date, deleteFile, image, name, pdfFileCard,
          renameFile, saveFile, shareFile, size);
    }
    // getResourceName gives the qualified "package:id/name" form, so the message names the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
