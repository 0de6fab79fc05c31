/*
 * Binds the views of the activity_teach layout to typed final fields, so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up six child IDs under that root. It throws at the first one that is absent, naming
 * it, and otherwise builds the instance. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package com.king.mysticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.king.mysticker.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * 带教
 */
public final class ActivityTeachBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager mHomeVp;

    @NonNull
    public final View mLine;

    @NonNull
    public final TabLayout mTab;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvDeviceValue;

    private ActivityTeachBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ViewPager mHomeVp,
                                 @NonNull View mLine,
                                 @NonNull TabLayout mTab,
                                 @NonNull QMUITopBar topbar,
                                 @NonNull TextView tvDeviceType,
                                 @NonNull TextView tvDeviceValue) {
        this.rootView = rootView;
        this.mHomeVp = mHomeVp;
        this.mLine = mLine;
        this.mTab = mTab;
        this.topBar = topbar;
        this.tvDeviceType = tvDeviceType;
        this.tvDeviceValue = tvDeviceValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that it can supply layout params for
        // the root. Attaching is done separately below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_teach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeachBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the ID of the
        // view that was not found.
        int id;
        // Each lookup sets id first and breaks out of this block on a null result. For example, if
        // mTab is absent, id equals R.id.mTab when control reaches the throw, and the later
        // lookups never run.
        missingId:
        {
            id = R.id.mHomeVp;
            ViewPager mHomeVp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (mHomeVp == null) {
                break missingId;
            }

            id = R.id.mLine;
            View mLine = ViewBindings.findChildViewById(rootView, id);
            if (mLine == null) {
                break missingId;
            }

            id = R.id.mTab;
            TabLayout mTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (mTab == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBar topbar = (QMUITopBar) ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_device_value;
            TextView tvDeviceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceValue == null) {
                break missingId;
            }

            return new ActivityTeachBinding((ConstraintLayout) rootView, mHomeVp, mLine, mTab,
                    topbar, tvDeviceType, tvDeviceValue);
        }
        // The local String may share its name with the block label because labels live in a
        // separate namespace. getResourceName turns the numeric ID into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
