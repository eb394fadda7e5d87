/*
 * Two item callbacks, each receiving the clicked view and its list position.
 */
package com.mirotor.antqueen.util;

import android.view.View;

public interface RecyclerViewOnItemClickListener {

    //用车点击监听
    void onClickUse(View view, int position);
    //查看点击监听
    void onClickSee(View view, int position);
}
