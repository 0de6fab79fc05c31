/*
 * Binds the views of the time_layout_update layout to typed, final fields, so callers reach them
 * without their own findViewById calls. Either inflate the layout with one of the inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which resolves each required
 * child by ID and hands them all to the private constructor. The root must be a LinearLayout and
 * is exposed both through getRoot and through the timeLayout field. If a required child is absent,
 * bind throws a NullPointerException naming the first absent ID instead of returning a partly
 * filled binding.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class TimeLayoutUpdateBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same LinearLayout object that timeLayout
   * holds, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once by the constructor and never reassigned; each is non-null
   * because bind only constructs the binding after every lookup has returned a view.
   */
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
  public final CheckBox ivUnderline;

  @NonNull
  public final ImageView jiaHText;

  @NonNull
  public final ImageView jiaWText;

  @NonNull
  public final ImageView jiaXText;

  @NonNull
  public final ImageView jiaYText;

  @NonNull
  public final ImageView jianHText;

  @NonNull
  public final ImageView jianWText;

  @NonNull
  public final ImageView jianXText;

  @NonNull
  public final ImageView jianYText;

  /**
   * Declared as plain View, so the lookup under this ID accepts a view of any class without a
   * narrower cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llAutomaticDate;

  @NonNull
  public final LinearLayout llAutomaticTime;

  @NonNull
  public final ImageView moreIv3;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RelativeLayout rlTextS;

  @NonNull
  public final RelativeLayout rlTimeDate;

  @NonNull
  public final RelativeLayout rlTimeTime;

  @NonNull
  public final TextView textHTime;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textWTime;

  @NonNull
  public final TextView textXTime;

  @NonNull
  public final TextView textYTime;

  @NonNull
  public final TextView timeDate;

  /**
   * Not found by ID: bind stores the root view itself here, so changes made through this field act
   * on the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTime;

  @NonNull
  public final TextView tvAutomaticDate;

  @NonNull
  public final TextView tvAutomaticTime;

  @NonNull
  public final TextView tvFont;

  /**
   * Private, so instances come only from bind, whether called directly or through inflate; the
   * arguments arrive null-checked by bind, in the same order as the field declarations.
   */
  private TimeLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaHText, @NonNull ImageView jiaWText,
      @NonNull ImageView jiaXText, @NonNull ImageView jiaYText, @NonNull ImageView jianHText,
      @NonNull ImageView jianWText, @NonNull ImageView jianXText, @NonNull ImageView jianYText,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llAutomaticDate, @NonNull LinearLayout llAutomaticTime,
      @NonNull ImageView moreIv3, @NonNull RadioGroup radio2, @NonNull RelativeLayout rlTextS,
      @NonNull RelativeLayout rlTimeDate, @NonNull RelativeLayout rlTimeTime,
      @NonNull TextView textHTime, @NonNull TextView textS, @NonNull TextView textWTime,
      @NonNull TextView textXTime, @NonNull TextView textYTime, @NonNull TextView timeDate,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeTime,
      @NonNull TextView tvAutomaticDate, @NonNull TextView tvAutomaticTime,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivItalics = ivItalics;
    this.ivUnderline = ivUnderline;
    this.jiaHText = jiaHText;
    this.jiaWText = jiaWText;
    this.jiaXText = jiaXText;
    this.jiaYText = jiaYText;
    this.jianHText = jianHText;
    this.jianWText = jianWText;
    this.jianXText = jianXText;
    this.jianYText = jianYText;
    this.line2 = line2;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llAutomaticDate = llAutomaticDate;
    this.llAutomaticTime = llAutomaticTime;
    this.moreIv3 = moreIv3;
    this.radio2 = radio2;
    this.rlTextS = rlTextS;
    this.rlTimeDate = rlTimeDate;
    this.rlTimeTime = rlTimeTime;
    this.textHTime = textHTime;
    this.textS = textS;
    this.textWTime = textWTime;
    this.textXTime = textXTime;
    this.textYTime = textYTime;
    this.timeDate = timeDate;
    this.timeLayout = timeLayout;
    this.timeTime = timeTime;
    this.tvAutomaticDate = tvAutomaticDate;
    this.tvAutomaticTime = tvAutomaticTime;
    this.tvFont = tvFont;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static TimeLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still lets the inflater build the root's layout
   * params from it; attachToParent true needs a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TimeLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in one place below and this
    // call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.time_layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree of this layout, for example one set up by an Activity
   * or Fragment; the children are searched for beneath rootView.
   */
  @NonNull
  public static TimeLayoutUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block replaces a chain of early returns: each failed lookup breaks out, which
    // skips the constructor call and falls through to the throw below with id still holding the
    // failed ID.
    missingId: {
      // id is set before every lookup so the exception reports whichever one failed; each result
      // is cast to its declared local type, so a view of another class under an ID throws
      // ClassCastException instead of breaking out.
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

      id = R.id.iv_underline;
      CheckBox ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.jia_h_text;
      ImageView jiaHText = ViewBindings.findChildViewById(rootView, id);
      if (jiaHText == null) {
        break missingId;
      }

      id = R.id.jia_w_text;
      ImageView jiaWText = ViewBindings.findChildViewById(rootView, id);
      if (jiaWText == null) {
        break missingId;
      }

      id = R.id.jia_x_text;
      ImageView jiaXText = ViewBindings.findChildViewById(rootView, id);
      if (jiaXText == null) {
        break missingId;
      }

      id = R.id.jia_y_text;
      ImageView jiaYText = ViewBindings.findChildViewById(rootView, id);
      if (jiaYText == null) {
        break missingId;
      }

      id = R.id.jian_h_text;
      ImageView jianHText = ViewBindings.findChildViewById(rootView, id);
      if (jianHText == null) {
        break missingId;
      }

      id = R.id.jian_w_text;
      ImageView jianWText = ViewBindings.findChildViewById(rootView, id);
      if (jianWText == null) {
        break missingId;
      }

      id = R.id.jian_x_text;
      ImageView jianXText = ViewBindings.findChildViewById(rootView, id);
      if (jianXText == null) {
        break missingId;
      }

      id = R.id.jian_y_text;
      ImageView jianYText = ViewBindings.findChildViewById(rootView, id);
      if (jianYText == null) {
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

      id = R.id.ll_automatic_date;
      LinearLayout llAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticDate == null) {
        break missingId;
      }

      id = R.id.ll_automatic_time;
      LinearLayout llAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticTime == null) {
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

      id = R.id.rl_text_s;
      RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
      if (rlTextS == null) {
        break missingId;
      }

      id = R.id.rl_time_date;
      RelativeLayout rlTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeDate == null) {
        break missingId;
      }

      id = R.id.rl_time_time;
      RelativeLayout rlTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeTime == null) {
        break missingId;
      }

      id = R.id.text_h_time;
      TextView textHTime = ViewBindings.findChildViewById(rootView, id);
      if (textHTime == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w_time;
      TextView textWTime = ViewBindings.findChildViewById(rootView, id);
      if (textWTime == null) {
        break missingId;
      }

      id = R.id.text_x_time;
      TextView textXTime = ViewBindings.findChildViewById(rootView, id);
      if (textXTime == null) {
        break missingId;
      }

      id = R.id.text_y_time;
      TextView textYTime = ViewBindings.findChildViewById(rootView, id);
      if (textYTime == null) {
        break missingId;
      }

      id = R.id.time_date;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      // The root is cast here, between two lookups; if rootView is not a LinearLayout this throws
      // ClassCastException at this point, and the later IDs are never checked.
      LinearLayout timeLayout = (LinearLayout) rootView;

      id = R.id.time_time;
      TextView timeTime = ViewBindings.findChildViewById(rootView, id);
      if (timeTime == null) {
        break missingId;
      }

      id = R.id.tv_automatic_date;
      TextView tvAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticDate == null) {
        break missingId;
      }

      id = R.id.tv_automatic_time;
      TextView tvAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticTime == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root goes in twice, once as rootView and once
      // as timeLayout.
      return new TimeLayoutUpdateBinding((LinearLayout) rootView, isprint, ivBloder, ivDeletLine,
          ivFontSizeAdd, ivFontSizeReduce, ivItalics, ivUnderline, jiaHText, jiaWText, jiaXText,
          jiaYText, jianHText, jianWText, jianXText, jianYText, line2, line3, llAttrs,
          llAutomaticDate, llAutomaticTime, moreIv3, radio2, rlTextS, rlTimeDate, rlTimeTime,
          textHTime, textS, textWTime, textXTime, textYTime, timeDate, timeLayout, timeTime,
          tvAutomaticDate, tvAutomaticTime, tvFont);
    }
    // getResourceName gives the ID in package:type/entry form, so a failed tv_font lookup is
    // reported by a name ending in :id/tv_font rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with a descriptive message; bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
