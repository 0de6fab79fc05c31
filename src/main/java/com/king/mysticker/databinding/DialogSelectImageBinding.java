/*
 * Binds the dialog_select_image layout, whose root is a RelativeLayout, to three ImageViews, a
 * LinearLayout named popup, and the root itself under the name rlSelectImage. bind looks up the
 * four children in order and throws a NullPointerException naming the first that is absent; the
 * root needs no lookup. Both inflate overloads create the tree and then delegate to bind.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class DialogSelectImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAlbum;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnTakePhoto;

  @NonNull
  public final LinearLayout popup;

  /**
   * Refers to the same object that getRoot() returns, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout rlSelectImage;

  private DialogSelectImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAlbum,
      @NonNull ImageView btnCancel, @NonNull ImageView btnTakePhoto, @NonNull LinearLayout popup,
      @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnTakePhoto = btnTakePhoto;
    this.popup = popup;
    this.rlSelectImage = rlSelectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root that parent's layout params without
    // attaching it. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_album;
      ImageView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      ImageView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.popup;
      LinearLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      // The root is taken by casting rootView rather than by id lookup, so rlSelectImage can never
      // be reported missing. A root of another class throws ClassCastException here instead.
      RelativeLayout rlSelectImage = (RelativeLayout) rootView;

      return new DialogSelectImageBinding((RelativeLayout) rootView, btnAlbum, btnCancel,
          btnTakePhoto, popup, rlSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
