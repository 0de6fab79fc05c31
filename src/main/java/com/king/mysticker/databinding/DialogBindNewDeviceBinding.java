/*
 * Inflates or wraps the bind-new-device dialog layout. It exposes the btnPrintCaptcha button, the
 * etCaptcha and etIEMI text fields, the ivScan image, the tvCaptcha and tvIEMI labels and the
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which looks up the six
 * children by id in a fixed order and builds the binding only if all are present. A missing child
 * ends the lookup early with a NullPointerException carrying that child's resource name, so a
 * returned binding has no null fields.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class DialogBindNewDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrintCaptcha;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etIEMI;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvCaptcha;

  @NonNull
  public final TextView tvIEMI;

  private DialogBindNewDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrintCaptcha, @NonNull EditText etCaptcha, @NonNull EditText etIEMI,
      @NonNull ImageView ivScan, @NonNull TextView tvCaptcha, @NonNull TextView tvIEMI) {
    this.rootView = rootView;
    this.btnPrintCaptcha = btnPrintCaptcha;
    this.etCaptcha = etCaptcha;
    this.etIEMI = etIEMI;
    this.ivScan = ivScan;
    this.tvCaptcha = tvCaptcha;
    this.tvIEMI = tvIEMI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is detached and must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is appended to parent, which must
    // then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bind_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindNewDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is btnPrintCaptcha, etCaptcha, etIEMI, ivScan, tvCaptcha, tvIEMI. If etIEMI and tvIEMI
    // were both missing, id would stop at etIEMI's value and only that name would appear.
    missingId: {
      id = R.id.btnPrintCaptcha;
      Button btnPrintCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintCaptcha == null) {
        break missingId;
      }

      id = R.id.etCaptcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.etIEMI;
      EditText etIEMI = ViewBindings.findChildViewById(rootView, id);
      if (etIEMI == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      TextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      id = R.id.tvIEMI;
      TextView tvIEMI = ViewBindings.findChildViewById(rootView, id);
      if (tvIEMI == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogBindNewDeviceBinding((ConstraintLayout) rootView, btnPrintCaptcha, etCaptcha,
          etIEMI, ivScan, tvCaptcha, tvIEMI);
    }
    // Looks up the resource name of the recorded id so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
