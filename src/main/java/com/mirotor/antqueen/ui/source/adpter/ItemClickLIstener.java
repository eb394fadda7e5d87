/*
 * Callback contract for a short tap on a list item and its data.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.view.View;

public interface ItemClickLIstener {
    void itemShortClick(View view, int position, Object data);
}
