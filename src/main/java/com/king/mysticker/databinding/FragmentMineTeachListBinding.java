/*
 * Binds the RecyclerView, SmartRefreshLayout and MultiStateView of the fragment_mine_teach_list
 * layout to typed fields under a ConstraintLayout root. inflate builds the layout and delegates to
 * bind. bind resolves the three IDs in order and returns a binding only when all are present;
 * otherwise it throws with the resource name of the first missing ID.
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

public final class FragmentMineTeachListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRyList;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final MultiStateView msv;

  /**
   * Private constructor; bind supplies the three views only after each has passed its null check.
   */
  private FragmentMineTeachListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRyList, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull MultiStateView msv) {
    this.rootView = rootView;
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
  public static FragmentMineTeachListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the parent-handling branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTeachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind needs; parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_mine_teach_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTeachListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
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

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentMineTeachListBinding((ConstraintLayout) rootView, mRyList, mSmartRefresh,
          msv);
    }
    // Example: with mRyList absent, the block is left at the first check, so id is R.id.mRyList
    // and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
