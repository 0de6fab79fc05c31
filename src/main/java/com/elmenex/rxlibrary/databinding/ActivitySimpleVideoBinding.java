/*
 * Holds typed references to the image_scale_back ImageView and the videoView JzvdStd of layout
 * activity_simple_video. inflate builds the view tree and hands it to bind, which finds each child
 * by id. If one is absent, bind throws NullPointerException carrying that id's resource name.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.elmenex.rxlibrary.R;

public final class ActivitySimpleVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageScaleBack;

  @NonNull
  public final JzvdStd videoView;

  /**
   * Private, so every instance comes from bind, after each view was found non-null.
   */
  private ActivitySimpleVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageScaleBack, @NonNull JzvdStd videoView) {
    this.rootView = rootView;
    this.imageScaleBack = imageScaleBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so a non-null parent still supplies LayoutParams, and
    // then added by hand; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_simple_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out, id names that view. For
    // example, if videoView is missing, the message ends with its resource name.
    missingId: {
      id = R.id.image_scale_back;
      ImageView imageScaleBack = ViewBindings.findChildViewById(rootView, id);
      if (imageScaleBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      JzvdStd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivitySimpleVideoBinding((ConstraintLayout) rootView, imageScaleBack, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
