/*
 * Gives typed access to a delete button and a file name text view in the listview_item_excel_list
 * layout, whose root must be a LinearLayout. Both inflate overloads funnel into bind, which looks
 * up each child by id before building the binding. The first missing child aborts bind with a
 * NullPointerException naming that id, so a caller never gets a binding with null fields.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ListviewItemExcelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvFileName;

  private ListviewItemExcelListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    // The button and the text view are both fixed at construction; the binding offers no way to
    // swap views after bind.
    this.btnDelete = btnDelete;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that, when attachToParent is true, the single addView below
    // adds the root. Here parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.listview_item_excel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemExcelListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in this order, so if both views are absent only btn_delete is named in the
      // error.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // fails with ClassCastException, not the missing-view message.
      return new ListviewItemExcelListBinding((LinearLayout) rootView, btnDelete, tvFileName);
    }
    // Example: a row with btn_delete but no tv_file_name leaves id at R.id.tv_file_name, and the
    // message ends in id/tv_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
