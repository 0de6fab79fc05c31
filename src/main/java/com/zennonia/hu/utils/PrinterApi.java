package com.zennonia.hu.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Builds ESC/POS command bytes.
 */
public class PrinterApi {

	/**
	 * Returns a followed by b; a null part counts as empty.
	 */
	public static byte[] byteMerger(byte[] a, byte[] b) {
		if (a == null) {
			a = new byte[0];
		}
		if (b == null) {
			b = new byte[0];
		}
		byte[] merged = new byte[a.length + b.length];
		System.arraycopy(a, 0, merged, 0, a.length);
		System.arraycopy(b, 0, merged, a.length, b.length);
		return merged;
	}

	public static byte[] getPrintStringGBKBytes(String content) {
		try {
			return content.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			return content.getBytes();
		}
	}

	/**
	 * Raster bit image (GS v 0): the bitmap is scaled to width dots (height kept in proportion),
	 * each row padded to whole bytes, 1 = black. Transparent pixels count as white. With dither the
	 * grey levels are spread by Floyd-Steinberg error diffusion, otherwise cut at the middle grey.
	 */
	public static byte[] getPrintBitmapFast_zz(Bitmap bitmap, int width, boolean dither) {
		int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		Bitmap scaled = (width == bitmap.getWidth()) ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
		int[] pixels = new int[width * height];
		scaled.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] gray = new int[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			gray[i] = Color.alpha(p) < 128 ? 255
					: (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
		}
		int bytesPerRow = (width + 7) / 8;
		byte[] data = new byte[8 + bytesPerRow * height];
		data[0] = 0x1D;
		data[1] = 0x76;
		data[2] = 0x30;
		data[3] = 0x00;
		data[4] = (byte) (bytesPerRow & 0xff);
		data[5] = (byte) ((bytesPerRow >> 8) & 0xff);
		data[6] = (byte) (height & 0xff);
		data[7] = (byte) ((height >> 8) & 0xff);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = y * width + x;
				boolean black = gray[i] < 128;
				if (dither) {
					int error = gray[i] - (black ? 0 : 255);
					if (x + 1 < width) gray[i + 1] += error * 7 / 16;
					if (y + 1 < height) {
						if (x > 0) gray[i + width - 1] += error * 3 / 16;
						gray[i + width] += error * 5 / 16;
						if (x + 1 < width) gray[i + width + 1] += error / 16;
					}
				}
				if (black) {
					data[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return data;
	}

	/**
	 * QR code (GS ( k, model 2): size is the module size in dots (1-16), level 0-3 selects error
	 * correction L, M, Q, H. The content is sent as UTF-8.
	 */
	public static byte[] getPrintQrcodeUTF8Bytes(String content, int size, int level) {
		return getPrintQrcodeBytes(content.getBytes(StandardCharsets.UTF_8), size, level);
	}

	/**
	 * The same QR code, with the content sent as GBK.
	 */
	public static byte[] getPrintQrcodeGBKBytes(String content, int size, int level) {
		return getPrintQrcodeBytes(getPrintStringGBKBytes(content), size, level);
	}

	private static byte[] getPrintQrcodeBytes(byte[] text, int size, int level) {
		int storeLength = text.length + 3;
		byte[] model = {0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00};
		byte[] moduleSize = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) size};
		byte[] errorLevel = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, (byte) (0x30 + level)};
		byte[] store = {0x1D, 0x28, 0x6B, (byte) (storeLength & 0xff), (byte) ((storeLength >> 8) & 0xff), 0x31, 0x50, 0x30};
		byte[] print = {0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30};
		return byteMerger(byteMerger(byteMerger(model, moduleSize), byteMerger(errorLevel, store)), byteMerger(text, print));
	}

	/**
	 * 1D barcode (GS k, function B): type 0-8 is UPC-A, UPC-E, EAN13, EAN8, CODE39, ITF, CODABAR,
	 * CODE93, CODE128; w is the module width (GS w), h the height in dots (GS h). CODE128 data is
	 * sent in code set B.
	 */
	public static byte[] getPrintBarcodeBytes(String content, int type, int w, int h) {
		String data = (type == 8) ? "{B" + content : content;
		byte[] text = data.getBytes(StandardCharsets.US_ASCII);
		byte[] head = {0x1D, 0x77, (byte) w, 0x1D, 0x68, (byte) h, 0x1D, 0x6B, (byte) (65 + type), (byte) text.length};
		return byteMerger(head, text);
	}
}
