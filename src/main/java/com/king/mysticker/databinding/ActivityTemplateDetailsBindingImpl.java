/*
 * Concrete binding for the template-details layout that routes one click listener to four of its
 * views. mapBindings collects the layout's views into a 15-slot array: slots 6 to 14 come from the
 * id table below and slots 0 to 5 hold the remaining bound views, and the private constructor
 * hands these slots to the parent's fields. Setting the listener marks a dirty bit and requests a
 * rebind. executeBindings later clears the bits under a lock and applies the listener, so a change
 * reaches the views on the next binding pass, not at once.
 */
package com.king.mysticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmenex.rxlibrary.databinding.IncludeTitleBarBinding;
import com.king.mysticker.R;

public class ActivityTemplateDetailsBindingImpl extends ActivityTemplateDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots. For example, R.id.tv_paper_type lands in slot 12, which the
     * constructor passes on as tvPaperType.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_preview_image, 6);
        sViewsWithIds.put(R.id.tv_template_name, 7);
        sViewsWithIds.put(R.id.tv_specification_type, 8);
        sViewsWithIds.put(R.id.tv_adaptation_model, 9);
        sViewsWithIds.put(R.id.tv_template_width_height, 10);
        sViewsWithIds.put(R.id.tv_print_direction, 11);
        sViewsWithIds.put(R.id.tv_paper_type, 12);
        sViewsWithIds.put(R.id.tv_tail_direction, 13);
        sViewsWithIds.put(R.id.tv_tail_length, 14);
    }
    // title bar bound from the included view, if present
    @Nullable
    private final IncludeTitleBarBinding mboundView0;

    public ActivityTemplateDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags used while mapping these views, leaving each tag free for other use.
        this.btnPrintLabel.setTag(null);
        this.ivDetailsDelete.setTag(null);
        this.ivShareTemplate.setTag(null);
        this.ivUpdateTemplate.setTag(null);
        this.llTemplateDetails.setTag(null);
        Object titleBar = bindings[5];
        this.mboundView0 = titleBar != null ? IncludeTitleBarBinding.bind((View) titleBar) : null;
        setRootTag(root);
        // The field initializer has just set every dirty bit. invalidateAll narrows mDirtyFlags to
        // 0x2, and the first pass still applies the listener, which starts as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless
                // because 0x2 alone passes the 0x3 test in executeBindings.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the clickListener variable
        if (1 == variableId) {
            // Any other id returns false, telling the caller the variable doesn't belong to this
            // layout.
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, and the views are updated outside it.
            // A setClickListener that races with this pass sets its bit again and requests another
            // pass, so its value isn't lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPrintLabel.setOnClickListener(clickListener);
            this.ivDetailsDelete.setOnClickListener(clickListener);
            this.ivShareTemplate.setOnClickListener(clickListener);
            this.ivUpdateTemplate.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): set by invalidateAll
        flag 2 (0x3L): @{clickListener}
    flag mapping end*/
}
