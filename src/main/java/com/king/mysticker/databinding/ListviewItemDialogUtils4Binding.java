/*
 * Gives typed access to the one text view in the listview_item_dialog_utils4 layout, whose root
 * must be a RelativeLayout. Both inflate methods end in bind, and bind can also wrap a view the
 * caller inflated itself. bind checks that the required child exists before building the binding,
 * so a returned binding never holds a null view.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ListviewItemDialogUtils4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private ListviewItemDialogUtils4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for its type, but attach is
    // forced to false and the add is done below, so the root is added once. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_dialog_utils4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.tv_name;
      // If no view with tv_name exists under rootView, the lookup returns null and control jumps
      // to the throw with id still set to R.id.tv_name.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if tv_name
      // was found.
      return new ListviewItemDialogUtils4Binding((RelativeLayout) rootView, tvName);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/tv_name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
