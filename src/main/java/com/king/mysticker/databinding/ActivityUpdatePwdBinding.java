/*
 * Wraps the password-change layout and exposes its submit button, the three text fields etOldText,
 * etNewText and etAgainText, its top bar and the root. inflate creates the view tree from the
 * layout and delegates to bind. bind resolves each child by id in a fixed order. It either returns
 * a binding whose fields are all non-null or throws NullPointerException with the resource name of
 * the first id not found. feedbackSet is the root LinearLayout itself, not a separate child.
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

public final class ActivityUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAgainText;

  @NonNull
  public final EditText etNewText;

  @NonNull
  public final EditText etOldText;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by casting the root, not by
   * searching.
   */
  @NonNull
  public final LinearLayout feedbackSet;

  @NonNull
  public final QMUITopBar topBar;

  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAgainText, @NonNull EditText etNewText, @NonNull EditText etOldText,
      @NonNull LinearLayout feedbackSet, @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAgainText = etAgainText;
    this.etNewText = etNewText;
    this.etOldText = etOldText;
    this.feedbackSet = feedbackSet;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; when attachToParent is true the root is added below, and
    // a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order btn_submit, et_again_text, et_new_text, et_old_text, topBar. If,
    // say, both et_new_text and topBar are absent, the break at et_new_text leaves id at that
    // value and only it is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_again_text;
      EditText etAgainText = ViewBindings.findChildViewById(rootView, id);
      if (etAgainText == null) {
        break missingId;
      }

      id = R.id.et_new_text;
      EditText etNewText = ViewBindings.findChildViewById(rootView, id);
      if (etNewText == null) {
        break missingId;
      }

      id = R.id.et_old_text;
      EditText etOldText = ViewBindings.findChildViewById(rootView, id);
      if (etOldText == null) {
        break missingId;
      }

      // Reuses the root as feedbackSet; ClassCastException here if the root is not a LinearLayout.
      LinearLayout feedbackSet = (LinearLayout) rootView;

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityUpdatePwdBinding((LinearLayout) rootView, btnSubmit, etAgainText,
          etNewText, etOldText, feedbackSet, topBar);
    }
    // Resolves the recorded id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
