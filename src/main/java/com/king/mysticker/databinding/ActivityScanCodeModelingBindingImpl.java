/*
 * Finds the scan-code views once, then puts the click listener on the flashlight button whenever
 * the listener or the whole binding is marked dirty. setOnViewClicked and invalidateAll set bits
 * in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and updates the view.
 */
package com.king.mysticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.king.mysticker.R;

public class ActivityScanCodeModelingBindingImpl extends ActivityScanCodeModelingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 and 3 of the four-slot bindings array are found by view id; slots 0 and 1 are not in
    // this map, so mapBindings finds them through their view tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.zx_zxing_view, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
  }

  public ActivityScanCodeModelingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityScanCodeModelingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (ZBarView) bindings[2]
        );
    // Clears the tags used for mapping, then setRootTag stores this binding on the root view.
    this.imgBtnFlashlight.setTag(null);
    this.llScanCodeModeling.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means everything is dirty. Because executeBindings masks with 0x3, this forces
        // the listener to be reapplied even if it never changed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the generated id of the onViewClicked variable
    if (2 == variableId) {
      setOnViewClicked((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnViewClicked(@Nullable View.OnClickListener OnViewClicked) {
    this.mOnViewClicked = OnViewClicked;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. For example, setting listener L gives flags 0x1;
      // the next executeBindings sees 0x1 & 0x3 != 0 and puts L on the flashlight button.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, matching the local field count of 0 passed to super.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock lets setters that run meanwhile set fresh bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onViewClicked = mOnViewClicked;



    if ((dirtyFlags & 0x3L) != 0) {

        // Only the flashlight button receives the listener; a null listener clears its click
        // handler.
        this.imgBtnFlashlight.setOnClickListener(onViewClicked);
    }
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
   * any binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onViewClicked
      flag 1 (0x2L): null
    flag mapping end*/
}
