/*
 * Fields are set only in the constructor and read through getters, and nothing here changes them
 * afterwards.
 */
package com.mirotor.newAntQueen.bean;

/** One slice of a pie chart: its value, label and colours. */
public class PieEntry {
    private float value;
    private int contentColor;
    private int lineColor;
    private String name;

    /**
     * The argument order is value, name, content colour, line colour; the two colours are both
     * ints, so swapping them still compiles.
     */
    public PieEntry(float value, String name, int contentColor, int lineColor) {
        this.value = value;
        this.name = name;
        this.contentColor = contentColor;
        this.lineColor = lineColor;
    }

    public float getValue() {
        return value;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public String getName() {
        return name;
    }
}
