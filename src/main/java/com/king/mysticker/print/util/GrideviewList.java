/*
 * Holds parallel arrays of drawable, mipmap and string resource IDs for the insert and alignment
 * tool grids and hands them out through static getters. Each icon array pairs by position with a
 * title array. The plain insert set has nine entries, the WiFi set has the same nine plus three
 * more, the yy set has eight and the alignment set has eight. Callers that index a pair together
 * need both arrays changed at once whenever an entry is added, removed or moved.
 */
package com.king.mysticker.print.util;

import com.king.mysticker.R;

public class GrideviewList {

    /**
     * Order sets the tool positions: index i here goes with index i in tab_insert_titles.
     */
    private static int[] tab_insert_imgs = {
            R.drawable.ic_text_button, R.drawable.ic_bar_code_button,
            R.drawable.ic_qr_code_button, R.drawable.ic_image_button,
            R.drawable.ic_date_button, R.drawable.ic_line_button,
            R.drawable.ic_shape_button, R.drawable.ic_logo_buton,
            R.drawable.ic_form_button
    };
    /**
     * Its first nine entries match tab_insert_imgs, followed by three more.
     */
    private static int[] tab_insert_imgsWithWiFi = {
            R.drawable.ic_text_button, R.drawable.ic_bar_code_button,
            R.drawable.ic_qr_code_button, R.drawable.ic_image_button,
            R.drawable.ic_date_button, R.drawable.ic_line_button,
            R.drawable.ic_shape_button, R.drawable.ic_logo_buton,
            R.drawable.ic_form_button,
            R.drawable.ic_wifi_button,
            R.drawable.ic_speech_button,
            R.drawable.ic_picture_button,
    };
    /**
     * Uses its own order, which differs from the other insert sets; for example, the QR entry sits
     * at 7 here but at 2 in tab_insert_imgs.
     */
    private static int[] tab_insert_imgs_yy = {
            R.mipmap.ic_template_yy, R.mipmap.ic_text_yy,
            R.mipmap.ic_picture_yy, R.mipmap.ic_frame_yy,
            R.mipmap.ic_time_yy, R.mipmap.ic_graffiti_yy,
            R.mipmap.ic_br_yy, R.mipmap.ic_qr_yy
    };
    private static int[] tab_insert_titles = {
            R.string.text, R.string.onbCode,
            R.string.qr, R.string.bimap,
            R.string.date, R.string.line,
            R.string.crey, R.string.icon,
            R.string.fram
    };
    private static int[] tab_insert_titlesWithWiFi = {
            R.string.text, R.string.onbCode,
            R.string.qr, R.string.bimap,
            R.string.date, R.string.line,
            R.string.crey, R.string.icon,
            R.string.fram,
            R.string.wifiCode_txt,
            R.string.speech_recognition,
            R.string.picture_recognition,
    };

    /**
     * Matches tab_insert_imgs_yy position by position; for example, index 6 pairs ic_br_yy with
     * onbCode.
     */
    private static int[] tab_insert_titles_yy = {
            R.string.template, R.string.text,
            R.string.bimap, R.string.frame,
            R.string.time, R.string.graffiti,
            R.string.onbCode, R.string.qr,
            };

    /**
     * Pairs by index with tab_aligned_titles; for example, index 3 pairs vertical_alignment_button
     * with VerticalAlignment.
     */
    private static int[] tab_aligned_imgs = {
            R.drawable.middle_button, R.drawable.left_button,
            R.drawable.right_button, R.drawable.vertical_alignment_button,
            R.drawable.vertical_top_alignment_button, R.drawable.vertical_bottom_alignment_button,
            R.drawable.ic_average_score,R.drawable.ic_vertical_division,
    };

    private static int[] tab_aligned_titles = {
            R.string.HorizontalAlignment, R.string.Horizontalalignment,
            R.string.HorizontalRightJustified, R.string.VerticalAlignment,
            R.string.VerticalTopAlignment, R.string.VerticalAlignmentBottom,
            R.string.average_score,R.string.vertical_division,
    };

    /**
     * Returns the stored array itself, so writing into it changes what every later caller sees.
     * Each getter below does the same.
     */
    public static int[] getTabInsertlImgs(){
        return tab_insert_imgs;
    }
    public static int[] getTabInsertlImgsWithWiFi(){
        return tab_insert_imgsWithWiFi;
    }
    public static int[] getTabInsertTitels(){
        return tab_insert_titles;
    }
    public static int[] getTabInsertTitelsWithWiFi(){
        return tab_insert_titlesWithWiFi;
    }
    public static int[] getTabAlignedlImgs(){
        return tab_aligned_imgs;
    }
    public static int[] getTabAlignedTitels(){
        return tab_aligned_titles;
    }
    public static int[] getTabInsertImgsYY() {
        return tab_insert_imgs_yy;
    }

    public static int[] getTabInsertTitlesYY() {
        return tab_insert_titles_yy;
    }

}
