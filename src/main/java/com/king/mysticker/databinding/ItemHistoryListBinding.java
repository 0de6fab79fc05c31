/*
 * Binds the item_history_list layout to eleven typed fields under a ConstraintLayout root: six
 * image views, two linear layouts and three text views. inflate builds the tree and passes its
 * root to bind. bind resolves every child by id in a fixed order and builds the holder only once
 * all eleven are found. The fields are final and set once in the private constructor, so a holder
 * keeps referring to the views of the one tree it was bound to.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ItemHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final ImageView ivModelCover;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final LinearLayout llPrintLabel;

  @NonNull
  public final LinearLayout llPrintModule;

  @NonNull
  public final ImageView mIvLeftChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvPrinterTime;

  /**
   * The constructor is private and is called only from bind, which has already checked every
   * argument for null.
   */
  private ItemHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivHistoryDelete,
      @NonNull ImageView ivModelCover, @NonNull ImageView ivPrinter,
      @NonNull LinearLayout llPrintLabel, @NonNull LinearLayout llPrintModule,
      @NonNull ImageView mIvLeftChoose, @NonNull TextView tvName,
      @NonNull TextView tvPrintLabel, @NonNull TextView tvPrinterTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivHistoryDelete = ivHistoryDelete;
    this.ivModelCover = ivModelCover;
    this.ivPrinter = ivPrinter;
    this.llPrintLabel = llPrintLabel;
    this.llPrintModule = llPrintModule;
    this.mIvLeftChoose = mIvLeftChoose;
    this.tvName = tvName;
    this.tvPrintLabel = tvPrintLabel;
    this.tvPrinterTime = tvPrinterTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. If attachToParent is true the root is
    // added below, so a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the ids below, and id is reassigned before each, so the first
    // missing child wins. For example, if ll_print_label is absent, the five image views found
    // before it are dropped and id still holds ll_print_label for the message. The remaining five
    // ids are never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_model_cover;
      ImageView ivModelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivModelCover == null) {
        break missingId;
      }

      id = R.id.iv_printer;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.ll_print_label;
      LinearLayout llPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPrintLabel == null) {
        break missingId;
      }

      id = R.id.ll_print_module;
      LinearLayout llPrintModule = ViewBindings.findChildViewById(rootView, id);
      if (llPrintModule == null) {
        break missingId;
      }

      id = R.id.mIvLeftChoose;
      ImageView mIvLeftChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIvLeftChoose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_print_label;
      TextView tvPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = R.id.tv_printer_time;
      TextView tvPrinterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbouring parameters
      // share a type, so swapping two image views or two text views would still compile but bind
      // the wrong view to a field.
      return new ItemHistoryListBinding((ConstraintLayout) rootView, ivDelete, ivEdit,
          ivHistoryDelete, ivModelCover, ivPrinter, llPrintLabel, llPrintModule, mIvLeftChoose,
          tvName, tvPrintLabel, tvPrinterTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
