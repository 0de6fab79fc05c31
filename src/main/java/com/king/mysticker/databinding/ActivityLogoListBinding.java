/*
 * Binds R.layout.activity_logo_list to five typed child views: a TextView, a ViewPager, a plain
 * View, a TabLayout and a QMUITopBar. inflate creates the view tree and calls bind, which finds
 * each view by ID and builds the object through the private constructor. If any view is missing,
 * bind throws and no binding is created.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityLogoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ViewPager mHomeVp;

  @NonNull
  public final View mLine;

  @NonNull
  public final TabLayout mTab;

  /**
   * Typed as the QMUI library's top bar, so the layout must use that class under topBar or the
   * cast in bind fails.
   */
  @NonNull
  public final QMUITopBar topBar;

  private ActivityLogoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUpload,
      @NonNull ViewPager mHomeVp, @NonNull View mLine, @NonNull TabLayout mTab,
      @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.mHomeVp = mHomeVp;
    this.mLine = mLine;
    this.mTab = mTab;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back, then
    // attaches by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_upload, mHomeVp, mLine, mTab, topBar, and the first miss is
    // reported. For example, if mTab is absent, id is R.id.mTab at the break and the later topBar
    // lookup never runs.
    missingId: {
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.mHomeVp;
      ViewPager mHomeVp = ViewBindings.findChildViewById(rootView, id);
      if (mHomeVp == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new ActivityLogoListBinding((ConstraintLayout) rootView, btnUpload, mHomeVp, mLine,
          mTab, topBar);
    }
    // Turns the failing ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
