/*
 * Gives typed access to line_layout_update: a LinearLayout root holding a CheckBox, ten ImageViews
 * named jia_* and jian_*, and five TextViews. It also holds a RadioGroup with rb1 and rb2, the
 * plain View line2 and two inner LinearLayouts. inflate builds the tree and passes it to bind,
 * which looks up twenty-two children one by one and builds the binding only after all are found.
 * The root is exposed twice, through getRoot and the lineLayout field.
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

@SuppressWarnings("all")
public final class LineLayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jia6;

  @NonNull
  public final ImageView jiaHLine;

  @NonNull
  public final ImageView jiaWLine;

  @NonNull
  public final ImageView jiaXLine;

  @NonNull
  public final ImageView jiaYLine;

  @NonNull
  public final ImageView jian6;

  @NonNull
  public final ImageView jianHLine;

  @NonNull
  public final ImageView jianWLine;

  @NonNull
  public final ImageView jianXLine;

  @NonNull
  public final ImageView jianYLine;

  /**
   * Declared as a plain View, so bind accepts any widget type under line2.
   */
  @NonNull
  public final View line2;

  /**
   * Same object as rootView, taken from the root in bind rather than by id lookup.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout llAttrs;

  /**
   * radio3, rb1 and rb2 are found independently; bind does not check that the buttons sit inside
   * radio3.
   */
  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  /**
   * Declared LinearLayout, so the view with id rlXline must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlXline;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textHLine;

  @NonNull
  public final TextView textWLine;

  @NonNull
  public final TextView textXLine;

  @NonNull
  public final TextView textYLine;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LineLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull ImageView jia6, @NonNull ImageView jiaHLine, @NonNull ImageView jiaWLine,
      @NonNull ImageView jiaXLine, @NonNull ImageView jiaYLine, @NonNull ImageView jian6,
      @NonNull ImageView jianHLine, @NonNull ImageView jianWLine, @NonNull ImageView jianXLine,
      @NonNull ImageView jianYLine, @NonNull View line2, @NonNull LinearLayout lineLayout,
      @NonNull LinearLayout llAttrs, @NonNull RadioGroup radio3, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull LinearLayout rlXline, @NonNull TextView text6,
      @NonNull TextView textHLine, @NonNull TextView textWLine, @NonNull TextView textXLine,
      @NonNull TextView textYLine) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.jia6 = jia6;
    this.jiaHLine = jiaHLine;
    this.jiaWLine = jiaWLine;
    this.jiaXLine = jiaXLine;
    this.jiaYLine = jiaYLine;
    this.jian6 = jian6;
    this.jianHLine = jianHLine;
    this.jianWLine = jianWLine;
    this.jianXLine = jianXLine;
    this.jianYLine = jianYLine;
    this.line2 = line2;
    this.lineLayout = lineLayout;
    this.llAttrs = llAttrs;
    this.radio3 = radio3;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rlXline = rlXline;
    this.text6 = text6;
    this.textHLine = textHLine;
    this.textWLine = textWLine;
    this.textXLine = textXLine;
    this.textYLine = textYLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only sets the root's layout params. The root is added
    // afterwards only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.line_layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLayoutUpdateBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the field list and stop at the first absent child. E.g. with
      // jia_h_line and text_6 both absent, the error names jia_h_line only, and every lookup after
      // it is skipped.
      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_6;
      ImageView jia6 = ViewBindings.findChildViewById(rootView, id);
      if (jia6 == null) {
        break missingId;
      }

      id = R.id.jia_h_line;
      ImageView jiaHLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaHLine == null) {
        break missingId;
      }

      id = R.id.jia_w_line;
      ImageView jiaWLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaWLine == null) {
        break missingId;
      }

      id = R.id.jia_x_line;
      ImageView jiaXLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaXLine == null) {
        break missingId;
      }

      id = R.id.jia_y_line;
      ImageView jiaYLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaYLine == null) {
        break missingId;
      }

      id = R.id.jian_6;
      ImageView jian6 = ViewBindings.findChildViewById(rootView, id);
      if (jian6 == null) {
        break missingId;
      }

      id = R.id.jian_h_line;
      ImageView jianHLine = ViewBindings.findChildViewById(rootView, id);
      if (jianHLine == null) {
        break missingId;
      }

      id = R.id.jian_w_line;
      ImageView jianWLine = ViewBindings.findChildViewById(rootView, id);
      if (jianWLine == null) {
        break missingId;
      }

      id = R.id.jian_x_line;
      ImageView jianXLine = ViewBindings.findChildViewById(rootView, id);
      if (jianXLine == null) {
        break missingId;
      }

      id = R.id.jian_y_line;
      ImageView jianYLine = ViewBindings.findChildViewById(rootView, id);
      if (jianYLine == null) {
        break missingId;
      }

      // line2 is fetched as View, so this check only tests presence, not type.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the root's
      // descendants and would miss the root's own id. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout lineLayout = (LinearLayout) rootView;

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      // rb2 is checked after rb1, so if both buttons are absent the message names rb1.
      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rlXline;
      LinearLayout rlXline = ViewBindings.findChildViewById(rootView, id);
      if (rlXline == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_h_line;
      TextView textHLine = ViewBindings.findChildViewById(rootView, id);
      if (textHLine == null) {
        break missingId;
      }

      id = R.id.text_w_line;
      TextView textWLine = ViewBindings.findChildViewById(rootView, id);
      if (textWLine == null) {
        break missingId;
      }

      id = R.id.text_x_line;
      TextView textXLine = ViewBindings.findChildViewById(rootView, id);
      if (textXLine == null) {
        break missingId;
      }

      id = R.id.text_y_line;
      TextView textYLine = ViewBindings.findChildViewById(rootView, id);
      if (textYLine == null) {
        break missingId;
      }

      // The twenty-two looked-up children, plus the root passed twice as rootView and lineLayout,
      // must match the constructor order exactly. Swapping two ImageView arguments compiles but
      // binds the wrong widget.
      return new LineLayoutUpdateBinding((LinearLayout) rootView, isprint, jia6, jiaHLine, jiaWLine,
          jiaXLine, jiaYLine, jian6, jianHLine, jianWLine, jianXLine, jianYLine, line2, lineLayout,
          llAttrs, radio3, rb1, rb2, rlXline, text6, textHLine, textWLine, textXLine, textYLine);
    }
    // Reached only when a break fires. id still holds the last id searched, which is the absent
    // one, and getResourceName turns it into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
