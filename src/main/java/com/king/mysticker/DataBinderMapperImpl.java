/*
 * Resolves layout resource ids and root-view tags to the binding classes of six layouts, and
 * answers null or 0 for anything it does not know. getDataBinder first turns a resource id into a
 * small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * before building the matching Impl class. getLayoutId does the reverse lookup from tag to
 * resource id, convertBrIdToString names the BR ids, and collectDependencies returns two further
 * mappers.
 */
package com.king.mysticker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.mysticker.databinding.ActivityFeedbackBindingImpl;
import com.king.mysticker.databinding.ActivityPrintUpdateBindingImpl;
import com.king.mysticker.databinding.ActivityScanCodeModelingBindingImpl;
import com.king.mysticker.databinding.ActivityTemplateAttribute2BindingImpl;
import com.king.mysticker.databinding.ActivityTemplateDetailsBindingImpl;
import com.king.mysticker.databinding.ActivityUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not in this table.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYPRINTUPDATE = 2;

  private static final int LAYOUT_ACTIVITYSCANCODEMODELING = 3;

  private static final int LAYOUT_ACTIVITYTEMPLATEATTRIBUTE2 = 4;

  private static final int LAYOUT_ACTIVITYTEMPLATEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYUSERINFO = 6;

  /**
   * Keyed by R.layout id and filled once, when the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.king.mysticker.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.king.mysticker.R.layout.activity_print_update, LAYOUT_ACTIVITYPRINTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.king.mysticker.R.layout.activity_scan_code_modeling, LAYOUT_ACTIVITYSCANCODEMODELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.king.mysticker.R.layout.activity_template_attribute2, LAYOUT_ACTIVITYTEMPLATEATTRIBUTE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.king.mysticker.R.layout.activity_template_details, LAYOUT_ACTIVITYTEMPLATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.king.mysticker.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered reads as 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout and its variant, e.g. "layout/activity_feedback_0"; a view
      // without a tag cannot be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag. A registered layout with any other tag, such as
      // "layout/activity_feedback_1", throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTUPDATE: {
          if ("layout/activity_print_update_0".equals(tag)) {
            return new ActivityPrintUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCODEMODELING: {
          if ("layout/activity_scan_code_modeling_0".equals(tag)) {
            return new ActivityScanCodeModelingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code_modeling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEATTRIBUTE2: {
          if ("layout/activity_template_attribute2_0".equals(tag)) {
            return new ActivityTemplateAttribute2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_attribute2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEDETAILS: {
          if ("layout/activity_template_details_0".equals(tag)) {
            return new ActivityTemplateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout only the first view's tag is checked. Every path still ends in null,
    // so no binding is ever built from a view array.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // For example, "layout/activity_user_info_0" gives R.layout.activity_user_info; null or any
    // unregistered string gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These two mappers are offered for layouts that are not in this table.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Under Java's class-initialisation rules, these nested holders build their tables only on first
   * use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "onViewClicked");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match, character for character, the tags that getDataBinder checks. Otherwise a
     * tag could resolve here but be rejected there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_feedback_0", com.king.mysticker.R.layout.activity_feedback);
      sKeys.put("layout/activity_print_update_0", com.king.mysticker.R.layout.activity_print_update);
      sKeys.put("layout/activity_scan_code_modeling_0", com.king.mysticker.R.layout.activity_scan_code_modeling);
      sKeys.put("layout/activity_template_attribute2_0", com.king.mysticker.R.layout.activity_template_attribute2);
      sKeys.put("layout/activity_template_details_0", com.king.mysticker.R.layout.activity_template_details);
      sKeys.put("layout/activity_user_info_0", com.king.mysticker.R.layout.activity_user_info);
    }
  }
}
