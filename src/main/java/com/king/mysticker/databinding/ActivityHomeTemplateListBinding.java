/*
 * Wraps the activity_home_template_list layout, giving typed access to a ViewPager, a plain View,
 * a TabLayout and the top bar under a ConstraintLayout root. Callers either inflate the layout or
 * bind an existing tree. bind checks every id before constructing, so no field of a returned
 * binding is null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityHomeTemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager mHomeVp;

  /**
   * Typed as plain View, so any view class that carries the mLine id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final QMUITopBar topBar;

  private ActivityHomeTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager mHomeVp, @NonNull View mLine, @NonNull TabLayout mTab,
      @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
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
  public static ActivityHomeTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order mHomeVp, mLine, mTab, topBar. With mTab and topBar both missing, the
    // message names mTab.
    missingId: {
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

      return new ActivityHomeTemplateListBinding((ConstraintLayout) rootView, mHomeVp, mLine, mTab,
          topBar);
    }
    // Converts the failing id to its resource name. The error is thrown as NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
