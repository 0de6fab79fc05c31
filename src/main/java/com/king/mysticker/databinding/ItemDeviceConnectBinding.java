/*
 * Binds the item_device_connect layout to an image field and a text field on a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind, which looks up both children by id
 * and throws naming the first one missing.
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

public final class ItemDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvName;

  private ItemDeviceConnectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConnectBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, a missing iv_add is reported as iv_add and tv_name
    // is never searched. A missing tv_name alone is reported as tv_name.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDeviceConnectBinding((ConstraintLayout) rootView, ivAdd, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
