/*
 * Declares callbacks for a tap and a long press, each given the parent, view, item and position;
 * the long-press callback returns a boolean.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);
    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);

}
