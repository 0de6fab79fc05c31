/*
 * Binds the template-details screen's views to the activity's fields and routes five views' clicks
 * to its onViewClicked method. It follows the same pattern as the attribute screen's binding:
 * required lookups in a root view, view7f fields kept for listener removal, and a one-time unbind.
 * That unbind nulls the activity's fields and removes every listener.
 */
package com.king.mysticker.ui.activity.edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.mysticker.R;

public class TemplateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private TemplateDetailsActivity target;

  /**
   * These five view7f fields hold the clickable views so their listeners can be detached. ll_left
   * and iv_share_template are held nowhere else.
   */
  private View view7f0900aa;

  private View view7f090204;

  private View view7f090233;

  private View view7f0902c9;

  private View view7f09022e;

  /**
   * Uses the window decor view as the search root, so this must run after the layout is set.
   */
  public TemplateDetailsActivity_ViewBinding(TemplateDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields and listeners in one pass; any missing or wrongly typed view throws, and the
   * fields assigned before that point stay set.
   */
  public TemplateDetailsActivity_ViewBinding(final TemplateDetailsActivity target, View source) {
    this.target = target;

    View view;
    // btnPrintLabel is both a Button field and a click target, so its view is looked up once,
    // cast, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_print_label, "field 'btnPrintLabel' and method 'onViewClicked'");
    target.btnPrintLabel = Utils.castView(view, R.id.btn_print_label, "field 'btnPrintLabel'", Button.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete image is bound the same way; its clicks also reach onViewClicked, which must
    // branch on the view.
    view = Utils.findRequiredView(source, R.id.iv_details_delete, "field 'ivDetailsDelete' and method 'onViewClicked'");
    target.ivDetailsDelete = Utils.castView(view, R.id.iv_details_delete, "field 'ivDetailsDelete'", ImageView.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview image is only displayed, not clicked, so it gets no listener and no view7f
    // field.
    target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
    // The field named iv_update_template is used as the field name in both the cast and the error
    // text.
    view = Utils.findRequiredView(source, R.id.iv_update_template, "field 'iv_update_template' and method 'onViewClicked'");
    target.iv_update_template = Utils.castView(view, R.id.iv_update_template, "field 'iv_update_template'", ImageView.class);
    view7f090233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Eight TextViews for the template's properties are bound with type checks and no listeners.
    target.tvAdaptationModel = Utils.findRequiredViewAsType(source, R.id.tv_adaptation_model, "field 'tvAdaptationModel'", TextView.class);
    target.tvPaperType = Utils.findRequiredViewAsType(source, R.id.tv_paper_type, "field 'tvPaperType'", TextView.class);
    target.tvPrintDirection = Utils.findRequiredViewAsType(source, R.id.tv_print_direction, "field 'tvPrintDirection'", TextView.class);
    target.tvSpecificationType = Utils.findRequiredViewAsType(source, R.id.tv_specification_type, "field 'tvSpecificationType'", TextView.class);
    target.tvTailDirection = Utils.findRequiredViewAsType(source, R.id.tv_tail_direction, "field 'tvTailDirection'", TextView.class);
    target.tvTailLength = Utils.findRequiredViewAsType(source, R.id.tv_tail_length, "field 'tvTailLength'", TextView.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.tvTemplateWidthHeight = Utils.findRequiredViewAsType(source, R.id.tv_template_width_height, "field 'tvTemplateWidthHeight'", TextView.class);
    // ll_left and iv_share_template are click-only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_template, "method 'onViewClicked'");
    view7f09022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the twelve view fields so the activity keeps no views after this.
    target.btnPrintLabel = null;
    target.ivDetailsDelete = null;
    target.ivPreviewImage = null;
    target.iv_update_template = null;
    target.tvAdaptationModel = null;
    target.tvPaperType = null;
    target.tvPrintDirection = null;
    target.tvSpecificationType = null;
    target.tvTailDirection = null;
    target.tvTailLength = null;
    target.tvTemplateName = null;
    target.tvTemplateWidthHeight = null;

    // Removes each captured-target listener before dropping the stored view, so the views no
    // longer point back at the activity.
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090233.setOnClickListener(null);
    view7f090233 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
  }
}
