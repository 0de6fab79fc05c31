/*
 * Gives typed access to the item_printer_connection layout: a LinearLayout root with the
 * blue_address and blueName text views and the iv_device_img image view. inflate builds the tree
 * and always passes it to bind. bind resolves the three children in that order and throws if any
 * is absent, so callers can use every field without null checks.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

@SuppressWarnings("all")
public final class ItemPrinterConnectionBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView blueAddress;

    public final TextView blueName;

    public final ImageView ivDeviceImg;

    private ItemPrinterConnectionBinding(LinearLayout rootView, TextView blueAddress, TextView blueName, ImageView ivDeviceImg) {
        this.rootView = rootView;
        this.blueAddress = blueAddress;
        this.blueName = blueName;
        this.ivDeviceImg = ivDeviceImg;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent set the root's layout params without adding
        // it; the manual addView below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_printer_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrinterConnectionBinding bind(@NonNull View rootView) {
        // Each nested check reuses id, so after a failed lookup it still names the absent child,
        // and the thrown message reports the first absent id in order.
        int id = R.id.blue_address;
        TextView blueAddress = ViewBindings.findChildViewById(rootView, id);
        if (blueAddress != null) {
            id = R.id.blueName;
            TextView blueName = ViewBindings.findChildViewById(rootView, id);
            if (blueName != null) {
                id = R.id.iv_device_img;
                ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
                if (ivDeviceImg != null) {
                    return new ItemPrinterConnectionBinding((LinearLayout) rootView, blueAddress, blueName, ivDeviceImg);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
