// A stand-in for BGAQRCode (cn.bingoogolapple.qrcode), written for this project from its callers.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A camera scanning view. The camera is a device this stand-in does not rebuild: its methods keep
 * the camera, spotting and flashlight state, and nothing is decoded. Whoever plays the camera (a
 * test) hands the text of a code it reads to {@link #decoded(String)}.
 */
public class QRCodeView extends View {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView mScanBoxView = new ScanBoxView();
    private Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotting;
    private boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraStarted = false;
    }

    public void startSpot() {
        mSpotting = mCameraStarted;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraStarted;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    /**
     * The camera has read a code showing [text]: while spotting, the delegate gets it once and
     * spotting stops, until the code asks for it again. Returns whether the delegate got it.
     */
    public boolean decoded(String text) {
        if (!mSpotting || mDelegate == null) return false;
        mSpotting = false;
        mDelegate.onScanQRCodeSuccess(text);
        return true;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
