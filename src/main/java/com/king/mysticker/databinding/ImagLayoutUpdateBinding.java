/*
 * Gives typed, non-null access to the views of the imag_layout_update layout. It uses the same
 * field names, types and lookup order as ImagLayoutBinding, but inflates a different layout
 * resource. Inflating, binding and construction form one path: the inflate methods create the
 * tree, bind resolves each required child by id, and the private constructor fixes the results in
 * final fields. bind ends in exactly one of two ways: it returns a complete instance, or it
 * throws, naming the first id it could not find.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

/**
 * Every field is final and set once. Rebinding or reinflating produces a separate instance rather
 * than updating this one.
 */
public final class ImagLayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar grayseek;

  @NonNull
  public final LinearLayout imagLayout;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  @NonNull
  public final ImageView ivScanGetContent;

  @NonNull
  public final ImageView jiaHBitmap;

  @NonNull
  public final ImageView jiaWBimap;

  @NonNull
  public final ImageView jiaXBitmap;

  @NonNull
  public final ImageView jiaYBitmap;

  @NonNull
  public final ImageView jianHBitmap;

  @NonNull
  public final ImageView jianWBitmap;

  @NonNull
  public final ImageView jianXBitmap;

  @NonNull
  public final ImageView jianYBitmap;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final RadioButton rbBlackWhite1;

  @NonNull
  public final RadioButton rbBlackWhite2;

  @NonNull
  public final RadioGroup rgBlackWhite;

  @NonNull
  public final TextView textHBitmap;

  @NonNull
  public final TextView textWBitmap;

  @NonNull
  public final TextView textXBitmap;

  @NonNull
  public final TextView textYBitmap;

  @NonNull
  public final TextView tvNow;

  /**
   * Only bind calls this, and by then it has already rejected any null view.
   */
  private ImagLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull SeekBar grayseek,
      @NonNull LinearLayout imagLayout, @NonNull CheckBox isprint, @NonNull CheckBox isscale,
      @NonNull ImageView ivScanGetContent, @NonNull ImageView jiaHBitmap,
      @NonNull ImageView jiaWBimap, @NonNull ImageView jiaXBitmap, @NonNull ImageView jiaYBitmap,
      @NonNull ImageView jianHBitmap, @NonNull ImageView jianWBitmap,
      @NonNull ImageView jianXBitmap, @NonNull ImageView jianYBitmap, @NonNull View line2,
      @NonNull LinearLayout llAttrs, @NonNull RadioButton rbBlackWhite1,
      @NonNull RadioButton rbBlackWhite2, @NonNull RadioGroup rgBlackWhite,
      @NonNull TextView textHBitmap, @NonNull TextView textWBitmap, @NonNull TextView textXBitmap,
      @NonNull TextView textYBitmap, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.grayseek = grayseek;
    this.imagLayout = imagLayout;
    this.isprint = isprint;
    this.isscale = isscale;
    this.ivScanGetContent = ivScanGetContent;
    this.jiaHBitmap = jiaHBitmap;
    this.jiaWBimap = jiaWBimap;
    this.jiaXBitmap = jiaXBitmap;
    this.jiaYBitmap = jiaYBitmap;
    this.jianHBitmap = jianHBitmap;
    this.jianWBitmap = jianWBitmap;
    this.jianXBitmap = jianXBitmap;
    this.jianYBitmap = jianYBitmap;
    this.line2 = line2;
    this.llAttrs = llAttrs;
    this.rbBlackWhite1 = rbBlackWhite1;
    this.rbBlackWhite2 = rbBlackWhite2;
    this.rgBlackWhite = rgBlackWhite;
    this.textHBitmap = textHBitmap;
    this.textWBitmap = textWBitmap;
    this.textXBitmap = textXBitmap;
    this.textYBitmap = textYBitmap;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither sized by a parent's layout parameters nor attached anywhere. The caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the inflated root itself rather than the
    // parent. The parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.imag_layout_update, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws before bind is reached.
      parent.addView(root);
    }
    // Attaching comes before binding. A failure in bind can therefore leave an unbound root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ImagLayoutUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break jumps straight past the return to the throw, with id holding the id that was being
    // looked up when the failure happened.
    missingId: {
      // Example: if both isscale and tv_now are absent, the break at the isscale check runs first,
      // so the message names isscale and tv_now is never looked up.
      id = R.id.grayseek;
      SeekBar grayseek = ViewBindings.findChildViewById(rootView, id);
      if (grayseek == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root class throws ClassCastException
      // here, after grayseek has been found.
      LinearLayout imagLayout = (LinearLayout) rootView;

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

      id = R.id.jia_h_bitmap;
      ImageView jiaHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaHBitmap == null) {
        break missingId;
      }

      id = R.id.jia_w_bimap;
      ImageView jiaWBimap = ViewBindings.findChildViewById(rootView, id);
      if (jiaWBimap == null) {
        break missingId;
      }

      id = R.id.jia_x_bitmap;
      ImageView jiaXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaXBitmap == null) {
        break missingId;
      }

      id = R.id.jia_y_bitmap;
      ImageView jiaYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaYBitmap == null) {
        break missingId;
      }

      id = R.id.jian_h_bitmap;
      ImageView jianHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianHBitmap == null) {
        break missingId;
      }

      id = R.id.jian_w_bitmap;
      ImageView jianWBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianWBitmap == null) {
        break missingId;
      }

      id = R.id.jian_x_bitmap;
      ImageView jianXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianXBitmap == null) {
        break missingId;
      }

      id = R.id.jian_y_bitmap;
      ImageView jianYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianYBitmap == null) {
        break missingId;
      }

      id = R.id.line2;
      // The field type is plain View, so any view class with this id is accepted.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      // The found view is cast to LinearLayout when it is assigned. A view with this id but a
      // different class throws ClassCastException rather than being reported as missing.
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.rb_black_white1;
      RadioButton rbBlackWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBlackWhite1 == null) {
        break missingId;
      }

      id = R.id.rb_black_white2;
      RadioButton rbBlackWhite2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBlackWhite2 == null) {
        break missingId;
      }

      id = R.id.rg_black_white;
      RadioGroup rgBlackWhite = ViewBindings.findChildViewById(rootView, id);
      if (rgBlackWhite == null) {
        break missingId;
      }

      id = R.id.text_h_bitmap;
      TextView textHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textHBitmap == null) {
        break missingId;
      }

      id = R.id.text_w_bitmap;
      TextView textWBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textWBitmap == null) {
        break missingId;
      }

      id = R.id.text_x_bitmap;
      TextView textXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textXBitmap == null) {
        break missingId;
      }

      id = R.id.text_y_bitmap;
      TextView textYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textYBitmap == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Runs only after all the lookups have passed. The root cast repeats the one already done
      // for imagLayout and so cannot fail at this point.
      return new ImagLayoutUpdateBinding((LinearLayout) rootView, grayseek, imagLayout, isprint,
          isscale, ivScanGetContent, jiaHBitmap, jiaWBimap, jiaXBitmap, jiaYBitmap, jianHBitmap,
          jianWBitmap, jianXBitmap, jianYBitmap, line2, llAttrs, rbBlackWhite1, rbBlackWhite2,
          rgBlackWhite, textHBitmap, textWBitmap, textXBitmap, textYBitmap, tvNow);
    }
    // Converts the numeric id to its full resource name for the message. This call throws
    // Resources.NotFoundException if the root's resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
