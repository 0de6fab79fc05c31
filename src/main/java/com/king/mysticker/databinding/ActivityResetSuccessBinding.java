/*
 * Binds the reset-success screen, inflated from activity_reset_success, and exposes its top image,
 * login button, top bar and title text as fields. bind checks iv_top, mBtn2Login, topBar and
 * tv_title_des in that order. It constructs the binding only when all four are found; otherwise
 * the first absent one is named in a NullPointerException.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityResetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final Button mBtn2Login;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvTitleDes;

  private ActivityResetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull Button mBtn2Login, @NonNull QMUITopBar topBar,
      @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.mBtn2Login = mBtn2Login;
    this.topBar = topBar;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView does it afterwards, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the failing id behind for the error
    // message below.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mBtn2Login;
      Button mBtn2Login = ViewBindings.findChildViewById(rootView, id);
      if (mBtn2Login == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      return new ActivityResetSuccessBinding((ConstraintLayout) rootView, ivTop, mBtn2Login,
          topBar, tvTitleDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
