/*
 * Binds the activity_cloud_connect layout: a RelativeLayout root with a button, a RecyclerView and
 * a top bar. inflate creates the tree and passes it to bind. bind finds the three children by id
 * and throws a NullPointerException naming the first one that is absent, so every binding it
 * returns has all references set.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class ActivityCloudConnectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBindNew;

    @NonNull
    public final RecyclerView rvCloudPrinters;

    @NonNull
    public final QMUITopBar titleC;

    /**
     * Private, so construction goes through bind after every view has been found.
     */
    private ActivityCloudConnectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBindNew,
                                        @NonNull RecyclerView rvCloudPrinters, @NonNull QMUITopBar titleC) {
        this.rootView = rootView;
        this.btnBindNew = btnBindNew;
        this.rvCloudPrinters = rvCloudPrinters;
        this.titleC = titleC;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCloudConnectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudConnectBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only after inflating, so bind gets the layout's root.
        // Requesting attachment with a null parent throws.
        View root = inflater.inflate(R.layout.activity_cloud_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCloudConnectBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is then reported.
        int id;
        // Checks run btnBindNew, then rvCloudPrinters, then titleC; only the first missing one is
        // reported.
        missingId:
        {
            id = R.id.btnBindNew;
            Button btnBindNew = ViewBindings.findChildViewById(rootView, id);
            if (btnBindNew == null) {
                break missingId;
            }

            id = R.id.rvCloudPrinters;
            RecyclerView rvCloudPrinters = ViewBindings.findChildViewById(rootView, id);
            if (rvCloudPrinters == null) {
                break missingId;
            }

            id = R.id.titleC;
            QMUITopBar titleC = ViewBindings.findChildViewById(rootView, id);
            if (titleC == null) {
                break missingId;
            }

            // Casting assumes the layout root is a RelativeLayout; any other type throws
            // ClassCastException.
            return new ActivityCloudConnectBinding((RelativeLayout) rootView, btnBindNew, rvCloudPrinters,
                    titleC);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
