/*
 * Holds typed references to the views of the activity_new_update layout, so callers need no
 * findViewById casts. inflate builds the view tree from that layout and passes its root to bind.
 * bind looks up each required child by id in a fixed order and hands them all to the private
 * constructor in one call. If any lookup returns null, bind stops and throws an exception naming
 * that id, so a built binding never holds a null view. The root FrameLayout is exposed both by
 * getRoot and as homeNew, and the top_control child is wrapped in its own
 * IncludeTopControlBinding.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.king.mysticker.print.core.ScaleX;
import com.king.mysticker.print.core.ScaleY;

/**
 * Every field is final and set once by the private constructor, and instances come only from
 * inflate or bind.
 */
public final class ActivityNewUpdateBinding implements ViewBinding {
  /**
   * The same object as homeNew, because bind casts the root view for both.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageButton ceshi;
  @NonNull
  public final FrameLayout faTab;
  @NonNull
  public final LinearLayout frameMask;
  @NonNull
  public final GridView gvTab;
  /**
   * Not found by a child lookup: bind stores the root view itself here, because the child search
   * does not match the view it starts from.
   */
  @NonNull
  public final FrameLayout homeNew;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivLabelLevelImage;
  @NonNull
  public final TextView ivLabelSetting;
  @NonNull
  public final ImageView ivLabelVerticalImage;
  @NonNull
  public final ImageView ivPrintWay;
  @NonNull
  public final RelativeLayout ivTopAttribute;
  @NonNull
  public final RelativeLayout jiantou;
  @NonNull
  public final FrameLayout lin2;
  @NonNull
  public final TextView mTvTitle;
  @NonNull
  public final View maskDown;
  @NonNull
  public final View maskGridView;
  @NonNull
  public final View maskUp;
  @NonNull
  public final RelativeLayout pageFram;
  @NonNull
  public final RelativeLayout pageFramParent;
  @NonNull
  public final RadioGroup radioTab;
  @NonNull
  public final FrameLayout scrollFrame;
  @NonNull
  public final View spaceView;
  @NonNull
  public final ScrollView svVerticalScrollView;
  /**
   * sxScaleX and syScaleY use the types imported from the print core package, so the layout must
   * declare views of exactly those types under these ids or the cast in bind fails.
   */
  @NonNull
  public final ScaleX sxScaleX;
  @NonNull
  public final ScaleY syScaleY;
  @NonNull
  public final RadioButton tab2;
  @NonNull
  public final RadioButton tab3;
  @NonNull
  public final RadioButton tab4;
  /**
   * A nested binding over the views inside top_control rather than a plain view; bind builds it
   * from the view found under that id.
   */
  @NonNull
  public final IncludeTopControlBinding topControl;
  @NonNull
  public final ImageView topivPrint;
  @NonNull
  public final TextView tvCopy;
  @NonNull
  public final TextView tvPrinterConnectState;
  @NonNull
  public final TextView tvRotate;
  @NonNull
  public final TextView tvSave;

  /**
   * Private, so every instance has passed bind's null checks; it only stores its arguments.
   */
  private ActivityNewUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ceshi,
      @NonNull FrameLayout faTab, @NonNull LinearLayout frameMask, @NonNull GridView gvTab,
      @NonNull FrameLayout homeNew, @NonNull ImageView ivBack, @NonNull ImageView ivLabelLevelImage,
      @NonNull TextView ivLabelSetting, @NonNull ImageView ivLabelVerticalImage,
      @NonNull ImageView ivPrintWay, @NonNull RelativeLayout ivTopAttribute,
      @NonNull RelativeLayout jiantou, @NonNull FrameLayout lin2, @NonNull TextView mTvTitle,
      @NonNull View maskDown, @NonNull View maskGridView, @NonNull View maskUp,
      @NonNull RelativeLayout pageFram, @NonNull RelativeLayout pageFramParent,
      @NonNull RadioGroup radioTab, @NonNull FrameLayout scrollFrame, @NonNull View spaceView,
      @NonNull ScrollView svVerticalScrollView, @NonNull ScaleX sxScaleX, @NonNull ScaleY syScaleY,
      @NonNull RadioButton tab2, @NonNull RadioButton tab3, @NonNull RadioButton tab4,
      @NonNull IncludeTopControlBinding topControl, @NonNull ImageView topivPrint,
      @NonNull TextView tvCopy, @NonNull TextView tvPrinterConnectState, @NonNull TextView tvRotate,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ceshi = ceshi;
    this.faTab = faTab;
    this.frameMask = frameMask;
    this.gvTab = gvTab;
    this.homeNew = homeNew;
    this.ivBack = ivBack;
    this.ivLabelLevelImage = ivLabelLevelImage;
    this.ivLabelSetting = ivLabelSetting;
    this.ivLabelVerticalImage = ivLabelVerticalImage;
    this.ivPrintWay = ivPrintWay;
    this.ivTopAttribute = ivTopAttribute;
    this.jiantou = jiantou;
    this.lin2 = lin2;
    this.mTvTitle = mTvTitle;
    this.maskDown = maskDown;
    this.maskGridView = maskGridView;
    this.maskUp = maskUp;
    this.pageFram = pageFram;
    this.pageFramParent = pageFramParent;
    this.radioTab = radioTab;
    this.scrollFrame = scrollFrame;
    this.spaceView = spaceView;
    this.svVerticalScrollView = svVerticalScrollView;
    this.sxScaleX = sxScaleX;
    this.syScaleY = syScaleY;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.topControl = topControl;
    this.topivPrint = topivPrint;
    this.tvCopy = tvCopy;
    this.tvPrinterConnectState = tvPrinterConnectState;
    this.tvRotate = tvRotate;
    this.tvSave = tvSave;
  }

  /**
   * Returns the FrameLayout that bind received, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityNewUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still lets the inflater use parent to build the
    // root's layout params. It also means bind always receives the layout root, whereas with true
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_new_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the ids below, whether it came from inflate or was
   * already on screen. Because the ids are checked from ceshi through tv_save, the exception names
   * the earliest missing one in that order when several are absent. rootView must be a
   * FrameLayout, or the homeNew cast throws ClassCastException once the first four lookups have
   * passed.
   */
  @NonNull
  public static ActivityNewUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Each failed check uses break to leave this labeled block, which skips the return and falls
    // through to the throw after it; a pass with every view found returns from inside the block.
    missingId: {
      id = R.id.ceshi;
      ImageButton ceshi = ViewBindings.findChildViewById(rootView, id);
      if (ceshi == null) {
        break missingId;
      }

      id = R.id.fa_tab;
      FrameLayout faTab = ViewBindings.findChildViewById(rootView, id);
      if (faTab == null) {
        break missingId;
      }

      id = R.id.frameMask;
      LinearLayout frameMask = ViewBindings.findChildViewById(rootView, id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.gv_tab;
      GridView gvTab = ViewBindings.findChildViewById(rootView, id);
      if (gvTab == null) {
        break missingId;
      }

      // Uses the root itself rather than a child lookup, since findChildViewById searches only
      // below the view it is given.
      FrameLayout homeNew = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_label_level_image;
      ImageView ivLabelLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelLevelImage == null) {
        break missingId;
      }

      id = R.id.iv_label_setting;
      TextView ivLabelSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelSetting == null) {
        break missingId;
      }

      id = R.id.iv_label_vertical_image;
      ImageView ivLabelVerticalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelVerticalImage == null) {
        break missingId;
      }

      id = R.id.ivPrintWay;
      ImageView ivPrintWay = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintWay == null) {
        break missingId;
      }

      id = R.id.iv_top_attribute;
      RelativeLayout ivTopAttribute = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAttribute == null) {
        break missingId;
      }

      id = R.id.jiantou;
      RelativeLayout jiantou = ViewBindings.findChildViewById(rootView, id);
      if (jiantou == null) {
        break missingId;
      }

      id = R.id.lin_2;
      FrameLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.maskDown;
      View maskDown = ViewBindings.findChildViewById(rootView, id);
      if (maskDown == null) {
        break missingId;
      }

      id = R.id.maskGridView;
      View maskGridView = ViewBindings.findChildViewById(rootView, id);
      if (maskGridView == null) {
        break missingId;
      }

      id = R.id.maskUp;
      View maskUp = ViewBindings.findChildViewById(rootView, id);
      if (maskUp == null) {
        break missingId;
      }

      id = R.id.page_fram;
      RelativeLayout pageFram = ViewBindings.findChildViewById(rootView, id);
      if (pageFram == null) {
        break missingId;
      }

      id = R.id.page_fram_parent;
      RelativeLayout pageFramParent = ViewBindings.findChildViewById(rootView, id);
      if (pageFramParent == null) {
        break missingId;
      }

      id = R.id.radio_tab;
      RadioGroup radioTab = ViewBindings.findChildViewById(rootView, id);
      if (radioTab == null) {
        break missingId;
      }

      id = R.id.scrollFrame;
      FrameLayout scrollFrame = ViewBindings.findChildViewById(rootView, id);
      if (scrollFrame == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.sv_vertical_scroll_view;
      ScrollView svVerticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svVerticalScrollView == null) {
        break missingId;
      }

      id = R.id.sx_scale_x;
      ScaleX sxScaleX = ViewBindings.findChildViewById(rootView, id);
      if (sxScaleX == null) {
        break missingId;
      }

      id = R.id.sy_scale_y;
      ScaleY syScaleY = ViewBindings.findChildViewById(rootView, id);
      if (syScaleY == null) {
        break missingId;
      }

      id = R.id.tab_2;
      RadioButton tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      RadioButton tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      RadioButton tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.top_control;
      // Found as a plain View because only the views inside it are typed; a missing top_control
      // breaks out like any other view.
      View topControl = ViewBindings.findChildViewById(rootView, id);
      if (topControl == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups run, so this nested binding is already built when a
      // later id turns out to be missing and bind throws.
      IncludeTopControlBinding binding_topControl = IncludeTopControlBinding.bind(topControl);

      id = R.id.topiv_print;
      ImageView topivPrint = ViewBindings.findChildViewById(rootView, id);
      if (topivPrint == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_printer_connect_state;
      TextView tvPrinterConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterConnectState == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all 33 id lookups have succeeded. The arguments must follow the
      // constructor's parameter order exactly, and the root goes in twice: once as rootView and
      // once as homeNew.
      return new ActivityNewUpdateBinding((FrameLayout) rootView, ceshi, faTab, frameMask, gvTab,
          homeNew, ivBack, ivLabelLevelImage, ivLabelSetting, ivLabelVerticalImage, ivPrintWay,
          ivTopAttribute, jiantou, lin2, mTvTitle, maskDown, maskGridView, maskUp, pageFram,
          pageFramParent, radioTab, scrollFrame, spaceView, svVerticalScrollView, sxScaleX,
          syScaleY, tab2, tab3, tab4, binding_topControl, topivPrint, tvCopy, tvPrinterConnectState,
          tvRotate, tvSave);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_save
    // yields a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and, through it, from both inflate overloads. With attachToParent true, the
    // root has already been added to parent by the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
