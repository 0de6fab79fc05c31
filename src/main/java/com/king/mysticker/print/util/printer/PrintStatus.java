/*
 * Mutable snapshot of printer state handed to PrintCallback listeners through public fields. The
 * defaults are false for flags, -1 for printType, 0 for the integer counters, empty strings, and 1
 * for electricQuantity. toString prints name=value pairs with string values in single quotes.
 */
package com.king.mysticker.print.util.printer;

@Deprecated
public class PrintStatus {

    public int printType = -1;
    public boolean isPaperWalkingType = false; //走纸模式
    public boolean isSuspend = false;
    public boolean isPaper = false; //是否有纸
    public boolean isMovementType = false; //移动模式
    public boolean isPrintHeadType = false; //打印头类型
    public boolean isChargeType = false; //是否充电中
    public boolean isBluetoothConnectivityType = false; //蓝牙是否已连接
    public boolean isUSBConnectionType = false; //USB是否已连接
    /**
     * A double starting at 1, unlike the zero defaults of the integer counters.
     */
    public double electricQuantity = 1; //手持打印机电量
    public int cacheSize = 0; //缓存标签数量
    public int currentPrintingNumber = 0;
    public boolean isRFIDOverflow = false;
    /**
     * Starts as an empty string, so reading it before any update gives "" rather than null.
     */
    public String rfidContent = "";
    public boolean isToTheAntennaFailure = false; // 是否寻不到天线
    public boolean isWriteFailure = false; //是否写失败
    public boolean isGetLabelData = false; //是否获取到标签数据
    public boolean isNoGapDetected = false; //是否检测不到纸间隙
    public boolean isUpperCoverOpen = false; //是否上盖打开
    public boolean isPrintHeadOverheating = false; //是否打印头过热
    public boolean isUnrecognizedCarbonTape = false; //是否色带无法识别
    public boolean isOutOfCarbonTape = false; //是否色带用尽
    public boolean incorrectContentFormat = false; //模板内容格式不对
    public boolean isCancelPrinting = false;
    public boolean isCutterError = false;
    public boolean isStallError = false;
    public boolean isLowBattery = false;
    public boolean isTimeout = false;
    public boolean isUnknownError = false;
    /**
     * labelHeight, labelType and labelUID default to 0 and empty strings, so unset values never
     * read as null.
     */
    public int labelHeight = 0;
    public String labelType = "";
    public String labelUID = "";

    /**
     * Builds a new string on each call by concatenation, listing the included fields in
     * declaration order starting with printType.
     */
    @Override
    public String toString() {
        return "PrintStatus{" +
                "printType=" + printType +
                ", isPaperWalkingType=" + isPaperWalkingType +
                ", isSuspend=" + isSuspend +
                ", isPaper=" + isPaper +
                ", isMovementType=" + isMovementType +
                ", isPrintHeadType=" + isPrintHeadType +
                ", isChargeType=" + isChargeType +
                ", isBluetoothConnectivityType=" + isBluetoothConnectivityType +
                ", isUSBConnectionType=" + isUSBConnectionType +
                ", electricQuantity=" + electricQuantity +
                ", cacheSize=" + cacheSize +
                ", currentPrintingNumber=" + currentPrintingNumber +
                ", isRFIDOverflow=" + isRFIDOverflow +
                ", rfidContent='" + rfidContent + '\'' +
                ", isToTheAntennaFailure=" + isToTheAntennaFailure +
                ", isWriteFailure=" + isWriteFailure +
                ", isGetLabelData=" + isGetLabelData +
                ", isNoGapDetected=" + isNoGapDetected +
                ", isUpperCoverOpen=" + isUpperCoverOpen +
                ", isPrintHeadOverheating=" + isPrintHeadOverheating +
                ", isUnrecognizedCarbonTape=" + isUnrecognizedCarbonTape +
                ", isOutOfCarbonTape=" + isOutOfCarbonTape +
                ", incorrectContentFormat=" + incorrectContentFormat +
                ", isCancelPrinting=" + isCancelPrinting +
                ", labelType='" + labelType + '\'' +
                ", labelUID='" + labelUID + '\'' +
                '}';
    }
}
