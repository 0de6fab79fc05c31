/*
 * Abstract binding for the activity_feedback layout. It exposes five child views and a bindable
 * click listener whose setter is left to a subclass. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id, and bind goes through ViewDataBinding's
 * bind. Both use the default component unless one is passed. DataBinderMapperImpl maps that layout
 * id to ActivityFeedbackBindingImpl.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout feedbackSet;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * Returned as is by getClickListener; null until assigned, since the constructor never sets it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the view fields are stored as given.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etText, LinearLayout feedbackSet, TextView textNumber,
      QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etText = etText;
    this.feedbackSet = feedbackSet;
    this.textNumber = textNumber;
    this.topBar = topBar;
  }

  /**
   * Abstract, so this class cannot be instantiated; a subclass supplies how the listener is stored
   * and applied.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id picks the binding, so the result depends on how the mapper resolves
    // activity_feedback.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the other inflate overloads, but with no parent and no attachment.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning an ActivityFeedbackBinding for
    // R.layout.activity_feedback. When DataBinderMapperImpl handles it, a root whose tag is not
    // "layout/activity_feedback_0" throws IllegalArgumentException.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
