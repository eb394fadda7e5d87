/*
 * Callback for taps and long presses on a list row, passing the view, the position and the bound
 * record.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.view.View;

public interface ItemClickListener {
    void itemShortClickListener(View itemView, int position, Object data);
    void itemLongClickListener(View itemView, int position, Object data);
}
