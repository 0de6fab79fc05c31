package com.elmenex.network.entity;

/**
 * The elements and print settings stored for a template (api/template/queryElement): the
 * LabelModel that addElement/updateElement sent, so the fields carry LabelModel's JSON names.
 * Gson fills the fields by name; a field the response leaves out keeps its default.
 */
public class TemplateInfo {
    private long id;
    private String content;
    private int paper_type;
    private int[] arrayModel = new int[]{};
    private String series;
    private int cableLabel;
    private String tailDirection;
    private double offsetX;
    private double offsetY;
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
        return paper_type;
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
        return offsetX;
    }

    public double getOffset_y() {
        return offsetY;
    }

    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public int getRfidDataSourceColIndex() {
        return rfidDataSourceColIndex;
    }
}
