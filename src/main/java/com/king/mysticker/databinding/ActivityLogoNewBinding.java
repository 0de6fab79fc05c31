/*
 * Binds R.layout.activity_logo_new to four typed views: a plain View, a TabLayout, a QMUITopBar
 * and a NoScrollViewPager. inflate builds the tree and calls bind, which finds each view by ID and
 * passes them to the private constructor. If a view is missing, bind throws and no binding is
 * created.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.widgets.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityLogoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * The declared class must match the widget in the layout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityLogoNewBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TabLayout mTabLayout, @NonNull QMUITopBar topBar,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.line = line;
    this.mTabLayout = mTabLayout;
    this.topBar = topBar;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root is returned, then adds it to parent
    // only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_logo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first missing view. For
    // example, if topBar is absent, line and mTabLayout are found, and the exception reports
    // R.id.topBar without vp_view_pager being searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a ConstraintLayout.
      return new ActivityLogoNewBinding((ConstraintLayout) rootView, line, mTabLayout, topBar,
          vpViewPager);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
