package com.mirotor.antqueen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain view type that the picture pager screen declares a field of; it has no content of its own.
 */
public class GameView extends View {

    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
