/*
 * Binds the ten required child views of the fragment_home layout to public final fields under a
 * ConstraintLayout root. inflate builds the layout from R.layout.fragment_home and delegates to
 * bind, and bind can also wrap a tree inflated elsewhere. bind checks the IDs one at a time in a
 * fixed order and throws at the first absent one, so a returned binding never carries a null
 * field. getRoot returns the same root that was passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.king.mysticker.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ConvenientBanner mBanner;

  @NonNull
  public final ImageView mIvTopRightPrinter;

  @NonNull
  public final LinearLayout mLlNewTag;

  @NonNull
  public final LinearLayout mLlScan;

  @NonNull
  public final RecyclerView mRyHome;

  @NonNull
  public final TextView mTvDevicesListName;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvConnectState;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View lineTop, @NonNull ConvenientBanner mBanner,
      @NonNull ImageView mIvTopRightPrinter, @NonNull LinearLayout mLlNewTag,
      @NonNull LinearLayout mLlScan, @NonNull RecyclerView mRyHome,
      @NonNull TextView mTvDevicesListName, @NonNull TextView mTvTitle,
      @NonNull TextView tvConnectState) {
    this.rootView = rootView;
    this.line1 = line1;
    this.lineTop = lineTop;
    this.mBanner = mBanner;
    this.mIvTopRightPrinter = mIvTopRightPrinter;
    this.mLlNewTag = mLlNewTag;
    this.mLlScan = mLlScan;
    this.mRyHome = mRyHome;
    this.mTvDevicesListName = mTvDevicesListName;
    this.mTvTitle = mTvTitle;
    this.tvConnectState = tvConnectState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent: no layout parameters come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself. parent, when present, only
    // contributes layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // line_1 and line_top are requested as plain View, so any view class at those IDs is
      // accepted; only their presence is checked.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.mBanner;
      // The result is cast to ConvenientBanner on assignment. A different view type under
      // R.id.mBanner throws ClassCastException here instead of breaking out.
      ConvenientBanner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mIvTopRightPrinter;
      ImageView mIvTopRightPrinter = ViewBindings.findChildViewById(rootView, id);
      if (mIvTopRightPrinter == null) {
        break missingId;
      }

      id = R.id.mLlNewTag;
      LinearLayout mLlNewTag = ViewBindings.findChildViewById(rootView, id);
      if (mLlNewTag == null) {
        break missingId;
      }

      id = R.id.mLlScan;
      LinearLayout mLlScan = ViewBindings.findChildViewById(rootView, id);
      if (mLlScan == null) {
        break missingId;
      }

      id = R.id.mRyHome;
      RecyclerView mRyHome = ViewBindings.findChildViewById(rootView, id);
      if (mRyHome == null) {
        break missingId;
      }

      id = R.id.mTvDevicesListName;
      TextView mTvDevicesListName = ViewBindings.findChildViewById(rootView, id);
      if (mTvDevicesListName == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_connect_state;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root itself must be a ConstraintLayout or
      // this cast throws.
      return new FragmentHomeBinding((ConstraintLayout) rootView, line1, lineTop, mBanner,
          mIvTopRightPrinter, mLlNewTag, mLlScan, mRyHome, mTvDevicesListName, mTvTitle,
          tvConnectState);
    }
    // If both mLlScan and mRyHome were absent, only mLlScan would be named, since the break leaves
    // at the first miss and id is never updated again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
