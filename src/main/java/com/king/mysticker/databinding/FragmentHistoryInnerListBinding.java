/*
 * Binds the fragment_history_inner_list layout to typed fields, so callers can reach its list,
 * refresh container, state view, LinearLayout and two Buttons without repeated lookups. Both
 * inflate overloads build the layout and pass its root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind resolves each required ID under the root and either returns a
 * binding whose fields are all non-null or throws, so users of the fields need no null checks.
 * getRoot hands back the same view the fields were found under.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.king.mysticker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHistoryInnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView mRyList;

  @NonNull
  public final SmartRefreshLayout mSmartLayout;

  @NonNull
  public final Button mTvAllChoose;

  @NonNull
  public final Button mTvDelete;

  @NonNull
  public final MultiStateView msv;

  /**
   * Private, so bind is the only way in, and each argument reaching here has already passed bind's
   * null check.
   */
  private FragmentHistoryInnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView mRyList,
      @NonNull SmartRefreshLayout mSmartLayout, @NonNull Button mTvAllChoose,
      @NonNull Button mTvDelete, @NonNull MultiStateView msv) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mRyList = mRyList;
    this.mSmartLayout = mSmartLayout;
    this.mTvAllChoose = mTvAllChoose;
    this.mTvDelete = mTvDelete;
    this.msv = msv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryInnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryInnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // parameters for the root, and LayoutInflater returns the layout's own root instead of the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_history_inner_list, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the one-argument overload never takes this branch
      // because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryInnerListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mRyList;
      RecyclerView mRyList = ViewBindings.findChildViewById(rootView, id);
      if (mRyList == null) {
        break missingId;
      }

      id = R.id.mSmartLayout;
      SmartRefreshLayout mSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmartLayout == null) {
        break missingId;
      }

      id = R.id.mTvAllChoose;
      Button mTvAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllChoose == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      Button mTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.msv;
      MultiStateView msv = ViewBindings.findChildViewById(rootView, id);
      if (msv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentHistoryInnerListBinding((ConstraintLayout) rootView, llBottom, mRyList,
          mSmartLayout, mTvAllChoose, mTvDelete, msv);
    }
    // Example: if mSmartLayout is absent, id still holds R.id.mSmartLayout when control lands
    // here, and getResourceName turns it into the full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
