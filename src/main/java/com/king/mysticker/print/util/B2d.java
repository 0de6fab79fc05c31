package com.king.mysticker.print.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成（QR / DataMatrix / PDF417）
 */
public class B2d {

    /**
     * Encodes content at width × height in the given charset with blankSpace modules of quiet zone;
     * the error-correction level applies to QR codes. With showLogo, the logo drawable (the app's
     * icon when logoRes is 0) is drawn over the centre at a fifth of the size. Returns null when the
     * content cannot be encoded.
     */
    public static Bitmap create2DImage(String content, int width, int height, BarcodeFormat format, String charset,
                                       int blankSpace, ErrorCorrectionLevel level, boolean showLogo, int logoRes) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, charset);
            hints.put(EncodeHintType.MARGIN, blankSpace);
            if (format == BarcodeFormat.QR_CODE) {
                hints.put(EncodeHintType.ERROR_CORRECTION, level);
            }
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            Bitmap bitmap = B1d.toBitmap(matrix);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (showLogo) {
                Context context = Utils.getApp();
                int res = logoRes != 0 ? logoRes : context.getApplicationInfo().icon;
                Drawable logo = res != 0 ? ContextCompat.getDrawable(context, res) : null;
                if (logo != null) {
                    Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    int size = Math.min(w, h) / 5;
                    logo.setBounds(new Rect((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2));
                    logo.draw(new Canvas(withLogo));
                    bitmap = withLogo;
                }
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
