/*
 * Declares the typed view fields and the bindable click listener for the
 * activity_template_attribute2 layout, and leaves the rebinding logic to a concrete subclass.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind, with a
 * component. The non-deprecated overloads fill in DataBindingUtil's default component. The
 * subclass supplies every view through the protected constructor and implements setClickListener,
 * which stores into mClickListener so that getClickListener can return it.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.mysticker.R;

/**
 * Abstract because setClickListener is left to a subclass such as
 * ActivityTemplateAttribute2BindingImpl, which also supplies the view instances.
 */
public abstract class ActivityTemplateAttribute2Binding extends ViewDataBinding {
  /**
   * One of the ten views that receive mClickListener when the subclass rebinds.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etTailLength;

  @NonNull
  public final EditText etTemplateHeight;

  @NonNull
  public final EditText etTemplateName;

  @NonNull
  public final EditText etTemplateWidth;

  /**
   * The ivAdd and ivLess views come in pairs for density, offset X, offset Y and speed. All eight
   * share one click listener, so that listener has to tell them apart by the view it receives.
   */
  @NonNull
  public final ImageView ivAddDensity;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivAddOffsetY;

  @NonNull
  public final ImageView ivAddSpeed;

  @NonNull
  public final ImageView ivLessDensity;

  @NonNull
  public final ImageView ivLessOffsetX;

  @NonNull
  public final ImageView ivLessOffsetY;

  @NonNull
  public final ImageView ivLessSpeed;

  /**
   * llTemplateAttribute is the layout root, slot 0 in the subclass. The other LinearLayouts are
   * exposed for lookup only and get no listener.
   */
  @NonNull
  public final LinearLayout llDensity;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llOffsetY;

  @NonNull
  public final LinearLayout llPrintSpeed;

  @NonNull
  public final LinearLayout llTailDirection;

  @NonNull
  public final LinearLayout llTailLength;

  @NonNull
  public final LinearLayout llTemplateAttribute;

  /**
   * Radio buttons are exposed individually as well as through the RadioGroups below, so callers
   * can check or read one option directly.
   */
  @NonNull
  public final RadioButton rbCableLabel1;

  @NonNull
  public final RadioButton rbCableLabel2;

  @NonNull
  public final RadioButton rbImageLabel0;

  @NonNull
  public final RadioButton rbImageLabel1;

  @NonNull
  public final RadioButton rbImageLabel2;

  @NonNull
  public final RadioButton rbPaperType1;

  @NonNull
  public final RadioButton rbPaperType2;

  @NonNull
  public final RadioButton rbPaperType3;

  @NonNull
  public final RadioButton rbPaperType4;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioButton rbTailDirection1;

  @NonNull
  public final RadioButton rbTailDirection2;

  @NonNull
  public final RadioButton rbTailDirection3;

  @NonNull
  public final RadioButton rbTailDirection4;

  /**
   * None of the RadioGroups receives the click listener.
   */
  @NonNull
  public final RadioGroup rgCableLabel;

  @NonNull
  public final RadioGroup rgImageLabel;

  @NonNull
  public final RadioGroup rgPaperType;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  @NonNull
  public final RadioGroup rgTailDirection;

  /**
   * tvMachineType is the only TextView wired to the click listener. The other four are not.
   */
  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvOffsetX;

  @NonNull
  public final TextView tvOffsetY;

  @NonNull
  public final TextView tvPrintDensity;

  @NonNull
  public final TextView tvPrintSpeed;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored in the field of the same name.
   */
  protected ActivityTemplateAttribute2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure, EditText etTailLength, EditText etTemplateHeight, EditText etTemplateName,
      EditText etTemplateWidth, ImageView ivAddDensity, ImageView ivAddOffsetX,
      ImageView ivAddOffsetY, ImageView ivAddSpeed, ImageView ivLessDensity,
      ImageView ivLessOffsetX, ImageView ivLessOffsetY, ImageView ivLessSpeed,
      LinearLayout llDensity, LinearLayout llOffsetX, LinearLayout llOffsetY,
      LinearLayout llPrintSpeed, LinearLayout llTailDirection, LinearLayout llTailLength,
      LinearLayout llTemplateAttribute, RadioButton rbCableLabel1, RadioButton rbCableLabel2,
      RadioButton rbImageLabel0, RadioButton rbImageLabel1, RadioButton rbImageLabel2,
      RadioButton rbPaperType1, RadioButton rbPaperType2, RadioButton rbPaperType3,
      RadioButton rbPaperType4, RadioButton rbPrintingDirection0, RadioButton rbPrintingDirection180,
      RadioButton rbPrintingDirection270, RadioButton rbPrintingDirection90,
      RadioButton rbTailDirection1, RadioButton rbTailDirection2, RadioButton rbTailDirection3,
      RadioButton rbTailDirection4, RadioGroup rgCableLabel, RadioGroup rgImageLabel,
      RadioGroup rgPaperType, RadioGroup rgPrintingDirection, RadioGroup rgTailDirection,
      TextView tvMachineType, TextView tvOffsetX, TextView tvOffsetY, TextView tvPrintDensity,
      TextView tvPrintSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etTailLength = etTailLength;
    this.etTemplateHeight = etTemplateHeight;
    this.etTemplateName = etTemplateName;
    this.etTemplateWidth = etTemplateWidth;
    this.ivAddDensity = ivAddDensity;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivAddOffsetY = ivAddOffsetY;
    this.ivAddSpeed = ivAddSpeed;
    this.ivLessDensity = ivLessDensity;
    this.ivLessOffsetX = ivLessOffsetX;
    this.ivLessOffsetY = ivLessOffsetY;
    this.ivLessSpeed = ivLessSpeed;
    this.llDensity = llDensity;
    this.llOffsetX = llOffsetX;
    this.llOffsetY = llOffsetY;
    this.llPrintSpeed = llPrintSpeed;
    this.llTailDirection = llTailDirection;
    this.llTailLength = llTailLength;
    this.llTemplateAttribute = llTemplateAttribute;
    this.rbCableLabel1 = rbCableLabel1;
    this.rbCableLabel2 = rbCableLabel2;
    this.rbImageLabel0 = rbImageLabel0;
    this.rbImageLabel1 = rbImageLabel1;
    this.rbImageLabel2 = rbImageLabel2;
    this.rbPaperType1 = rbPaperType1;
    this.rbPaperType2 = rbPaperType2;
    this.rbPaperType3 = rbPaperType3;
    this.rbPaperType4 = rbPaperType4;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rbTailDirection1 = rbTailDirection1;
    this.rbTailDirection2 = rbTailDirection2;
    this.rbTailDirection3 = rbTailDirection3;
    this.rbTailDirection4 = rbTailDirection4;
    this.rgCableLabel = rgCableLabel;
    this.rgImageLabel = rgImageLabel;
    this.rgPaperType = rgPaperType;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgTailDirection = rgTailDirection;
    this.tvMachineType = tvMachineType;
    this.tvOffsetX = tvOffsetX;
    this.tvOffsetY = tvOffsetY;
    this.tvPrintDensity = tvPrintDensity;
    this.tvPrintSpeed = tvPrintSpeed;
  }

  /**
   * Implementations must store into mClickListener and schedule a rebind so the listener reaches
   * the views. Passing null clears the listeners on the next rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityTemplateAttribute2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateAttribute2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityTemplateAttribute2Binding>inflateInternal(inflater, R.layout.activity_template_attribute2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateAttribute2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateAttribute2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateAttribute2Binding>inflateInternal(inflater, R.layout.activity_template_attribute2, null, false, component);
  }

  @NonNull
  public static ActivityTemplateAttribute2Binding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateAttribute2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the inherited bind which layout the view belongs to. The cast holds only
    // for a view of activity_template_attribute2.
    return (ActivityTemplateAttribute2Binding)bind(component, view, R.layout.activity_template_attribute2);
  }
}
