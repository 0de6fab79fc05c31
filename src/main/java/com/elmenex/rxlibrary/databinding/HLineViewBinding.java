/*
 * Binds layout h_line_view_, a view returned by getRoot and also held as titleLine.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmenex.rxlibrary.R;

public final class HLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View titleLine;

  private HLineViewBinding(@NonNull View rootView, @NonNull View titleLine) {
    this.rootView = rootView;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a non-null parent can still supply LayoutParams; passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.h_line_view_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HLineViewBinding bind(@NonNull View rootView) {
    // Because no child is searched for, a null rootView would otherwise go unnoticed into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as titleLine; since it is plain View, no cast is needed.
    View titleLine = rootView;

    return new HLineViewBinding(rootView, titleLine);
  }
}
