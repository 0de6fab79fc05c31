/*
 * Gives typed access to the item_logo_left_section layout: its LinearLayout root and the
 * tv_section text view. Both inflate overloads end in bind, which looks up the child by id and
 * throws if it is absent, so a returned binding always holds non-null views.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;

@SuppressWarnings("all")
public final class ItemLogoLeftSectionBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvSection;

    private ItemLogoLeftSectionBinding(LinearLayout rootView, TextView tvSection) {
        this.rootView = rootView;
        this.tvSection = tvSection;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLogoLeftSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemLogoLeftSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params. The root
        // is added below only when attachToParent is true, and then parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_logo_left_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogoLeftSectionBinding bind(@NonNull View rootView) {
        int id = R.id.tv_section;
        TextView tvSection = ViewBindings.findChildViewById(rootView, id);
        if (tvSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemLogoLeftSectionBinding((LinearLayout) rootView, tvSection);
    }
}
