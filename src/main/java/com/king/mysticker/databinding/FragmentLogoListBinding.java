/*
 * Binds the two RecyclerViews, the SmartRefreshLayout and the MultiStateView of the
 * fragment_logo_list layout to typed fields under a ConstraintLayout root. inflate builds the
 * layout and hands the root to bind. bind resolves the four IDs in a fixed order and either
 * returns a binding with every field set or throws, naming the first one it could not find.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.king.mysticker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLogoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept apart from mRyList only by ID: each RecyclerView is found under its own ID, so swapping
   * the IDs in the layout would swap which list each field refers to.
   */
  @NonNull
  public final RecyclerView mRyLeftSection;

  @NonNull
  public final RecyclerView mRyList;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final MultiStateView msv;

  /**
   * Private, so instances come only from bind, after all four lookups succeed.
   */
  private FragmentLogoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRyLeftSection, @NonNull RecyclerView mRyList,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull MultiStateView msv) {
    this.rootView = rootView;
    this.mRyLeftSection = mRyLeftSection;
    this.mRyList = mRyList;
    this.mSmartRefresh = mSmartRefresh;
    this.msv = msv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects;
    // attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_logo_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.mRyLeftSection;
      RecyclerView mRyLeftSection = ViewBindings.findChildViewById(rootView, id);
      if (mRyLeftSection == null) {
        break missingId;
      }

      id = R.id.mRyList;
      RecyclerView mRyList = ViewBindings.findChildViewById(rootView, id);
      if (mRyList == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout mSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.msv;
      MultiStateView msv = ViewBindings.findChildViewById(rootView, id);
      if (msv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentLogoListBinding((ConstraintLayout) rootView, mRyLeftSection, mRyList,
          mSmartRefresh, msv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
