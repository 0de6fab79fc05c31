/*
 * Holds typed references to the eight required child views of the activity_pre_print_image layout,
 * whose root is a ConstraintLayout. inflate builds that layout and hands the root to bind, which
 * looks up each child by id. bind stops at the first missing child and throws an exception naming
 * it; otherwise it passes all the views to the private constructor.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * All fields are final and set only by the private constructor, which bind calls once every lookup
 * has passed.
 */
public final class ActivityPrePrintImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRyList;

  @NonNull
  public final RadioButton selectAll;

  @NonNull
  public final RelativeLayout selectGroup;

  @NonNull
  public final RadioButton selectInvert;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final ImageView topivPrint;

  @NonNull
  public final TextView tvPrinterConnectState;

  @NonNull
  public final RadioButton unselectAll;

  private ActivityPrePrintImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRyList, @NonNull RadioButton selectAll,
      @NonNull RelativeLayout selectGroup, @NonNull RadioButton selectInvert,
      @NonNull QMUITopBar topBar, @NonNull ImageView topivPrint,
      @NonNull TextView tvPrinterConnectState, @NonNull RadioButton unselectAll) {
    this.rootView = rootView;
    this.mRyList = mRyList;
    this.selectAll = selectAll;
    this.selectGroup = selectGroup;
    this.selectInvert = selectInvert;
    this.topBar = topBar;
    this.topivPrint = topivPrint;
    this.tvPrinterConnectState = tvPrinterConnectState;
    this.unselectAll = unselectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrePrintImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater can use parent for the root's layout params,
   * then attaches by hand; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPrePrintImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_print_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but that is checked only by the cast in the final return,
   * after all eight lookups have passed.
   */
  @NonNull
  public static ActivityPrePrintImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below only for a missing view.
    missingId: {
      id = R.id.mRyList;
      RecyclerView mRyList = ViewBindings.findChildViewById(rootView, id);
      if (mRyList == null) {
        break missingId;
      }

      id = R.id.select_all;
      RadioButton selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_group;
      RelativeLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.select_invert;
      RadioButton selectInvert = ViewBindings.findChildViewById(rootView, id);
      if (selectInvert == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topiv_print;
      ImageView topivPrint = ViewBindings.findChildViewById(rootView, id);
      if (topivPrint == null) {
        break missingId;
      }

      id = R.id.tv_printer_connect_state;
      TextView tvPrinterConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterConnectState == null) {
        break missingId;
      }

      id = R.id.unselect_all;
      RadioButton unselectAll = ViewBindings.findChildViewById(rootView, id);
      if (unselectAll == null) {
        break missingId;
      }

      // Follows the constructor's parameter order. A swap between two views of the same type, such
      // as the three RadioButtons, would still compile but would store views in the wrong fields.
      return new ActivityPrePrintImageBinding((ConstraintLayout) rootView, mRyList, selectAll,
          selectGroup, selectInvert, topBar, topivPrint, tvPrinterConnectState, unselectAll);
    }
    // id still holds the lookup that failed, so a missing unselect_all gives a message ending with
    // the resource name for unselect_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
