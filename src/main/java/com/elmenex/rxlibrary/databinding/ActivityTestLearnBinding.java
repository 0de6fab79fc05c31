/*
 * Binds layout activity_test_learn, whose ConstraintLayout root holds one required Button, mBtn1.
 * inflate builds the tree and bind looks the button up by id, throwing NullPointerException with
 * its resource name if it is absent.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.rxlibrary.R;

public final class ActivityTestLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mBtn1;

  /**
   * Private: instances exist only through bind, after mBtn1 was found.
   */
  private ActivityTestLearnBinding(@NonNull ConstraintLayout rootView, @NonNull Button mBtn1) {
    this.rootView = rootView;
    this.mBtn1 = mBtn1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so a given parent only supplies LayoutParams;
    // the view is then added explicitly when requested.
    View root = inflater.inflate(R.layout.activity_test_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestLearnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single lookup, a failure always leaves id at R.id.mBtn1, and the message then
      // carries its full resource name in package:type/entry form.
      id = R.id.mBtn1;
      Button mBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mBtn1 == null) {
        break missingId;
      }

      return new ActivityTestLearnBinding((ConstraintLayout) rootView, mBtn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
