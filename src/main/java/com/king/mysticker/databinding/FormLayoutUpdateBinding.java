package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A view Binding object that statically references the views in the corresponding layout file
 * and is automatically generated based on the XML tags with the id attribute.
 * This class should always be used to access views in a layout whenever possible.
 * Use the {@link FormLayoutUpdateBinding#inflate} method to inflate the layout.
 * It can also be used in the onCreateView method of the Fragment, or the onCreate method of the Activity.
 * @see FormLayoutUpdateBinding#bind
 */
public final class FormLayoutUpdateBinding implements ViewBinding {
  /**The root View of the layout file corresponding to this Binding object */
  @NonNull
  private final LinearLayout rootView;

  /** Corresponding ID: bt_merge in the layout file. Type in the layout file: Button */
  @NonNull
  public final Button btMerge;

  /** Corresponding ID: bt_split in the layout file. Type in the layout file: Button */
  @NonNull
  public final Button btSplit;

  /** Corresponding ID: btn_selected_form in the layout file. Type in the layout file: Button */
  @NonNull
  public final Button btnSelectedForm;

  /** Corresponding ID: form_layout in the layout file. Type in the layout file: LinearLayout */
  @NonNull
  public final LinearLayout formLayout;

  /** Corresponding ID: isprint in the layout file. Type in the layout file: CheckBox */
  @NonNull
  public final CheckBox isprint;

  /** Corresponding ID: iv_bloder in the layout file. Type in the layout file: CheckBox */
  @NonNull
  public final CheckBox ivBloder;

  /** Corresponding ID: iv_delet_line in the layout file. Type in the layout file: CheckBox */
  @NonNull
  public final CheckBox ivDeletLine;

  /** Corresponding ID: iv_font_size_add in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView ivFontSizeAdd;

  /** Corresponding ID: iv_font_size_reduce in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView ivFontSizeReduce;

  /** Corresponding ID: iv_italics in the layout file. Type in the layout file: CheckBox */
  @NonNull
  public final CheckBox ivItalics;

  /** Corresponding ID: iv_scan_get_content in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView ivScanGetContent;

  /** Corresponding ID: iv_underline in the layout file. Type in the layout file: CheckBox */
  @NonNull
  public final CheckBox ivUnderline;

  /** Corresponding ID: jia_b in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaB;

  /** Corresponding ID: jia_colum in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaColum;

  /** Corresponding ID: jia_h_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaHFram;

  /** Corresponding ID: jia_j in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaJ;

  /** Corresponding ID: jia_j_space in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaJSpace;

  /** Corresponding ID: jia_row in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaRow;

  /** Corresponding ID: jia_w_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaWFram;

  /** Corresponding ID: jia_x_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaXFram;

  /** Corresponding ID: jia_y_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jiaYFram;

  /** Corresponding ID: jian_b in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianB;

  /** Corresponding ID: jian_colum in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianColum;

  /** Corresponding ID: jian_h_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianHFram;

  /** Corresponding ID: jian_j in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianJ;

  /** Corresponding ID: jian_j_space in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianJSpace;

  /** Corresponding ID: jian_row in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianRow;

  /** Corresponding ID: jian_w_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianWFram;

  /** Corresponding ID: jian_x_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianXFram;

  /** Corresponding ID: jian_y_fram in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView jianYFram;

  /** Corresponding ID: line2 in the layout file. Type in the layout file: View */
  @NonNull
  public final View line2;

  /** Corresponding ID: ll_attrs in the layout file. Type in the layout file: LinearLayout */
  @NonNull
  public final LinearLayout llAttrs;

  /** Corresponding ID: ll_colum_w in the layout file. Type in the layout file: LinearLayout */
  @NonNull
  public final LinearLayout llColumW;

  /** Corresponding ID: ll_form_attributes in the layout file. Type in the layout file: LinearLayout */
  @NonNull
  public final LinearLayout llFormAttributes;

  /** Corresponding ID: ll_lattice_attribute in the layout file. Type in the layout file: LinearLayout */
  @NonNull
  public final LinearLayout llLatticeAttribute;

  /** Corresponding ID: ll_now in the layout file. Type in the layout file: LinearLayout */
  @NonNull
  public final LinearLayout llNow;

  /** Corresponding ID: ll_row_h in the layout file. Type in the layout file: LinearLayout */
  @NonNull
  public final LinearLayout llRowH;

  /** Corresponding ID: more_iv3 in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView moreIv3;

  /** Corresponding ID: radio2 in the layout file. Type in the layout file: RadioGroup */
  @NonNull
  public final RadioGroup radio2;

  /** Corresponding ID: radio_select in the layout file. Type in the layout file: RadioGroup */
  @NonNull
  public final RadioGroup radioSelect;

  /** Corresponding ID: rb1 in the layout file. Type in the layout file: RadioButton */
  @NonNull
  public final RadioButton rb1;

  /** Corresponding ID: rb2 in the layout file. Type in the layout file: RadioButton */
  @NonNull
  public final RadioButton rb2;

  /** Corresponding ID: rl_text_s in the layout file. Type in the layout file: RelativeLayout */
  @NonNull
  public final RelativeLayout rlTextS;

  /** Corresponding ID: text_4 in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView text4;

  /** Corresponding ID: text_b in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textB;

  /** Corresponding ID: text_h in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textH;

  /** Corresponding ID: text_j in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textJ;

  /** Corresponding ID: text_j_space in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textJSpace;

  /** Corresponding ID: text_row in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textRow;

  /** Corresponding ID: text_s in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textS;

  /** Corresponding ID: text_w in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textW;

  /** Corresponding ID: text_x in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textX;

  /** Corresponding ID: text_y in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView textY;

  /** Corresponding ID: tv_font in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView tvFont;

  /** Corresponding ID: tv_now in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView tvNow;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each final field is
   * non-null for the binding's whole lifetime. The parameter order must match the argument list in
   * bind. Many parameters share a type, so swapping two of them still compiles but binds the wrong
   * view.
   */
  private FormLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btMerge,
      @NonNull Button btSplit, @NonNull Button btnSelectedForm, @NonNull LinearLayout formLayout,
      @NonNull CheckBox isprint, @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine,
      @NonNull ImageView ivFontSizeAdd, @NonNull ImageView ivFontSizeReduce,
      @NonNull CheckBox ivItalics, @NonNull ImageView ivScanGetContent,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaB, @NonNull ImageView jiaColum,
      @NonNull ImageView jiaHFram, @NonNull ImageView jiaJ, @NonNull ImageView jiaJSpace,
      @NonNull ImageView jiaRow, @NonNull ImageView jiaWFram, @NonNull ImageView jiaXFram,
      @NonNull ImageView jiaYFram, @NonNull ImageView jianB, @NonNull ImageView jianColum,
      @NonNull ImageView jianHFram, @NonNull ImageView jianJ, @NonNull ImageView jianJSpace,
      @NonNull ImageView jianRow, @NonNull ImageView jianWFram, @NonNull ImageView jianXFram,
      @NonNull ImageView jianYFram, @NonNull View line2, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llColumW, @NonNull LinearLayout llFormAttributes,
      @NonNull LinearLayout llLatticeAttribute, @NonNull LinearLayout llNow,
      @NonNull LinearLayout llRowH, @NonNull ImageView moreIv3, @NonNull RadioGroup radio2,
      @NonNull RadioGroup radioSelect, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RelativeLayout rlTextS, @NonNull TextView text4, @NonNull TextView textB,
      @NonNull TextView textH, @NonNull TextView textJ, @NonNull TextView textJSpace,
      @NonNull TextView textRow, @NonNull TextView textS, @NonNull TextView textW,
      @NonNull TextView textX, @NonNull TextView textY, @NonNull TextView tvFont,
      @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.btMerge = btMerge;
    this.btSplit = btSplit;
    this.btnSelectedForm = btnSelectedForm;
    // When built by bind, this is the same object as rootView, so getRoot() and formLayout can be
    // used interchangeably.
    this.formLayout = formLayout;
    this.isprint = isprint;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivItalics = ivItalics;
    this.ivScanGetContent = ivScanGetContent;
    this.ivUnderline = ivUnderline;
    this.jiaB = jiaB;
    this.jiaColum = jiaColum;
    this.jiaHFram = jiaHFram;
    this.jiaJ = jiaJ;
    this.jiaJSpace = jiaJSpace;
    this.jiaRow = jiaRow;
    this.jiaWFram = jiaWFram;
    this.jiaXFram = jiaXFram;
    this.jiaYFram = jiaYFram;
    this.jianB = jianB;
    this.jianColum = jianColum;
    this.jianHFram = jianHFram;
    this.jianJ = jianJ;
    this.jianJSpace = jianJSpace;
    this.jianRow = jianRow;
    this.jianWFram = jianWFram;
    this.jianXFram = jianXFram;
    this.jianYFram = jianYFram;
    this.line2 = line2;
    this.llAttrs = llAttrs;
    this.llColumW = llColumW;
    this.llFormAttributes = llFormAttributes;
    this.llLatticeAttribute = llLatticeAttribute;
    this.llNow = llNow;
    this.llRowH = llRowH;
    this.moreIv3 = moreIv3;
    this.radio2 = radio2;
    this.radioSelect = radioSelect;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rlTextS = rlTextS;
    this.text4 = text4;
    this.textB = textB;
    this.textH = textH;
    this.textJ = textJ;
    this.textJSpace = textJSpace;
    this.textRow = textRow;
    this.textS = textS;
    this.textW = textW;
    this.textX = textX;
    this.textY = textY;
    this.tvFont = tvFont;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout held since construction. The return type narrows
    // ViewBinding.getRoot(), so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FormLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout_ attributes, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout root rather than parent,
    // which is what bind needs. The parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.form_layout_update, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. A null parent here throws
      // NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException thrown by bind. If attaching was
    // requested, the root has already been added to parent by then and stays there.
    return bind(root);
  }

  @NonNull
  public static FormLayoutUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    // The lookups run in this fixed order, so when several views are missing only the first one in
    // this order is named. The locals assigned inside the block are in scope only here, which is
    // why the constructor call sits inside it.
    missingId: {
      // id is set before each lookup and never after it, so on a break it still holds the id of
      // the view that was not found. Swapping the assignment and the lookup would report the
      // previous view instead.
      id = R.id.bt_merge;
      // The lookup returns a generic type that is checked at this assignment. A view with this id
      // but a different class throws ClassCastException rather than the missing-view error.
      // Lookups reach views nested at any depth below the root, but never the root itself.
      Button btMerge = ViewBindings.findChildViewById(rootView, id);
      if (btMerge == null) {
        break missingId;
      }

      id = R.id.bt_split;
      Button btSplit = ViewBindings.findChildViewById(rootView, id);
      if (btSplit == null) {
        break missingId;
      }

      id = R.id.btn_selected_form;
      Button btnSelectedForm = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedForm == null) {
        break missingId;
      }

      // The form_layout field is the root itself, so it is taken by cast rather than looked up. A
      // root that is not a LinearLayout fails on this line with ClassCastException before any
      // later view is checked.
      LinearLayout formLayout = (LinearLayout) rootView;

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

      id = R.id.jia_b;
      ImageView jiaB = ViewBindings.findChildViewById(rootView, id);
      if (jiaB == null) {
        break missingId;
      }

      id = R.id.jia_colum;
      ImageView jiaColum = ViewBindings.findChildViewById(rootView, id);
      if (jiaColum == null) {
        break missingId;
      }

      id = R.id.jia_h_fram;
      ImageView jiaHFram = ViewBindings.findChildViewById(rootView, id);
      if (jiaHFram == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_j_space;
      ImageView jiaJSpace = ViewBindings.findChildViewById(rootView, id);
      if (jiaJSpace == null) {
        break missingId;
      }

      id = R.id.jia_row;
      ImageView jiaRow = ViewBindings.findChildViewById(rootView, id);
      if (jiaRow == null) {
        break missingId;
      }

      id = R.id.jia_w_fram;
      ImageView jiaWFram = ViewBindings.findChildViewById(rootView, id);
      if (jiaWFram == null) {
        break missingId;
      }

      id = R.id.jia_x_fram;
      ImageView jiaXFram = ViewBindings.findChildViewById(rootView, id);
      if (jiaXFram == null) {
        break missingId;
      }

      id = R.id.jia_y_fram;
      ImageView jiaYFram = ViewBindings.findChildViewById(rootView, id);
      if (jiaYFram == null) {
        break missingId;
      }

      id = R.id.jian_b;
      ImageView jianB = ViewBindings.findChildViewById(rootView, id);
      if (jianB == null) {
        break missingId;
      }

      id = R.id.jian_colum;
      ImageView jianColum = ViewBindings.findChildViewById(rootView, id);
      if (jianColum == null) {
        break missingId;
      }

      id = R.id.jian_h_fram;
      ImageView jianHFram = ViewBindings.findChildViewById(rootView, id);
      if (jianHFram == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_j_space;
      ImageView jianJSpace = ViewBindings.findChildViewById(rootView, id);
      if (jianJSpace == null) {
        break missingId;
      }

      id = R.id.jian_row;
      ImageView jianRow = ViewBindings.findChildViewById(rootView, id);
      if (jianRow == null) {
        break missingId;
      }

      id = R.id.jian_w_fram;
      ImageView jianWFram = ViewBindings.findChildViewById(rootView, id);
      if (jianWFram == null) {
        break missingId;
      }

      id = R.id.jian_x_fram;
      ImageView jianXFram = ViewBindings.findChildViewById(rootView, id);
      if (jianXFram == null) {
        break missingId;
      }

      id = R.id.jian_y_fram;
      ImageView jianYFram = ViewBindings.findChildViewById(rootView, id);
      if (jianYFram == null) {
        break missingId;
      }

      // Declared as a plain View, so any widget class carrying this id passes. Only the view's
      // absence stops the bind.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Container layouts are looked up like any leaf view. Views nested inside them are still
      // found from rootView directly, so moving a view between containers does not affect binding.
      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_colum_w;
      LinearLayout llColumW = ViewBindings.findChildViewById(rootView, id);
      if (llColumW == null) {
        break missingId;
      }

      id = R.id.ll_form_attributes;
      LinearLayout llFormAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llFormAttributes == null) {
        break missingId;
      }

      id = R.id.ll_lattice_attribute;
      LinearLayout llLatticeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (llLatticeAttribute == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.ll_row_h;
      LinearLayout llRowH = ViewBindings.findChildViewById(rootView, id);
      if (llRowH == null) {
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

      id = R.id.radio_select;
      RadioGroup radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rl_text_s;
      RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
      if (rlTextS == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.text_h;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_j_space;
      TextView textJSpace = ViewBindings.findChildViewById(rootView, id);
      if (textJSpace == null) {
        break missingId;
      }

      id = R.id.text_row;
      TextView textRow = ViewBindings.findChildViewById(rootView, id);
      if (textRow == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = ViewBindings.findChildViewById(rootView, id);
      if (textW == null) {
        break missingId;
      }

      id = R.id.text_x;
      TextView textX = ViewBindings.findChildViewById(rootView, id);
      if (textX == null) {
        break missingId;
      }

      id = R.id.text_y;
      TextView textY = ViewBindings.findChildViewById(rootView, id);
      if (textY == null) {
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

      // The first argument and formLayout are the same object, so getRoot() == formLayout holds
      // for every binding built here. This line is reached only when every lookup above returned a
      // view.
      return new FormLayoutUpdateBinding((LinearLayout) rootView, btMerge, btSplit, btnSelectedForm,
          formLayout, isprint, ivBloder, ivDeletLine, ivFontSizeAdd, ivFontSizeReduce, ivItalics,
          ivScanGetContent, ivUnderline, jiaB, jiaColum, jiaHFram, jiaJ, jiaJSpace, jiaRow,
          jiaWFram, jiaXFram, jiaYFram, jianB, jianColum, jianHFram, jianJ, jianJSpace, jianRow,
          jianWFram, jianXFram, jianYFram, line2, llAttrs, llColumW, llFormAttributes,
          llLatticeAttribute, llNow, llRowH, moreIv3, radio2, radioSelect, rb1, rb2, rlTextS, text4,
          textB, textH, textJ, textJSpace, textRow, textS, textW, textX, textY, tvFont, tvNow);
    }
    // This runs only after a break, so id names the missing view. getResourceName yields the
    // "package:type/entry" form, for example "<package>:id/tv_now" when only tv_now is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, and no binding object is
    // created. Callers that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
