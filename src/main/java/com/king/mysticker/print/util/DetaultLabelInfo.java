/*
 * Keeps one shared default attributes object for each label element type and stores each as JSON
 * in shared preferences under its ATTRS_ key. save serializes the matching static object and
 * writes it. load reads the stored JSON and parses it into the matching attributes subclass,
 * returning a new object instead of updating the static field. Both methods map the key to an
 * index from 0 to 5 and then branch on that index, so both switch blocks and both branch chains
 * must stay in step with the key constants. Neither method reads its Context parameter.
 */
package com.king.mysticker.print.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.king.mysticker.print.attributes.Barcode1dAttributes;
import com.king.mysticker.print.attributes.Barcode2dAttributes;
import com.king.mysticker.print.attributes.BaseAttributes;
import com.king.mysticker.print.attributes.ImageAttributes;
import com.king.mysticker.print.attributes.LabelAttributes;
import com.king.mysticker.print.attributes.RectAttributes;
import com.king.mysticker.print.attributes.TextAttributes;

public class DetaultLabelInfo
{
    /**
     * Shared defaults that save reads when it writes the key's JSON, so callers change these
     * objects before calling save to persist them.
     */
    public static LabelAttributes labelAttributes = new LabelAttributes();
    public static TextAttributes textAttributes = new TextAttributes();
    public static Barcode1dAttributes barcode1dAttributes = new Barcode1dAttributes();
    public static Barcode2dAttributes barcode2DAttributes = new Barcode2dAttributes();
    public static ImageAttributes imageAttributes = new ImageAttributes();
    public static RectAttributes rectAttributes = new RectAttributes();
    /**
     * These key strings must match the literal case labels in load and save, which switch on the
     * text and not on these constants.
     */
    public static final String ATTRS_LABEL = "attrs_label";
    public static final String ATTRS_TEXT = "attrs_text";
    public static final String ATTRS_BARCODE1D = "attrs_barcode1d";
    public static final String ATTRS_BARCODE2D = "attrs_barcode2d";
    public static final String ATTRS_IMAGE = "attrs_image";
    public static final String ATTRS_RECT = "attrs_rect";

    /**
     * Returns null when nothing is stored for the key or when the key is not one of the six.
     * Otherwise it returns the Gson-parsed subclass, which callers cast as needed.
     */
    public static BaseAttributes load (Context context, String key)
    {
        BaseAttributes  baseAttributes = null;
        String json = SharePreUtil.getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // -1 marks an unknown key; it matches no branch below, so baseAttributes stays null.
            int index = -1;
            switch(key) {
                case "attrs_rect":
                    index = 5;
                    break;
                case "attrs_barcode1d":
                    index = 2;
                    break;
                case "attrs_image":
                    index = 4;
                    break;
                case "attrs_barcode2d":
                    index = 3;
                    break;
                case "attrs_label":
                    index = 0;
                    break;
                case "attrs_text":
                    index = 1;
                    break;
                default:
                    break;
           }

           // The nested tests act as a lookup: 0 LabelAttributes, 1 TextAttributes, 2
           // Barcode1dAttributes, 3 Barcode2dAttributes, 4 ImageAttributes, 5 RectAttributes. For
           // example, attrs_image gives 4 and is parsed as ImageAttributes.
           if (index != 0) {
               if (index != 1) {
                   if (index != 2) {
                       if (index != 3) {
                           if (index != 4) {
                               if (index == 5) {
                                   baseAttributes = gson.fromJson(json, RectAttributes.class);
                               }
                           } else {
                               baseAttributes = gson.fromJson(json, ImageAttributes.class);
                           }
                       } else {
                           baseAttributes = gson.fromJson(json, Barcode2dAttributes.class);
                       }
                   } else {
                       baseAttributes = gson.fromJson(json, Barcode1dAttributes.class);
                   }
               } else {
                   baseAttributes = gson.fromJson(json, TextAttributes.class);
               }
           } else {
               baseAttributes = gson.fromJson(json, LabelAttributes.class);
           }
       }

       return baseAttributes;
    }

    /**
     * Serializes the static object that matches the key and stores it. For an unknown key, json
     * stays null and that null is what is passed to setString.
     */
    public static void save (Context context, String key)
    {
        Gson gson = new Gson();
        String json = null;
        // Uses the same key-to-index mapping as load, so a key added to one switch must be added
        // to the other.
        int index = -1;
        switch(key) {
            case "attrs_rect":
                index = 5;
                break;
            case "attrs_barcode1d":
                index = 2;
                break;
            case "attrs_image":
                index = 4;
                break;
            case "attrs_barcode2d":
                index = 3;
                break;
            case "attrs_label":
                index = 0;
                break;
            case "attrs_text":
                index = 1;
                break;
            default:
                break;
       }

        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index == 5) {
                                json = gson.toJson(rectAttributes);

                            }
                        } else {
                            json = gson.toJson(imageAttributes);

                        }
                    } else {
                        json = gson.toJson(barcode2DAttributes);

                    }
                } else {
                    json = gson.toJson(barcode1dAttributes);

                }
            } else {
               json = gson.toJson(textAttributes);

            }
        } else {
           json = gson.toJson(labelAttributes);

        }

        // Overwrites any earlier value under the key, so the next load for this key parses this
        // snapshot.
        SharePreUtil.setString(key, json);
    }
}
