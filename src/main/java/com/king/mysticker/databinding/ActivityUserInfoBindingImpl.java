/*
 * Implements the user-info binding: it locates the screen's views, keeps a bit set of pending
 * changes and, on rebind, attaches the current click listener to five rows. The constructor asks
 * mapBindings to fill a 17-slot array from the view tree and passes the slots to the parent
 * constructor. It then clears the tags on the root and the five rows and calls invalidateAll so
 * the first rebind applies the listener. setClickListener and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and applies the listener if either bit was set.
 */
package com.king.mysticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.mysticker.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 through 16 of the bindings array; slots 0 to 5 are not in this
        // map, and the constructor clears the tags of those six views once they are filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 6);
        sViewsWithIds.put(R.id.iv_center_img_head, 7);
        sViewsWithIds.put(R.id.iv_next3, 8);
        sViewsWithIds.put(R.id.iv_next, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.rl_account, 11);
        sViewsWithIds.put(R.id.tv_account, 12);
        sViewsWithIds.put(R.id.iv_next2, 13);
        sViewsWithIds.put(R.id.ll_after_login, 14);
        sViewsWithIds.put(R.id.rl_change_phone_number, 15);
        sViewsWithIds.put(R.id.iv_out_right_arrow, 16);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root, 1 to 5 for the rows, 6 to 16 for the ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked. The slot order here must
        // match the parameter order of ActivityUserInfoBinding's constructor, e.g. slot 7 is
        // ivCenterImgHead and slot 1 is rlMyAvatar.
        super(bindingComponent, root, 0
            , (com.elmenex.widgets.custom.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the rows after mapping, then setRootTag marks the root
        // as belonging to this binding.
        this.mboundView0.setTag(null);
        this.rlChangePassword.setTag(null);
        this.rlMyAvatar.setTag(null);
        this.rlNickname.setTag(null);
        this.rlSignOut.setTag(null);
        this.rlUserOut.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; without it the listener would not be applied until
        // setClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the invalidate bit 0x2.
                // executeBindings treats that bit like a listener change because its mask 0x3
                // covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated id of the clickListener variable
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids are ignored and reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the clickListener id, as in setVariable; observers of that property are notified
        // before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs after this
            // point sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // For example, setClickListener leaves 0x1 and invalidateAll leaves 0x2. Either gives a
        // nonzero result with 0x3, and the current listener, possibly null, is set on all five
        // rows.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rlChangePassword.setOnClickListener(clickListener);
            this.rlMyAvatar.setOnClickListener(clickListener);
            this.rlNickname.setOnClickListener(clickListener);
            this.rlSignOut.setOnClickListener(clickListener);
            this.rlUserOut.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
