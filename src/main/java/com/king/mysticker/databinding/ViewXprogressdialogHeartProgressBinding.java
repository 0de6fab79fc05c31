/*
 * Binds the heart progress dialog layout: a LinearLayout root with a message TextView and a
 * HeartProgressView under the progress ID. inflate hands the root to bind, which fails with a
 * NullPointerException naming the first missing ID; otherwise it returns a binding whose fields
 * are all non-null.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.king.mysticker.view.HeartProgressView;

public final class ViewXprogressdialogHeartProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Typed as HeartProgressView, so the view under R.id.progress in this layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final HeartProgressView progress;

  private ViewXprogressdialogHeartProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull HeartProgressView progress) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXprogressdialogHeartProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXprogressdialogHeartProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the parent only shapes the layout params unless
    // attachToParent adds the root below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_xprogressdialog_heart_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXprogressdialogHeartProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      // The assignment casts to HeartProgressView, so a view of any other class under this ID
      // throws ClassCastException instead of breaking out to the missing-ID path.
      HeartProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewXprogressdialogHeartProgressBinding((LinearLayout) rootView, message,
          progress);
    }
    // id still holds the ID of the failed lookup, so the message names message or progress
    // depending on which one was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
