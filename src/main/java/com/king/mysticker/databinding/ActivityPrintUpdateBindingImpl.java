/*
 * Concrete binding for activity_print_update that attaches one click listener to seven of its
 * views. The constructor has mapBindings collect the views into a 14-slot array, casts them into
 * the parent's fields, then calls invalidateAll so the first executeBindings pass applies the
 * listener. setClickListener, or setVariable with id 1, stores the listener, sets a dirty bit and
 * requests a rebind. executeBindings reads and clears the dirty flags under the lock and, if
 * either bit is set, assigns the listener to all seven views.
 */
package com.king.mysticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.king.mysticker.R;

public class ActivityPrintUpdateBindingImpl extends ActivityPrintUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The map places six views that are known only by id into slots 8 to
        // 13; slots 0 to 7 hold the views the layout marks for binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 8);
        sViewsWithIds.put(R.id.tv_print, 9);
        sViewsWithIds.put(R.id.text_d, 10);
        sViewsWithIds.put(R.id.text_print_deep, 11);
        sViewsWithIds.put(R.id.ll_selected_page, 12);
        sViewsWithIds.put(R.id.text_selected_page, 13);
    }

    // bit 0x1: clickListener changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityPrintUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPrintUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match fixed slot positions: bindings[0] is the root LinearLayout
        // homePrint, bindings[1] is rlName, and bindings[9] is tvPrint.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the eight slot 0 to 7 views, which mapBindings needed only to locate
        // them.
        this.deepJia.setTag(null);
        this.deepJian.setTag(null);
        this.homePrint.setTag(null);
        this.jiaD.setTag(null);
        this.jianD.setTag(null);
        this.printLabel.setTag(null);
        this.rlName.setTag(null);
        this.tvCancel.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass runs before any listener is set; that pass
        // gives the seven views a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the flags. The field starts at -1 and the constructor
        // sets it to 2, so a new binding always reports pending work.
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
        // 1 is the id this binding uses for clickListener, the same value passed to
        // notifyPropertyChanged below. Any other id returns false so the caller knows it was not
        // handled; a non-listener value for id 1 throws ClassCastException.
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
        this.mClickListener = ClickListener;
        // Only sets a bit; the views change later in executeBindings, not here.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        // 0x3 covers both bits. After construction the flags are 2, and 2 & 3 = 2, so the listener
        // is applied even while it is null. The six id-only views in slots 8 to 13 never get it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deepJia.setOnClickListener(mClickListener);
            this.deepJian.setOnClickListener(mClickListener);
            this.jiaD.setOnClickListener(mClickListener);
            this.jianD.setOnClickListener(mClickListener);
            this.printLabel.setOnClickListener(mClickListener);
            this.rlName.setOnClickListener(mClickListener);
            this.tvCancel.setOnClickListener(mClickListener);
        }
    }
}
