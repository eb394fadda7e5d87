/*
 * Click listener whose onClick does nothing; its constructor is package-private.
 */
package com.mirotor.newAntQueen.widget;

import android.view.View;

public class VlayoutOnClickListener implements View.OnClickListener {

    VlayoutOnClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
