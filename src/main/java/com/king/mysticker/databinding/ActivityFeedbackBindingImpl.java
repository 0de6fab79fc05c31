/*
 * Ties the feedback layout to the data binding runtime so that the submit button carries the
 * current click listener. Setting the listener or invalidating raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock and
 * reapplies the listener.
 */
package com.king.mysticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.king.mysticker.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed here, but the constructor still reads them as the root
        // layout and the submit button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.text_number, 3);
        sViewsWithIds.put(R.id.et_text, 4);
    }

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, one slot for each of the indexes 0 to 4 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The 0 declares no observed fields, so onFieldChange has nothing to react to and
                // always returns false.
                super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[2]
            );
        this.btnSubmit.setTag(null);
        this.feedbackSet.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the listener is applied to the button even if setClickListener
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of ORing into them, and 0x2 still
                // falls inside the 0x3 mask that executeBindings tests.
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
        // 1 is the binding id of the clickListener variable
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The value is stored before the bit is raised, so a pass triggered by this bit already
        // sees the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change made during this pass
        // raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // listener is set even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(clickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    */
}
