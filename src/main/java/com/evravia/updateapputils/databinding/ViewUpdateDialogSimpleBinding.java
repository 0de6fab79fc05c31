/*
 * Binds the view_update_dialog_simple layout. inflate creates the views and passes the root to
 * bind, which finds five required children by ID, throws on the first one missing, and wraps them
 * together with the root LinearLayout returned by getRoot.
 */
package com.evravia.updateapputils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravia.updateapputils.R;

public final class ViewUpdateDialogSimpleBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, so the layout's root element has to
   * be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdateCancel;

  @NonNull
  public final TextView btnUpdateSure;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Declared as a plain View, so any view type carrying the view_line ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind creates instances, and only once all five children are non-null.
   */
  private ViewUpdateDialogSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdateCancel, @NonNull TextView btnUpdateSure,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateSure = btnUpdateSure;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateTitle = tvUpdateTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent, when given, only supplies layout parameters.
    // Attaching, if requested, happens in the next step, and the inflated view itself is what gets
    // bound.
    View root = inflater.inflate(R.layout.view_update_dialog_simple, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDialogSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching. A failed lookup breaks out with that ID
    // still set, and the code below turns it into the error message.
    missingId: {
      id = R.id.btn_update_cancel;
      TextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_sure;
      TextView btnUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSure == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewUpdateDialogSimpleBinding((LinearLayout) rootView, btnUpdateCancel,
          btnUpdateSure, tvUpdateContent, tvUpdateTitle, viewLine);
    }
    // The message uses the full resource name of the first missing view, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
