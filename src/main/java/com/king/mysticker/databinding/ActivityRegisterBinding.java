/*
 * Binds the register screen's inflated view tree to typed fields, so callers reach each widget
 * without looking it up themselves. An instance only ever comes from bind, either called directly
 * or reached through the inflate overloads, which inflate activity_register and hand the root to
 * bind. bind resolves all fourteen child views by id before it calls the private constructor, so a
 * binding either has every field set or is never created. The fields and root never change after
 * construction, and getRoot returns the ConstraintLayout that bind was given.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier Barrier;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final Button mBtnSuccess;

  @NonNull
  public final EditText mEtCode;

  @NonNull
  public final EditText mEtPhone;

  @NonNull
  public final EditText mEtPsd;

  @NonNull
  public final LinearLayout mLlCode;

  @NonNull
  public final TextView mTvBottomProxy;

  @NonNull
  public final TextView mTvSendCode;

  @NonNull
  public final Layer phoneLayer;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvTitleDes;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier Barrier,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPsd, @NonNull ImageView ivTop,
      @NonNull Button mBtnSuccess, @NonNull EditText mEtCode, @NonNull EditText mEtPhone,
      @NonNull EditText mEtPsd, @NonNull LinearLayout mLlCode, @NonNull TextView mTvBottomProxy,
      @NonNull TextView mTvSendCode, @NonNull Layer phoneLayer, @NonNull QMUITopBar topBar,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.Barrier = Barrier;
    this.ivPhone = ivPhone;
    this.ivPsd = ivPsd;
    this.ivTop = ivTop;
    this.mBtnSuccess = mBtnSuccess;
    this.mEtCode = mEtCode;
    this.mEtPhone = mEtPhone;
    this.mEtPsd = mEtPsd;
    this.mLlCode = mLlCode;
    this.mTvBottomProxy = mTvBottomProxy;
    this.mTvSendCode = mTvSendCode;
    this.phoneLayer = phoneLayer;
    this.topBar = topBar;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for root, and the explicit addView below does the
    // attaching instead. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the first view found missing, in the order checked below. For
    // example, if Barrier is present but iv_phone is absent, the message names iv_phone.
    missingId: {
      id = R.id.Barrier;
      Barrier Barrier = ViewBindings.findChildViewById(rootView, id);
      if (Barrier == null) {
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
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mBtnSuccess;
      Button mBtnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSuccess == null) {
        break missingId;
      }

      id = R.id.mEtCode;
      EditText mEtCode = ViewBindings.findChildViewById(rootView, id);
      if (mEtCode == null) {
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

      id = R.id.mLlCode;
      LinearLayout mLlCode = ViewBindings.findChildViewById(rootView, id);
      if (mLlCode == null) {
        break missingId;
      }

      id = R.id.mTvBottomProxy;
      TextView mTvBottomProxy = ViewBindings.findChildViewById(rootView, id);
      if (mTvBottomProxy == null) {
        break missingId;
      }

      id = R.id.mTvSendCode;
      TextView mTvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvSendCode == null) {
        break missingId;
      }

      id = R.id.phone_layer;
      Layer phoneLayer = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayer == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, Barrier, ivPhone, ivPsd,
          ivTop, mBtnSuccess, mEtCode, mEtPhone, mEtPsd, mLlCode, mTvBottomProxy, mTvSendCode,
          phoneLayer, topBar, tvTitleDes);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the exception text, so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
