/*
 * Binds layout dialog_first_app_auth: a RelativeLayout root with children ling, tv_agree,
 * tv_message, tv_no_agree and tv_title. bind looks the five up in order and stops at the first
 * missing one, throwing NullPointerException with that id's resource name. A binding therefore
 * exists only when all five are present.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.rxlibrary.R;

public final class DialogFirstAppAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries the ling id.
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

  /**
   * Private; bind is the only caller, so all six fields are non-null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAppAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so LayoutParams still come from a non-null parent.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_first_app_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAppAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: ling, tv_agree, tv_message, tv_no_agree, tv_title. If both
    // tv_message and tv_title are missing, only tv_message is reported, since id is left at the
    // first failure.
    missingId: {
      id = R.id.ling;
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

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new DialogFirstAppAuthBinding((RelativeLayout) rootView, ling, tvAgree, tvMessage,
          tvNoAgree, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
