/*
 * View binding for the text_layout_update layout: it inflates that layout, or takes a root that is
 * already inflated, then looks up each required child by resource id and keeps it in a public
 * final field. The call path runs from the one-argument inflate to the three-argument inflate,
 * then to bind, then to the private constructor, so every instance comes from bind. bind fails
 * fast with a NullPointerException that names the first id it cannot find, and it casts the root
 * to LinearLayout. Because of that cast, textLayout and the private rootView always refer to the
 * same view object.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

/**
 * Each field is final and is assigned exactly once in the constructor. bind checks every looked-up
 * child for null before it calls the constructor, so callers can use any field without a null
 * check for as long as the inflated hierarchy is in use.
 */
public final class TextLayoutUpdateBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object stored in the public
     * textLayout field, because bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton bt1;

    @NonNull
    public final ImageView countPlus;

    @NonNull
    public final ImageView countSub;

    @NonNull
    public final TextView countValue;

    @NonNull
    public final CheckBox isprint;

    @NonNull
    public final CheckBox ivBloder;

    @NonNull
    public final ImageView ivCloseEdit;

    @NonNull
    public final CheckBox ivDeletLine;

    @NonNull
    public final ImageView ivFontSizeAdd;

    @NonNull
    public final ImageView ivFontSizeReduce;

    @NonNull
    public final CheckBox ivItalics;

    @NonNull
    public final ImageView ivLineSpacingJia;

    @NonNull
    public final ImageView ivLineSpacingJian;

    @NonNull
    public final ImageView ivScanGetContent;

    @NonNull
    public final CheckBox ivUnderline;

    @NonNull
    public final ImageView jiaHText;

    @NonNull
    public final ImageView jiaJ;

    @NonNull
    public final ImageView jiaWText;

    @NonNull
    public final ImageView jiaXDibian;

    @NonNull
    public final ImageView jiaXText;

    @NonNull
    public final ImageView jiaYText;

    @NonNull
    public final ImageView jianHText;

    @NonNull
    public final ImageView jianJ;

    @NonNull
    public final ImageView jianWText;

    @NonNull
    public final ImageView jianXDibian;

    @NonNull
    public final ImageView jianXText;

    @NonNull
    public final ImageView jianYText;

    /**
     * Declared as a plain View rather than a widget subclass, so callers get only the base View
     * API unless they cast. Any view class that carries this id passes the lookup in bind.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llAttrs;

    @NonNull
    public final LinearLayout llDataListing;

    @NonNull
    public final LinearLayout llFileName;

    @NonNull
    public final LinearLayout llNow;

    @NonNull
    public final ImageView moreIv3;

    @NonNull
    public final RadioGroup radio1;

    @NonNull
    public final RadioGroup radio2;

    @NonNull
    public final RadioGroup radio3;

    @NonNull
    public final RadioButton radio3Btn1;

    @NonNull
    public final RadioButton radio3Btn3;

    @NonNull
    public final RadioButton radio3BtnSerialNum;

    @NonNull
    public final RadioButton rbAntiWhite1;

    @NonNull
    public final RadioButton rbAntiWhite2;

    @NonNull
    public final RadioGroup rgAntiWhite;

    @NonNull
    public final LinearLayout rlDibian;

    @NonNull
    public final RelativeLayout rlTextS;

    @NonNull
    public final ScrollView scrollText;

    @NonNull
    public final CheckBox textAutoWarp;

    @NonNull
    public final TextView textHText;

    @NonNull
    public final TextView textJ;

    /**
     * Not found by id like the other fields: bind fills it with the root view itself. So
     * textLayout == getRoot(), and changing its visibility or padding changes the whole inflated
     * layout.
     */
    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView textS;

    @NonNull
    public final TextView textWText;

    @NonNull
    public final TextView textXDibian;

    @NonNull
    public final TextView textXText;

    @NonNull
    public final TextView textYText;

    @NonNull
    public final TextView tvDataListingName;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFont;

    @NonNull
    public final TextView tvLineSpacing;

    @NonNull
    public final TextView tvNow;

    /**
     * Private so that only bind can build an instance, after every lookup has returned a non-null
     * view. Many parameters share a type, such as the long runs of ImageView and TextView. A
     * swapped argument in the call from bind would still compile and would quietly wire the wrong
     * widget to a field, so parameter order and argument order must be kept in step.
     */
    private TextLayoutUpdateBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
            @NonNull ImageView countPlus, @NonNull ImageView countSub, @NonNull TextView countValue,
            @NonNull CheckBox isprint, @NonNull CheckBox ivBloder, @NonNull ImageView ivCloseEdit,
            @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
            @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
            @NonNull ImageView ivLineSpacingJia, @NonNull ImageView ivLineSpacingJian,
            @NonNull ImageView ivScanGetContent, @NonNull CheckBox ivUnderline,
            @NonNull ImageView jiaHText, @NonNull ImageView jiaJ, @NonNull ImageView jiaWText,
            @NonNull ImageView jiaXDibian, @NonNull ImageView jiaXText, @NonNull ImageView jiaYText,
            @NonNull ImageView jianHText, @NonNull ImageView jianJ, @NonNull ImageView jianWText,
            @NonNull ImageView jianXDibian, @NonNull ImageView jianXText,
            @NonNull ImageView jianYText, @NonNull View line2, @NonNull LinearLayout llAttrs,
            @NonNull LinearLayout llDataListing, @NonNull LinearLayout llFileName,
            @NonNull LinearLayout llNow, @NonNull ImageView moreIv3, @NonNull RadioGroup radio1,
            @NonNull RadioGroup radio2, @NonNull RadioGroup radio3, @NonNull RadioButton radio3Btn1,
            @NonNull RadioButton radio3Btn3, @NonNull RadioButton radio3BtnSerialNum,
            @NonNull RadioButton rbAntiWhite1, @NonNull RadioButton rbAntiWhite2,
            @NonNull RadioGroup rgAntiWhite, @NonNull LinearLayout rlDibian,
            @NonNull RelativeLayout rlTextS, @NonNull ScrollView scrollText,
            @NonNull CheckBox textAutoWarp, @NonNull TextView textHText, @NonNull TextView textJ,
            @NonNull LinearLayout textLayout, @NonNull TextView textS, @NonNull TextView textWText,
            @NonNull TextView textXDibian, @NonNull TextView textXText,
            @NonNull TextView textYText, @NonNull TextView tvDataListingName,
            @NonNull TextView tvFileName, @NonNull TextView tvFont, @NonNull TextView tvLineSpacing,
            @NonNull TextView tvNow) {
        // Plain reference stores with no copying or checks; the views stay owned by the inflated
        // hierarchy.
        this.rootView = rootView;
        this.bt1 = bt1;
        this.countPlus = countPlus;
        this.countSub = countSub;
        this.countValue = countValue;
        this.isprint = isprint;
        this.ivBloder = ivBloder;
        this.ivCloseEdit = ivCloseEdit;
        this.ivDeletLine = ivDeletLine;
        this.ivFontSizeAdd = ivFontSizeAdd;
        this.ivFontSizeReduce = ivFontSizeReduce;
        this.ivItalics = ivItalics;
        this.ivLineSpacingJia = ivLineSpacingJia;
        this.ivLineSpacingJian = ivLineSpacingJian;
        this.ivScanGetContent = ivScanGetContent;
        this.ivUnderline = ivUnderline;
        this.jiaHText = jiaHText;
        this.jiaJ = jiaJ;
        this.jiaWText = jiaWText;
        this.jiaXDibian = jiaXDibian;
        this.jiaXText = jiaXText;
        this.jiaYText = jiaYText;
        this.jianHText = jianHText;
        this.jianJ = jianJ;
        this.jianWText = jianWText;
        this.jianXDibian = jianXDibian;
        this.jianXText = jianXText;
        this.jianYText = jianYText;
        this.line2 = line2;
        this.llAttrs = llAttrs;
        this.llDataListing = llDataListing;
        this.llFileName = llFileName;
        this.llNow = llNow;
        this.moreIv3 = moreIv3;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio3Btn1 = radio3Btn1;
        this.radio3Btn3 = radio3Btn3;
        this.radio3BtnSerialNum = radio3BtnSerialNum;
        this.rbAntiWhite1 = rbAntiWhite1;
        this.rbAntiWhite2 = rbAntiWhite2;
        this.rgAntiWhite = rgAntiWhite;
        this.rlDibian = rlDibian;
        this.rlTextS = rlTextS;
        this.scrollText = scrollText;
        this.textAutoWarp = textAutoWarp;
        this.textHText = textHText;
        this.textJ = textJ;
        this.textLayout = textLayout;
        this.textS = textS;
        this.textWText = textWText;
        this.textXDibian = textXDibian;
        this.textXText = textXText;
        this.textYText = textYText;
        this.tvDataListingName = tvDataListingName;
        this.tvFileName = tvFileName;
        this.tvFont = tvFont;
        this.tvLineSpacing = tvLineSpacing;
        this.tvNow = tvNow;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout. This works because bind has
     * already cast the root to that class, so callers get LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a layout that is not yet placed in a container. With a null parent the
     * inflater has no parent to build LayoutParams from, so the layout_* attributes on the XML
     * root are not applied until some caller adds the view to a container.
     */
    @NonNull
    public static TextLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * then called on it directly and a null parent throws before bind runs. When attachToParent is
     * false, parent may be null and is used only for inflation.
     */
    @NonNull
    public static TextLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, even when the caller asks to attach. The parent
        // still supplies LayoutParams for the root, and the call returns the layout's own root
        // instead of the parent, which is the view bind needs to receive.
        View root = inflater.inflate(R.layout.text_layout_update, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation gives the same result as inflating with
            // attachToRoot true. It also keeps root pointing at the layout root, so the following
            // bind call works on the right view.
            parent.addView(root);
        }
        // If bind throws because a child is missing, the root has already been added to parent
        // when attachToParent was true, and it stays there.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the root of the text_layout_update layout, or an equivalent
     * LinearLayout that holds every required id beneath it. Any view that is not a LinearLayout
     * throws ClassCastException at the textLayout cast, once the lookups placed before that cast
     * have all succeeded. A missing id makes the method throw NullPointerException instead of
     * returning.
     */
    @NonNull
    public static TextLayoutUpdateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing ends the lookup
        // and its id is reported below.
        int id;
        // The labeled block turns each failed lookup into a jump straight to the error code after
        // the block. Only a run through all lookups reaches the return, so the throw is skipped
        // exactly when every child was found.
        missingId: {
            // id is set before each lookup, not after it, so that when a break happens it still
            // holds the id that failed. For example, if count_sub is absent, bt1 and count_plus
            // succeed, id becomes R.id.count_sub, the lookup returns null, and that id is the one
            // reported.
            id = R.id.bt1;
            // The generic return type is inferred from the variable it is assigned to. A child
            // that has this id but is not a RadioButton therefore causes a ClassCastException at
            // this assignment, not the missing-view NullPointerException.
            RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.count_plus;
            ImageView countPlus = ViewBindings.findChildViewById(rootView, id);
            if (countPlus == null) {
                break missingId;
            }

            id = R.id.count_sub;
            ImageView countSub = ViewBindings.findChildViewById(rootView, id);
            if (countSub == null) {
                break missingId;
            }

            id = R.id.count_value;
            TextView countValue = ViewBindings.findChildViewById(rootView, id);
            if (countValue == null) {
                break missingId;
            }

            id = R.id.isprint;
            CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
            if (isprint == null) {
                break missingId;
            }

            id = R.id.iv_bloder;
            // Declared as CheckBox, so the view with this id must be a CheckBox, or a subclass of
            // it, for the assignment to succeed.
            CheckBox ivBloder = ViewBindings.findChildViewById(rootView, id);
            if (ivBloder == null) {
                break missingId;
            }

            id = R.id.iv_close_edit;
            ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseEdit == null) {
                break missingId;
            }

            id = R.id.iv_delet_line;
            CheckBox ivDeletLine = ViewBindings.findChildViewById(rootView, id);
            if (ivDeletLine == null) {
                break missingId;
            }

            id = R.id.iv_font_size_add;
            ImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivFontSizeAdd == null) {
                break missingId;
            }

            id = R.id.iv_font_size_reduce;
            ImageView ivFontSizeReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivFontSizeReduce == null) {
                break missingId;
            }

            id = R.id.iv_italics;
            CheckBox ivItalics = ViewBindings.findChildViewById(rootView, id);
            if (ivItalics == null) {
                break missingId;
            }

            id = R.id.iv_line_spacing_jia;
            ImageView ivLineSpacingJia = ViewBindings.findChildViewById(rootView, id);
            if (ivLineSpacingJia == null) {
                break missingId;
            }

            id = R.id.iv_line_spacing_jian;
            ImageView ivLineSpacingJian = ViewBindings.findChildViewById(rootView, id);
            if (ivLineSpacingJian == null) {
                break missingId;
            }

            id = R.id.iv_scan_get_content;
            ImageView ivScanGetContent = ViewBindings.findChildViewById(rootView, id);
            if (ivScanGetContent == null) {
                break missingId;
            }

            id = R.id.iv_underline;
            CheckBox ivUnderline = ViewBindings.findChildViewById(rootView, id);
            if (ivUnderline == null) {
                break missingId;
            }

            id = R.id.jia_h_text;
            ImageView jiaHText = ViewBindings.findChildViewById(rootView, id);
            if (jiaHText == null) {
                break missingId;
            }

            id = R.id.jia_j;
            ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
            if (jiaJ == null) {
                break missingId;
            }

            id = R.id.jia_w_text;
            ImageView jiaWText = ViewBindings.findChildViewById(rootView, id);
            if (jiaWText == null) {
                break missingId;
            }

            id = R.id.jia_x_dibian;
            ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jiaXDibian == null) {
                break missingId;
            }

            id = R.id.jia_x_text;
            ImageView jiaXText = ViewBindings.findChildViewById(rootView, id);
            if (jiaXText == null) {
                break missingId;
            }

            id = R.id.jia_y_text;
            ImageView jiaYText = ViewBindings.findChildViewById(rootView, id);
            if (jiaYText == null) {
                break missingId;
            }

            id = R.id.jian_h_text;
            ImageView jianHText = ViewBindings.findChildViewById(rootView, id);
            if (jianHText == null) {
                break missingId;
            }

            id = R.id.jian_j;
            ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
            if (jianJ == null) {
                break missingId;
            }

            id = R.id.jian_w_text;
            ImageView jianWText = ViewBindings.findChildViewById(rootView, id);
            if (jianWText == null) {
                break missingId;
            }

            id = R.id.jian_x_dibian;
            ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
            if (jianXDibian == null) {
                break missingId;
            }

            id = R.id.jian_x_text;
            ImageView jianXText = ViewBindings.findChildViewById(rootView, id);
            if (jianXText == null) {
                break missingId;
            }

            id = R.id.jian_y_text;
            ImageView jianYText = ViewBindings.findChildViewById(rootView, id);
            if (jianYText == null) {
                break missingId;
            }

            id = R.id.line2;
            // Only presence is checked here: because the target type is View, any widget class
            // that uses this id is accepted.
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_attrs;
            LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
            if (llAttrs == null) {
                break missingId;
            }

            id = R.id.ll_data_listing;
            LinearLayout llDataListing = ViewBindings.findChildViewById(rootView, id);
            if (llDataListing == null) {
                break missingId;
            }

            id = R.id.ll_file_name;
            LinearLayout llFileName = ViewBindings.findChildViewById(rootView, id);
            if (llFileName == null) {
                break missingId;
            }

            id = R.id.ll_now;
            LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
            if (llNow == null) {
                break missingId;
            }

            id = R.id.more_iv3;
            ImageView moreIv3 = ViewBindings.findChildViewById(rootView, id);
            if (moreIv3 == null) {
                break missingId;
            }

            id = R.id.radio1;
            // The RadioGroup itself is looked up by its own id like every other child. This code
            // does not relate it to any of the RadioButton fields, so each button is found and
            // checked on its own.
            RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio2;
            RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio3;
            RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio3_btn1;
            RadioButton radio3Btn1 = ViewBindings.findChildViewById(rootView, id);
            if (radio3Btn1 == null) {
                break missingId;
            }

            id = R.id.radio3_btn3;
            RadioButton radio3Btn3 = ViewBindings.findChildViewById(rootView, id);
            if (radio3Btn3 == null) {
                break missingId;
            }

            id = R.id.radio3_btnSerialNum;
            RadioButton radio3BtnSerialNum = ViewBindings.findChildViewById(rootView, id);
            if (radio3BtnSerialNum == null) {
                break missingId;
            }

            id = R.id.rb_anti_white1;
            RadioButton rbAntiWhite1 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite1 == null) {
                break missingId;
            }

            id = R.id.rb_anti_white2;
            RadioButton rbAntiWhite2 = ViewBindings.findChildViewById(rootView, id);
            if (rbAntiWhite2 == null) {
                break missingId;
            }

            id = R.id.rg_anti_white;
            RadioGroup rgAntiWhite = ViewBindings.findChildViewById(rootView, id);
            if (rgAntiWhite == null) {
                break missingId;
            }

            id = R.id.rl_dibian;
            // The view with this id must be a LinearLayout, whatever its name suggests. Changing
            // it to a RelativeLayout in the XML would cause a ClassCastException at this
            // assignment.
            LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
            if (rlDibian == null) {
                break missingId;
            }

            id = R.id.rl_text_s;
            RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
            if (rlTextS == null) {
                break missingId;
            }

            id = R.id.scroll_text;
            ScrollView scrollText = ViewBindings.findChildViewById(rootView, id);
            if (scrollText == null) {
                break missingId;
            }

            id = R.id.textAutoWarp;
            CheckBox textAutoWarp = ViewBindings.findChildViewById(rootView, id);
            if (textAutoWarp == null) {
                break missingId;
            }

            id = R.id.text_h_text;
            TextView textHText = ViewBindings.findChildViewById(rootView, id);
            if (textHText == null) {
                break missingId;
            }

            id = R.id.text_j;
            TextView textJ = ViewBindings.findChildViewById(rootView, id);
            if (textJ == null) {
                break missingId;
            }

            // No lookup and no id update happen here. The cast comes after the text_j check and
            // before the text_s check, so a view that is not a LinearLayout fails at this point
            // with ClassCastException only if every earlier lookup succeeded. Otherwise the
            // earlier NullPointerException comes first.
            LinearLayout textLayout = (LinearLayout) rootView;

            id = R.id.text_s;
            TextView textS = ViewBindings.findChildViewById(rootView, id);
            if (textS == null) {
                break missingId;
            }

            id = R.id.text_w_text;
            TextView textWText = ViewBindings.findChildViewById(rootView, id);
            if (textWText == null) {
                break missingId;
            }

            id = R.id.text_x_dibian;
            TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
            if (textXDibian == null) {
                break missingId;
            }

            id = R.id.text_x_text;
            TextView textXText = ViewBindings.findChildViewById(rootView, id);
            if (textXText == null) {
                break missingId;
            }

            id = R.id.text_y_text;
            TextView textYText = ViewBindings.findChildViewById(rootView, id);
            if (textYText == null) {
                break missingId;
            }

            id = R.id.tv_data_listing_name;
            TextView tvDataListingName = ViewBindings.findChildViewById(rootView, id);
            if (tvDataListingName == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_font;
            TextView tvFont = ViewBindings.findChildViewById(rootView, id);
            if (tvFont == null) {
                break missingId;
            }

            id = R.id.tv_line_spacing;
            TextView tvLineSpacing = ViewBindings.findChildViewById(rootView, id);
            if (tvLineSpacing == null) {
                break missingId;
            }

            id = R.id.tv_now;
            TextView tvNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNow == null) {
                break missingId;
            }

            // Reached only when no break happened, so every local passed here is non-null. The
            // root is cast again for the rootView parameter and gives the same object as
            // textLayout. The argument order follows the constructor's parameters one to one.
            return new TextLayoutUpdateBinding((LinearLayout) rootView, bt1, countPlus, countSub,
                    countValue, isprint, ivBloder, ivCloseEdit, ivDeletLine, ivFontSizeAdd,
                    ivFontSizeReduce, ivItalics, ivLineSpacingJia, ivLineSpacingJian,
                    ivScanGetContent, ivUnderline, jiaHText, jiaJ, jiaWText, jiaXDibian, jiaXText,
                    jiaYText, jianHText, jianJ, jianWText, jianXDibian, jianXText, jianYText, line2,
                    llAttrs, llDataListing, llFileName, llNow, moreIv3, radio1, radio2, radio3,
                    radio3Btn1, radio3Btn3, radio3BtnSerialNum, rbAntiWhite1, rbAntiWhite2,
                    rgAntiWhite, rlDibian, rlTextS, scrollText, textAutoWarp, textHText, textJ,
                    textLayout, textS, textWText, textXDibian, textXText, textYText,
                    tvDataListingName, tvFileName, tvFont, tvLineSpacing, tvNow);
        }
        // Runs only after a break, with id holding the first id that was not found.
        // getResourceName turns the numeric id into its readable package:type/name form, so a
        // missing count_sub is reported with a name that ends in id/count_sub rather than as a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A single NullPointerException that carries the resolved name; later ids are never
        // checked once one is missing. Given the example above, the message reads "Missing
        // required view with ID: " followed by the name whose last part is id/count_sub.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
