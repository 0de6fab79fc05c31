/*
 * Binds the fragment_mine layout to thirteen typed child-view fields. Its root is a LinearLayout,
 * so getRoot and the cast in bind use that type. inflate builds the layout and passes the root to
 * bind. bind checks the thirteen IDs one after another and throws at the first absent one, so a
 * returned binding has every field set. The fields are public and final, so callers read views
 * straight from the binding and cannot reassign them.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout's top element; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested below the LinearLayout root, found by con_user like any other child.
   */
  @NonNull
  public final ConstraintLayout conUser;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final Button logout;

  @NonNull
  public final LinearLayout mLlAboutUs;

  @NonNull
  public final LinearLayout mLlFirmware;

  @NonNull
  public final LinearLayout mLlFontManager;

  @NonNull
  public final LinearLayout mLlLanguageManage;

  @NonNull
  public final LinearLayout mLlMedicalConnect;

  @NonNull
  public final LinearLayout mLlTeach;

  @NonNull
  public final LinearLayout templateManage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Only bind calls this, passing views it has already null-checked; the fourteen parameters map
   * one-to-one onto the fields.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout conUser,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRightArrow, @NonNull Button logout,
      @NonNull LinearLayout mLlAboutUs, @NonNull LinearLayout mLlFirmware,
      @NonNull LinearLayout mLlFontManager, @NonNull LinearLayout mLlLanguageManage,
      @NonNull LinearLayout mLlMedicalConnect, @NonNull LinearLayout mLlTeach,
      @NonNull LinearLayout templateManage, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.conUser = conUser;
    this.ivLogo = ivLogo;
    this.ivRightArrow = ivRightArrow;
    this.logout = logout;
    this.mLlAboutUs = mLlAboutUs;
    this.mLlFirmware = mLlFirmware;
    this.mLlFontManager = mLlFontManager;
    this.mLlLanguageManage = mLlLanguageManage;
    this.mLlMedicalConnect = mLlMedicalConnect;
    this.mLlTeach = mLlTeach;
    this.templateManage = templateManage;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the inflated root, not parent. parent, if
    // any, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // con_user is requested as ConstraintLayout; a different view class at that ID throws
      // ClassCastException at this assignment.
      id = R.id.con_user;
      ConstraintLayout conUser = ViewBindings.findChildViewById(rootView, id);
      if (conUser == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mLlAboutUs;
      LinearLayout mLlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (mLlAboutUs == null) {
        break missingId;
      }

      id = R.id.mLlFirmware;
      LinearLayout mLlFirmware = ViewBindings.findChildViewById(rootView, id);
      if (mLlFirmware == null) {
        break missingId;
      }

      id = R.id.mLlFontManager;
      LinearLayout mLlFontManager = ViewBindings.findChildViewById(rootView, id);
      if (mLlFontManager == null) {
        break missingId;
      }

      id = R.id.mLlLanguageManage;
      LinearLayout mLlLanguageManage = ViewBindings.findChildViewById(rootView, id);
      if (mLlLanguageManage == null) {
        break missingId;
      }

      id = R.id.mLlMedicalConnect;
      LinearLayout mLlMedicalConnect = ViewBindings.findChildViewById(rootView, id);
      if (mLlMedicalConnect == null) {
        break missingId;
      }

      id = R.id.mLlTeach;
      LinearLayout mLlTeach = ViewBindings.findChildViewById(rootView, id);
      if (mLlTeach == null) {
        break missingId;
      }

      id = R.id.templateManage;
      LinearLayout templateManage = ViewBindings.findChildViewById(rootView, id);
      if (templateManage == null) {
        break missingId;
      }

      // The IDs mix naming styles (tv_userName, tv_user_phone). Each must match the layout exactly
      // or bind stops at that lookup.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast is to LinearLayout here. Passing a tree whose root is some other type throws
      // ClassCastException after all thirteen lookups pass.
      return new FragmentMineBinding((LinearLayout) rootView, conUser, ivLogo, ivRightArrow, logout,
          mLlAboutUs, mLlFirmware, mLlFontManager, mLlLanguageManage, mLlMedicalConnect, mLlTeach,
          templateManage, tvUserName, tvUserPhone);
    }
    // If logout and mLlTeach were both missing, the message names only logout, the earlier lookup,
    // because id is frozen at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
