/*
 * Holds typed references to the seven required child views of the activity_about_us layout and to
 * its ConstraintLayout root. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and creates the binding only when every one is found. A missing child
 * makes bind throw a NullPointerException naming that resource, so a caller gets either a complete
 * binding or an exception, never a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    @NonNull
    public final RecyclerView mRyItemList;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvCopyright;

    /**
     * Private, so instances come only from bind, after every reference has been found non-null.
     */
    private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
                                   @NonNull View lineLeft, @NonNull View lineRight, @NonNull RecyclerView mRyItemList,
                                   @NonNull QMUITopBar topBar, @NonNull TextView tvAppName,
                                   @NonNull TextView tvCopyright) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.mRyItemList = mRyItemList;
        this.topBar = topBar;
        this.tvAppName = tvAppName;
        this.tvCopyright = tvCopyright;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the inflater returns the
        // layout's own root, which bind can cast. With attachToParent true and a null parent,
        // addView throws.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is then reported.
        int id;
        // Each step sets id before its lookup, so id holds the failing id whenever a break
        // happens.
        missingId:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.line_left;
            View lineLeft = ViewBindings.findChildViewById(rootView, id);
            if (lineLeft == null) {
                break missingId;
            }

            id = R.id.line_right;
            View lineRight = ViewBindings.findChildViewById(rootView, id);
            if (lineRight == null) {
                break missingId;
            }

            id = R.id.mRyItemList;
            RecyclerView mRyItemList = ViewBindings.findChildViewById(rootView, id);
            if (mRyItemList == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyright == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, lineLeft, lineRight,
                    mRyItemList, topBar, tvAppName, tvCopyright);
        }
        // getResourceName turns the numeric id into its full resource name, e.g. one ending in
        // "id/tv_copyright", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
