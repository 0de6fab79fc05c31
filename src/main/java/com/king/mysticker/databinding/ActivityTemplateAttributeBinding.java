/*
 * Binds the views of the activity_template_attribute layout, whose root is a LinearLayout, to
 * typed final fields so callers can reach them without doing their own lookups. Callers use
 * inflate, which inflates the layout, attaches it to a parent if asked, and hands the root to
 * bind. bind can also wrap a view tree that is already inflated. bind searches the root's
 * descendants for each required id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it, so a binding object exists only when every view was found. The
 * object holds no other state, and getRoot returns the same root it was built from.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityTemplateAttributeBinding implements ViewBinding {
  /**
   * Root of the inflated layout: bind stores the very view it was given, cast to LinearLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down holds the descendant view that bind found under the matching
   * R.id. None can be null, because bind throws before construction if any lookup comes back
   * empty.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etTailLength;

  @NonNull
  public final EditText etTemplateHeight;

  @NonNull
  public final EditText etTemplateName;

  @NonNull
  public final EditText etTemplateWidth;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivAddOffsetY;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final ImageView ivLessOffsetY;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llOffsetY;

  @NonNull
  public final LinearLayout llTailDirection;

  @NonNull
  public final LinearLayout llTailLength;

  @NonNull
  public final RadioButton rbCableLabel1;

  @NonNull
  public final RadioButton rbCableLabel2;

  @NonNull
  public final RadioButton rbImageLabel0;

  @NonNull
  public final RadioButton rbImageLabel1;

  @NonNull
  public final RadioButton rbImageLabel2;

  @NonNull
  public final RadioButton rbPaperType1;

  @NonNull
  public final RadioButton rbPaperType2;

  @NonNull
  public final RadioButton rbPaperType3;

  @NonNull
  public final RadioButton rbPaperType4;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioButton rbTailDirection1;

  @NonNull
  public final RadioButton rbTailDirection2;

  @NonNull
  public final RadioButton rbTailDirection3;

  @NonNull
  public final RadioButton rbTailDirection4;

  /**
   * The radio buttons above and these groups are found by separate id lookups, and bind doesn't
   * check that a button sits inside a particular group.
   */
  @NonNull
  public final RadioGroup rgCableLabel;

  @NonNull
  public final RadioGroup rgImageLabel;

  @NonNull
  public final RadioGroup rgPaperType;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  @NonNull
  public final RadioGroup rgTailDirection;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvOffsetX;

  @NonNull
  public final TextView tvOffsetY;

  /**
   * Private so that instances come only from bind, which supplies views that have all been found.
   * The parameter order must match the argument list in bind exactly: many neighbours share a
   * type, so a swap would still compile and silently put a view in the wrong field.
   */
  private ActivityTemplateAttributeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etTailLength, @NonNull EditText etTemplateHeight,
      @NonNull EditText etTemplateName, @NonNull EditText etTemplateWidth,
      @NonNull ImageView ivAddOffsetX, @NonNull ImageView ivAddOffsetY,
      @NonNull ImageView ivLessOffsetX, @NonNull ImageView ivLessOffsetY,
      @NonNull LinearLayout llOffsetX, @NonNull LinearLayout llOffsetY,
      @NonNull LinearLayout llTailDirection, @NonNull LinearLayout llTailLength,
      @NonNull RadioButton rbCableLabel1, @NonNull RadioButton rbCableLabel2,
      @NonNull RadioButton rbImageLabel0, @NonNull RadioButton rbImageLabel1,
      @NonNull RadioButton rbImageLabel2, @NonNull RadioButton rbPaperType1,
      @NonNull RadioButton rbPaperType2, @NonNull RadioButton rbPaperType3,
      @NonNull RadioButton rbPaperType4, @NonNull RadioButton rbPrintingDirection0,
      @NonNull RadioButton rbPrintingDirection180, @NonNull RadioButton rbPrintingDirection270,
      @NonNull RadioButton rbPrintingDirection90, @NonNull RadioButton rbTailDirection1,
      @NonNull RadioButton rbTailDirection2, @NonNull RadioButton rbTailDirection3,
      @NonNull RadioButton rbTailDirection4, @NonNull RadioGroup rgCableLabel,
      @NonNull RadioGroup rgImageLabel, @NonNull RadioGroup rgPaperType,
      @NonNull RadioGroup rgPrintingDirection, @NonNull RadioGroup rgTailDirection,
      @NonNull QMUITopBar topBar, @NonNull TextView tvMachineType, @NonNull TextView tvOffsetX,
      @NonNull TextView tvOffsetY) {
    // Plain assignments with no other work: no view is touched or configured here, so listeners
    // and initial values are left to the caller.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etTailLength = etTailLength;
    this.etTemplateHeight = etTemplateHeight;
    this.etTemplateName = etTemplateName;
    this.etTemplateWidth = etTemplateWidth;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivAddOffsetY = ivAddOffsetY;
    this.ivLessOffsetX = ivLessOffsetX;
    this.ivLessOffsetY = ivLessOffsetY;
    this.llOffsetX = llOffsetX;
    this.llOffsetY = llOffsetY;
    this.llTailDirection = llTailDirection;
    this.llTailLength = llTailLength;
    this.rbCableLabel1 = rbCableLabel1;
    this.rbCableLabel2 = rbCableLabel2;
    this.rbImageLabel0 = rbImageLabel0;
    this.rbImageLabel1 = rbImageLabel1;
    this.rbImageLabel2 = rbImageLabel2;
    this.rbPaperType1 = rbPaperType1;
    this.rbPaperType2 = rbPaperType2;
    this.rbPaperType3 = rbPaperType3;
    this.rbPaperType4 = rbPaperType4;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rbTailDirection1 = rbTailDirection1;
    this.rbTailDirection2 = rbTailDirection2;
    this.rbTailDirection3 = rbTailDirection3;
    this.rbTailDirection4 = rbTailDirection4;
    this.rgCableLabel = rgCableLabel;
    this.rgImageLabel = rgImageLabel;
    this.rgPaperType = rgPaperType;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgTailDirection = rgTailDirection;
    this.topBar = topBar;
    this.tvMachineType = tvMachineType;
    this.tvOffsetX = tvOffsetX;
    this.tvOffsetY = tvOffsetY;
  }

  /**
   * Returns the same LinearLayout passed to bind, so it is the ancestor under which every field's
   * view was found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityTemplateAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the one combination where the three-argument form
    // never touches the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always saying false lets the inflater build the root's layout
    // params from the parent without attaching it. Attaching is done by hand below so that the
    // value handed on is the layout root; inflate with attach true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_template_attribute, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException. With false, the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Performs no inflation and attaches nothing. It only looks views up, so it works on any view
   * tree that has these ids below a LinearLayout root.
   */
  @NonNull
  public static ActivityTemplateAttributeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id in "id".
    int id;
    missingId: {
      // Lookups run in this order and each overwrites id before its check, so if both btn_sure and
      // et_tail_length were absent, the exception names btn_sure. ViewBindings.findChildViewById
      // searches only the children of a ViewGroup, so a root that is not a ViewGroup fails right
      // here.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_tail_length;
      EditText etTailLength = ViewBindings.findChildViewById(rootView, id);
      if (etTailLength == null) {
        break missingId;
      }

      id = R.id.et_template_height;
      EditText etTemplateHeight = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateHeight == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      EditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }

      id = R.id.et_template_width;
      EditText etTemplateWidth = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateWidth == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_y;
      ImageView ivAddOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetY == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_y;
      ImageView ivLessOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetY == null) {
        break missingId;
      }

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetX == null) {
        break missingId;
      }

      id = R.id.ll_offset_y;
      LinearLayout llOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetY == null) {
        break missingId;
      }

      id = R.id.ll_tail_direction;
      LinearLayout llTailDirection = ViewBindings.findChildViewById(rootView, id);
      if (llTailDirection == null) {
        break missingId;
      }

      id = R.id.ll_tail_length;
      LinearLayout llTailLength = ViewBindings.findChildViewById(rootView, id);
      if (llTailLength == null) {
        break missingId;
      }

      id = R.id.rb_cable_label1;
      RadioButton rbCableLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (rbCableLabel1 == null) {
        break missingId;
      }

      id = R.id.rb_cable_label2;
      RadioButton rbCableLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (rbCableLabel2 == null) {
        break missingId;
      }

      id = R.id.rb_image_label0;
      RadioButton rbImageLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (rbImageLabel0 == null) {
        break missingId;
      }

      id = R.id.rb_image_label1;
      RadioButton rbImageLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (rbImageLabel1 == null) {
        break missingId;
      }

      id = R.id.rb_image_label2;
      RadioButton rbImageLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (rbImageLabel2 == null) {
        break missingId;
      }

      id = R.id.rb_paper_type1;
      RadioButton rbPaperType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperType1 == null) {
        break missingId;
      }

      id = R.id.rb_paper_type2;
      RadioButton rbPaperType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperType2 == null) {
        break missingId;
      }

      id = R.id.rb_paper_type3;
      RadioButton rbPaperType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperType3 == null) {
        break missingId;
      }

      id = R.id.rb_paper_type4;
      RadioButton rbPaperType4 = ViewBindings.findChildViewById(rootView, id);
      if (rbPaperType4 == null) {
        break missingId;
      }

      // The printing-direction buttons are looked up as 0, 180, 270, 90, the ids' string order
      // rather than numeric order. This only affects which id a failure reports first.
      id = R.id.rb_printing_direction0;
      RadioButton rbPrintingDirection0 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection0 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction180;
      RadioButton rbPrintingDirection180 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection180 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction270;
      RadioButton rbPrintingDirection270 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection270 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction90;
      RadioButton rbPrintingDirection90 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection90 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction1;
      RadioButton rbTailDirection1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTailDirection1 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction2;
      RadioButton rbTailDirection2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTailDirection2 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction3;
      RadioButton rbTailDirection3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTailDirection3 == null) {
        break missingId;
      }

      id = R.id.rb_tail_direction4;
      RadioButton rbTailDirection4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTailDirection4 == null) {
        break missingId;
      }

      // Each group is looked up after all the buttons, so a layout missing both a button and a
      // group reports the button.
      id = R.id.rg_cable_label;
      RadioGroup rgCableLabel = ViewBindings.findChildViewById(rootView, id);
      if (rgCableLabel == null) {
        break missingId;
      }

      id = R.id.rg_image_label;
      RadioGroup rgImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (rgImageLabel == null) {
        break missingId;
      }

      id = R.id.rg_paper_type;
      RadioGroup rgPaperType = ViewBindings.findChildViewById(rootView, id);
      if (rgPaperType == null) {
        break missingId;
      }

      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      id = R.id.rg_tail_direction;
      RadioGroup rgTailDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgTailDirection == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      TextView tvOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetX == null) {
        break missingId;
      }

      id = R.id.tv_offset_y;
      TextView tvOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetY == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // root is a ViewGroup other than a LinearLayout.
      return new ActivityTemplateAttributeBinding((LinearLayout) rootView, btnSure, etTailLength,
          etTemplateHeight, etTemplateName, etTemplateWidth, ivAddOffsetX, ivAddOffsetY,
          ivLessOffsetX, ivLessOffsetY, llOffsetX, llOffsetY, llTailDirection, llTailLength,
          rbCableLabel1, rbCableLabel2, rbImageLabel0, rbImageLabel1, rbImageLabel2, rbPaperType1,
          rbPaperType2, rbPaperType3, rbPaperType4, rbPrintingDirection0, rbPrintingDirection180,
          rbPrintingDirection270, rbPrintingDirection90, rbTailDirection1, rbTailDirection2,
          rbTailDirection3, rbTailDirection4, rgCableLabel, rgImageLabel, rgPaperType,
          rgPrintingDirection, rgTailDirection, topBar, tvMachineType, tvOffsetX, tvOffsetY);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example
    // com.king.mysticker:id/btn_sure when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
