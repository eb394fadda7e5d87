/*
 * Callback reporting only the position of the clicked item.
 */
package com.mirotor.antqueen.util;

public interface OnSheetMyItemClickListner {
     void onClickItem(int position);
}
