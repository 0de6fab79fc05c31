package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmenex.widgets.NoScrollViewPager;
import com.king.mysticker.R;

/**
 * A view Binding object that statically references the views in the corresponding layout file
 * and is automatically generated based on the XML tags with the id attribute.
 * This class should always be used to access views in a layout whenever possible.
 * Use the {@link FragmentHistoryBinding#inflate} method to inflate the layout.
 * It can also be used in the onCreateView method of the Fragment, or the onCreate method of the Activity.
 * @see FragmentHistoryBinding#bind
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**The root View of the layout file corresponding to this Binding object */
  @NonNull
  private final LinearLayout rootView;

  /** Corresponding ID: iv_search_label in the layout file. Type in the layout file: ImageView */
  @NonNull
  public final ImageView ivSearchLabel;

  /** Corresponding ID: rb_history in the layout file. Type in the layout file: RadioButton */
  @NonNull
  public final RadioButton rbHistory;

  /** Corresponding ID: rb_local in the layout file. Type in the layout file: RadioButton */
  @NonNull
  public final RadioButton rbLocal;

  /** Corresponding ID: rg_history_group in the layout file. Type in the layout file: RadioGroup */
  @NonNull
  public final RadioGroup rgHistoryGroup;

  /** Corresponding ID: tv_administration in the layout file. Type in the layout file: TextView */
  @NonNull
  public final TextView tvAdministration;

  /** Corresponding ID: vp_view_pager in the layout file. Type in the layout file: com.elmenex.widgets.NoScrollViewPager */
  @NonNull
  public final NoScrollViewPager vpViewPager;

  /**
   * Only bind calls this, after all six lookups have succeeded, so every field is non-null. The
   * two RadioButton parameters share a type and must stay in the order bind passes them.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchLabel,
      @NonNull RadioButton rbHistory, @NonNull RadioButton rbLocal,
      @NonNull RadioGroup rgHistoryGroup, @NonNull TextView tvAdministration,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivSearchLabel = ivSearchLabel;
    this.rbHistory = rbHistory;
    this.rbLocal = rbLocal;
    this.rgHistoryGroup = rgHistoryGroup;
    this.tvAdministration = tvAdministration;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root, not parent; the parent only
    // supplies LayoutParams. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the missing view. The first
      // missing view in this order is the one reported.
      id = R.id.iv_search_label;
      ImageView ivSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLabel == null) {
        break missingId;
      }

      id = R.id.rb_history;
      RadioButton rbHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.rb_local;
      RadioButton rbLocal = ViewBindings.findChildViewById(rootView, id);
      if (rbLocal == null) {
        break missingId;
      }

      id = R.id.rg_history_group;
      RadioGroup rgHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryGroup == null) {
        break missingId;
      }

      id = R.id.tv_administration;
      TextView tvAdministration = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministration == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      // If the XML tag for this id is changed to a class other than NoScrollViewPager, this
      // assignment throws ClassCastException instead of the missing-view error.
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // is detected last.
      return new FragmentHistoryBinding((LinearLayout) rootView, ivSearchLabel, rbHistory, rbLocal,
          rgHistoryGroup, tvAdministration, vpViewPager);
    }
    // The resulting message reads, for example, "Missing required view with ID:
    // <package>:id/vp_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
