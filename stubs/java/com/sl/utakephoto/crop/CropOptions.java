// A stand-in for uTakePhoto (com.sl.utakephoto), written for this project from its callers.
package com.sl.utakephoto.crop;

/** Crop aspect and output size, and whether the library's own cropper is used. */
public class CropOptions {
    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private boolean useOwnCrop;

    public static class Builder {
        public CropOptions create() {
            return new CropOptions();
        }
    }

    public int getAspectX() {
        return aspectX;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public void setOutputX(int outputX) {
        this.outputX = outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public void setOutputY(int outputY) {
        this.outputY = outputY;
    }

    public boolean isUseOwnCrop() {
        return useOwnCrop;
    }

    public void setUseOwnCrop(boolean useOwnCrop) {
        this.useOwnCrop = useOwnCrop;
    }
}
