/*
 * Adds a completion signal, with its success flag, to the status listener.
 */
package com.king.mysticker.print.util.printer;

@Deprecated
public interface PutyPrintCallback extends PrintCallback {
    void printComplete(boolean success);
}
