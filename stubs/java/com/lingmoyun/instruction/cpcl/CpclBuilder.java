// A stand-in for the lingmoyun CPCL builder (com.lingmoyun.instruction.cpcl), written for this project from its callers.
package com.lingmoyun.instruction.cpcl;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds CPCL commands: the label header, page width, a CG bitmap (1 bit a dot, most significant
 * bit first, 1 = black; a dot is black when opaque and darker than mid grey), FORM and PRINT.
 */
public class CpclBuilder {
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    private CpclBuilder() {
    }

    /** "! offset 200 200 height qty" (200 dpi both ways) and "PW width". */
    public static CpclBuilder createAreaSize(int offset, int width, int height, int qty) {
        return new CpclBuilder().line("! " + offset + " 200 200 " + height + " " + qty).line("PW " + width);
    }

    public CpclBuilder imageCG(int x, int y, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        byte[] data = new byte[widthBytes * height];
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int pixel = pixels[row * width + col];
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    data[row * widthBytes + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
        }
        write("CG " + widthBytes + " " + height + " " + x + " " + y + " ");
        mOut.write(data, 0, data.length);
        return line("");
    }

    public CpclBuilder formPrint() {
        return line("FORM").line("PRINT");
    }

    public byte[] build() {
        return mOut.toByteArray();
    }

    private CpclBuilder line(String text) {
        write(text + "\r\n");
        return this;
    }

    private void write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        mOut.write(bytes, 0, bytes.length);
    }
}
