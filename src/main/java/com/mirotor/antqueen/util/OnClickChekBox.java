/*
 * Callback that reports a clicked view together with its item position.
 */
package com.mirotor.antqueen.util;

import android.view.View;

public interface OnClickChekBox {
    void onClickLisener(View view, int position);
}
