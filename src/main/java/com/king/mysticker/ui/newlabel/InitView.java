/*
 * Copies references to the editor's tab group, tab button and per-element property layouts from
 * the activity's view tree into NewActivity's own fields. Several layouts are stored twice under
 * different field names, so both names refer to the same view.
 */
package com.king.mysticker.ui.newlabel;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.king.mysticker.R;
import com.king.mysticker.ui.activity.edit.NewActivity;

//初始化View
public class InitView {
    /**
     * The activity whose fields are filled; it is kept but not used again within this class.
     */
    NewActivity _context;

    /**
     * Each lookup uses findViewById, so the activity's content view must already be set; otherwise
     * every field is set to null.
     */
    public InitView(NewActivity context) {
        _context = context;
        context.radioGroup = (RadioGroup)context.findViewById(R.id.radio_tab);
        context.tab2_bt =  (RadioButton)context. findViewById(R.id.tab_2);
        context.text_layout =  (LinearLayout)context.findViewById(R.id.text_layout);
        context.form_layout =  (LinearLayout)context.findViewById(R.id.form_layout);
        context.rectanger_layout  = (LinearLayout)context.findViewById(R.id.rectanger_layout);
        context.line_layout = (LinearLayout)context.findViewById(R.id.line_layout);
        context.yi_layout =  (LinearLayout)context.findViewById(R.id.yi_layout);
        context. er_layout =  (LinearLayout)context.findViewById(R.id.er_layout);
        context. image_layout =  (LinearLayout)context.findViewById((R.id.imag_layout));
        context.logo_layout =  (LinearLayout)context.findViewById(R.id.logo_layout);
        // The m-prefixed fields repeat lookups of ids already assigned above (logo, er, form,
        // imag, line, rectanger, text, yi), so each pair holds one view.
        context.mlogoLay =  (LinearLayout)context.findViewById(R.id.logo_layout);
        context.mQrlay =  (LinearLayout)context.findViewById(R.id.er_layout);
        context.mFromlay =  (LinearLayout)context.findViewById(R.id.form_layout);
        context.mBitmaplay =  (LinearLayout)context.findViewById(R.id.imag_layout);
        context.mLinelay =  (LinearLayout)context.findViewById(R.id.line_layout);
        context.mRectLay =  (LinearLayout)context.findViewById(R.id.rectanger_layout);
        context. mTextlay =  (LinearLayout)context.findViewById(R.id.text_layout);
        context.mOneCodelay =  (LinearLayout)context.findViewById(R.id.yi_layout);
        context.time_layout = (LinearLayout)context.findViewById(R.id.time_layout);
    }
}
