/*
 * Wraps the inflated activity_firmware tree and exposes thirteen of its descendants as typed final
 * fields, alongside the root LinearLayout. Callers either inflate the layout or hand an existing
 * tree to bind. inflate always ends in bind, which looks each child up by id and calls the private
 * constructor only after every lookup succeeds, so a built instance holds no null view. A layout
 * that lacks any listed id makes bind throw instead of returning a partial binding.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.king.mysticker.print.core.UpdateDragView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityFirmwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrinterState;

  @NonNull
  public final FrameLayout mainContainerFragment;

  @NonNull
  public final FrameLayout mainContainerLabelViewer;

  @NonNull
  public final LinearLayout mainContainerLl;

  @NonNull
  public final FrameLayout mainContainerMainAlert;

  @NonNull
  public final TextView mainContainerMainTips;

  @NonNull
  public final RelativeLayout mainDragRl;

  @NonNull
  public final LinearLayout mainFuncPrint;

  @NonNull
  public final UpdateDragView mainLabelViewer;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvPrintStatus;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final LinearLayout vgPrinterName;

  /**
   * The constructor is private, so instances come only from bind after all thirteen lookups have
   * returned views.
   */
  private ActivityFirmwareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrinterState,
      @NonNull FrameLayout mainContainerFragment,
      @NonNull FrameLayout mainContainerLabelViewer, @NonNull LinearLayout mainContainerLl,
      @NonNull FrameLayout mainContainerMainAlert, @NonNull TextView mainContainerMainTips,
      @NonNull RelativeLayout mainDragRl, @NonNull LinearLayout mainFuncPrint,
      @NonNull UpdateDragView mainLabelViewer, @NonNull QMUITopBar topBar,
      @NonNull TextView tvPrintStatus, @NonNull TextView tvPrinterName,
      @NonNull LinearLayout vgPrinterName) {
    this.rootView = rootView;
    this.ivPrinterState = ivPrinterState;
    this.mainContainerFragment = mainContainerFragment;
    this.mainContainerLabelViewer = mainContainerLabelViewer;
    this.mainContainerLl = mainContainerLl;
    this.mainContainerMainAlert = mainContainerMainAlert;
    this.mainContainerMainTips = mainContainerMainTips;
    this.mainDragRl = mainDragRl;
    this.mainFuncPrint = mainFuncPrint;
    this.mainLabelViewer = mainLabelViewer;
    this.topBar = topBar;
    this.tvPrintStatus = tvPrintStatus;
    this.tvPrinterName = tvPrinterName;
    this.vgPrinterName = vgPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A given parent still lets the
    // root's layout attributes be resolved, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_firmware, parent, false);
    // An attachToParent of true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id fails the same way in both
    // paths.
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block still knows which lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the error path, and only a full run reaches
    // the return inside it.
    missingId: {
      id = R.id.iv_printer_state;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup. The result is cast to the declared type, so a view of
      // another class raises ClassCastException rather than the missing-id error.
      ImageView ivPrinterState = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterState == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both main_container_fragment and topBar were absent,
      // the message would name only main_container_fragment, because it is checked first.
      id = R.id.main_container_fragment;
      FrameLayout mainContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerFragment == null) {
        break missingId;
      }

      id = R.id.main_container_label_viewer;
      FrameLayout mainContainerLabelViewer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLabelViewer == null) {
        break missingId;
      }

      id = R.id.main_container_ll;
      LinearLayout mainContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLl == null) {
        break missingId;
      }

      id = R.id.main_container_main_alert;
      FrameLayout mainContainerMainAlert = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerMainAlert == null) {
        break missingId;
      }

      id = R.id.main_container_main_tips;
      TextView mainContainerMainTips = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerMainTips == null) {
        break missingId;
      }

      id = R.id.main_drag_rl;
      RelativeLayout mainDragRl = ViewBindings.findChildViewById(rootView, id);
      if (mainDragRl == null) {
        break missingId;
      }

      id = R.id.main_func_print;
      LinearLayout mainFuncPrint = ViewBindings.findChildViewById(rootView, id);
      if (mainFuncPrint == null) {
        break missingId;
      }

      id = R.id.main_label_viewer;
      UpdateDragView mainLabelViewer = ViewBindings.findChildViewById(rootView, id);
      if (mainLabelViewer == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_print_status;
      TextView tvPrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintStatus == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.vg_printer_name;
      LinearLayout vgPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (vgPrinterName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element has another type fails
      // here with ClassCastException.
      return new ActivityFirmwareBinding((LinearLayout) rootView, ivPrinterState,
          mainContainerFragment, mainContainerLabelViewer, mainContainerLl, mainContainerMainAlert,
          mainContainerMainTips, mainDragRl, mainFuncPrint, mainLabelViewer, topBar, tvPrintStatus,
          tvPrinterName, vgPrinterName);
    }
    // getResourceName turns the int id of the last failed lookup back into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
