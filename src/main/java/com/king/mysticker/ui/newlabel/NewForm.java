/*
 * Restores the label attributes saved under "attrs_label", falling back to the default label
 * attributes when none load, and preselects the direction and gap radio groups from them.
 */
package com.king.mysticker.ui.newlabel;

import android.widget.RadioGroup;

import com.king.mysticker.R;
import com.king.mysticker.print.attributes.BaseAttributes;
import com.king.mysticker.print.attributes.LabelAttributes;
import com.king.mysticker.print.util.DetaultLabelInfo;
import com.king.mysticker.ui.activity.edit.NewActivity;

public class NewForm {


    private LabelAttributes mAttributes;

    NewActivity _context;

    public NewForm(NewActivity context) {

        _context = context;
        BaseAttributes at = DetaultLabelInfo.load(context, "attrs_label");
        if (at != null)
            mAttributes = (LabelAttributes) at;
        else
            mAttributes = DetaultLabelInfo.labelAttributes;

        RadioGroup radioGroup1 = ((RadioGroup) _context.findViewById(R.id.radio1));
        // Direction and Gap are used as child indexes, so each must lie within its group's child
        // count.
        radioGroup1.check(radioGroup1.getChildAt(mAttributes.Direction).getId());

        RadioGroup radioGroup2 = ((RadioGroup) _context.findViewById(R.id.radio2));
        radioGroup2.check(radioGroup2.getChildAt(mAttributes.Gap).getId());

    }



}
