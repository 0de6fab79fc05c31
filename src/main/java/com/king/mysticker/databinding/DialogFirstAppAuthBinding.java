/*
 * Binds dialog_first_app_auth, a RelativeLayout root, to one plain View named ling and four
 * TextViews. The inflate overloads create the tree and pass it to bind. bind looks up the five
 * children in a fixed order and stops at the first one that is absent, throwing with its resource
 * name. Otherwise it passes all five to the private constructor.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class DialogFirstAppAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any widget class under that id. TextView-style calls
   * on it need a cast.
   */
  @NonNull
  public final View ling;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoAgree;

  @NonNull
  public final TextView tvTitle;

  private DialogFirstAppAuthBinding(@NonNull RelativeLayout rootView, @NonNull View ling,
      @NonNull TextView tvAgree, @NonNull TextView tvMessage, @NonNull TextView tvNoAgree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ling = ling;
    this.tvAgree = tvAgree;
    this.tvMessage = tvMessage;
    this.tvNoAgree = tvNoAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstAppAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAppAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_app_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAppAuthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ling;
      // Because ling is declared as View, no class check can fail here. The TextView lookups below
      // throw ClassCastException if a view of another class carries their id.
      View ling = ViewBindings.findChildViewById(rootView, id);
      if (ling == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      TextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root itself, and a root of another class
      // throws ClassCastException.
      return new DialogFirstAppAuthBinding((RelativeLayout) rootView, ling, tvAgree, tvMessage,
          tvNoAgree, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
