/*
 * Inflates or wraps the template-list layout and holds typed references to its upload button, view
 * pager, divider line, tab strip and top bar. Callers either call inflate, which builds the view
 * tree from the layout and then calls bind, or call bind on a tree they already have. bind looks
 * up each required child by id. If any child is absent it throws, naming that id's resource, so a
 * constructed binding holds only non-null references.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityTemplateListBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts the passed view to that class;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ViewPager mHomeVp;

  @NonNull
  public final View mLine;

  @NonNull
  public final TabLayout mTab;

  @NonNull
  public final QMUITopBar topBar;

  private ActivityTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpload, @NonNull ViewPager mHomeVp, @NonNull View mLine,
      @NonNull TabLayout mTab, @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.mHomeVp = mHomeVp;
    this.mLine = mLine;
    this.mTab = mTab;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must
    // attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added by hand below; a parent,
    // when given, still supplies layout params. If attachToParent is true while parent is null,
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming exactly the
    // first view not found. The checks run in a fixed order and only that first gap is reported.
    missingId: {
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.mHomeVp;
      ViewPager mHomeVp = ViewBindings.findChildViewById(rootView, id);
      if (mHomeVp == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mTab;
      TabLayout mTab = ViewBindings.findChildViewById(rootView, id);
      if (mTab == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTemplateListBinding((ConstraintLayout) rootView, btnUpload, mHomeVp, mLine,
          mTab, topBar);
    }
    // Turns the numeric id into its resource name for the message; a missing view is reported
    // through NullPointerException rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
