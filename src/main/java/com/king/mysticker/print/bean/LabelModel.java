/*
 * Carries one label template and its print settings as a mutable bean: every field is public and
 * most also have a getter and setter, so both routes reach the same storage. Field initializers
 * supply the defaults, the full constructor overwrites 26 of them, and toString renders a subset.
 * No method validates or derives anything, so values come back exactly as stored, apart from the
 * constructor widening width and height from int to float.
 */
package com.king.mysticker.print.bean;

public class LabelModel {
    /**
     * Neither constructor assigns id, so it stays 0 until setId or a direct write, and toString
     * leaves it out.
     */
    public long id;
    public String lid;  //模板标识
    public String content; //模板内容
    public String template_name; //模板名称
    public String background_image; //背景图
    /**
     * width and height are floats but the full constructor takes ints, so a fractional size such
     * as 40.5 can only arrive through setWidth, setHeight or a direct field write.
     */
    public float width; //长
    public float height; //宽
    public String base64;
    public String preview_image; //预览图片
    /**
     * Held as a String with default "1", unlike the int paper_type, so comparisons must use string
     * equality; its accessors are getPrintDirection and setPrintDirection.
     */
    public String print_direction = "1";

    public int paper_type = 2;//打印纸类型
    /**
     * The full constructor always writes "1" here and has no parameter for it, so only
     * setClientType or a direct write gives another value.
     */
    public String client_type = "1";//客户端类型
    public int adaptation_model = 1;//适配机型
    /**
     * templateId has no accessor, is never set by either constructor and is not printed by
     * toString, so only direct field access reaches it.
     */
    public String templateId;

    /**
     * Both offsets start at 0 and are reached through getOffset_x, setOffset_x, getOffset_y and
     * setOffset_y, whose names differ from the fields.
     */
    public double offsetX = 0;
    public double offsetY = 0;

    /**
     * Starts as an empty array rather than null, so reading arrayModel.length on a fresh model
     * gives 0; the full constructor does not touch it.
     */
    public int[] arrayModel = new int[]{};
    public int cableLabel = 0;

    public int tailDirection = 0;
    public double tailLength = 0;//尾巴长度
    /**
     * printDestiny starts at 6 and printSpeed at 3; the no-arg constructor keeps these, while the
     * full constructor replaces both.
     */
    public int printDestiny = 6;
    public int printSpeed = 3;

    /**
     * Not set by the full constructor and not printed by toString, so it stays 0 unless
     * setMirrorLabelType is called.
     */
    public int mirrorLabelType = 0;

    /**
     * The Excel fields are set by the full constructor but left out of toString; their accessors
     * are spelled gettExcelState, settExcelContent and so on.
     */
    public int tExcelState = 0;
    public String tExcelContent;//打印的excel内容
    public String tExcelName;//打印的excel名称

    /**
     * None of the rfid fields is set by the full constructor or printed by toString; they keep
     * these defaults until their setters run.
     */
    public int rfidMode = 0;
    public int rfidDataMode = 0;//rfid数据模式
    public long rfidDataStep = 0;//rfid数据步长
    public String rfidContent;
    /**
     * Starts at -1 rather than 0, so an untouched value stays distinct from index 0.
     */
    public int rfidDataSourceColIndex = -1;
    public String rfidDataSourceColName;

    public String series;
    public int fixedLength = 0;
    /**
     * updateTime is kept as plain text; nothing here parses or compares it.
     */
    public String updateTime;

    public int alignment = 0;
    public int blankArea = 0;

    /**
     * Leaves every field at its initializer: print_direction and client_type "1", paper_type 2,
     * adaptation_model 1, printDestiny 6, printSpeed 3, rfidDataSourceColIndex -1, arrayModel
     * empty, other numbers 0 and other references null.
     */
    public LabelModel() {
    }

    /**
     * Parameter order differs from field order: template_name comes before content and updateTime
     * before fixedLength, so swapping two String arguments compiles without error; id, templateId,
     * arrayModel, mirrorLabelType and the rfid fields are not assigned and keep their defaults.
     */
    public LabelModel(String lid, String template_name, String content, String background_image, int width, int height, String base64, String preview_image, String print_direction, int paper_type, int adaptation_model, int cableLabel, int tailDirection, double tailLength, int printDestiny, int printSpeed, int tExcelState, String tExcelContent, String tExcelName, String series, String updateTime, int fixedLength, int alignment, int blankArea,double offsetX, double offsetY) {
        this.lid = lid;
        this.template_name = template_name;
        this.content = content;
        this.background_image = background_image;
        // An int argument such as 50 is widened and stored as 50.0f.
        this.width = width;
        this.height = height;
        this.base64 = base64;
        this.preview_image = preview_image;
        this.print_direction = print_direction;
        this.paper_type = paper_type;
        this.client_type = "1";
        this.adaptation_model = adaptation_model;
        this.cableLabel = cableLabel;
        this.tailDirection = tailDirection;
        this.tailLength = tailLength;
        this.printDestiny = printDestiny;
        this.printSpeed = printSpeed;
        this.tExcelState = tExcelState;
        this.tExcelContent = tExcelContent;
        this.tExcelName = tExcelName;
        this.series = series;
        this.fixedLength = fixedLength;
        this.updateTime = updateTime;
        this.alignment = alignment;
        this.blankArea = blankArea;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }

    public String getPrintDirection() {
        return print_direction;
    }

    public void setPrintDirection(String print_direction) {
        this.print_direction = print_direction;
    }

    public int getPaperType() {
        return paper_type;
    }

    public void setPaperType(int paper_type) {
        this.paper_type = paper_type;
    }

    public String getClientType() {
        return client_type;
    }

    public void setClientType(String client_type) {
        this.client_type = client_type;
    }

    public int getAdaptationModel() {
        return adaptation_model;
    }

    public void setAdaptationModel(int adaptation_model) {
        this.adaptation_model = adaptation_model;
    }

    public int getCableLabel() {
        return cableLabel;
    }

    public void setCableLabel(int cableLabel) {
        this.cableLabel = cableLabel;
    }

    public int getTailDirection() {
        return tailDirection;
    }

    public void setTailDirection(int tailDirection) {
        this.tailDirection = tailDirection;
    }

    public double getTailLength() {
        return tailLength;
    }

    public void setTailLength(double tailLength) {
        this.tailLength = tailLength;
    }

    public int getPrintDestiny() {
        return printDestiny;
    }

    public void setPrintDestiny(int printDestiny) {
        this.printDestiny = printDestiny;
    }

    public int getPrintSpeed() {
        return printSpeed;
    }

    public void setPrintSpeed(int printSpeed) {
        this.printSpeed = printSpeed;
    }

    public int gettExcelState() {
        return tExcelState;
    }

    public void settExcelState(int tExcelState) {
        this.tExcelState = tExcelState;
    }

    public String gettExcelContent() {
        return tExcelContent;
    }

    public void settExcelContent(String tExcelContent) {
        this.tExcelContent = tExcelContent;
    }

    public String gettExcelName() {
        return tExcelName;
    }

    public void settExcelName(String tExcelName) {
        this.tExcelName = tExcelName;
    }

    /**
     * Returns the stored array itself without copying, so a caller's writes to its elements change
     * this model; setArrayModel likewise keeps the passed reference, null included.
     */
    public int[] getArrayModel() {
        return arrayModel;
    }

    public void setArrayModel(int[] arrayModel) {
        this.arrayModel = arrayModel;
    }

    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public void setMirrorLabelType(int mirrorLabelType) {
        this.mirrorLabelType = mirrorLabelType;
    }

    public int getRfidMode() {
        return rfidMode;
    }

    public void setRfidMode(int rfidMode) {
        this.rfidMode = rfidMode;
    }

    public int getRfidDataMode() {
        return rfidDataMode;
    }

    public void setRfidDataMode(int rfidDataMode) {
        this.rfidDataMode = rfidDataMode;
    }

    public long getRfidDataStep() {
        return rfidDataStep;
    }

    public void setRfidDataStep(long rfidDataStep) {
        this.rfidDataStep = rfidDataStep;
    }

    public String getRfidContent() {
        return rfidContent;
    }

    public void setRfidContent(String rfidContent) {
        this.rfidContent = rfidContent;
    }

    public int getRfidDataSourceColIndex() {
        return rfidDataSourceColIndex;
    }

    public void setRfidDataSourceColIndex(int rfidDataSourceColIndex) {
        this.rfidDataSourceColIndex = rfidDataSourceColIndex;
    }

    public String getRfidDataSourceColName() {
        return rfidDataSourceColName;
    }

    public void setRfidDataSourceColName(String rfidDataSourceColName) {
        this.rfidDataSourceColName = rfidDataSourceColName;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getFixedLength() {
        return fixedLength;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    public double getOffset_x() {
        return offsetX;
    }

    public void setOffset_x(double offset_x) {
        this.offsetX = offset_x;
    }

    public double getOffset_y() {
        return offsetY;
    }

    public void setOffset_y(double offset_y) {
        this.offsetY = offset_y;
    }

    /**
     * Prints lid through offsetY but omits id, templateId, arrayModel, printSpeed,
     * mirrorLabelType, the Excel fields and the rfid fields; base64 is included in full, so the
     * result grows with its length.
     */
    @Override
    public String toString() {
        return "LabelModel{" +
                "lid='" + lid + '\'' +
                ", content='" + content + '\'' +
                ", template_name='" + template_name + '\'' +
                ", background_image='" + background_image + '\'' +
                ", width=" + width + '\'' +
                ", height=" + height + '\'' +
                ", base64='" + base64 + '\'' +
                ", preview_image='" + preview_image + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type + '\'' +
                ", client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", cableLabel=" + cableLabel + '\'' +
                ", tailDirection=" + tailDirection + '\'' +
                ", tailLength=" + tailLength + '\'' +
                ", printDestiny=" + printDestiny + '\'' +
                ", series=" + series + '\'' +
                ", fixedLength=" + fixedLength + '\'' +
                ", updateTime=" + updateTime + '\'' +
                ", alignment=" + alignment + '\'' +
                ", blankArea=" + blankArea + '\'' +
                ", offsetX='" + offsetX + '\'' +
                ", offsetY='" + offsetY + '\'' +
                '}';
    }
}
