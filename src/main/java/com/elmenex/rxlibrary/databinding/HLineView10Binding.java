/*
 * Binds layout h_line_view_10, a single view with no looked-up children, exposed both as the root
 * and as titleLine.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmenex.rxlibrary.R;

public final class HLineView10Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View titleLine;

  private HLineView10Binding(@NonNull View rootView, @NonNull View titleLine) {
    this.rootView = rootView;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HLineView10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HLineView10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h_line_view_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HLineView10Binding bind(@NonNull View rootView) {
    // Nothing is looked up below the root, so without this check a null rootView would pass
    // straight into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleLine and rootView are the same object; no cast is made, so any View type is accepted.
    View titleLine = rootView;

    return new HLineView10Binding(rootView, titleLine);
  }
}
