/*
 * Wraps the nickname-update layout, whose LinearLayout root holds a submit button, a text field
 * and a top bar, and exposes typed references to them. inflate builds the tree and hands it to
 * bind; bind looks up each child by id and throws, naming the first one missing. The feedbackSet
 * field is not a child: it is the root view itself under a second name.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etText;

  /**
   * Same object as rootView; bind assigns it from the root rather than by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout feedbackSet;

  @NonNull
  public final QMUITopBar topBar;

  private ActivityUpdateNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etText, @NonNull LinearLayout feedbackSet,
      @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etText = etText;
    this.feedbackSet = feedbackSet;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent by hand only when asked; attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it holds the id of the first view that
    // was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // The root itself serves as feedbackSet; this cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout feedbackSet = (LinearLayout) rootView;

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityUpdateNicknameBinding((LinearLayout) rootView, btnSubmit, etText,
          feedbackSet, topBar);
    }
    // Builds the exception message from the resource name of the id that was left set when the
    // block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
