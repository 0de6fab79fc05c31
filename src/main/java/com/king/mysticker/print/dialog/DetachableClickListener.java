package com.king.mysticker.print.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Decorator for View.OnClickListener that allows the wrapped
 * callback to be garbage-collected earlier than it otherwise would.
 * It does this by clearing its reference to the wrapped OnClickListener
 * when the provided Dialog is detached from its parent window.
 */
public final class DetachableClickListener implements View.OnClickListener {

    /**
     * Wrap the given {@link View.OnClickListener} so that the wrapped
     * {@link View.OnClickListener} can be garbage collected when it is no
     * longer necessary.
     */
    public static DetachableClickListener wrap(View.OnClickListener delegate) {
        // Callers must also call clearOnDetach with the dialog. Otherwise the delegate is held for
        // as long as this wrapper is.
        return new DetachableClickListener(delegate);
    }

    private View.OnClickListener delegateOrNull;

    private DetachableClickListener(View.OnClickListener delegateOrNull) {
        this.delegateOrNull = delegateOrNull;
    }

    @Override
    public void onClick(View view) {
        // This is null once the dialog window has detached, so later clicks are silently ignored.
        if (delegateOrNull != null) {
            delegateOrNull.onClick(view);
        }
    }

    /**
     * Clear our reference to our wrapped delegate OnClickListener when the
     * dialog is detached from its parent window, thereby allowing it to be
     * collected from that point on (as long as nothing else references it).
     *
     * @param dialog The dialog to listen for on-attached events on, to determine
     *               when to clear our delegate reference.
     */
    public void clearOnDetach(Dialog dialog) {
        // The attach listener stays registered on the decor view. Only the delegate reference is
        // dropped.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(
                new ViewTreeObserver.OnWindowAttachListener() {

                    @Override
                    public void onWindowAttached() {
                        // Do nothing.
                    }

                    @Override
                    public void onWindowDetached() {
                        delegateOrNull = null;
                    }
                });
    }
}
