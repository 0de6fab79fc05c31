/*
 * Binds the item_cloud_connect layout to two text-view fields on a LinearLayout root. inflate
 * builds the tree and hands its root to bind, which finds both children by id and throws naming
 * the first one it cannot find.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ItemCloudConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvPrinterId;

  private ItemCloudConnectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConnected,
      @NonNull TextView tvPrinterId) {
    this.rootView = rootView;
    this.tvConnected = tvConnected;
    this.tvPrinterId = tvPrinterId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the root the parent's layout params. The flag then
    // decides whether addView runs, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_cloud_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudConnectBinding bind(@NonNull View rootView) {
    int id;
    // tvConnected is looked up before tvPrinterId, so if both are absent only tvConnected is
    // reported.
    missingId: {
      id = R.id.tvConnected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tvPrinterId;
      TextView tvPrinterId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ItemCloudConnectBinding((LinearLayout) rootView, tvConnected, tvPrinterId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
