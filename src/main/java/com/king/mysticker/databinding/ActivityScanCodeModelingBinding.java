/*
 * Declares the binding for the scan-code screen: public fields for the flashlight button, the back
 * image, the root RelativeLayout and the ZBarView, plus a bindable click-listener variable. Every
 * inflate and bind overload routes through ViewDataBinding with the activity_scan_code_modeling
 * layout. Each uses DataBindingUtil's default component unless one is passed in explicitly. The
 * listener setter is abstract, so the concrete subclass decides how a new listener reaches the
 * views.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.king.mysticker.R;

public abstract class ActivityScanCodeModelingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBtnFlashlight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llScanCodeModeling;

  @NonNull
  public final ZBarView zxZxingView;

  /**
   * Holds the last listener given to setOnViewClicked; it starts null, and getOnViewClicked
   * returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnViewClicked;

  protected ActivityScanCodeModelingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imgBtnFlashlight, ImageView ivBack,
      RelativeLayout llScanCodeModeling, ZBarView zxZxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnFlashlight = imgBtnFlashlight;
    this.ivBack = ivBack;
    this.llScanCodeModeling = llScanCodeModeling;
    this.zxZxingView = zxZxingView;
  }

  public abstract void setOnViewClicked(@Nullable View.OnClickListener onViewClicked);

  @Nullable
  public View.OnClickListener getOnViewClicked() {
    return mOnViewClicked;
  }

  @NonNull
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_code_modeling, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached and without layout
    // params from a parent.
    return ViewDataBinding.<ActivityScanCodeModelingBinding>inflateInternal(inflater, R.layout.activity_scan_code_modeling, null, false, component);
  }

  public static ActivityScanCodeModelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeModelingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the static ViewDataBinding.bind returning this layout's binding type when
    // given the activity_scan_code_modeling id.
    return (ActivityScanCodeModelingBinding)bind(component, view, R.layout.activity_scan_code_modeling);
  }
}
