/*
 * Holds one position as two public fractions, one of width and one of height.
 */
package com.mirotor.antqueen.ui.record.bean;

public class PointSimple {
    public double width_scale;
    public double height_scale;
}
