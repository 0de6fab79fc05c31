/*
 * Binds the new_top_control layout: a LinearLayout root holding eight image views and one text
 * view, each found by id. The inflate overloads create the root and pass it to bind, which checks
 * the children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The binding only stores references; click handling and state for these views live in the
 * callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class NewTopControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAmplification and ivZoomOut are separate image views; this binding links no behaviour
   * between them.
   */
  @NonNull
  public final ImageView ivAmplification;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLabelSetting;

  @NonNull
  public final ImageView ivZoomOut;

  /**
   * The four topiv views are plain ImageView references with no listeners set by this binding.
   */
  @NonNull
  public final ImageView topivLock;

  @NonNull
  public final ImageView topivMultselect;

  @NonNull
  public final ImageView topivRedo;

  @NonNull
  public final ImageView topivRevoke;

  /**
   * tvProportion is the only TextView here; it is checked last in bind.
   */
  @NonNull
  public final TextView tvProportion;

  /**
   * All nine child references are taken in bind's lookup order and never reassigned.
   */
  private NewTopControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAmplification, @NonNull ImageView ivBack,
      @NonNull ImageView ivLabelSetting, @NonNull ImageView ivZoomOut,
      @NonNull ImageView topivLock, @NonNull ImageView topivMultselect,
      @NonNull ImageView topivRedo, @NonNull ImageView topivRevoke,
      @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.ivAmplification = ivAmplification;
    this.ivBack = ivBack;
    this.ivLabelSetting = ivLabelSetting;
    this.ivZoomOut = ivZoomOut;
    this.topivLock = topivLock;
    this.topivMultselect = topivMultselect;
    this.topivRedo = topivRedo;
    this.topivRevoke = topivRevoke;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand once, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.new_top_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all nine children found, or throws before building any binding,
   * so no half-filled binding escapes.
   */
  @NonNull
  public static NewTopControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each lookup sets id first, so a failed check jumps out with id naming that view.
      id = R.id.iv_amplification;
      ImageView ivAmplification = ViewBindings.findChildViewById(rootView, id);
      if (ivAmplification == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_label_setting;
      ImageView ivLabelSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelSetting == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      // The four topiv lookups run in the order lock, multselect, redo, revoke, which decides
      // which id is reported when more than one is missing.
      id = R.id.topiv_lock;
      ImageView topivLock = ViewBindings.findChildViewById(rootView, id);
      if (topivLock == null) {
        break missingId;
      }

      id = R.id.topiv_multselect;
      ImageView topivMultselect = ViewBindings.findChildViewById(rootView, id);
      if (topivMultselect == null) {
        break missingId;
      }

      id = R.id.topiv_redo;
      ImageView topivRedo = ViewBindings.findChildViewById(rootView, id);
      if (topivRedo == null) {
        break missingId;
      }

      id = R.id.topiv_revoke;
      ImageView topivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (topivRevoke == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type throws
      // ClassCastException only when all children were found.
      return new NewTopControlBinding((LinearLayout) rootView, ivAmplification, ivBack,
          ivLabelSetting, ivZoomOut, topivLock, topivMultselect, topivRedo, topivRevoke,
          tvProportion);
    }
    // Example: a layout lacking iv_back but having iv_amplification leaves id at R.id.iv_back, so
    // the message ends in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
