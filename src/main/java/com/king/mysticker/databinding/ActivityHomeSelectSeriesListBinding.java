/*
 * Wraps the activity_home_select_series_list layout and exposes its RecyclerView,
 * SmartRefreshLayout, MultiStateView and top bar as typed fields under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks the four views up by id in a fixed order and builds
 * the binding only when all of them are found. The first missing view ends the lookup with an
 * exception naming its id.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHomeSelectSeriesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRyList;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final MultiStateView msv;

  @NonNull
  public final QMUITopBar topBar;

  private ActivityHomeSelectSeriesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRyList, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull MultiStateView msv, @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.mRyList = mRyList;
    this.mSmartRefresh = mSmartRefresh;
    this.msv = msv;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSelectSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSelectSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Any attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_select_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSelectSeriesListBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can report the id whose lookup broke out.
    int id;
    missingId: {
      id = R.id.mRyList;
      RecyclerView mRyList = ViewBindings.findChildViewById(rootView, id);
      if (mRyList == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      // The lookup searches only below the root, so each id must belong to a descendant, not to
      // the root view itself.
      SmartRefreshLayout mSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.msv;
      MultiStateView msv = ViewBindings.findChildViewById(rootView, id);
      if (msv == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views. The root must be a
      // LinearLayout, or this cast throws.
      return new ActivityHomeSelectSeriesListBinding((LinearLayout) rootView, mRyList,
          mSmartRefresh, msv, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
