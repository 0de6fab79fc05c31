/*
 * Binds the views of the logo_layout_update layout: two checkboxes, an image view, eight jia and
 * jian image views for H, W, X and Y, a divider view, an attribute container, a radio group with
 * two buttons, and several text views. Both inflate overloads end in bind, which finds each child
 * by id in a fixed order and throws on the first one missing. The root itself doubles as the
 * logoLayout field, so the binding holds 23 public views plus the private root, with one of those
 * views being the root.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class LogoLayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * isprint and isscale are plain CheckBox references; their checked state lives in the views, not
   * in this binding.
   */
  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  @NonNull
  public final ImageView ivScanGetContent;

  /**
   * The four jia image views and the four jian image views below are paired by letter, one of each
   * for H, W, X and Y.
   */
  @NonNull
  public final ImageView jiaHLogo;

  @NonNull
  public final ImageView jiaWLogo;

  @NonNull
  public final ImageView jiaXLogo;

  @NonNull
  public final ImageView jiaYLogo;

  @NonNull
  public final ImageView jianHLogo;

  @NonNull
  public final ImageView jianWLogo;

  @NonNull
  public final ImageView jianXLogo;

  @NonNull
  public final ImageView jianYLogo;

  /**
   * Typed only as View, so any widget class carrying the line2 id satisfies the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * The same object as rootView, exposed under the layout's own id name; it is never looked up by
   * id.
   */
  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final RadioButton rbAntiWhite1;

  @NonNull
  public final RadioButton rbAntiWhite2;

  /**
   * Looked up separately from the two radio buttons; bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup rgAntiWhite;

  @NonNull
  public final TextView textHLogo;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textWLogo;

  @NonNull
  public final TextView textXLogo;

  @NonNull
  public final TextView textYLogo;

  /**
   * tvNow is the last view checked in bind, so it is named in the error only when every earlier
   * view was found.
   */
  @NonNull
  public final TextView tvNow;

  /**
   * The argument order matches the order bind finds the views in, with logoLayout in place of the
   * looked-up views where the root goes.
   */
  private LogoLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull CheckBox isscale, @NonNull ImageView ivScanGetContent, @NonNull ImageView jiaHLogo,
      @NonNull ImageView jiaWLogo, @NonNull ImageView jiaXLogo, @NonNull ImageView jiaYLogo,
      @NonNull ImageView jianHLogo, @NonNull ImageView jianWLogo, @NonNull ImageView jianXLogo,
      @NonNull ImageView jianYLogo, @NonNull View line2, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout logoLayout, @NonNull RadioButton rbAntiWhite1,
      @NonNull RadioButton rbAntiWhite2, @NonNull RadioGroup rgAntiWhite,
      @NonNull TextView textHLogo, @NonNull TextView textView11, @NonNull TextView textWLogo,
      @NonNull TextView textXLogo, @NonNull TextView textYLogo, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.isscale = isscale;
    this.ivScanGetContent = ivScanGetContent;
    this.jiaHLogo = jiaHLogo;
    this.jiaWLogo = jiaWLogo;
    this.jiaXLogo = jiaXLogo;
    this.jiaYLogo = jiaYLogo;
    this.jianHLogo = jianHLogo;
    this.jianWLogo = jianWLogo;
    this.jianXLogo = jianXLogo;
    this.jianYLogo = jianYLogo;
    this.line2 = line2;
    this.llAttrs = llAttrs;
    this.logoLayout = logoLayout;
    this.rbAntiWhite1 = rbAntiWhite1;
    this.rbAntiWhite2 = rbAntiWhite2;
    this.rgAntiWhite = rgAntiWhite;
    this.textHLogo = textHLogo;
    this.textView11 = textView11;
    this.textWLogo = textWLogo;
    this.textXLogo = textXLogo;
    this.textYLogo = textYLogo;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added at most once by the addView below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.logo_layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-two children are looked up; when several are missing, only the first in this order is
   * reported, because each failed check leaves the loop at once.
   */
  @NonNull
  public static LogoLayoutUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each step overwrites id before the lookup, so at any break id names exactly the view that
      // was not found.
      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.isscale;
      CheckBox isscale = ViewBindings.findChildViewById(rootView, id);
      if (isscale == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.jia_h_logo;
      ImageView jiaHLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaHLogo == null) {
        break missingId;
      }

      id = R.id.jia_w_logo;
      ImageView jiaWLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaWLogo == null) {
        break missingId;
      }

      id = R.id.jia_x_logo;
      ImageView jiaXLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaXLogo == null) {
        break missingId;
      }

      id = R.id.jia_y_logo;
      ImageView jiaYLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaYLogo == null) {
        break missingId;
      }

      id = R.id.jian_h_logo;
      ImageView jianHLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianHLogo == null) {
        break missingId;
      }

      id = R.id.jian_w_logo;
      ImageView jianWLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianWLogo == null) {
        break missingId;
      }

      id = R.id.jian_x_logo;
      ImageView jianXLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianXLogo == null) {
        break missingId;
      }

      id = R.id.jian_y_logo;
      ImageView jianYLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianYLogo == null) {
        break missingId;
      }

      id = R.id.line2;
      // Because the target type is View, this check only proves that some view with the line2 id
      // exists, not what kind it is.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      // llAttrs is a container found by id below the root, not the root itself.
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      // This cast runs midway through the checks, so a root that is not a LinearLayout throws
      // ClassCastException here, before the radio and text views are checked.
      LinearLayout logoLayout = (LinearLayout) rootView;

      // The two radio buttons are checked before their group; a layout missing both a button and
      // the group reports the button.
      id = R.id.rb_anti_white1;
      RadioButton rbAntiWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiWhite1 == null) {
        break missingId;
      }

      id = R.id.rb_anti_white2;
      RadioButton rbAntiWhite2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiWhite2 == null) {
        break missingId;
      }

      id = R.id.rg_anti_white;
      RadioGroup rgAntiWhite = ViewBindings.findChildViewById(rootView, id);
      if (rgAntiWhite == null) {
        break missingId;
      }

      id = R.id.text_h_logo;
      TextView textHLogo = ViewBindings.findChildViewById(rootView, id);
      if (textHLogo == null) {
        break missingId;
      }

      // textView11 keeps the layout's own id name; the code gives no other meaning for it.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.text_w_logo;
      TextView textWLogo = ViewBindings.findChildViewById(rootView, id);
      if (textWLogo == null) {
        break missingId;
      }

      id = R.id.text_x_logo;
      TextView textXLogo = ViewBindings.findChildViewById(rootView, id);
      if (textXLogo == null) {
        break missingId;
      }

      id = R.id.text_y_logo;
      TextView textYLogo = ViewBindings.findChildViewById(rootView, id);
      if (textYLogo == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public logoLayout, so
      // both fields refer to the same view.
      return new LogoLayoutUpdateBinding((LinearLayout) rootView, isprint, isscale,
          ivScanGetContent, jiaHLogo, jiaWLogo, jiaXLogo, jiaYLogo, jianHLogo, jianWLogo, jianXLogo,
          jianYLogo, line2, llAttrs, logoLayout, rbAntiWhite1, rbAntiWhite2, rgAntiWhite,
          textHLogo, textView11, textWLogo, textXLogo, textYLogo, tvNow);
    }
    // Example: if every view up to rg_anti_white is present but text_h_logo is absent, id holds
    // R.id.text_h_logo and the message ends in id/text_h_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
