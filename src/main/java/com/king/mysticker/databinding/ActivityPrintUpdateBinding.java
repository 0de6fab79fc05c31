/*
 * Declares the data-binding class for the activity_print_update layout: fourteen view fields plus
 * a bindable click listener. Applying the listener is left to a subclass through the abstract
 * setClickListener. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the activity_print_update layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.mysticker.R;

public abstract class ActivityPrintUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deepJia;

  @NonNull
  public final ImageView deepJian;

  @NonNull
  public final LinearLayout homePrint;

  @NonNull
  public final ImageView jiaD;

  @NonNull
  public final ImageView jianD;

  @NonNull
  public final LinearLayout llSelectedPage;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final EditText textD;

  @NonNull
  public final EditText textPrintDeep;

  @NonNull
  public final EditText textSelectedPage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPrint;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
   * already found, so this constructor only stores them.
   */
  protected ActivityPrintUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deepJia, ImageView deepJian, LinearLayout homePrint, ImageView jiaD, ImageView jianD,
      LinearLayout llSelectedPage, TextView printLabel, LinearLayout rlName, EditText textD,
      EditText textPrintDeep, EditText textSelectedPage, TextView tvCancel, TextView tvDialogTitle,
      TextView tvPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deepJia = deepJia;
    this.deepJian = deepJian;
    this.homePrint = homePrint;
    this.jiaD = jiaD;
    this.jianD = jianD;
    this.llSelectedPage = llSelectedPage;
    this.printLabel = printLabel;
    this.rlName = rlName;
    this.textD = textD;
    this.textPrintDeep = textPrintDeep;
    this.textSelectedPage = textSelectedPage;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPrint = tvPrint;
  }

  /**
   * The subclass stores the listener and requests a rebind, so the views receive it on the next
   * binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates activity_print_update under root with the default binding component.
   */
  @NonNull
  public static ActivityPrintUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for it, typed as this
    // class.
    return ViewDataBinding.<ActivityPrintUpdateBinding>inflateInternal(inflater, R.layout.activity_print_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place getRoot itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrintUpdateBinding>inflateInternal(inflater, R.layout.activity_print_update, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_print_update, using the default component.
   */
  public static ActivityPrintUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_print_update.
    return (ActivityPrintUpdateBinding)bind(component, view, R.layout.activity_print_update);
  }
}
