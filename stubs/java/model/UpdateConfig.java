// A stand-in for the modified UpdateAppUtils (packages update, model), written for this project from its callers.
package model;

/**
 * How an update runs: force (no cancel) and the names the download is saved under. The Wi-Fi
 * check, notification, download route, version and MD5 settings are carried for the callers but
 * not acted on by this stand-in.
 */
public class UpdateConfig {
    private boolean force;
    private boolean checkWifi;
    private boolean showNotification;
    private int notifyImgRes;
    private String apkSaveName;
    private int downloadBy;
    private int serverVersionCode;
    private String firmwareSaveName;
    private boolean needCheckMd5;
    private String serverVersionName;

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean getCheckWifi() {
        return checkWifi;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }

    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public int getDownloadBy() {
        return downloadBy;
    }

    public void setDownloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
    }

    public int getServerVersionCode() {
        return serverVersionCode;
    }

    public void setServerVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public String getFirmwareSaveName() {
        return firmwareSaveName;
    }

    public void setFirmwareSaveName(String firmwareSaveName) {
        this.firmwareSaveName = firmwareSaveName;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public String getServerVersionName() {
        return serverVersionName;
    }

    public void setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
    }
}
