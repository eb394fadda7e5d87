/*
 * Callback with three handlers, each given an item position.
 */
package com.mirotor.antqueen.ui.text.Utils;

public interface CarListLisener {
    void editClick(int pos);
    void onlineClick(int pos);
    void unlineClick(int pos);
}
