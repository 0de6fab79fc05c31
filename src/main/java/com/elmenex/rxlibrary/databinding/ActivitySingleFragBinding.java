/*
 * Binds layout activity_single_frag, whose root FrameLayout is also exposed as
 * basicCoreFlFragment; inflate builds the tree and bind wraps it.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmenex.rxlibrary.R;

public final class ActivitySingleFragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout basicCoreFlFragment;

  private ActivitySingleFragBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout basicCoreFlFragment) {
    this.rootView = rootView;
    this.basicCoreFlFragment = basicCoreFlFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFragBinding bind(@NonNull View rootView) {
    // No child is looked up, so this explicit check is where a null root is caught.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as basicCoreFlFragment, so both fields reference the same
    // FrameLayout; a root of another type throws ClassCastException here.
    FrameLayout basicCoreFlFragment = (FrameLayout) rootView;

    return new ActivitySingleFragBinding((FrameLayout) rootView, basicCoreFlFragment);
  }
}
