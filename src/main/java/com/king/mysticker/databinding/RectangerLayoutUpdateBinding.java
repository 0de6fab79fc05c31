/*
 * Binds the views of the rectanger_layout_update layout to typed final fields, so callers can
 * reach its radio buttons, radio groups, check box, image views, text views and nested linear
 * layouts without looking them up. Both inflate overloads inflate that layout and hand the root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding from all of
 * them or throws. The root must be a LinearLayout, and it is exposed both through getRoot and
 * through the rectangerLayout field. An instance holds only view references and keeps no other
 * state.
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

/**
 * Every field is final and is set once in the private constructor, so a binding always refers to
 * the views found by the bind call that created it; binding another view tree needs a new
 * instance.
 */
public final class RectangerLayoutUpdateBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it is typed as LinearLayout because bind
   * casts the root to that type before building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final RadioButton bt3;

  @NonNull
  public final RadioButton bt4;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaFilletRadius;

  @NonNull
  public final ImageView jiaHRecy;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaNumberEdges;

  @NonNull
  public final ImageView jiaWRecy;

  @NonNull
  public final ImageView jiaXRecy;

  @NonNull
  public final ImageView jiaYRecy;

  @NonNull
  public final ImageView jianFilletRadius;

  @NonNull
  public final ImageView jianHRecy;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianNumberEdges;

  @NonNull
  public final ImageView jianWRecy;

  @NonNull
  public final ImageView jianXRecy;

  @NonNull
  public final ImageView jianYRecy;

  /**
   * Declared as plain View, so bind accepts a view of any class under the line2 id, and only View
   * methods are available through this field.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llFilletRadius;

  @NonNull
  public final LinearLayout llNumberEdges;

  @NonNull
  public final LinearLayout llRoundStyle;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioButton rbFillrect1;

  @NonNull
  public final RadioButton rbFillrect2;

  @NonNull
  public final RadioButton rbLineStyle1;

  @NonNull
  public final RadioButton rbLineStyle2;

  @NonNull
  public final RadioButton rbRoundStyle1;

  @NonNull
  public final RadioButton rbRoundStyle2;

  /**
   * The same object as rootView: bind takes it from the root itself rather than by an id lookup,
   * so it never appears in the missing-view checks.
   */
  @NonNull
  public final LinearLayout rectangerLayout;

  @NonNull
  public final RadioGroup rgFillrect;

  @NonNull
  public final RadioGroup rgLineStyle;

  @NonNull
  public final RadioGroup rgRoundStyle;

  @NonNull
  public final LinearLayout rlDibian;

  @NonNull
  public final TextView textHRecy;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textWRecy;

  @NonNull
  public final TextView textXRecy;

  @NonNull
  public final TextView textYRecy;

  @NonNull
  public final TextView tvFilletRadius;

  @NonNull
  public final TextView tvNumberEdges;

  /**
   * Private, so instances come only from bind; it copies each argument into the field of the same
   * name and checks nothing, because bind has already found every view.
   */
  private RectangerLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull RadioButton bt3, @NonNull RadioButton bt4, @NonNull CheckBox isprint,
      @NonNull ImageView jiaFilletRadius, @NonNull ImageView jiaHRecy, @NonNull ImageView jiaJ,
      @NonNull ImageView jiaNumberEdges, @NonNull ImageView jiaWRecy, @NonNull ImageView jiaXRecy,
      @NonNull ImageView jiaYRecy, @NonNull ImageView jianFilletRadius,
      @NonNull ImageView jianHRecy, @NonNull ImageView jianJ, @NonNull ImageView jianNumberEdges,
      @NonNull ImageView jianWRecy, @NonNull ImageView jianXRecy, @NonNull ImageView jianYRecy,
      @NonNull View line2, @NonNull LinearLayout llAttrs, @NonNull LinearLayout llFilletRadius,
      @NonNull LinearLayout llNumberEdges, @NonNull LinearLayout llRoundStyle,
      @NonNull RadioGroup radio1, @NonNull RadioButton rbFillrect1,
      @NonNull RadioButton rbFillrect2, @NonNull RadioButton rbLineStyle1,
      @NonNull RadioButton rbLineStyle2, @NonNull RadioButton rbRoundStyle1,
      @NonNull RadioButton rbRoundStyle2, @NonNull LinearLayout rectangerLayout,
      @NonNull RadioGroup rgFillrect, @NonNull RadioGroup rgLineStyle,
      @NonNull RadioGroup rgRoundStyle, @NonNull LinearLayout rlDibian,
      @NonNull TextView textHRecy, @NonNull TextView textJ, @NonNull TextView textView15,
      @NonNull TextView textWRecy, @NonNull TextView textXRecy, @NonNull TextView textYRecy,
      @NonNull TextView tvFilletRadius, @NonNull TextView tvNumberEdges) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.isprint = isprint;
    this.jiaFilletRadius = jiaFilletRadius;
    this.jiaHRecy = jiaHRecy;
    this.jiaJ = jiaJ;
    this.jiaNumberEdges = jiaNumberEdges;
    this.jiaWRecy = jiaWRecy;
    this.jiaXRecy = jiaXRecy;
    this.jiaYRecy = jiaYRecy;
    this.jianFilletRadius = jianFilletRadius;
    this.jianHRecy = jianHRecy;
    this.jianJ = jianJ;
    this.jianNumberEdges = jianNumberEdges;
    this.jianWRecy = jianWRecy;
    this.jianXRecy = jianXRecy;
    this.jianYRecy = jianYRecy;
    this.line2 = line2;
    this.llAttrs = llAttrs;
    this.llFilletRadius = llFilletRadius;
    this.llNumberEdges = llNumberEdges;
    this.llRoundStyle = llRoundStyle;
    this.radio1 = radio1;
    this.rbFillrect1 = rbFillrect1;
    this.rbFillrect2 = rbFillrect2;
    this.rbLineStyle1 = rbLineStyle1;
    this.rbLineStyle2 = rbLineStyle2;
    this.rbRoundStyle1 = rbRoundStyle1;
    this.rbRoundStyle2 = rbRoundStyle2;
    this.rectangerLayout = rectangerLayout;
    this.rgFillrect = rgFillrect;
    this.rgLineStyle = rgLineStyle;
    this.rgRoundStyle = rgRoundStyle;
    this.rlDibian = rlDibian;
    this.textHRecy = textHRecy;
    this.textJ = textJ;
    this.textView15 = textView15;
    this.textWRecy = textWRecy;
    this.textXRecy = textXRecy;
    this.textYRecy = textYRecy;
    this.tvFilletRadius = tvFilletRadius;
    this.tvNumberEdges = tvNumberEdges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returning LinearLayout is a covariant override of ViewBinding.getRoot, so callers get the
    // narrower type without casting.
    return rootView;
  }

  @NonNull
  public static RectangerLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangerLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.rectanger_layout_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  /**
   * Returns a binding that holds every required child of rootView, or throws a
   * NullPointerException naming the first id not found. For example, if bt1 and bt3 are present
   * but bt4 is absent, the chain breaks at bt4 with id holding R.id.bt4. The lookups after bt4
   * never run, and the message carries bt4's resource name.
   */
  @NonNull
  public static RectangerLayoutUpdateBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // id is assigned before each search, not after, and this keeps the reported id in step with
    // the lookup that failed; when several views are missing, only the first one in this sequence
    // is reported.
    missingId: {
      id = R.id.bt1;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when no view has the id. The result is cast to the declared local type, so a view of a
      // different class under this id throws ClassCastException instead of breaking out.
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt3;
      RadioButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      RadioButton bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_fillet_radius;
      ImageView jiaFilletRadius = ViewBindings.findChildViewById(rootView, id);
      if (jiaFilletRadius == null) {
        break missingId;
      }

      id = R.id.jia_h_recy;
      ImageView jiaHRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaHRecy == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_number_edges;
      ImageView jiaNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jiaNumberEdges == null) {
        break missingId;
      }

      id = R.id.jia_w_recy;
      ImageView jiaWRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaWRecy == null) {
        break missingId;
      }

      id = R.id.jia_x_recy;
      ImageView jiaXRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaXRecy == null) {
        break missingId;
      }

      id = R.id.jia_y_recy;
      ImageView jiaYRecy = ViewBindings.findChildViewById(rootView, id);
      if (jiaYRecy == null) {
        break missingId;
      }

      id = R.id.jian_fillet_radius;
      ImageView jianFilletRadius = ViewBindings.findChildViewById(rootView, id);
      if (jianFilletRadius == null) {
        break missingId;
      }

      id = R.id.jian_h_recy;
      ImageView jianHRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianHRecy == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_number_edges;
      ImageView jianNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jianNumberEdges == null) {
        break missingId;
      }

      id = R.id.jian_w_recy;
      ImageView jianWRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianWRecy == null) {
        break missingId;
      }

      id = R.id.jian_x_recy;
      ImageView jianXRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianXRecy == null) {
        break missingId;
      }

      id = R.id.jian_y_recy;
      ImageView jianYRecy = ViewBindings.findChildViewById(rootView, id);
      if (jianYRecy == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_fillet_radius;
      LinearLayout llFilletRadius = ViewBindings.findChildViewById(rootView, id);
      if (llFilletRadius == null) {
        break missingId;
      }

      id = R.id.ll_number_edges;
      LinearLayout llNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (llNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_round_style;
      LinearLayout llRoundStyle = ViewBindings.findChildViewById(rootView, id);
      if (llRoundStyle == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rb_fillrect1;
      RadioButton rbFillrect1 = ViewBindings.findChildViewById(rootView, id);
      if (rbFillrect1 == null) {
        break missingId;
      }

      id = R.id.rb_fillrect2;
      RadioButton rbFillrect2 = ViewBindings.findChildViewById(rootView, id);
      if (rbFillrect2 == null) {
        break missingId;
      }

      id = R.id.rb_line_style1;
      RadioButton rbLineStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLineStyle1 == null) {
        break missingId;
      }

      id = R.id.rb_line_style2;
      RadioButton rbLineStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLineStyle2 == null) {
        break missingId;
      }

      id = R.id.rb_round_style1;
      RadioButton rbRoundStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoundStyle1 == null) {
        break missingId;
      }

      id = R.id.rb_round_style2;
      RadioButton rbRoundStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRoundStyle2 == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so no id is assigned and no null check is
      // needed. The cast throws ClassCastException if the layout's root is not a LinearLayout, and
      // it does so before the remaining views are checked.
      LinearLayout rectangerLayout = (LinearLayout) rootView;

      id = R.id.rg_fillrect;
      RadioGroup rgFillrect = ViewBindings.findChildViewById(rootView, id);
      if (rgFillrect == null) {
        break missingId;
      }

      id = R.id.rg_line_style;
      RadioGroup rgLineStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgLineStyle == null) {
        break missingId;
      }

      id = R.id.rg_round_style;
      RadioGroup rgRoundStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgRoundStyle == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.text_h_recy;
      TextView textHRecy = ViewBindings.findChildViewById(rootView, id);
      if (textHRecy == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.text_w_recy;
      TextView textWRecy = ViewBindings.findChildViewById(rootView, id);
      if (textWRecy == null) {
        break missingId;
      }

      id = R.id.text_x_recy;
      TextView textXRecy = ViewBindings.findChildViewById(rootView, id);
      if (textXRecy == null) {
        break missingId;
      }

      id = R.id.text_y_recy;
      TextView textYRecy = ViewBindings.findChildViewById(rootView, id);
      if (textYRecy == null) {
        break missingId;
      }

      id = R.id.tv_fillet_radius;
      TextView tvFilletRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvFilletRadius == null) {
        break missingId;
      }

      // The last lookup; getting past this check means every lookup in the block has succeeded.
      id = R.id.tv_number_edges;
      TextView tvNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEdges == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and it is the same object passed as
      // rectangerLayout.
      return new RectangerLayoutUpdateBinding((LinearLayout) rootView, bt1, bt3, bt4, isprint,
          jiaFilletRadius, jiaHRecy, jiaJ, jiaNumberEdges, jiaWRecy, jiaXRecy, jiaYRecy,
          jianFilletRadius, jianHRecy, jianJ, jianNumberEdges, jianWRecy, jianXRecy, jianYRecy,
          line2, llAttrs, llFilletRadius, llNumberEdges, llRoundStyle, radio1, rbFillrect1,
          rbFillrect2, rbLineStyle1, rbLineStyle2, rbRoundStyle1, rbRoundStyle2, rectangerLayout,
          rgFillrect, rgLineStyle, rgRoundStyle, rlDibian, textHRecy, textJ, textView15, textWRecy,
          textXRecy, textYRecy, tvFilletRadius, tvNumberEdges);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, bind and inflate need no throws clause; a missing
    // view fails here at bind time, not later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
