/*
 * Callback given an item position through itemClickListener.
 */
package com.mirotor.antqueen.ui.text.Utils;

public interface CarOptionLongClickListener {
    void itemClickListener(int position);
}
