/*
 * Binds the item_home_select_series layout to an image view and two text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds the
 * three children by id in order and builds the holder only when all are present.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ItemHomeSelectSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeriesImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private ItemHomeSelectSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSeriesImg, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSeriesImg = ivSeriesImg;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSelectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSelectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. addView below does that
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_select_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSelectSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Suppose iv_series_img and tv_des are found but tv_name is missing. The break leaves id as
    // tv_name, the two found views are dropped, and the exception names tv_name.
    missingId: {
      id = R.id.iv_series_img;
      ImageView ivSeriesImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesImg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ItemHomeSelectSeriesBinding((ConstraintLayout) rootView, ivSeriesImg, tvDes,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
