/*
 * Binds the activity_device_connect layout: a ConstraintLayout root with a RecyclerView and a top
 * bar. inflate builds the tree and passes it to bind. bind finds both children by id, and throws a
 * NullPointerException naming the missing id if either is absent.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityDeviceConnectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mRyList;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * Private, so only bind builds instances, after both views have been found.
     */
    private ActivityDeviceConnectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRyList,
                                         @NonNull QMUITopBar topBar) {
        this.rootView = rootView;
        this.mRyList = mRyList;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflating, so bind receives the layout root and
        // not the parent. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_device_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceConnectBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is then reported.
        int id;
        missingId:
        {
            // mRyList is checked before topBar; if both are missing, the message names mRyList.
            id = R.id.mRyList;
            RecyclerView mRyList = ViewBindings.findChildViewById(rootView, id);
            if (mRyList == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ActivityDeviceConnectBinding((ConstraintLayout) rootView, mRyList, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
