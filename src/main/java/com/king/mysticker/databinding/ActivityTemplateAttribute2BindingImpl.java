/*
 * Implements the click-listener binding for the activity_template_attribute2 layout. It maps the
 * inflated views into a 48-slot array, hands them to the parent constructor, and applies
 * mClickListener to ten views whenever a rebind runs. setClickListener and invalidateAll record
 * pending work in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * flags under the object lock and sets the listener if either bit is set. The included title bar
 * gets its own binding in mboundView0.
 */
package com.king.mysticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmenex.rxlibrary.databinding.IncludeTitleBarBinding;
import com.king.mysticker.R;

public class ActivityTemplateAttribute2BindingImpl extends ActivityTemplateAttribute2Binding  {

    /**
     * No included-layout table is passed, so the title bar include is bound by hand from slot 11
     * in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array, filling slots 12 to 47. Slots 0 to 11 are
     * instead found through the tags the layout marks for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_template_name, 12);
        sViewsWithIds.put(R.id.et_template_width, 13);
        sViewsWithIds.put(R.id.et_template_height, 14);
        sViewsWithIds.put(R.id.ll_density, 15);
        sViewsWithIds.put(R.id.tv_print_density, 16);
        sViewsWithIds.put(R.id.ll_print_speed, 17);
        sViewsWithIds.put(R.id.tv_print_speed, 18);
        sViewsWithIds.put(R.id.rg_printing_direction, 19);
        sViewsWithIds.put(R.id.rb_printing_direction0, 20);
        sViewsWithIds.put(R.id.rb_printing_direction90, 21);
        sViewsWithIds.put(R.id.rb_printing_direction180, 22);
        sViewsWithIds.put(R.id.rb_printing_direction270, 23);
        sViewsWithIds.put(R.id.rg_paper_type, 24);
        sViewsWithIds.put(R.id.rb_paper_type1, 25);
        sViewsWithIds.put(R.id.rb_paper_type2, 26);
        sViewsWithIds.put(R.id.rb_paper_type3, 27);
        sViewsWithIds.put(R.id.rb_paper_type4, 28);
        sViewsWithIds.put(R.id.ll_offset_x, 29);
        sViewsWithIds.put(R.id.tv_offset_x, 30);
        sViewsWithIds.put(R.id.ll_offset_y, 31);
        sViewsWithIds.put(R.id.tv_offset_y, 32);
        sViewsWithIds.put(R.id.rg_image_label, 33);
        sViewsWithIds.put(R.id.rb_image_label0, 34);
        sViewsWithIds.put(R.id.rb_image_label1, 35);
        sViewsWithIds.put(R.id.rb_image_label2, 36);
        sViewsWithIds.put(R.id.rg_cable_label, 37);
        sViewsWithIds.put(R.id.rb_cable_label1, 38);
        sViewsWithIds.put(R.id.rb_cable_label2, 39);
        sViewsWithIds.put(R.id.ll_tail_direction, 40);
        sViewsWithIds.put(R.id.rg_tail_direction, 41);
        sViewsWithIds.put(R.id.rb_tail_direction1, 42);
        sViewsWithIds.put(R.id.rb_tail_direction2, 43);
        sViewsWithIds.put(R.id.rb_tail_direction3, 44);
        sViewsWithIds.put(R.id.rb_tail_direction4, 45);
        sViewsWithIds.put(R.id.ll_tail_length, 46);
        sViewsWithIds.put(R.id.et_tail_length, 47);
    }
    // views
    @Nullable
    private final IncludeTitleBarBinding mboundView0;

    /**
     * 48 slots cover indices 0 to 47, the highest index read below.
     */
    public ActivityTemplateAttribute2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order does not follow parameter order: for example, btnSure comes from slot 10 and
     * etTailLength from slot 47. The local field count of 0 matches onFieldChange never tracking a
     * field.
     */
    private ActivityTemplateAttribute2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Slots 0 to 10 were located through their binding tags. Clearing the tags here removes
        // those markers now that the views are held in fields.
        this.btnSure.setTag(null);
        this.ivAddDensity.setTag(null);
        this.ivAddOffsetX.setTag(null);
        this.ivAddOffsetY.setTag(null);
        this.ivAddSpeed.setTag(null);
        this.ivLessDensity.setTag(null);
        this.ivLessOffsetX.setTag(null);
        this.ivLessOffsetY.setTag(null);
        this.ivLessSpeed.setTag(null);
        this.llTemplateAttribute.setTag(null);
        // Slot 11 holds the root of the included title bar. When present it is bound with
        // IncludeTitleBarBinding; otherwise mboundView0 stays null.
        Object titleBar = bindings[11];
        this.mboundView0 = titleBar != null ? IncludeTitleBarBinding.bind((View) titleBar) : null;
        this.tvMachineType.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind applies whatever listener has been
        // set by then, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones start value during
                // construction, and 0x2 alone is enough because executeBindings tests the mask
                // 0x3.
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
        // Only variable ID 1 is accepted, the same ID that setClickListener reports to
        // notifyPropertyChanged. Any other ID returns false so the caller knows it was ignored. A
        // value for ID 1 that is not a listener fails the cast.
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
        synchronized(this) {
            // ORed so that a pending invalidate bit 0x2 is kept. The setOnClickListener calls
            // themselves happen later, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a concurrent setClickListener either is seen in
        // this pass or leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // After setClickListener the flags are 0x1, after invalidateAll 0x2, and after both 0x3.
        // Each gives a nonzero result against 0x3, so all ten views get the current listener, or
        // lose theirs if it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSure.setOnClickListener(clickListener);
            this.ivAddDensity.setOnClickListener(clickListener);
            this.ivAddOffsetX.setOnClickListener(clickListener);
            this.ivAddOffsetY.setOnClickListener(clickListener);
            this.ivAddSpeed.setOnClickListener(clickListener);
            this.ivLessDensity.setOnClickListener(clickListener);
            this.ivLessOffsetX.setOnClickListener(clickListener);
            this.ivLessOffsetY.setOnClickListener(clickListener);
            this.ivLessSpeed.setOnClickListener(clickListener);
            this.tvMachineType.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
