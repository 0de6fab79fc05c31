/*
 * Gives typed access to layout_make_wifi_code: a LinearLayout root with a generate button, two
 * ClearEditText fields and an inner layoutWifi container. inflate builds the tree and hands it to
 * bind. bind resolves btnGenerate, etWifiName, etWifiPsd and layoutWifi in that order and throws
 * with the first absent id. The root itself is also exposed as layoutMakeWifiCode, so getRoot and
 * that field return the same view.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.king.mysticker.wifiCode.view.ClearEditText;

@SuppressWarnings("all")
public final class LayoutMakeWifiCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final ClearEditText etWifiName;

  @NonNull
  public final ClearEditText etWifiPsd;

  /**
   * Same object as rootView; bind assigns it from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutMakeWifiCode;

  @NonNull
  public final LinearLayout layoutWifi;

  private LayoutMakeWifiCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnGenerate,
      @NonNull ClearEditText etWifiName, @NonNull ClearEditText etWifiPsd,
      @NonNull LinearLayout layoutMakeWifiCode, @NonNull LinearLayout layoutWifi) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.etWifiName = etWifiName;
    this.etWifiPsd = etWifiPsd;
    this.layoutMakeWifiCode = layoutMakeWifiCode;
    this.layoutWifi = layoutWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMakeWifiCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMakeWifiCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens below on request
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_make_wifi_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMakeWifiCodeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.etWifiName;
      ClearEditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.etWifiPsd;
      ClearEditText etWifiPsd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPsd == null) {
        break missingId;
      }

      // The root is cast instead of searched by id because findChildViewById looks only inside the
      // root's children, so the root's own id would never be found. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMakeWifiCode = (LinearLayout) rootView;

      id = R.id.layoutWifi;
      LinearLayout layoutWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifi == null) {
        break missingId;
      }

      return new LayoutMakeWifiCodeBinding((LinearLayout) rootView, btnGenerate, etWifiName,
          etWifiPsd, layoutMakeWifiCode, layoutWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
