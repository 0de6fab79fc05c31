package com.king.mysticker.print.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理工具
 */
public class BitmapUtils {

    /**
     * 旋转图片 (turns about the centre; the result is sized to hold the turned image)
     */
    public static Bitmap rotatingPicture(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 上下拼接: first above second, on a white page as wide as the wider one.
     */
    public static Bitmap verticalMosaicPictures(Bitmap first, Bitmap second) {
        return verticalMosaicPictures(first, second, null);
    }

    /**
     * 上下拼接, with the background (if any) stretched over the whole result first.
     */
    public static Bitmap verticalMosaicPictures(Bitmap first, Bitmap second, Bitmap background) {
        Bitmap result = Bitmap.createBitmap(Math.max(first.getWidth(), second.getWidth()),
                first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = mosaicCanvas(result, background);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    /**
     * 左右拼接: first left of second, on a white page as high as the higher one.
     */
    public static Bitmap levelMosaicPictures(Bitmap first, Bitmap second) {
        return levelMosaicPictures(first, second, null);
    }

    /**
     * 左右拼接, with the background (if any) stretched over the whole result first.
     */
    public static Bitmap levelMosaicPictures(Bitmap first, Bitmap second, Bitmap background) {
        Bitmap result = Bitmap.createBitmap(first.getWidth() + second.getWidth(),
                Math.max(first.getHeight(), second.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = mosaicCanvas(result, background);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth(), 0, null);
        return result;
    }

    private static Canvas mosaicCanvas(Bitmap result, Bitmap background) {
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (background != null) {
            canvas.drawBitmap(resizeBitmap(background, result.getWidth(), result.getHeight()), 0, 0, null);
        }
        return canvas;
    }

    /**
     * Floyd-Steinberg 抖动: grey levels become black or white dots, the rounding error spread to
     * the neighbours. Transparent pixels count as white.
     */
    public static Bitmap convertGreyImgByFloyd(Bitmap img) {
        int width = img.getWidth();
        int height = img.getHeight();
        int[] pixels = new int[width * height];
        img.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            gray[i] = grey(pixels[i]);
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int value = gray[i] >= 128 ? 255 : 0;
                int error = gray[i] - value;
                pixels[i] = value == 0 ? Color.BLACK : Color.WHITE;
                if (x + 1 < width) {
                    gray[i + 1] += error * 7 / 16;
                }
                if (y + 1 < height) {
                    if (x > 0) {
                        gray[i + width - 1] += error * 3 / 16;
                    }
                    gray[i + width] += error * 5 / 16;
                    if (x + 1 < width) {
                        gray[i + width + 1] += error / 16;
                    }
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 二值化: the image scaled to width × height, each pixel black when its grey level is below
     * the threshold, else white.
     */
    public static Bitmap convertToBMW(Bitmap bmp, int width, int height, int threshold) {
        Bitmap src = resizeBitmap(bmp, width, height);
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = grey(pixels[i]) < threshold ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 灰度化 (keeps the size and the alpha)
     */
    public static Bitmap toGrayscale(Bitmap bmp) {
        Bitmap result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bmp, 0, 0, paint);
        return result;
    }

    /** Luminance 0-255 of a colour; transparent parts are taken as white paper. */
    private static int grey(int color) {
        int alpha = Color.alpha(color);
        int lum = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return (lum * alpha + 255 * (255 - alpha)) / 255;
    }

    /**
     * 缩放到指定宽高 (stretched, not cropped)
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 按宽高缩放
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return resizeBitmap(bitmap, width, height);
    }

    /**
     * 图片占用的字节数
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /**
     * Adds a border of borderSize px in the given colour around the bitmap (on white).
     */
    public static Bitmap createBitmapWithBorder(Bitmap bitmap, int borderSize, int borderColor) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2 * borderSize,
                bitmap.getHeight() + 2 * borderSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(borderColor);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(borderSize, borderSize, borderSize + bitmap.getWidth(), borderSize + bitmap.getHeight(), white);
        canvas.drawBitmap(bitmap, borderSize, borderSize, null);
        return result;
    }

    /**
     * PNG 转 Base64 (Base64.DEFAULT); a null bitmap gives "".
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return bitmapToBase64(bitmap, Base64.DEFAULT);
    }

    /**
     * PNG 转 Base64 with the given android.util.Base64 flags (e.g. 2 = NO_WRAP); a null bitmap
     * gives "".
     */
    public static String bitmapToBase64(Bitmap bitmap, int flags) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), flags);
    }

    /**
     * Base64 转图片; null when the text is empty or does not decode to an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
