/*
 * Wraps the activity_local_excel_file layout, exposing an ImageView, a RecyclerView, a
 * SmartRefreshLayout, two TextViews and the root LinearLayout as typed fields. The root is also
 * exposed through llLocalExcelFile, so getRoot and that field return the same object. bind checks
 * the five child ids in order and throws on the first one that is missing.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLocalExcelFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView. It is never looked up by id, so it cannot cause the missing-id error.
   */
  @NonNull
  public final LinearLayout llLocalExcelFile;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  @NonNull
  public final TextView tvBreakSettings;

  @NonNull
  public final TextView tvBreakTitle;

  private ActivityLocalExcelFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLocalExcelFile, @NonNull RecyclerView rvRecyclerView,
      @NonNull SmartRefreshLayout srlSmartRefreshLayout, @NonNull TextView tvBreakSettings,
      @NonNull TextView tvBreakTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLocalExcelFile = llLocalExcelFile;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
    this.tvBreakSettings = tvBreakSettings;
    this.tvBreakTitle = tvBreakTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and an attachToParent of true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_local_excel_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this view is missing, the message names iv_back and none of the later ids are checked.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // the root layout itself is the ll_local_excel_file view
      LinearLayout llLocalExcelFile = (LinearLayout) rootView;

      // The root cast above never breaks to the error path, so id is only updated here. A root of
      // the wrong type would throw ClassCastException at that cast instead.
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_break_settings;
      TextView tvBreakSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakSettings == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llLocalExcelFile, and both casts
      // refer to the same LinearLayout.
      return new ActivityLocalExcelFileBinding((LinearLayout) rootView, ivBack, llLocalExcelFile,
          rvRecyclerView, srlSmartRefreshLayout, tvBreakSettings, tvBreakTitle);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
