/*
 * Callback with two outcomes: success passes one string, failure passes nothing.
 */
package com.king.core.view.util;

public interface AnalysisExcelCallback {
    void analysisSuccess(String xml);
    void analysisFailure();
}
