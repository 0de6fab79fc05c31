/*
 * Pairs an int index and a boolean flag with two Bitmap references, imageBitMap and printBitMap;
 * the bean only stores the references it is given and never copies, recycles or compares the
 * bitmaps.
 */
package com.king.mysticker.print.bean;

import android.graphics.Bitmap;

public class PreViewImageBean {
    private int imageIndex;
    private boolean checkFlag;
    private Bitmap imageBitMap;
    private Bitmap printBitMap;

    /**
     * Leaves imageIndex at 0, checkFlag false and both bitmaps null until their setters run.
     */
    public PreViewImageBean() {
    }

    public PreViewImageBean(int imageIndex, boolean checkFlag, Bitmap imageBitMap, Bitmap printBitMap) {
        this.imageIndex = imageIndex;
        this.checkFlag = checkFlag;
        this.imageBitMap = imageBitMap;
        this.printBitMap = printBitMap;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public Bitmap getImageBitMap() {
        return imageBitMap;
    }

    public void setImageBitMap(Bitmap imageBitMap) {
        this.imageBitMap = imageBitMap;
    }

    public Bitmap getPrintBitMap() {
        return printBitMap;
    }

    public void setPrintBitMap(Bitmap printBitMap) {
        this.printBitMap = printBitMap;
    }
}
