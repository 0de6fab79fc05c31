/*
 * Binds the RecyclerView, SmartRefreshLayout and MultiStateView of the fragment_home_template_list
 * layout to typed fields under a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind. bind looks up the three IDs in turn and either returns a fully populated binding
 * or throws, naming the first missing ID.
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

public final class FragmentHomeTemplateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRyList;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final MultiStateView msv;

  /**
   * Private; bind is its single caller and guarantees the three views are non-null.
   */
  private FragmentHomeTemplateListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHomeTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root rather than parent; parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_template_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTemplateListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.mRyList;
      RecyclerView mRyList = ViewBindings.findChildViewById(rootView, id);
      if (mRyList == null) {
        break missingId;
      }

      // The refresh container's ID here is mSmartRefresh; a layout that gives it a different ID
      // fails at this step.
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

      // The root cast assumes a ConstraintLayout top element; any other root type throws
      // ClassCastException.
      return new FragmentHomeTemplateListBinding((ConstraintLayout) rootView, mRyList,
          mSmartRefresh, msv);
    }
    // id holds whichever ID broke out. For example, a missing msv yields a message ending in
    // id/msv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
