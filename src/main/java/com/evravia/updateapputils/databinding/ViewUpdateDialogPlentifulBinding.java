/*
 * Binds the view_update_dialog_plentiful layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up seven required children by ID and throws as soon as one
 * is missing. The resulting object exposes the root ConstraintLayout through getRoot and each
 * child as a public final field, so callers need no lookups of their own.
 */
package com.evravia.updateapputils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravia.updateapputils.R;

public final class ViewUpdateDialogPlentifulBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to it. A layout whose root is
   * another type fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdateCancel;

  @NonNull
  public final TextView btnUpdateSure;

  @NonNull
  public final ImageView ivUpdateLogo;

  @NonNull
  public final ProgressBar pbFirmwareInstall;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  private ViewUpdateDialogPlentifulBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdateCancel, @NonNull TextView btnUpdateSure,
      @NonNull ImageView ivUpdateLogo, @NonNull ProgressBar pbFirmwareInstall,
      @NonNull ScrollView scrollView2, @NonNull TextView tvUpdateContent,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.ivUpdateLogo = ivUpdateLogo;
    this.pbFirmwareInstall = pbFirmwareInstall;
    this.scrollView2 = scrollView2;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDialogPlentifulBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent's layout parameters and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDialogPlentifulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so here parent only supplies layout parameters. The
    // addView below does the attaching, which keeps the returned view the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.view_update_dialog_plentiful, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDialogPlentifulBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each search, so when a break leaves the block, id still holds the ID that
    // was not found. On success the block returns from inside, and the code after it never runs.
    missingId: {
      id = R.id.btn_update_cancel;
      TextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      TextView btnUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.iv_update_logo;
      ImageView ivUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLogo == null) {
        break missingId;
      }

      id = R.id.pb_firmwareInstall;
      ProgressBar pbFirmwareInstall = ViewBindings.findChildViewById(rootView, id);
      if (pbFirmwareInstall == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      return new ViewUpdateDialogPlentifulBinding((ConstraintLayout) rootView, btnUpdateCancel,
          btnUpdateSure, ivUpdateLogo, pbFirmwareInstall, scrollView2, tvUpdateContent,
          tvUpdateTitle);
    }
    // getResourceName gives the full package:type/entry form, so the exception message names the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
