/*
 * Binds layout include_title_bar, a LinearLayout root with nine view fields, one of which,
 * llTitleBar, is the root itself. inflate builds the tree and bind looks the other eight up in
 * field order. At the first missing one, bind throws NullPointerException with that id's resource
 * name, so each field of a returned binding is non-null.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.rxlibrary.R;

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Same object as rootView, under the ll_title_bar name.
   */
  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llTitleBarBottomLine;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final LinearLayout moreLay;

  /**
   * Looked up among the root's children, unlike llTitleBar.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all eight lookups succeed.
   */
  private IncludeTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftArrow,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llTitleBar,
      @NonNull LinearLayout llTitleBarBottomLine, @NonNull ImageView moreImg,
      @NonNull LinearLayout moreLay, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.llLeft = llLeft;
    this.llTitleBar = llTitleBar;
    this.llTitleBarBottomLine = llTitleBarBottomLine;
    this.moreImg = moreImg;
    this.moreLay = moreLay;
    this.titleBar = titleBar;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not given to the inflater: the view is inflated detached, picks up
    // LayoutParams from a non-null parent, and is added afterwards if requested.
    View root = inflater.inflate(R.layout.include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id and then searches, and the first null breaks out with id naming that view.
    // For example, a missing more_img is reported even if titleBar is missing too.
    missingId: {
      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      // The root is ll_title_bar itself, so it is cast rather than looked up and id is left
      // unchanged; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTitleBar = (LinearLayout) rootView;

      id = R.id.ll_title_bar_bottom_line;
      LinearLayout llTitleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.more_lay;
      LinearLayout moreLay = ViewBindings.findChildViewById(rootView, id);
      if (moreLay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow field order, with the root passed twice, as rootView and as llTitleBar.
      return new IncludeTitleBarBinding((LinearLayout) rootView, ivLeftArrow, llLeft, llTitleBar,
          llTitleBarBottomLine, moreImg, moreLay, titleBar, tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
