/*
 * Gives typed, non-null access to the fourteen child views of the include_top_control layout, plus
 * its LinearLayout root. The inflate methods create the tree and always pass it to bind. bind
 * resolves each child by id and hands them to the private constructor, or throws naming the first
 * id it could not find.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

/**
 * Unlike the other two bindings, this one has no public field that refers to the root. The root is
 * reached only through getRoot.
 */
public final class IncludeTopControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAmplification;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final LinearLayout mIvChoose;

  @NonNull
  public final LinearLayout mIvGo;

  @NonNull
  public final LinearLayout mIvRevoke;

  @NonNull
  public final LinearLayout mIvZoomIn;

  @NonNull
  public final LinearLayout mLlZoomOut;

  @NonNull
  public final ImageView topivLock;

  /**
   * A LinearLayout, whereas topivLock is an ImageView, so code using the two must treat them as
   * views of different classes.
   */
  @NonNull
  public final LinearLayout topivLock1;

  @NonNull
  public final ImageView topivMultselect;

  @NonNull
  public final ImageView topivRedo;

  @NonNull
  public final ImageView topivRevoke;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so every instance comes from bind with all fourteen views already checked against
   * null.
   */
  private IncludeTopControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAmplification, @NonNull ImageView ivZoomOut,
      @NonNull LinearLayout mIvChoose, @NonNull LinearLayout mIvGo, @NonNull LinearLayout mIvRevoke,
      @NonNull LinearLayout mIvZoomIn, @NonNull LinearLayout mLlZoomOut,
      @NonNull ImageView topivLock, @NonNull LinearLayout topivLock1,
      @NonNull ImageView topivMultselect, @NonNull ImageView topivRedo,
      @NonNull ImageView topivRevoke, @NonNull TextView tvLock, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivAmplification = ivAmplification;
    this.ivZoomOut = ivZoomOut;
    this.mIvChoose = mIvChoose;
    this.mIvGo = mIvGo;
    this.mIvRevoke = mIvRevoke;
    this.mIvZoomIn = mIvZoomIn;
    this.mLlZoomOut = mLlZoomOut;
    this.topivLock = topivLock;
    this.topivLock1 = topivLock1;
    this.topivMultselect = topivMultselect;
    this.topivRedo = topivRedo;
    this.topivRevoke = topivRevoke;
    this.tvLock = tvLock;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root and not the parent, while the
    // parent's layout parameters still apply to it.
    View root = inflater.inflate(R.layout.include_top_control, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws at this call.
      parent.addView(root);
    }
    // The root is already attached when bind runs. If bind throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeTopControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block leaves id set to the id that was being looked up when the lookup
    // failed, and control passes to the throw below.
    missingId: {
      // Example: if only tvSelect is absent, all thirteen earlier lookups succeed and the message
      // names R.id.tvSelect.
      id = R.id.iv_amplification;
      ImageView ivAmplification = ViewBindings.findChildViewById(rootView, id);
      if (ivAmplification == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.mIvChoose;
      // The result is cast to LinearLayout when it is assigned. A view with this id but another
      // class throws ClassCastException instead of breaking.
      LinearLayout mIvChoose = ViewBindings.findChildViewById(rootView, id);
      if (mIvChoose == null) {
        break missingId;
      }

      id = R.id.mIvGo;
      LinearLayout mIvGo = ViewBindings.findChildViewById(rootView, id);
      if (mIvGo == null) {
        break missingId;
      }

      id = R.id.mIvRevoke;
      LinearLayout mIvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (mIvRevoke == null) {
        break missingId;
      }

      id = R.id.mIvZoomIn;
      LinearLayout mIvZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (mIvZoomIn == null) {
        break missingId;
      }

      id = R.id.mLlZoomOut;
      LinearLayout mLlZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (mLlZoomOut == null) {
        break missingId;
      }

      id = R.id.topiv_lock;
      ImageView topivLock = ViewBindings.findChildViewById(rootView, id);
      if (topivLock == null) {
        break missingId;
      }

      id = R.id.topiv_lock1;
      LinearLayout topivLock1 = ViewBindings.findChildViewById(rootView, id);
      if (topivLock1 == null) {
        break missingId;
      }

      id = R.id.topiv_multselect;
      ImageView topivMultselect = ViewBindings.findChildViewById(rootView, id);
      if (topivMultselect == null) {
        break missingId;
      }

      id = R.id.topiv_redo;
      ImageView topivRedo = ViewBindings.findChildViewById(rootView, id);
      if (topivRedo == null) {
        break missingId;
      }

      id = R.id.topiv_revoke;
      ImageView topivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (topivRevoke == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws
      // ClassCastException, and only after all fourteen lookups have succeeded.
      return new IncludeTopControlBinding((LinearLayout) rootView, ivAmplification, ivZoomOut,
          mIvChoose, mIvGo, mIvRevoke, mIvZoomIn, mLlZoomOut, topivLock, topivLock1, topivMultselect,
          topivRedo, topivRevoke, tvLock, tvSelect);
    }
    // Resolves the numeric id to its resource name for the message. This call throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals a missing view with this NullPointerException and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
