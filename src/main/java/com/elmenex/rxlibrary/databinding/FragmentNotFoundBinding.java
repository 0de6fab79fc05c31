/*
 * Binds layout fragment_not_found, a LinearLayout root with one required TextView,
 * basic_core_tv_msg. inflate builds the tree and bind finds the text view or throws
 * NullPointerException naming its id.
 */
package com.elmenex.rxlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.rxlibrary.R;

public final class FragmentNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicCoreTvMsg;

  /**
   * Private; only bind constructs it, after the lookup succeeded.
   */
  private FragmentNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basicCoreTvMsg) {
    this.rootView = rootView;
    this.basicCoreTvMsg = basicCoreTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent LayoutParams and is not attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If the lookup fails, id still holds R.id.basic_core_tv_msg, which getResourceName turns
      // into the name used in the exception message.
      id = R.id.basic_core_tv_msg;
      TextView basicCoreTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (basicCoreTvMsg == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; another root type throws ClassCastException.
      return new FragmentNotFoundBinding((LinearLayout) rootView, basicCoreTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
