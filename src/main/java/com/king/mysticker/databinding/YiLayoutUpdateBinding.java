/*
 * Wraps one inflated instance of the yi_layout_update layout and holds a typed, final reference to
 * each of its id-bearing views, so callers need no findViewById calls of their own. Instances come
 * only through bind, either directly on an existing view tree or through the two inflate
 * overloads, which inflate the layout and then hand its root to bind. bind resolves every required
 * view in a fixed order and then either builds the binding from all of them or throws, naming the
 * first id it could not find. Nothing is cached or shared between instances, and each call to bind
 * produces a new object over whatever tree it was given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's root through getRoot without
 * knowing the concrete fields.
 */
public final class YiLayoutUpdateBinding implements ViewBinding {
  /**
   * The root LinearLayout of the layout; getRoot returns it, and yiLayout refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field from here through tvNow is assigned once, in the private constructor, from a lookup
   * that bind has already checked for null, so none of them is null on a built binding.
   */
  @NonNull
  public final RadioGroup b1dradio;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox ivBloder;

  @NonNull
  public final CheckBox ivDeletLine;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final CheckBox ivItalics;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final CheckBox ivUnderline;

  @NonNull
  public final ImageView jiaHOne;

  @NonNull
  public final ImageView jiaWOne;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jiaXOne;

  @NonNull
  public final ImageView jiaYOne;

  @NonNull
  public final ImageView jianHOne;

  @NonNull
  public final ImageView jianWOne;

  @NonNull
  public final ImageView jianXDibian;

  @NonNull
  public final ImageView jianXOne;

  @NonNull
  public final ImageView jianYOne;

  /**
   * Declared as plain View, so any widget class carrying the line2 id satisfies the lookup; the
   * narrower-typed fields instead require the view under their id to be of that class or a
   * subclass.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llDataListing;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final ImageView moreIv3;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton radio3Btn1;

  @NonNull
  public final RadioButton radio3Btn3;

  /**
   * Bound as a LinearLayout, so the view carrying the rl_dibian id must be a LinearLayout or a
   * subclass; any other type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final RelativeLayout rlTextS;

  @NonNull
  public final TextView textHOne;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textWOne;

  @NonNull
  public final TextView textXDibian;

  @NonNull
  public final TextView textXOne;

  @NonNull
  public final TextView textYOne;

  @NonNull
  public final TextView tvDataListingName;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNow;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same object as rootView
   * and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout yiLayout;

  /**
   * Private, so only bind, its sole caller in this class, can build an instance, and every
   * argument has therefore passed bind's null checks first.
   */
  private YiLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup b1dradio,
      @NonNull CheckBox isprint, @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine,
      @NonNull ImageView ivFontSizeAdd, @NonNull ImageView ivFontSizeReduce,
      @NonNull CheckBox ivItalics, @NonNull ImageView ivScanGetContent,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaHOne, @NonNull ImageView jiaWOne,
      @NonNull ImageView jiaXDibian, @NonNull ImageView jiaXOne, @NonNull ImageView jiaYOne,
      @NonNull ImageView jianHOne, @NonNull ImageView jianWOne, @NonNull ImageView jianXDibian,
      @NonNull ImageView jianXOne, @NonNull ImageView jianYOne, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout llAttrs, @NonNull LinearLayout llDataListing,
      @NonNull LinearLayout llFileName, @NonNull LinearLayout llNow, @NonNull ImageView moreIv3,
      @NonNull RadioGroup radio2, @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
      @NonNull RadioButton radio3Btn3, @NonNull LinearLayout rlDibian,
      @NonNull RelativeLayout rlEncodingFormat, @NonNull RelativeLayout rlTextS,
      @NonNull TextView textHOne, @NonNull TextView textS, @NonNull TextView textWOne,
      @NonNull TextView textXDibian, @NonNull TextView textXOne, @NonNull TextView textYOne,
      @NonNull TextView tvDataListingName, @NonNull TextView tvEncodingFormat,
      @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvNow,
      @NonNull LinearLayout yiLayout) {
    // Plain assignments with no copying or validation, so the fields point at the live views of
    // the tree that bind was given.
    this.rootView = rootView;
    this.b1dradio = b1dradio;
    this.isprint = isprint;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivItalics = ivItalics;
    this.ivScanGetContent = ivScanGetContent;
    this.ivUnderline = ivUnderline;
    this.jiaHOne = jiaHOne;
    this.jiaWOne = jiaWOne;
    this.jiaXDibian = jiaXDibian;
    this.jiaXOne = jiaXOne;
    this.jiaYOne = jiaYOne;
    this.jianHOne = jianHOne;
    this.jianWOne = jianWOne;
    this.jianXDibian = jianXDibian;
    this.jianXOne = jianXOne;
    this.jianYOne = jianYOne;
    this.line2 = line2;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llDataListing = llDataListing;
    this.llFileName = llFileName;
    this.llNow = llNow;
    this.moreIv3 = moreIv3;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio3Btn1 = radio3Btn1;
    this.radio3Btn3 = radio3Btn3;
    this.rlDibian = rlDibian;
    this.rlEncodingFormat = rlEncodingFormat;
    this.rlTextS = rlTextS;
    this.textHOne = textHOne;
    this.textS = textS;
    this.textWOne = textWOne;
    this.textXDibian = textXDibian;
    this.textXOne = textXOne;
    this.textYOne = textYOne;
    this.tvDataListingName = tvDataListingName;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvFileName = tvFileName;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
    this.yiLayout = yiLayout;
  }

  /**
   * Returns the LinearLayout that was passed to bind, not a wrapper, so adding it to a parent or
   * setting it as content uses the actual tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no LayoutParams from the root element's layout
   * attributes, so the caller must supply them when it adds the root somewhere.
   */
  @NonNull
  public static YiLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because the attach step calls
   * addView on it directly; with a null parent that call throws NullPointerException.
   */
  @NonNull
  public static YiLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is used only so that
    // LayoutInflater can build LayoutParams for the root, and the call returns the layout's own
    // root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.yi_layout_update, parent, false);
    // Adding the view here, after inflation, keeps the LayoutParams that were built from the
    // parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, not only on one from inflate, but the tree needs a LinearLayout as its
   * root and a view of the matching type under every id looked up below.
   */
  @NonNull
  public static YiLayoutUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the return at the end of this labeled block leaves the method normally; falling out of
    // the block by any break means a view was missing, and id still holds that view's id.
    missingId: {
      id = R.id.b1dradio;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this id raises ClassCastException here instead of reaching the missing-view
      // path.
      RadioGroup b1dradio = ViewBindings.findChildViewById(rootView, id);
      if (b1dradio == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.iv_bloder;
      CheckBox ivBloder = ViewBindings.findChildViewById(rootView, id);
      if (ivBloder == null) {
        break missingId;
      }

      id = R.id.iv_delet_line;
      CheckBox ivDeletLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      ImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_reduce;
      ImageView ivFontSizeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      CheckBox ivItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivItalics == null) {
        break missingId;
      }

      id = R.id.iv_scan_get_content;
      ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivScanGetContent == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      CheckBox ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      // Because the checks run in this fixed order, if both jia_h_one and tv_font are absent, id
      // is left at R.id.jia_h_one and only that id is reported.
      id = R.id.jia_h_one;
      ImageView jiaHOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaHOne == null) {
        break missingId;
      }

      id = R.id.jia_w_one;
      ImageView jiaWOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaWOne == null) {
        break missingId;
      }

      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jia_x_one;
      ImageView jiaXOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaXOne == null) {
        break missingId;
      }

      id = R.id.jia_y_one;
      ImageView jiaYOne = ViewBindings.findChildViewById(rootView, id);
      if (jiaYOne == null) {
        break missingId;
      }

      id = R.id.jian_h_one;
      ImageView jianHOne = ViewBindings.findChildViewById(rootView, id);
      if (jianHOne == null) {
        break missingId;
      }

      id = R.id.jian_w_one;
      ImageView jianWOne = ViewBindings.findChildViewById(rootView, id);
      if (jianWOne == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jianXDibian == null) {
        break missingId;
      }

      id = R.id.jian_x_one;
      ImageView jianXOne = ViewBindings.findChildViewById(rootView, id);
      if (jianXOne == null) {
        break missingId;
      }

      id = R.id.jian_y_one;
      ImageView jianYOne = ViewBindings.findChildViewById(rootView, id);
      if (jianYOne == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_data_listing;
      LinearLayout llDataListing = ViewBindings.findChildViewById(rootView, id);
      if (llDataListing == null) {
        break missingId;
      }

      id = R.id.ll_file_name;
      LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.more_iv3;
      ImageView moreIv3 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv3 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      // The two buttons are looked up from rootView, not from radio3, so each check passes
      // wherever the button sits in the tree.
      id = R.id.radio3_btn1;
      RadioButton radio3Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (radio3Btn1 == null) {
        break missingId;
      }

      id = R.id.radio3_btn3;
      RadioButton radio3Btn3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3Btn3 == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.rl_text_s;
      RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
      if (rlTextS == null) {
        break missingId;
      }

      id = R.id.text_h_one;
      TextView textHOne = ViewBindings.findChildViewById(rootView, id);
      if (textHOne == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w_one;
      TextView textWOne = ViewBindings.findChildViewById(rootView, id);
      if (textWOne == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
      if (textXDibian == null) {
        break missingId;
      }

      id = R.id.text_x_one;
      TextView textXOne = ViewBindings.findChildViewById(rootView, id);
      if (textXOne == null) {
        break missingId;
      }

      id = R.id.text_y_one;
      TextView textYOne = ViewBindings.findChildViewById(rootView, id);
      if (textYOne == null) {
        break missingId;
      }

      id = R.id.tv_data_listing_name;
      TextView tvDataListingName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataListingName == null) {
        break missingId;
      }

      id = R.id.tv_encoding_format;
      TextView tvEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodingFormat == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // The root is cast directly rather than searched by id, so a root that is not a LinearLayout
      // throws ClassCastException here, after all the child lookups have already succeeded.
      LinearLayout yiLayout = (LinearLayout) rootView;

      // The same cast is repeated for the root argument, so rootView and yiLayout end up as one
      // object.
      return new YiLayoutUpdateBinding((LinearLayout) rootView, b1dradio, isprint, ivBloder,
          ivDeletLine, ivFontSizeAdd, ivFontSizeReduce, ivItalics, ivScanGetContent, ivUnderline,
          jiaHOne, jiaWOne, jiaXDibian, jiaXOne, jiaYOne, jianHOne, jianWOne, jianXDibian, jianXOne,
          jianYOne, line2, line3, llAttrs, llDataListing, llFileName, llNow, moreIv3, radio2,
          radio3, radio3Btn1, radio3Btn3, rlDibian, rlEncodingFormat, rlTextS, textHOne, textS,
          textWOne, textXDibian, textXOne, textYOne, tvDataListingName, tvEncodingFormat,
          tvFileName, tvFont, tvNow, yiLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing iv_italics is reported with a name ending in
    // ":id/iv_italics".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object; views that were found or attached before the failure stay as they are.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
