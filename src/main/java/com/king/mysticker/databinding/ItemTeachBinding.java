/*
 * Gives typed access to the item_teach layout: a ConstraintLayout root with the tv_click_look and
 * tv_name text views. inflate builds the tree and passes it to bind. bind resolves both children
 * inside a labelled block and builds the binding only if both exist.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

@SuppressWarnings("all")
public final class ItemTeachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClickLook;

  @NonNull
  public final TextView tvName;

  private ItemTeachBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClickLook,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvClickLook = tvClickLook;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding the root is left to the
    // attachToParent check, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.item_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // tv_click_look is searched first, so when both children are absent the error names
      // tv_click_look.
      id = R.id.tv_click_look;
      TextView tvClickLook = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTeachBinding((ConstraintLayout) rootView, tvClickLook, tvName);
    }
    // Reached only through a break. The resource name comes from the root's own Resources, so the
    // message shows the readable id name rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
