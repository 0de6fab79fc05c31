/*
 * Inflates or wraps the web layout, whose LinearLayout root holds a ProgressBar and a BaseWebView,
 * and exposes both as fields. bind resolves actAgreementPb, then web_ali. It returns a binding
 * only when both are found and otherwise throws NullPointerException with the missing id's
 * resource name.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.base.BaseWebView;
import com.king.mysticker.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar actAgreementPb;

  @NonNull
  public final BaseWebView webAli;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar actAgreementPb,
      @NonNull BaseWebView webAli) {
    this.rootView = rootView;
    this.actAgreementPb = actAgreementPb;
    this.webAli = webAli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the manual addView below covers attachToParent and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the first id whose view was not found.
    missingId: {
      id = R.id.actAgreementPb;
      ProgressBar actAgreementPb = ViewBindings.findChildViewById(rootView, id);
      if (actAgreementPb == null) {
        break missingId;
      }

      id = R.id.web_ali;
      BaseWebView webAli = ViewBindings.findChildViewById(rootView, id);
      if (webAli == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, actAgreementPb, webAli);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
