/*
 * Declares the Java side of a native library. Every method here is native, and its body comes from
 * the zznative shared library, which the static initializer loads when the class is first
 * initialized. By signature the methods fall into a few shapes: builders that return byte arrays,
 * zzCpcl methods that mostly return Strings, int methods that take caller-owned source and
 * destination arrays, and boolean methods that take a byte array. The class keeps no Java state
 * between calls, so any order the native side needs is not enforced here.
 */
package com.briverex.tian.cpp;

/**
 * Has no fields, so every call goes straight to native code through a static method, and an
 * instance of this class carries nothing the methods use.
 */
public class NativeUtil {
    static {
        // Runs once, at class initialization, before any native method can run. If the library
        // can't be found for the device, System.loadLibrary throws UnsatisfiedLinkError and
        // initialization fails. After that, every later use of the class throws
        // NoClassDefFoundError.
        System.loadLibrary("zznative");
    }
    /**
     * The native side binds each method by its Java name and parameter types in this class.
     * Renaming a method, changing a parameter type or moving the class to another package breaks
     * that link, and the first call then throws UnsatisfiedLinkError.
     */
    public static native  void EncodeBuffer(byte[] dst);
    public static native  byte[] LabelLogoCheck(int logoIndex);
    public static native  byte[] LabelLogoErase(int logoIndex);
    public static native  byte[] LabelTemplatePrint(int printCount,byte[] templateData);
    public static native  byte[] LabelTemplateUpload(int packNumber,int packSize,byte[] packData);
    public static native  byte[] LabelLogoUpload(int packNumber,int logoWidth,int logoHeight,int packSize,byte[] packData);
    public static native  byte[] LabelLogoWithName(String logoName);
    public static native  byte[] LabelLogoWithIndex(int logoIndex);
    public static native  byte[] LabelTemplatePreview(int index);
    public static native  byte[] LabelTemplateErase(int index);
    public static native  byte[] LabelTemplateCheck(int index);
    public static native  byte[] LabelPrinterAuth();
    /**
     * Returns a byte[] reference separate from dst. Java arrays have a fixed length, so a result
     * longer than dst can only reach the caller as the returned array.
     */
    public static native  byte[] addLabelTemplatePrintData(byte[] dst ,byte[] printTemplatData);
    public static native byte[] LabelPrinterBlueToothReset(int delay);

    /**
     * Unlike the zzLabel methods, these return String, so the caller picks the charset when
     * turning their output into bytes.
     */
    public static native String zzCpclStart(int mode,int offset,int page_width,int page_height,int copies);
    public static native String zzCpclForm();
    public static native String zzCpclPrint();
    public static native String zzCpclWidth(int size);
    public static native String zzCpclPdf417(int x,int y,int width,int height,String data);
    public static native String zzCpclBarcode(int mode,int barcodeNumber,int ratio,int height,int x,int y,String data);
    public static native String zzCpclQrcode(int ecMode,int xMulti,int x,int y,String data);
    public static native String zzCpclDmtx(int xMulti,int yMulti,int x,int y,String data);
    /**
     * zzCpclInvLine, zzCpclLine and zzCpclBox take lineWidth first and then their coordinates
     * end-first (endY, endX, startY, startX). zzLabelLine and zzLabelRect take startX, startY,
     * endX, endY instead. Because every parameter is an int, the compiler won't catch a swapped
     * order.
     */
    public static native String zzCpclInvLine(int lineWidth,int endY,int endX,int startY,int startX);
    public static native String zzCpclLine(int lineWidth,int endY,int endX,int startY,int startX);

    /**
     * dstData is passed by reference, so native code can write into it. Java can't resize it, so
     * its length is fixed by the caller before the call.
     */
    public static native int getPrinterCheckCmd(String printName, byte[] srcData,byte [] dstData);
    public static native byte[] getUpdateCommand(byte[] srcData, int startLines, int sendLines);

    public static native int getPrintPictureCommand(byte[] srcData, byte[] dstData, int nHeightTotal);
    /**
     * Differs from EncodeBuffer only in letter case. Java names are case-sensitive, so these are
     * two separate methods bound to two separate native entry points. Both return void, so the
     * caller can see a result only in dst's contents afterward.
     */
    public static native void encodeBuffer(byte[] dst);

    public static native byte[] zzLabelWaterMark(int font_size, int hor_scale,
                                                 int ver_scale, int weight,
                                                 int ali_cont, int char_height,
                                                 int char_width,
                                                 int w3,int x, int y,
                                                 boolean fontType , String content);
    /**
     * Has exactly the same parameter list as zzLabelWaterMark, so a call to the wrong one of the
     * two still compiles.
     */
    public static native byte[] zzLabelText2(int font_size, int hor_scale,
                                             int ver_scale, int weight,
                                             int ali_cont, int char_height,
                                             int char_width,
                                             int w3,int x, int y,
                                             boolean fontType , String content);
    public static native byte[] zzLabelBarcode(int charLine,
                                                  int width,
                                                  int height, int barcodeNumber, int x, int y,boolean fontType , String content);
    public static native byte[] zzLabelPdf417(int width,
                                              int height, int errorCorrecLevel,
                                              int rows, int columns, int x, int y, boolean compact, String content);
    public static native byte[] zzLabelQrcode(int width,
                                              int errorCorrecLevel, int versionNumber,int xMul, int x, int y,boolean fontType , String content);
    public static native byte[] zzLabelBlackBox(int width,
                                                int height, int w3, int x, int y);
    public static native byte[] zzLabelDtmx(int width,
                                            int height,
                                            int x, int y, boolean rectangular, String content);
    public static native byte[] zzLabelBitmap(
                                              int giveWidth,
                                              int h_len, int startX,int startY, byte[] pdata);
    public static native byte[] zzLabelBitmap3(int draw,int height,
                                               int k,
                                               int h_len, int fontType, int startX,int startY,int width, byte[] pdata);


    public static native byte[] zzLabelBitmap2(int fontColor,
                                              int isThreshold, int time, int startX,int startY,int width,int length,int k, byte[] pdata);



    public static native byte[] zzLabelStart();
    public static native byte[] zzLabelStart2(int printNum,int speed,int density,int width,int height);
    public static native byte[] zzLabelEnd();
    public static native byte[] zzLabelPrint();
    public static native byte[] zzLabelPrint2(int count);
    public static native byte[] zzLabelFeed();


    public static native byte[] zzLabelText(int x, int y,boolean fontType , String content);
    public static native byte[] zzLabelLine(int startX, int startY, int endX, int endY);
    public static native byte[] zzLabelRect(int startX, int startY, int endX, int endY);
    public static native String zzCpclText(int charLine,
                                            int fontSize, int w2,
                                            int param_FontWidth, int param_Font, int param_FontAttr, int x, int y,int width,int height,int align, String content);
    public static native String zzCpclWaterMark(int charLine,
                                           int fontSize, int w2,
                                                int param_FontWidth, int param_Font, int param_FontAttr, int x, int y,int width,int height,int align, String content);
    public static native String zzCpclBitmap(
                                                  int giveWidth,
                                                   int giveHeight, int x, int y, byte[] pdata);
    /**
     * Takes the same parameters as zzCpclBitmap but returns byte[] instead of String, so the
     * bitmap output never passes through a Java String or a charset conversion.
     */
    public static native byte[] zzCpclBitmap2(int giveWidth,
                                              int giveHeight, int x, int y, byte[] pdata);
    public static native String zzCpclBox(int lineWidth,int endY,int endX,int startY,int startX);

    /**
     * dstLen is passed separately from dstData, and nothing on the Java side ties it to
     * dstData.length.
     */
    public static native int convBitmap2Command(
            boolean[] lpSrcBmpData,byte[] dstData,int dstLen,boolean isHaveDither);
    /**
     * Each of these returns a boolean that native code computes from the given byte array. Several
     * also take the same index or pack-number parameters as the similarly named byte[] methods
     * above.
     */
    public static native boolean checkAppFileData(byte[] data);
    public static native boolean isLabelLogoCheckOK(int logoIndex,byte [] data);
    public static native boolean isLabelTemplateCheckOK(int logoIndex,byte [] data);
    public static native boolean isLabelPrinterAuthOK(byte [] data);
    public static native boolean isLabelTemplateUploadOK(int packNumber,int nPackCount,byte [] data);
    public static native boolean isLabelLogoUploadOK(int packNumber,int nPackCount,byte [] data);
    public static native boolean isLabelPrintDataCheckOK(int packNumber,byte [] data);
    public static native  byte[] zzLabelRect2(int w1,int w2,int w3,int w4,int w5,int w6);
    public static native  byte[] zzLabelLine2(int w1,int w2,int w3,int w4,int w5,int w6);
    /**
     * Like addLabelTemplatePrintData, but takes the content as a String plus an isNeedEncode flag
     * instead of a byte array.
     */
    public static native byte[] addLabelTemplatePrintDataWithString(byte[] dst ,String content,boolean isNeedEncode);

    /**
     * This method and the next have identical Java signatures, so only the name decides which
     * native routine runs. As with the other int methods, outDataSrc must already be allocated by
     * the caller.
     */
    public static   native  int  getPrintPictureLineBufferCommand(byte[] bitmapPixels, byte[] outDataSrc, int mWidth, int i);
    public static native int getPrintPictureLineCommand(byte[] bitmapPixels, byte[] outDataSrc, int mWidth, int i);
}
