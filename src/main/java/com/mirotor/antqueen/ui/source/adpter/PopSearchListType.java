/*
 * Named popType values; PopSearchListAdapter gives rows of these types an icon.
 */
package com.mirotor.antqueen.ui.source.adpter;

public class PopSearchListType {
    public static final int CARSOURCE = 1;
    public static final int CARSORT = 2;
}
