/*
 * Builds a 2D barcode element for a label and keeps a rotated bitmap of it ready to draw. The
 * constructor scales the size by the label's scaling ratio and takes default encoding, blank space
 * and error correction from stored attributes. init maps integer codes to a ZXing format, charset
 * name and error-correction level, renders sourceImage through B2d, then calls rate to produce the
 * rotated img2d. zoom grows both sides by one delta within bounds, and draw stretches img2d into
 * the element rectangle, so nothing is drawn until init has produced an image.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.king.core.utils.LogUtils;
import com.king.mysticker.print.attributes.Barcode2dAttributes;
import com.king.mysticker.print.attributes.BaseAttributes;
import com.king.mysticker.print.util.B2d;
import com.king.mysticker.print.util.DetaultLabelInfo;

public class Barcode2dElement extends Element {
    Bitmap img2d = null;
    Bitmap sourceImage = null;

    public Barcode2dElement(Context context, String txt, float left, float top,
                            float width, float height, Label lb) {
        super(context, lb);
        _context = context;
        Title = "二维码属性";
        type = 3;
        _content = txt;
        this.left = left;
        this.top = top;
        // Only width and height are multiplied by lb.scalingRatio; left and top are kept in the
        // caller's units, e.g. width 20 with a ratio of 8 becomes 160 while left stays as given.
        this.width = width * lb.scalingRatio;
        this.height = height * lb.scalingRatio;
        // When nothing is stored under this key, encoding, blankSpace and errorCorrectionLevel
        // keep their prior values; the cast requires the stored object to be a
        // Barcode2dAttributes.
        BaseAttributes mConfigAttrs = DetaultLabelInfo.load(_context, "attrs_barcode2d");
        if (mConfigAttrs != null) {
            Barcode2dAttributes attrs = (Barcode2dAttributes) mConfigAttrs;
            encoding = attrs.encode;
            blankSpace = attrs.blankSpace;
            errorCorrectionLevel = attrs.errorCorrectionLevel;
        }
    }

    @Override
    public void init() {
        // Null or empty content skips rendering entirely, so any previously built img2d stays in
        // place.
        if (!TextUtils.isEmpty(_content)) {
            BarcodeFormat bf;
            // barcodeType 1 selects Data Matrix, 2 selects PDF417, and every other value,
            // including 0, falls back to QR.
            switch (barcodeType) {
                case 1:
                    bf = BarcodeFormat.DATA_MATRIX;
                    break;
                case 2:
                    bf = BarcodeFormat.PDF_417;
                    break;
                default:
                    bf = BarcodeFormat.QR_CODE;
                    break;
            }
            Log.d("qr", "barcodeFormat = " + bf);
            String encode;
            // encoding 2 gives "gbk", 3 gives "iso-8859-1", and any other value gives "utf-8".
            switch (encoding) {
                case 2:
                    encode = "gbk";
                    break;
                case 3:
                    encode = "iso-8859-1";
                    break;
                default:
                    encode = "utf-8";
                    break;
            }
            Log.d("qr", "encoding = " + encode);
            ErrorCorrectionLevel el;
            // The codes are not in ZXing's L-M-Q-H order: 0 is L, 1 is M, 2 is H, and any other
            // value becomes Q.
            switch (errorCorrectionLevel) {
                case 0:
                    el = ErrorCorrectionLevel.L;
                    break;
                case 1:
                    el = ErrorCorrectionLevel.M;
                    break;
                case 2:
                    el = ErrorCorrectionLevel.H;
                    break;
                default:
                    el = ErrorCorrectionLevel.Q;
                    break;
            }
            LogUtils.i("TAG", "二维码");
            LogUtils.i("qr", "el:" + el);

            // Width and height are truncated to int for rendering, e.g. 160.7 becomes 160; if B2d
            // returns null, img2d keeps its previous bitmap.
            sourceImage = B2d.create2DImage(_content, (int) width, (int) height, bf, encode, blankSpace, el, isShowLogo, 0);
            if (sourceImage != null) {
                rate(rate);
            }
        }
    }

    /**
     * Rotates sourceImage about its centre by rate degrees with filtering and stores the result in
     * img2d; sourceImage must be non-null, which init checks before calling. For angles that are
     * not multiples of 90, the rotated bitmap is larger, and draw squeezes it into the unchanged
     * width and height. rate is recorded only after the bitmap is built.
     */
    @Override
    public void rate(int rate) {
        Matrix m = new Matrix();
        m.setRotate(rate, sourceImage.getWidth() / 2, sourceImage.getHeight() / 2);
        img2d = Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), m, true);
        this.rate = rate;
    }

    /**
     * zoomdirect 0 takes the left argument as the size delta; any other value takes top. The same
     * delta goes to both sides, so a square stays square. Example: left 120, width 100, maxwidth
     * 240, delta 15 gives width 115; 120 + 115 + 10 >= 240, so both sides are restored and the
     * method returns. A width clamped up to 50 skips the right-edge test.
     */
    @Override
    public void zoom(float left, float top, float maxwidth, float maxheight) {
        super.zoom(left, top, maxwidth, maxheight);
        if (zoomdirect == 0) {
            this.width += left;
            this.height += left;
            if (this.width <= 50) this.width = 50;
            else if (this.left + this.width + 10 >= maxwidth) {
                this.width -= left;
                this.height -= left;
                return;
            }
            if (this.height <= 50) this.height = 50;
            else if (this.top + this.height + 10 >= maxheight) {
                this.width -= left;
                this.height -= left;
                return;
            }
        } else {
            this.width += top;
            this.height += top;
            if (this.width <= 50) this.width = 50;
            else if (this.left + this.width + 10 >= maxwidth) {
                this.width -= top;
                this.height -= top;
                return;
            }
            if (this.height <= 50) this.height = 50;
            else if (this.top + this.height + 10 >= maxheight) {
                this.width -= top;
                this.height -= top;
                return;
            }
        }
        // Reached only when no rollback happened, so other selected elements are resized only
        // after this one accepted the change.
        zoomOtherSelected(left, top);
    }

    @Override
    public void draw(Canvas canvas) {
        if (img2d != null) {
            super.draw(canvas);
            // The scale handle is centred on the bottom-right corner with side scaleImageWidth;
            // the delete icon is centred on the top-left corner at its natural size.
            canvas.drawBitmap(img2d, new Rect(0, 0, img2d.getWidth(), img2d.getHeight()), new RectF(left, top, left + width, top + height), null);
            if (isselected && isLock == 0) {
                canvas.drawBitmap(puBitmap, new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()), new RectF(left + width - scaleImageWidth / 2, top + height - scaleImageWidth / 2, left + width + scaleImageWidth / 2, top + height + scaleImageWidth / 2), null);
                float left1 = left - deleteBitmap.getWidth() / 2;
                float top1 = top - deleteBitmap.getHeight() / 2;
                float right1 = left + deleteBitmap.getWidth() / 2;
                float bottom1 = top + deleteBitmap.getHeight() / 2;
                canvas.drawBitmap(deleteBitmap, new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight()), new RectF(left1, top1, right1, bottom1), null);
            }
        }
    }
}
