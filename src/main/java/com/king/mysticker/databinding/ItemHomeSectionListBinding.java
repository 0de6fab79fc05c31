/*
 * Binds the item_home_section_list layout to three typed fields under a ConstraintLayout root: an
 * ImageFilterView, an ImageView and a TextView. inflate builds the tree and passes its root to
 * bind, which finds each child by id and throws naming the first one it cannot find.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

public final class ItemHomeSectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView mIvConverImg;

  @NonNull
  public final ImageView mIvTopTag;

  @NonNull
  public final TextView mTvName;

  private ItemHomeSectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView mIvConverImg, @NonNull ImageView mIvTopTag,
      @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvConverImg = mIvConverImg;
    this.mIvTopTag = mIvTopTag;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root the parent's layout params. The
    // actual attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionListBinding bind(@NonNull View rootView) {
    int id;
    // mIvConverImg is searched first. If it is missing the block ends at once, so the message
    // names it even when the other two are also absent.
    missingId: {
      id = R.id.mIvConverImg;
      // The found view is assigned as an ImageFilterView, so a view with this id of an unrelated
      // class fails with ClassCastException instead of being bound.
      ImageFilterView mIvConverImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvConverImg == null) {
        break missingId;
      }

      id = R.id.mIvTopTag;
      ImageView mIvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (mIvTopTag == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      return new ItemHomeSectionListBinding((ConstraintLayout) rootView, mIvConverImg, mIvTopTag,
          mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
