/*
 * Looks up the template-attribute screen's views in a root view, stores them in the activity's
 * fields, and attaches click listeners that all forward to the activity's single onViewClicked
 * method. The constructor must run after the activity's layout is in place, because every lookup
 * is required and fails when a view is missing. Each clickable view is also kept in a view7f field
 * here, so that unbind can later remove its listener. After unbind, the binding refuses a second
 * call.
 */
package com.king.mysticker.ui.activity.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.mysticker.R;

public class TemplateAttributeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private TemplateAttributeActivity target;

  /**
   * Each view7f field keeps one clicked view so unbind can detach its listener. Some of them, such
   * as the ll_left and plus/minus views, have no field in the activity, so these are their only
   * references.
   */
  private View view7f0900ae;

  private View view7f0905d1;

  private View view7f0902c9;

  private View view7f090215;

  private View view7f0901f3;

  private View view7f090214;

  private View view7f0901f2;

  private View view7f090217;

  private View view7f0901f5;

  private View view7f090216;

  private View view7f0901f4;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public TemplateAttributeActivity_ViewBinding(TemplateAttributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemplateAttributeActivity_ViewBinding(final TemplateAttributeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the exception thrown when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    // castView checks that the found view really is a Button before the field is assigned.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f0900ae = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs. Every listener calls
    // the same onViewClicked, so the activity must tell the views apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. These views get no
    // listener, so no view7f field keeps them.
    target.etTailLength = Utils.findRequiredViewAsType(source, R.id.et_tail_length, "field 'etTailLength'", EditText.class);
    target.etTemplateHeight = Utils.findRequiredViewAsType(source, R.id.et_template_height, "field 'etTemplateHeight'", EditText.class);
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", EditText.class);
    target.etTemplateWidth = Utils.findRequiredViewAsType(source, R.id.et_template_width, "field 'etTemplateWidth'", EditText.class);
    target.mTvPrintDestiny = Utils.findRequiredViewAsType(source, R.id.tv_print_density, "field 'mTvPrintDestiny'", TextView.class);
    target.mTvPrintSpeed = Utils.findRequiredViewAsType(source, R.id.tv_print_speed, "field 'mTvPrintSpeed'", TextView.class);
    target.llTailDirection = Utils.findRequiredViewAsType(source, R.id.ll_tail_direction, "field 'llTailDirection'", LinearLayout.class);
    target.llTailLength = Utils.findRequiredViewAsType(source, R.id.ll_tail_length, "field 'llTailLength'", LinearLayout.class);
    // The four paper-type radio buttons are bound one by one, in addition to their group
    // rgPaperType.
    target.rbPaperType1 = Utils.findRequiredViewAsType(source, R.id.rb_paper_type1, "field 'rbPaperType1'", RadioButton.class);
    target.rbPaperType2 = Utils.findRequiredViewAsType(source, R.id.rb_paper_type2, "field 'rbPaperType2'", RadioButton.class);
    target.rbPaperType3 = Utils.findRequiredViewAsType(source, R.id.rb_paper_type3, "field 'rbPaperType3'", RadioButton.class);
    target.rbPaperType4 = Utils.findRequiredViewAsType(source, R.id.rb_paper_type4, "field 'rbPaperType4'", RadioButton.class);
    target.rgCableLabel = Utils.findRequiredViewAsType(source, R.id.rg_cable_label, "field 'rgCableLabel'", RadioGroup.class);
    target.rgImageLabel = Utils.findRequiredViewAsType(source, R.id.rg_image_label, "field 'rgImageLabel'", RadioGroup.class);
    target.rgPaperType = Utils.findRequiredViewAsType(source, R.id.rg_paper_type, "field 'rgPaperType'", RadioGroup.class);
    target.rgPrintingDirection = Utils.findRequiredViewAsType(source, R.id.rg_printing_direction, "field 'rgPrintingDirection'", RadioGroup.class);
    target.rgTailDirection = Utils.findRequiredViewAsType(source, R.id.rg_tail_direction, "field 'rgTailDirection'", RadioGroup.class);
    // tvMachineType is both an activity field and a click target, so it takes the two-step find
    // and cast like btnSure.
    view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOffsetX = Utils.findRequiredViewAsType(source, R.id.tv_offset_x, "field 'tvOffsetX'", TextView.class);
    target.tvOffsetY = Utils.findRequiredViewAsType(source, R.id.tv_offset_y, "field 'tvOffsetY'", TextView.class);
    // ll_left is bound for clicks only; the description mentions just the method, and the view
    // lives only in view7f0902c9.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next eight views come in less/add pairs for offset x, density, speed and offset y. Each
    // is click-only.
    view = Utils.findRequiredView(source, R.id.iv_less_offset_x, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_offset_x, "method 'onViewClicked'");
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_density, "method 'onViewClicked'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_density, "method 'onViewClicked'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_speed, "method 'onViewClicked'");
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_speed, "method 'onViewClicked'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less_offset_y, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_offset_y, "method 'onViewClicked'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateAttributeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any later unbind fails fast, even while the rest of this method
    // is still running.
    this.target = null;

    // Clears all 21 view fields so the activity holds no views after unbinding.
    target.btnSure = null;
    target.etTailLength = null;
    target.etTemplateHeight = null;
    target.etTemplateName = null;
    target.etTemplateWidth = null;
    target.mTvPrintDestiny = null;
    target.mTvPrintSpeed = null;
    target.llTailDirection = null;
    target.llTailLength = null;
    target.rbPaperType1 = null;
    target.rbPaperType2 = null;
    target.rbPaperType3 = null;
    target.rbPaperType4 = null;
    target.rgCableLabel = null;
    target.rgImageLabel = null;
    target.rgPaperType = null;
    target.rgPrintingDirection = null;
    target.rgTailDirection = null;
    target.tvMachineType = null;
    target.tvOffsetX = null;
    target.tvOffsetY = null;

    // Each anonymous listener captures target, so a listener left on a view would keep the
    // activity reachable; each one is removed before its field is dropped.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
