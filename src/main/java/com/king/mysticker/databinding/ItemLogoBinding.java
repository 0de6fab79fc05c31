/*
 * Binds the item_logo layout, a RelativeLayout holding two image views, to typed fields. inflate
 * builds the tree and passes its root to bind, which finds both images by id and throws naming the
 * first missing one.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ItemLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteLogo;

  @NonNull
  public final ImageView ivLogo;

  private ItemLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeleteLogo,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivDeleteLogo = ivDeleteLogo;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params for the root. addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoBinding bind(@NonNull View rootView) {
    int id;
    // iv_delete_logo is checked before iv_logo, so if both are missing only iv_delete_logo is
    // reported.
    missingId: {
      id = R.id.iv_delete_logo;
      ImageView ivDeleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException here.
      return new ItemLogoBinding((RelativeLayout) rootView, ivDeleteLogo, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
