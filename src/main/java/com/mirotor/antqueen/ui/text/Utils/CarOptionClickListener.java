/*
 * Callback given the position of a clicked item.
 */
package com.mirotor.antqueen.ui.text.Utils;

public interface CarOptionClickListener {
    void itemClickListener(int position);
}
