// A stand-in for the modified UpdateAppUtils (packages update, model), written for this project from its callers.
package model;

/**
 * How the update dialog looks: uiType "PLENTIFUL" (logo, progress) or any other value for the
 * simple one; 0 or null leaves the layout's own logo, button background, text size or texts.
 */
public class UiConfig {
    private String uiType = "SIMPLE";
    private int updateLogoImgRes;
    private int updateBtnBgRes;
    private float contentTextSize;
    private String updateBtnText;
    private String cancelBtnText;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }

    public void setUpdateLogoImgRes(int updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    public int getUpdateBtnBgRes() {
        return updateBtnBgRes;
    }

    public void setUpdateBtnBgRes(int updateBtnBgRes) {
        this.updateBtnBgRes = updateBtnBgRes;
    }

    public float getContentTextSize() {
        return contentTextSize;
    }

    public void setContentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public String getUpdateBtnText() {
        return updateBtnText;
    }

    public void setUpdateBtnText(String updateBtnText) {
        this.updateBtnText = updateBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }
}
