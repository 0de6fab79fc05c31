/*
 * Binds the activity_bluetooth_list layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a MultiStateView and a top bar. inflate builds the tree and hands it to
 * bind. bind resolves the four children in order and returns a binding only when each one exists;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBluetoothListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRyList;

    @NonNull
    public final SmartRefreshLayout mSmartRefresh;

    @NonNull
    public final MultiStateView msv;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * Private, so only bind creates instances, once all four views are known to be non-null.
     */
    private ActivityBluetoothListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRyList,
                                         @NonNull SmartRefreshLayout mSmartRefresh, @NonNull MultiStateView msv,
                                         @NonNull QMUITopBar topBar) {
        this.rootView = rootView;
        this.mRyList = mRyList;
        this.mSmartRefresh = mSmartRefresh;
        this.msv = msv;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so bind receives the layout root and not the
        // parent. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_bluetooth_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBluetoothListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is then reported.
        int id;
        // Lookups run in field order, so when several children are missing only the first, from
        // mRyList onward, is reported.
        missingId:
        {
            id = R.id.mRyList;
            RecyclerView mRyList = ViewBindings.findChildViewById(rootView, id);
            if (mRyList == null) {
                break missingId;
            }

            id = R.id.mSmartRefresh;
            SmartRefreshLayout mSmartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (mSmartRefresh == null) {
                break missingId;
            }

            id = R.id.msv;
            MultiStateView msv = ViewBindings.findChildViewById(rootView, id);
            if (msv == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityBluetoothListBinding((LinearLayout) rootView, mRyList, mSmartRefresh, msv,
                    topBar);
        }
        // The numeric id is turned into its resource name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
