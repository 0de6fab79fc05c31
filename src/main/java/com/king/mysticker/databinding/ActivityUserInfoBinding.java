/*
 * Declares the typed surface of the user-info screen's data binding: sixteen view references, a
 * bindable click-listener variable and static factories. Wiring views and applying the listener is
 * done in a subclass such as ActivityUserInfoBindingImpl; this class only stores what its
 * constructor receives. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the activity_user_info layout. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmenex.widgets.custom.CircleImageView;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivCenterImgHead;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivNext3;

  @NonNull
  public final ImageView ivOutRightArrow;

  @NonNull
  public final LinearLayout llAfterLogin;

  @NonNull
  public final LinearLayout rlAccount;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlChangePhoneNumber;

  @NonNull
  public final RelativeLayout rlMyAvatar;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlSignOut;

  @NonNull
  public final RelativeLayout rlUserOut;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  /**
   * Holds the listener that the subclass's executeBindings attaches to the clickable rows. Set it
   * through setClickListener, not directly, so the change is flagged for rebinding.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ActivityUserInfoBindingImpl passes 0. The views arrive already found, in the order listed, and
   * are only stored.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivCenterImgHead, ImageView ivNext, ImageView ivNext2, ImageView ivNext3,
      ImageView ivOutRightArrow, LinearLayout llAfterLogin, LinearLayout rlAccount,
      RelativeLayout rlChangePassword, RelativeLayout rlChangePhoneNumber,
      RelativeLayout rlMyAvatar, RelativeLayout rlNickname, RelativeLayout rlSignOut,
      RelativeLayout rlUserOut, QMUITopBar topBar, TextView tvAccount, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCenterImgHead = ivCenterImgHead;
    this.ivNext = ivNext;
    this.ivNext2 = ivNext2;
    this.ivNext3 = ivNext3;
    this.ivOutRightArrow = ivOutRightArrow;
    this.llAfterLogin = llAfterLogin;
    this.rlAccount = rlAccount;
    this.rlChangePassword = rlChangePassword;
    this.rlChangePhoneNumber = rlChangePhoneNumber;
    this.rlMyAvatar = rlMyAvatar;
    this.rlNickname = rlNickname;
    this.rlSignOut = rlSignOut;
    this.rlUserOut = rlUserOut;
    this.topBar = topBar;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
  }

  /**
   * In ActivityUserInfoBindingImpl this stores the listener and requests a rebind; passing null
   * removes the listener from the rows on the next rebind.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_user_info into root, attaching when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching; the caller must place the returned root.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id; the cast assumes the view
    // was inflated from activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
