package com.mirotor.antqueen.util;

/**
 * One choice in a bottom action sheet: its label, the value reported when picked, and an optional
 * text colour resource (0 = default).
 */
public class SheetItem {

    public String name;
    public int value;
    public int color;

    public SheetItem(String name, int value) {
        this(name, value, 0);
    }

    public SheetItem(String name, int value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
