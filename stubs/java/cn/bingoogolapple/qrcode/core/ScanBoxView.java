// A stand-in for BGAQRCode (cn.bingoogolapple.qrcode), written for this project from its callers.
package cn.bingoogolapple.qrcode.core;

/** The scan box settings: whether only the area inside the box is decoded. */
public class ScanBoxView {
    private boolean mOnlyDecodeScanBoxArea;

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        mOnlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }
}
