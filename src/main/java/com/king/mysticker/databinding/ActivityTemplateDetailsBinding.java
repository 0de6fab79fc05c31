/*
 * Declares the data-binding type for the activity_template_details layout: final fields for its
 * views plus one bindable click-listener variable, whose setter a concrete subclass supplies. The
 * static inflate and bind methods delegate to ViewDataBinding, which builds the concrete binding
 * from the layout id. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.mysticker.R;

public abstract class ActivityTemplateDetailsBinding extends ViewDataBinding {
  /**
   * Backs getClickListener. The subclass's setClickListener writes it and then schedules a rebind
   * so the views pick it up.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final Button btnPrintLabel;

  @NonNull
  public final ImageView ivDetailsDelete;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final ImageView ivShareTemplate;

  @NonNull
  public final ImageView ivUpdateTemplate;

  @NonNull
  public final LinearLayout llTemplateDetails;

  @NonNull
  public final TextView tvAdaptationModel;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPrintDirection;

  @NonNull
  public final TextView tvSpecificationType;

  @NonNull
  public final TextView tvTailDirection;

  @NonNull
  public final TextView tvTailLength;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateWidthHeight;

  /**
   * The views arrive already found by the subclass. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and _bindingComponent is passed through unchanged.
   */
  protected ActivityTemplateDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrintLabel, ImageView ivDetailsDelete, ImageView ivPreviewImage,
      ImageView ivShareTemplate, ImageView ivUpdateTemplate, LinearLayout llTemplateDetails,
      TextView tvAdaptationModel, TextView tvPaperType, TextView tvPrintDirection,
      TextView tvSpecificationType, TextView tvTailDirection, TextView tvTailLength,
      TextView tvTemplateName, TextView tvTemplateWidthHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrintLabel = btnPrintLabel;
    this.ivDetailsDelete = ivDetailsDelete;
    this.ivPreviewImage = ivPreviewImage;
    this.ivShareTemplate = ivShareTemplate;
    this.ivUpdateTemplate = ivUpdateTemplate;
    this.llTemplateDetails = llTemplateDetails;
    this.tvAdaptationModel = tvAdaptationModel;
    this.tvPaperType = tvPaperType;
    this.tvPrintDirection = tvPrintDirection;
    this.tvSpecificationType = tvSpecificationType;
    this.tvTailDirection = tvTailDirection;
    this.tvTailLength = tvTailLength;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateWidthHeight = tvTemplateWidthHeight;
  }

  /**
   * Implementations store the listener in mClickListener so that getClickListener sees it. Null is
   * accepted and ends up cleared from the bound views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, so callers without a custom component need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplateDetailsBinding>inflateInternal(inflater, R.layout.activity_template_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityTemplateDetailsBinding>inflateInternal(inflater, R.layout.activity_template_details, null, false, component);
  }

  public static ActivityTemplateDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding picks the binding type registered for this layout id and builds it over the
    // view. The cast relies on that lookup producing this type.
    return (ActivityTemplateDetailsBinding)bind(component, view, R.layout.activity_template_details);
  }
}
