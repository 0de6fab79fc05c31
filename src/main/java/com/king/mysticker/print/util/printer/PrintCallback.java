/*
 * Single-method listener that delivers PrintStatus snapshots to callers.
 */
package com.king.mysticker.print.util.printer;

@Deprecated
public interface PrintCallback {
    void onPrintPallback(PrintStatus status);
}
