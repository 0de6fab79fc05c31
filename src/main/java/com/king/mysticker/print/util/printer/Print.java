/*
 * Renders a Label's elements onto a bitmap, turns that bitmap into the image sent to the printer,
 * and starts print or calibration jobs through a PrintHelper. CreatePrintBitmap and
 * CreatePrintBitmap2 draw the printable elements on a canvas sized at 8 pixels per label unit
 * times label.scale. For previews they stop there. For printing they scale back, join mirrored
 * halves, rotate to the print direction, crop very wide labels for some models, and shift by
 * calibrated offsets. The first path also applies grey conversion and rescales to the printer's
 * dot density, while the second uses fixed offsets per model prefix. The instance methods keep the
 * current helper so that cancelPrinting can reach it.
 */
package com.king.mysticker.print.util.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.king.core.utils.LogUtils;
import com.king.mysticker.StickerApplication;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.ImageElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.dialog.NewProgressDialog;
import com.king.mysticker.print.util.BitmapUtils;

import java.util.HashMap;
import java.util.List;

public class Print {

    /**
     * Helper for the current job. Each PintLabel or CalibrateQ1 call replaces it and
     * cancelPrinting clears it, so a second cancel does nothing.
     */
    private PrintHelper helper;
    private Context _context;


    private static final String TAG = "byt-Print";

    public Print(Context context) {

        this._context = context;
    }



    /**
     * A null label gives null. Otherwise this delegates with an empty model, which makes
     * isT32WideOverflow return false, so no crop happens.
     */
    public static Bitmap CreatePrintBitmap(Label label, boolean isPrint) {

        if (label == null) {

            return null;
        }

        return CreatePrintBitmap(label, "", isPrint);
    }

    /**
     * Runs the task synchronously and logs the elapsed uptime in milliseconds.
     */
    private static void measure(Runnable runnable) {
        long start = SystemClock.uptimeMillis();
        runnable.run();
        long end = SystemClock.uptimeMillis();
        LogUtils.d("缩放图片", "缩放图片: " + (end - start) + "ms");
    }

    /**
     * Rounds up to the next multiple of 8 using integer division: 13 gives 1*8+8 = 16, while 16 is
     * returned unchanged.
     */
    static float supplement8Number(int number) {
        float result = number;
        if (number % 8 != 0) {
            result = number / 8 * 8 + 8;
        }
        return result;
    }

    public static Bitmap CreatePrintBitmap(Label label, String model, boolean isPrint) {
        // Before printing, the selection and zoom flags are cleared on every element, and type-5
        // elements (cast to TableElement) get an empty callarray, so the drawing below runs with
        // that state reset.
        if (isPrint == true) {
            for (BaseElement e : label.Elements) {
                e.isselected = false;
                e.iszoom = false;
                if (e.type == 5) {
                    ((TableElement) e).callarray = "";
                }
            }
        }
        float labelWidth = label.Width;
        float labelHeight = label.Height;
        Log.d(TAG, "labelWidth = " + labelWidth + ", labelHeight = " + labelHeight);
        // Mirror type 1 halves the height and type 2 halves the width. Only one half is drawn
        // here; drawPrinterBitmap later joins it to a 180-degree rotated copy to fill the whole
        // label.
        if (label.mirrorLabelType == 1) {
            labelHeight = labelHeight / 2.0F;

        } else if (label.mirrorLabelType == 2) {
            labelWidth = labelWidth / 2.0F;

        }
        // The canvas size is label units times 8 times scale, truncated to int: a 40 by 30 label
        // at scale 2 gives 640 by 480 pixels.
        float width = labelWidth * 8.0F * label.scale;
        float height = labelHeight * 8 * label.scale;
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // -1 is opaque white as an ARGB int. Previews keep a transparent background.
        if (isPrint)
            canvas.drawColor(-1);
        for (int i = 0; i < label.Elements.size(); ++i) {

            BaseElement element = label.Elements.get(i);
            // Only elements with isPrinter == 1 and non-null content are drawn, in list order, so
            // later elements paint over earlier ones. init and rate run before each draw, and
            // type-4 elements use the two-argument draw with true.
            if (1 == element.isPrinter && element._content != null) {
                element.init();
                element.rate(element.rate);
                if (element.type == 4) {
                    element.draw(canvas, true);

                } else {
                    element.draw(canvas);
                }
            }

        }
        if (isPrint == false) {

            return bitmap;
        }
        return drawPrinterBitmap(label, model, bitmap);
    }


    /**
     * Expects a bitmap from CreatePrintBitmap at label.scale. The steps run in a fixed order: undo
     * the scale, mirror, rotate, optionally convert to grey, crop, scale to printer density, then
     * offset.
     */
    public static Bitmap drawPrinterBitmap(Label label, String model, Bitmap bitmap) {

        //缩小，恢复原始大小
        Matrix matrix = new Matrix();
        // Scaling by 1/scale returns to 8 pixels per label unit, e.g. 640 by 480 at scale 2
        // becomes 320 by 240.
        float mcompose = 1 / label.scale;
        matrix.postScale(mcompose, mcompose);

        Log.d(TAG, "width = " + bitmap.getWidth() + ", height = " + bitmap.getHeight());

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        if (label.mirrorLabelType == 1) { //上下镜像

            // The drawn half is joined with a mutable copy rotated 180 degrees. The join is
            // vertical for type 1 and side by side for type 2, which restores the full label size.
            bitmap = BitmapUtils.verticalMosaicPictures(bitmap, BitmapUtils.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));

        } else if (label.mirrorLabelType == 2) { //左右镜像

            bitmap = BitmapUtils.levelMosaicPictures(bitmap, BitmapUtils.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
        }

        // PrintDirect times 90 gives the rotation in degrees, so 1 turns the image 90 degrees and
        // 3 turns it 270.
        bitmap = BitmapUtils.rotatingPicture(bitmap, label.printInfo.PrintDirect * 90);

        // If any element is exactly an ImageElement of type 4 with isblack == 0, the whole bitmap
        // goes through convertGreyImgByFloyd once and the loop stops. Subclasses don't match,
        // because getClass is compared.
        for (int k = 0; k < label.Elements.size(); ++k) {

            if (label.Elements.get(k).type == 4 && label.Elements.get(k).getClass().equals(ImageElement.class)
                    && ((ImageElement) (label.Elements.get(k))).isblack == 0) {

                bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);

                break;
            }
        }

        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();

        // For over-wide labels only the centred 2048-pixel strip is kept: a 2400-pixel-wide bitmap
        // gives a start x of (2400-2048)/2 = 176.
        if (isT32WideOverflow(label, model)) {

            bW -= 2048;
            bitmap = Bitmap.createBitmap(bitmap, bW / 2, 0, 2048, bH, null, false);
        }

        double x = 0;
        double y = 0;

        String dpi = StickerApplication.getInstance().getDpi();
        float mDot = StickerApplication.getInstance().getPrintDot();
        // Offsets are in label units. A "300" dpi setting subtracts 0.25 and any other value
        // subtracts 0.5, so an offsetX of 1 becomes 0.75 or 0.5.
        switch (dpi) {
            case "300":
                x = label.offsetX + -0.25;
                y = label.offsetY + -0.25;
                break;
            default:
                x = label.offsetX + -0.5;
                y = label.offsetY + -0.5;
                break;
        }

        LogUtils.d("label.offsetX = " + label.offsetX + ", label.offsetY = " + label.offsetY);

        // Scaling to printer density comes before the shift, so multiplying the unit offsets by
        // mDot gives pixels at the new resolution. With mDot 12, an x of 0.5 shifts the image by 6
        // pixels.
        bitmap = big(bitmap);

        bitmap = setOffset(bitmap, x * mDot, y * mDot);

        return bitmap;
    }

    /**
     * Scales both axes by mDot/8, which maps the 8-pixels-per-unit bitmap to getPrintDot pixels
     * per unit. An mDot of 8 leaves the size unchanged, and 12 enlarges it 1.5 times.
     */
    public static Bitmap big(Bitmap bitmap) {
        float mDot = StickerApplication.getInstance().getPrintDot();
        LogUtils.d(TAG, "big() mDot = " + mDot);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = width;
        int newHeight = height;

        Bitmap newbm;
        float scaleWidth = (float) (mDot / 8.0F);
        float scaleHeight = (float) (mDot / 8.0F);

        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();

        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        newbm = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, true);
        return newbm;
    }

    /**
     * Returns a new white bitmap of the same size with src drawn at (w, h). Negative values move
     * the content left or up, pixels pushed past an edge are clipped, and uncovered areas stay
     * white.
     */
    static Bitmap setOffset(Bitmap src, double w, double h) {
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(src, (float) w, (float) h, null);
        return bitmap;
    }

    /**
     * True only for a non-null label, a non-empty model starting with one of the three listed
     * prefixes, and a cross-head dimension over 256 units. At 8 pixels per unit, 256 units is the
     * 2048-pixel crop width.
     */
    static boolean isT32WideOverflow(Label label, String model) {
        if (label != null && !TextUtils.isEmpty(model)) {
            if (!model.startsWith("T32") && !model.startsWith("KT") && !model.startsWith("FSC")) {
                return false;
            }
            // width along the print head, in mm
            float printWidth = (label.printInfo.PrintDirect == 1 || label.printInfo.PrintDirect == 3) ? label.Height : label.Width;
            if (printWidth > 256.0F) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cuts offsetX and offsetY off the top-left and scales the rest to newWidth by newHeight: a
     * 400 by 300 origin with offsets 20 and 10 scales a 380 by 290 region. When a new bitmap
     * results, origin is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, int offsetX, int offsetY) {
        if (origin == null) {
            return null;
        }

        int height = origin.getHeight() - offsetY;
        int width = origin.getWidth() - offsetX;

        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);

        Bitmap newBM = Bitmap.createBitmap(origin, offsetX, offsetY, width, height, matrix, false);

        if (newBM != origin && !origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Sets stopPrint and asks the helper to cancel, then dismisses its dialog. The dialog's
     * dismiss listener also sets stopPrint and clears the shared error dialog.
     */
    public void cancelPrinting() {
        if (helper != null) {
            helper.stopPrint = true;
            helper.cancelPrinting();
            if (helper._dialog != null) {
                helper._dialog.dismiss();
            }
            this.helper = null;
        }
    }

    /**
     * Each call builds a fresh PrintHelper, so the previous job can no longer be reached through
     * cancelPrinting. The dialog must be non-null, because the helper constructor registers a
     * dismiss listener on it.
     */
    public void PintLabel(int offset, Label label, HashMap<String, Object> _eles, List<Integer> dataPages,
                          int mCount, int des, int speed,
                          boolean isPreview, boolean isSaveTid, NewProgressDialog newProgressDialog, PutyPrintCallback putyPrintCallback) {

        this.helper = new PrintHelper(this._context, newProgressDialog, label, _eles);
        this.helper.PrintBitmap(offset, dataPages, mCount, des, speed, label.excelDataSource, isPreview, isSaveTid, putyPrintCallback);
    }

    /**
     * The helper gets no label or element map. The dialog must be non-null for the same reason as
     * in PintLabel.
     */
    public void CalibrateQ1(boolean isQ1, NewProgressDialog mDialog, PutyPrintCallback putyPrintCallback) {

        this.helper = new PrintHelper(this._context, mDialog, null, null);
        this.helper.CalibrateQ1(isQ1, putyPrintCallback);
    }


    /**
     * Same null guard and empty-model delegation as CreatePrintBitmap.
     */
    public static Bitmap CreatePrintBitmap2(Label label, boolean b) {

        if (label == null) {

            return null;
        }

        return CreatePrintBitmap2(label, "", b);
    }

    /**
     * Variant of CreatePrintBitmap without grey conversion or printer-density scaling. Offsets are
     * fixed per model prefix and applied at 8 pixels per unit. model must be non-null, since its
     * prefixes are tested.
     */
    public static Bitmap CreatePrintBitmap2(Label label, String model, boolean isPrint) {
        if (isPrint == true) {
            for (BaseElement e : label.Elements) {
                e.isselected = false;
                e.iszoom = false;
                if (e.type == 5) {
                    ((TableElement) e).callarray = "";
                }
            }
        }
        float labelWidth = label.Width;
        float labelHeight = label.Height;
        if (label.mirrorLabelType == 1) { //上下镜像
            labelHeight = labelHeight / 2.0F;

        } else if (label.mirrorLabelType == 2) { //左右镜像
            labelWidth = labelWidth / 2.0F;

        }
        float width = labelWidth * 8.0F * label.scale;
        float height = labelHeight * 8 * label.scale;
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (isPrint)
            canvas.drawColor(-1);
        for (int i = 0; i < label.Elements.size(); ++i) {

            BaseElement element = label.Elements.get(i);
            // Unlike the first variant, elements with null content are still drawn, and type 4
            // uses draw with false.
            if (1 == element.isPrinter) {
                element.init();
                element.rate(element.rate);
                if (element.type == 4) {
                    element.draw(canvas, false);

                } else {
                    element.draw(canvas);
                }
            }

        }
        if (isPrint == false) {

            return bitmap;
        }

        //缩小，恢复原始大小
        Matrix matrix = new Matrix();
        // width is the unrounded float labelWidth*8*scale, so this ratio equals 1/scale.
        float scalex = (labelWidth * 8) / width;
        float scaley = (labelHeight * 8) / height;
        matrix.postScale(scalex, scaley);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        if (label.mirrorLabelType == 1) { //上下镜像

            bitmap = BitmapUtils.verticalMosaicPictures(bitmap, BitmapUtils.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));

        } else if (label.mirrorLabelType == 2) { //左右镜像

            bitmap = BitmapUtils.levelMosaicPictures(bitmap, BitmapUtils.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
        }

        bitmap = BitmapUtils.rotatingPicture(bitmap, label.printInfo.PrintDirect * 90);

        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();

        if (isT32WideOverflow(label, model)) {

            // Same centred 2048-pixel crop as drawPrinterBitmap.
            bitmap = Bitmap.createBitmap(bitmap, (bW - 2048) / 2, 0, 2048, bH, null, false);
        }

        float x = 0;
        float y = 0;

        // Base offsets in label units for each group of model prefixes; any other model gets -1.5
        // and 0.
        if (model.startsWith("PT-50DC")) {
            x = -1.3F;
            y = 0.25F;
        } else if (model.startsWith("PT-55DC") || model.startsWith("C52DC")) {
            x = -2F;
            y = -0.25F;
        } else if (model.startsWith("C51DC") || model.startsWith("C56DC") ||
                model.startsWith("PT-51DC") || model.startsWith("PT-68DC")) {
            x = -1.5F;
            y = -0.25F;
        } else {
            x = -1.5F;
            y = 0;
        }

        float xoffset = 0;
        if (label.printInfo.PageType == 2) {

            xoffset = 0;

        } else {

            // bW is the rotated width before cropping. At 8 pixels per unit, widths over 48 units
            // use a correction of 1 and narrower ones use 2.
            xoffset = (bW / 8) > 48 ? 1 : 2;
        }

        // A positive x is reduced by xoffset and a zero or negative x is increased by it. The
        // default -1.5 on a 40-unit-wide label (xoffset 2) becomes 0.5.
        x = x > 0 ? (x - xoffset) : (x + xoffset);

        double offsetX = label.offsetX;
        double offsetX2 = x * 1.0;
        double offsetY = label.offsetY;
        double offsetY2 = y * 1.0;

        // Label offset plus model correction, times 8, gives the pixel shift: an offsetX of 1 with
        // x 0.5 shifts the image right by 12 pixels.
        bitmap = setOffset(bitmap, (offsetX + offsetX2) * 8, (offsetY + offsetY2) * 8);

        return bitmap;
    }
}
