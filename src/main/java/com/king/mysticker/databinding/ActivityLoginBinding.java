/*
 * Binds the login screen layout to typed view references. inflate loads R.layout.activity_login
 * and passes its root to bind, which looks up sixteen child views by ID and hands them, with the
 * root, to the private constructor. Callers either use inflate or, when a view is already
 * inflated, call bind directly. In both paths every public field is filled before the object
 * exists; otherwise an exception is thrown and no binding is returned.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final ImageButton ivTop;

  @NonNull
  public final Button mBack;

  @NonNull
  public final Button mBtnLogin;

  @NonNull
  public final EditText mEtPhone;

  @NonNull
  public final EditText mEtPsd;

  @NonNull
  public final ImageView mIvQQ;

  @NonNull
  public final ImageView mIvWx;

  @NonNull
  public final TextView mTvForgetPsd;

  @NonNull
  public final TextView mTvRegisterAccount;

  @NonNull
  public final Layer phoneLayer;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvThirdLoginDes;

  @NonNull
  public final TextView tvWelcomeDes;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTop,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPsd, @NonNull ImageButton ivTop,
      @NonNull Button mBack, @NonNull Button mBtnLogin, @NonNull EditText mEtPhone,
      @NonNull EditText mEtPsd, @NonNull ImageView mIvQQ, @NonNull ImageView mIvWx,
      @NonNull TextView mTvForgetPsd, @NonNull TextView mTvRegisterAccount,
      @NonNull Layer phoneLayer, @NonNull View topView, @NonNull TextView tvThirdLoginDes,
      @NonNull TextView tvWelcomeDes) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivPhone = ivPhone;
    this.ivPsd = ivPsd;
    this.ivTop = ivTop;
    this.mBack = mBack;
    this.mBtnLogin = mBtnLogin;
    this.mEtPhone = mEtPhone;
    this.mEtPsd = mEtPsd;
    this.mIvQQ = mIvQQ;
    this.mIvWx = mIvWx;
    this.mTvForgetPsd = mTvForgetPsd;
    this.mTvRegisterAccount = mTvRegisterAccount;
    this.phoneLayer = phoneLayer;
    this.topView = topView;
    this.tvThirdLoginDes = tvThirdLoginDes;
    this.tvWelcomeDes = tvWelcomeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the inflated root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent. The parent, when given, still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step assigns id before searching, and the first null breaks out, which skips the
    // remaining lookups and the constructor. For example, if iv_psd is absent, fl_top and iv_phone
    // are found, id is R.id.iv_psd at the break, and that name goes into the exception.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_psd;
      ImageView ivPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivPsd == null) {
        break missingId;
      }

      id = R.id.iv_top;
      // The lookup's result is cast to the declared type, so if the layout holds a different
      // widget class under iv_top, this line throws ClassCastException instead of returning null.
      ImageButton ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mBack;
      Button mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mBtnLogin;
      Button mBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLogin == null) {
        break missingId;
      }

      id = R.id.mEtPhone;
      EditText mEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (mEtPhone == null) {
        break missingId;
      }

      id = R.id.mEtPsd;
      EditText mEtPsd = ViewBindings.findChildViewById(rootView, id);
      if (mEtPsd == null) {
        break missingId;
      }

      id = R.id.mIvQQ;
      ImageView mIvQQ = ViewBindings.findChildViewById(rootView, id);
      if (mIvQQ == null) {
        break missingId;
      }

      id = R.id.mIvWx;
      ImageView mIvWx = ViewBindings.findChildViewById(rootView, id);
      if (mIvWx == null) {
        break missingId;
      }

      id = R.id.mTvForgetPsd;
      TextView mTvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (mTvForgetPsd == null) {
        break missingId;
      }

      id = R.id.mTvRegisterAccount;
      TextView mTvRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (mTvRegisterAccount == null) {
        break missingId;
      }

      id = R.id.phone_layer;
      Layer phoneLayer = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayer == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_third_login_des;
      TextView tvThirdLoginDes = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLoginDes == null) {
        break missingId;
      }

      id = R.id.tv_welcome_des;
      TextView tvWelcomeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDes == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, flTop, ivPhone, ivPsd, ivTop,
          mBack, mBtnLogin, mEtPhone, mEtPsd, mIvQQ, mIvWx, mTvForgetPsd, mTvRegisterAccount,
          phoneLayer, topView, tvThirdLoginDes, tvWelcomeDes);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with unset fields, so every public field can be
    // treated as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
