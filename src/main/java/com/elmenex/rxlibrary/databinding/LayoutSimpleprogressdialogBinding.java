/*
 * Binds layout layout_simpleprogressdialog: a RelativeLayout root holding a CircularProgressBar
 * and the progress_msg TextView. bind looks up those two in order and throws NullPointerException
 * with the first missing id's resource name. The root itself is also exposed as
 * relativeProgrerssContainer.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.rxlibrary.R;
import com.elmenex.widgets.progress.circularprogressbar.CircularProgressBar;

public final class LayoutSimpleprogressdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar circleProgressBar;

  @NonNull
  public final TextView progressMsg;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout relativeProgrerssContainer;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private LayoutSimpleprogressdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circleProgressBar, @NonNull TextView progressMsg,
      @NonNull RelativeLayout relativeProgrerssContainer) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.progressMsg = progressMsg;
    this.relativeProgrerssContainer = relativeProgrerssContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent still sets LayoutParams. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_simpleprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleprogressdialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always names the view being searched, so a missing circleProgressBar is reported before
    // progress_msg is even tried.
    missingId: {
      id = R.id.circleProgressBar;
      CircularProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_msg;
      TextView progressMsg = ViewBindings.findChildViewById(rootView, id);
      if (progressMsg == null) {
        break missingId;
      }

      // The root is taken as the container directly, after both child lookups, so a root that is
      // not a RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout relativeProgrerssContainer = (RelativeLayout) rootView;

      return new LayoutSimpleprogressdialogBinding((RelativeLayout) rootView, circleProgressBar,
          progressMsg, relativeProgrerssContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
