/*
 * Wraps the inflated activity_fount_list tree and exposes its RecyclerView and top bar as typed
 * fields next to the ConstraintLayout root. inflate always finishes in bind, which must find both
 * views before the private constructor runs.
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

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityFountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRyFountList;

  @NonNull
  public final QMUITopBar topBar;

  private ActivityFountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRyFountList, @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.mRyFountList = mRyFountList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true the root is added to parent
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFountListBinding bind(@NonNull View rootView) {
    int id;
    // mRyFountList is checked before topBar, so when both are absent the thrown message names
    // mRyFountList.
    missingId: {
      id = R.id.mRyFountList;
      RecyclerView mRyFountList = ViewBindings.findChildViewById(rootView, id);
      if (mRyFountList == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityFountListBinding((ConstraintLayout) rootView, mRyFountList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
