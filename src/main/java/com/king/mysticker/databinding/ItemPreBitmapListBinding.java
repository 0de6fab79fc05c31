/*
 * Gives typed access to the item_pre_bitmap_list layout: a ConstraintLayout root holding two image
 * views and an index text view. inflate creates the view tree and hands it to bind. bind checks
 * the children in a fixed order and builds the binding only when all three are found.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

@SuppressWarnings("all")
public final class ItemPreBitmapListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView imageChoose;

    public final TextView imageIndex;

    public final ImageView mIvConverImg;

    private ItemPreBitmapListBinding(ConstraintLayout rootView, ImageView imageChoose, TextView imageIndex, ImageView mIvConverImg) {
        this.rootView = rootView;
        this.imageChoose = imageChoose;
        this.imageIndex = imageIndex;
        this.mIvConverImg = mIvConverImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPreBitmapListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemPreBitmapListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only lends layout params to the root; a true flag
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_pre_bitmap_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreBitmapListBinding bind(@NonNull View rootView) {
        // id always holds the id last searched for, so the exception after the nested checks names
        // the first absent child in the order imageChoose, imageIndex, mIvConverImg; e.g. if
        // imageIndex and mIvConverImg are both absent, only imageIndex is reported.
        int id = R.id.imageChoose;
        ImageView imageChoose = ViewBindings.findChildViewById(rootView, id);
        if (imageChoose != null) {
            id = R.id.imageIndex;
            TextView imageIndex = ViewBindings.findChildViewById(rootView, id);
            if (imageIndex != null) {
                id = R.id.mIvConverImg;
                ImageView mIvConvertImg = ViewBindings.findChildViewById(rootView, id);
                if (mIvConvertImg != null) {
                    // The root is cast without a check, so a root that is not a ConstraintLayout
                    // throws ClassCastException here.
                    return new ItemPreBitmapListBinding((ConstraintLayout) rootView, imageChoose, imageIndex, mIvConvertImg);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
