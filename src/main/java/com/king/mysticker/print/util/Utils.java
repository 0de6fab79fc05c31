/*
 * Turns bitmaps into printer byte streams, one row at a time. Both bitmap methods first work out a
 * horizontal offset from the alignment and round it down to a multiple of 8 pixels. Each row is
 * then packed one bit per pixel, eight pixels to a byte. bitmap2PrinterBytes sends rows raw, while
 * compressBitmap2PrinterBytes passes each row through compressByteData first. The remaining
 * helpers produce hex dumps, count display width, and save template and printer data.
 */
package com.king.mysticker.print.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.king.core.utils.LogUtils;
import com.king.mysticker.print.bean.TemplateDataBean;
import com.king.mysticker.utils.TemplateCache;

import java.lang.Character.UnicodeBlock;

public class Utils {

    /**
     * 图片数据压缩（按"次数, 数值"成对记录连续相同的字节）
     */
   public static byte[] compressByteData(byte[] data){
        // The loop writes each run at the moment its value changes, plus once more at the final
        // index. For {5,5,5,7}, index 3 writes (3,5) and the last step writes (1,7), giving
        // {3,5,1,7}; a single byte {9} gives {1,9}.
        byte[] temp = new byte[768]; //先让这个数组长度够大
        int temp_index = 0;
        int temp2;
        int index = 0;
        byte value = (byte)0;
        // Null or empty input returns null instead of an empty array.
        if (data == null || data.length == 0) {
            return  null;
        }
        for (int i = 0; i < data.length; i++) {
            if (i == 0) {
                value = data[i];
            }
            if (value != data[i]) {
                temp2 = i;
                temp[temp_index++] = (byte)(temp2 - index); //次数
                temp[temp_index++] = data[i - 1];
                value = data[i];
                index = i;
            }
            if (i == data.length - 1) {
                temp2 = i + 1;
                temp[temp_index++] = (byte)(temp2 - index);
                temp[temp_index++] = data[index];
            }
        }

        // Trims the working buffer down to the pairs that were actually written.
        byte[] temp2_result = new byte[temp_index];
        System.arraycopy(temp, 0, temp2_result, 0, temp_index);

        return temp2_result;
    }
	
	/**
	 * bytes转HexString
	 */
	public static String bytesToHexString(byte[] bytes) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Null or empty input returns null.
		if (bytes == null || bytes.length <= 0) {
			return null;
		}
		
		for (byte element : bytes) {
			int v = element & 0xFF;
			String hv = Integer.toHexString(v);
			// Pads single-digit values with a leading zero. {0x0A, 0xFF} gives "0a ff ", trailing
			// space included.
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			
			stringBuilder.append(hv);
			stringBuilder.append(" ");
		}
		
		return stringBuilder.toString();
	}
	
	/**
	 * 判断字符是否属于中日韩文字或标点
	 */
private static boolean isChinese(char a) {
		
        UnicodeBlock ub = Character.UnicodeBlock.of(a);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

/**
 * 计算字符串长度：编码大于256的字符算2个长度，其余算1个
 */
public static int getStringCharacterLength(String stringContent){
	int length = 0;
	
	for(int i=0;i<stringContent.length();i++){
		// The comparison is strictly greater than 256, so code 256 still counts as 1. "a中" gives
		// 3.
		if(stringContent.charAt(i)>256){
			length = length+2;
		}else{
			++length;
		}
	}
	
	return length;
}

/**
 * <pre>
 *     Abstract：获取字符串中截取的长度
 * </pre>
 */
	public static int getSubLength(String subString, int maxLength) {

		// Returns how many leading chars fit in maxLength under the same two-for-wide rule,
		// cutting at the last space when there is one. Example: "hello world" with maxLength 8
		// overflows at index 8, and the last space in "hello wo" gives 5.
		int length=0;
		for (int i = 0; i < subString.length(); i++) {
			if(subString.charAt(i)>256){
				length = length+2;
			}else{
				++length;
			}
			
			if(length > maxLength){
				String temp = subString.substring(0, i);
				int blankIndex = temp.lastIndexOf(" ");
				if(blankIndex != -1){
					return blankIndex;
				}else if(i == 0 ){
					return 1;
				}else{
					return i;
				}
			}
		}
		
		// The whole string fits within maxLength.
		return subString.length();

	}
	
   public static byte[] compressBitmap2PrinterBytes(Bitmap data,PAlign align,int leftBlank) {
        int xOffset = 0; //图片横向偏移量

        // Uses a 576-dot line width. For a 390-wide bitmap, CENTER gives (576-390)/2 = 93, which
        // rounds down to 88. CENTER_486, CENTER_576 and any other value use leftBlank rounded down
        // the same way.
        switch (align){
            case LEFT:
                xOffset = 0;
                break;
            case CENTER:
                xOffset = (576 - data.getWidth())/2;
                if(xOffset%8 != 0){
                    int index = xOffset / 8;
                    xOffset = index * 8;
                }
                break;
            case RIGHT:
                xOffset = 576 - data.getWidth();
                if(xOffset%8 != 0){
                    int index = xOffset / 8;
                    xOffset = index * 8;
                }
                break;
            case CENTER_486:
            case CENTER_576:
            default:
                xOffset = leftBlank;
                if(xOffset%8 != 0){
                    int index = xOffset / 8;
                    xOffset = index * 8;
                }
                break;
        }

        int w = data.getWidth();
        int h = data.getHeight();
        byte[] rs = new byte[1024 * 1024 * 10];
        // w/8 drops leftover pixels, so a width of 390 packs 48 bytes covering 384 pixels.
        int lineBytes = (w / 8);
        byte[] b = new byte[lineBytes];
        int[] stack = new int[8];
        System.out.println("+++++++++++++++ Total Bytes: " + (lineBytes + 4) * h);
        int p = 0;

        int valueCount = 0;

        for (int y = 0; y < h; y++) {
            for (int k = 0; k < lineBytes; k++) {
                int v = 0;
                for (int i = 0; i < 8; i++) {
                    stack[i] = 0;
                    int x = k * 8 + i;
                    int pixel = data.getPixel(x, y);

                    // Only exact Color.WHITE counts as blank. Any other color, including
                    // transparent or light gray, sets the bit.
                    if (pixel == Color.WHITE) {
                        stack[i] = 0;
                    } else {
                        stack[i] = 1;
                    }
                }
                // The leftmost pixel of each group of eight becomes the most significant bit.
                v = stack[0] * (0x1 << 7) +
                        stack[1] * (0x1 << 6) +
                        stack[2] * (0x1 << 5) +
                        stack[3] * (0x1 << 4) +
                        stack[4] * (0x1 << 3) +
                        stack[5] * (0x1 << 2) +
                        stack[6] * (0x1 << 1) +
                        stack[7] * (0x1 << 0);
                b[k] = (byte) v;
            }
            int len = xOffset / 8 + b.length;
            byte[] newBuff = new byte[1024];
            // Prepends xOffset/8 zero bytes, so the offset becomes blank dots ahead of the image
            // data before compression.
            for (int k = 0; k < xOffset / 8; k++) {
                newBuff[k] = 0x00;
            }

            System.arraycopy(b, 0, newBuff, xOffset / 8, b.length);
            len = xOffset / 8 + b.length;
            byte[] newBuff2 = new byte[len];
            System.arraycopy(newBuff, 0, newBuff2, 0, len);

            byte[] newBuff3 = compressByteData(newBuff2);
            // Each row is emitted as 0x18, the compressed length in one byte, the (count, value)
            // pairs, and then 0x15 0x01.
            rs[p++] = 0x18;
            rs[p++] = (byte) newBuff3.length;
            // valueCount advances in step with p, so it equals the number of bytes written into
            // rs.
            valueCount += 2;
            for (byte aNewBuff3 : newBuff3) {
                rs[p++] = aNewBuff3;
            }
            valueCount += newBuff3.length;

            LogUtils.i("sprt","长度:" + newBuff3.length);
            rs[p++] = 0x15;

            rs[p++] = 0x01;
            valueCount += 2;

        }

        // Trims the 10 MB working buffer down to the bytes actually emitted.
        byte[] newRs = new byte[valueCount];
        System.arraycopy(rs, 0, newRs, 0, valueCount);

        return newRs;

    }
	
	
	 public static byte[] bitmap2PrinterBytes(Bitmap data,PAlign align,int leftBlank) {
	     int xOffset = 0; //图片横向偏移量

        switch (align){
            case LEFT:
                xOffset = 0;
                break;
            case CENTER:
                // Centers against PrinterConstants.paperWidth rather than a fixed 576, with the
                // same rounding down to a multiple of 8.
                xOffset = (PrinterConstants.paperWidth - data.getWidth())/2;
                if(xOffset%8 != 0){
                    int index = xOffset / 8;
                    xOffset = index * 8;
                }
                break;
            case RIGHT:
                xOffset = PrinterConstants.paperWidth - data.getWidth();
                if(xOffset%8 != 0){
                    int index = xOffset / 8;
                    xOffset = index * 8;
                }
                break;
            case CENTER_486:
            case CENTER_576:
            default:
                xOffset = leftBlank;
                if(xOffset%8 != 0){
                    int index = xOffset / 8;
                    xOffset = index * 8;
                }
                break;
        }

        int w = data.getWidth();
        int h = data.getHeight();
        // Row payload length counts the leading zero bytes plus the packed image bytes. With w=384
        // and xOffset=16 that is 48+2 = 50.
        int lineBytes = (w/8 + xOffset/8);
        // Adds 0x16 and the length byte in front, and 0x15 0x01 behind. Each row takes lineBytes+4
        // bytes, so rs is filled exactly with no trimming.
        int bytesLength = (w/8 + xOffset/8 + 4);

        byte[] rs = new byte[bytesLength* h];

        int[] stack = new int[8];
        byte[] b = new byte[w/8];
        System.out.println("+++++++++++++++ Total Bytes: " + (w/8 + 4) * h);

        int p = 0;


        for (int y = 0; y < h; y++) {
            for (int k = 0; k < w/8; k++) {
                int v =0;
                for(int i=0;i<8;i++){
                    stack[i] = 0;
                    int x = k * 8 + i;
                    int pixel = data.getPixel(x, y);

                    if(pixel== Color.WHITE){
                        stack[i] = 0;
                    }else{
                        stack[i] = 1;
                    }
                }
                v = stack[0] * (0x1 << 7) +
                        stack[1] * (0x1 << 6) +
                        stack[2] * (0x1 << 5) +
                        stack[3] * (0x1 << 4) +
                        stack[4] * (0x1 << 3) +
                        stack[5] * (0x1 << 2) +
                        stack[6] * (0x1 << 1) +
                        stack[7] * (0x1 << 0);
                b[k] = (byte) v;
            }
            // Uncompressed row header followed by lineBytes; the zero padding and pixel bytes then
            // come next.
            rs[p++] = (byte) 0x16;
            rs[p++] = (byte) lineBytes;
            for(int i=0;i< xOffset /8;i++){
                rs[p++] = 0x00;
            }
            for (byte aB : b) {
                rs[p++] = aB;
            }
            rs[p++] = 0x15;
            rs[p++] = 0x01;

        }



        return rs;

    }

    /**
     * 保存模板数据及打印机信息
     */
    public static void saveTemplateData(TemplateDataBean modelName){
        // The template is kept as JSON under "elmeNexData". Printer fields go through SPUtils
        // under keys that differ from SharePreUtil's "name" and "adress", so each must be read
        // back through its own API.
        String nowTemplateName = GsonUtils.toJson(modelName);
        TemplateCache.saveApplicationData(nowTemplateName,"elmeNexData");

        SPUtils.getInstance().put("bleAddress",modelName.getPrinterAddress());
        SPUtils.getInstance().put("bleName",modelName.getPrinterName());
        SPUtils.getInstance().put("bleDpi",modelName.getDpi());//保存设备dpi
        SPUtils.getInstance().put("print_way",modelName.getPrintWay());

    }
}
