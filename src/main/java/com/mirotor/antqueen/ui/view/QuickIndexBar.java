/*
 * Fixed strip of 27 labels, A to Z and #, each given an equal share of the height. Touch down or
 * move reports a label only when the finger enters a different one. Any other action clears that
 * memory and reports the release.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter strip A-Z and # that reports the letter under the finger and the finger's release.
 */
public class QuickIndexBar extends View {

    /** Told of the letter being touched and of the release. */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);

        void onTouchUp();
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    private int mLast = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Placing the baseline a third of the text size below each cell's centre roughly
            // centres the capitals.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The index is the height fraction times 27, so y 300 on a 540 px strip gives index 15,
        // "P". Truncation toward zero maps a finger just above the top to "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Out-of-range indices, such as from a finger below the strip, are ignored.
                if (index >= 0 && index < LETTERS.length && index != mLast) {
                    mLast = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                break;
            default:
                mLast = -1;
                if (mListener != null) {
                    mListener.onTouchUp();
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }
}
