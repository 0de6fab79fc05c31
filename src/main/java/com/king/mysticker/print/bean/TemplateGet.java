/*
 * TemplateGet only wraps the static DataBean and has no fields or methods of its own. A DataBean
 * is filled by assigning its public fields, or through setters for arrayModel and the three Excel
 * fields. Its getters return each field as stored. Label size and print settings are text and
 * offsets are doubles, with the cable-tail, mirror, RFID, alignment and blank-area settings beside
 * them.
 */
package com.king.mysticker.print.bean;

/**
 * Template list data. DataBean is one row (a local template or a print-history entry), filled from
 * a saved LabelModel and handed to the editor. Like LabelModel, its fields are public and the
 * accessors the callers use sit beside them.
 */
public class TemplateGet {

    /**
     * Being static, a row is created without a TemplateGet instance. No constructor is declared,
     * so each field starts at its Java default (null, 0 or false) until assigned.
     */
    public static class DataBean {
        public String template_id;
        public String content;
        public String template_name;
        public String background_image;
        public String preview_image;
        public String base64;
        // 尺寸、方向、速度、浓度、纸张类型等均以文本保存
        public String width;
        public String height;
        public String print_direction;
        public String print_speed;
        public String print_concentration;
        public String paper_type;
        public String adaptationModel;
        /**
         * The getter and setter pass the array reference itself, so a change made through one
         * holder is seen by every holder of this row's array.
         */
        public int[] arrayModel;
        public String series;
        /**
         * Offsets are doubles, so unlike the text-valued size fields they hold numbers directly,
         * fractions included.
         */
        public double offset_x;
        public double offset_y;
        public int cableLabel;
        public String tailDirection;
        public String tailLength;
        public int mirrorLabelType;
        public int rfidMode;
        public int rfidDataMode;
        /**
         * A long, so steps beyond the int range still fit.
         */
        public long rfidDataStep;
        public String rfidContent;
        public String rfidDataSourceColName;
        public int rfidDataSourceColIndex;
        /**
         * These three have setters but no getters, so reading them goes through the public fields.
         */
        public int tExcelState;
        public String tExcelName;
        public String tExcelContent;
        public String updateTime;
        public int fixedLength;
        public int alignment;
        public int blankArea;
        /**
         * Both flags start false and have no accessors, so they are set and read as fields.
         */
        public boolean isLocal;
        public boolean isChoose;

        /**
         * Getters do no defaulting or parsing: a text field never set comes back null, and numeric
         * text such as width must be parsed by the reader.
         */
        public String getTemplate_id() {
            return template_id;
        }

        public String getTemplate_name() {
            return template_name;
        }

        public String getBackground_image() {
            return background_image;
        }

        public String getPreview_image() {
            return preview_image;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getPrint_direction() {
            return print_direction;
        }

        public String getPrint_speed() {
            return print_speed;
        }

        public String getPrint_concentration() {
            return print_concentration;
        }

        public String getPaper_type() {
            return paper_type;
        }

        public String getAdaptationModel() {
            return adaptationModel;
        }

        public int[] getArrayModel() {
            return arrayModel;
        }

        public void setArrayModel(int[] arrayModel) {
            this.arrayModel = arrayModel;
        }

        public String getSeries() {
            return series;
        }

        public double getOffset_x() {
            return offset_x;
        }

        public double getOffset_y() {
            return offset_y;
        }

        public String getTailDirection() {
            return tailDirection;
        }

        public String getTailLength() {
            return tailLength;
        }

        public int getMirrorLabelType() {
            return mirrorLabelType;
        }

        public int getRfidMode() {
            return rfidMode;
        }

        public int getRfidDataMode() {
            return rfidDataMode;
        }

        public long getRfidDataStep() {
            return rfidDataStep;
        }

        public String getRfidContent() {
            return rfidContent;
        }

        public int getRfidDataSourceColIndex() {
            return rfidDataSourceColIndex;
        }

        public void settExcelState(int tExcelState) {
            this.tExcelState = tExcelState;
        }

        public void settExcelName(String tExcelName) {
            this.tExcelName = tExcelName;
        }

        public void settExcelContent(String tExcelContent) {
            this.tExcelContent = tExcelContent;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getFixedLength() {
            return fixedLength;
        }

        public int getAlignment() {
            return alignment;
        }

        public int getBlankArea() {
            return blankArea;
        }
    }
}
