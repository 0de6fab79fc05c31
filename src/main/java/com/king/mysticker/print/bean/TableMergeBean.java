package com.king.mysticker.print.bean;

/**
 * A merged block of table cells, as 0-based row (x) and column (y) bounds, both inclusive. The
 * field names are the keys of the saved "mergeArrStr" JSON.
 */
public class TableMergeBean {
    private int xMin;
    private int xMax;
    private int yMin;
    private int yMax;

    public TableMergeBean(int xMin, int xMax, int yMin, int yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public int getxMin() {
        return xMin;
    }

    public int getxMax() {
        return xMax;
    }

    public int getyMin() {
        return yMin;
    }

    public int getyMax() {
        return yMax;
    }
}
