// A stand-in for MultiStateView (com.kennyc.view), written for this project from its callers.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;

/**
 * Shows the view of its current state. The layout's own child is the content; the loading, empty
 * and error views are inflated from the layouts named by app:msv_loadingView, app:msv_emptyView
 * and app:msv_errorView. app:msv_viewState (content, loading, error, empty) sets the first state.
 */
public class MultiStateView extends FrameLayout {
    public enum ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private final EnumMap<ViewState, View> mViews = new EnumMap<>(ViewState.class);
    private ViewState mViewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0), ViewState.LOADING);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0), ViewState.EMPTY);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0), ViewState.ERROR);
        mViewState = ViewState.values()[a.getInt(R.styleable.MultiStateView_msv_viewState, 0)];
        a.recycle();
    }

    private void inflateState(int layout, ViewState state) {
        if (layout != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            mViews.put(state, view);
            addView(view);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (!mViews.containsValue(getChildAt(i))) {
                mViews.put(ViewState.CONTENT, getChildAt(i));
            }
        }
        setViewState(mViewState);
    }

    /** The view shown for the state, or null if the layout gives none. */
    public View getView(ViewState state) {
        return mViews.get(state);
    }

    public ViewState getViewState() {
        return mViewState;
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        for (View view : mViews.values()) {
            view.setVisibility(view == mViews.get(state) ? VISIBLE : GONE);
        }
    }
}
