/*
 * Holds one printer model, fixed at construction because there are no setters. getIndex and
 * getName expose its identity, and the object also keeps min/max pairs for width, height, density
 * and speed.
 */
package com.king.mysticker.print.bean;

/**
 * A printer model and its limits: label width and height range (mm), density range and speed
 * range.
 */
public class ModelBase {
    private int index;
    private String name;
    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;
    private int minDensity;
    private int maxDensity;
    private int minSpeed;
    private int maxSpeed;

    /**
     * Arguments follow the field order, a min then a max for each of width, height, density and
     * speed, and are stored as passed.
     */
    public ModelBase(int index, String name, int minWidth, int maxWidth, int minHeight, int maxHeight,
                     int minDensity, int maxDensity, int minSpeed, int maxSpeed) {
        this.index = index;
        this.name = name;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.minDensity = minDensity;
        this.maxDensity = maxDensity;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
