package com.elmenex.network.entity;

/**
 * The elements and print settings stored for a template (api/template/queryElement). Gson fills
 * the fields by name; a field the response leaves out keeps its default, as in LabelModel.
 */
public class TemplateInfo {
    private long id;
    private String content;
    private int pageType;
    private int[] arrayModel = new int[]{};
    private String series;
    private int cableLabel;
    private String tailDirection;
    private double offset_x;
    private double offset_y;
    private int mirrorLabelType;
    private int rfidDataSourceColIndex = -1;

    public int rfidMode;
    public int rfidDataMode;
    public String rfidContent;
    public long rfidDataStep;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getPageType() {
        return pageType;
    }

    public int[] getArrayModel() {
        return arrayModel;
    }

    public String getSeries() {
        return series;
    }

    public int getCableLabel() {
        return cableLabel;
    }

    public String getTailDirection() {
        return tailDirection;
    }

    public double getOffset_x() {
        return offset_x;
    }

    public double getOffset_y() {
        return offset_y;
    }

    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public int getRfidDataSourceColIndex() {
        return rfidDataSourceColIndex;
    }
}
