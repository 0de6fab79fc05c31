/*
 * Binds the item_about_us layout to typed view fields. inflate builds the tree from the layout and
 * passes its root to bind. bind finds four required children by id and stores them, with the
 * ConstraintLayout root, in one holder whose fields cannot be reassigned. bind can also wrap a
 * tree inflated elsewhere if it has the same ids.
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

public final class ItemAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedCircle;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightValue;

  private ItemAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRedCircle,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvLeftName,
      @NonNull TextView tvRightValue) {
    this.rootView = rootView;
    this.ivRedCircle = ivRedCircle;
    this.ivRightArrow = ivRightArrow;
    this.tvLeftName = tvLeftName;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout params without attaching it. Attaching is
    // left to the flag below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a missing child breaks out with id naming it. For example, if
    // iv_right_arrow is absent, the message names that id and the two text views are never
    // searched.
    missingId: {
      id = R.id.iv_red_circle;
      ImageView ivRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivRedCircle == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // four ids are found.
      return new ItemAboutUsBinding((ConstraintLayout) rootView, ivRedCircle, ivRightArrow,
          tvLeftName, tvRightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
