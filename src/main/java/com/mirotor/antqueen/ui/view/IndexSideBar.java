/*
 * Vertical letter strip drawn from a caller-supplied list. Its cells either fill the view or stack
 * from the top at about 1.6 text sizes each. Touch down or move reports a letter only when the
 * finger enters a different cell from the last one reported. Any other action clears that memory
 * and reports the release, so each new gesture reports its first letter again.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter strip showing the letters of the list it indexes; reports the letter under the finger
 * and the release.
 */
public class IndexSideBar extends View {

    /** Told of the letter being touched and of the release. */
    public interface OnTouchLetterListener {
        void onTouchingLetterListener(String letter);

        void onTouchedLetterListener();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mLetters = new ArrayList<>();
    private OnTouchLetterListener mListener;
    private int mLast = -1;

    public IndexSideBar(Context context) {
        this(context, null);
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The letters to show, top to bottom. With {@code fillHeight} the letters spread over the whole
     * height; otherwise each takes one text line, from the top.
     */
    public void setLetterIndexList(List<String> letters, boolean fillHeight) {
        // Null becomes an empty list. Otherwise the given list itself is kept, not copied, so
        // later edits to it show on the next draw.
        mLetters = letters == null ? new ArrayList<String>() : letters;
        mFill = fillHeight;
        invalidate();
    }

    private boolean mFill;

    private float cell() {
        if (mLetters.isEmpty()) {
            return 1;
        }
        // Without fill, each cell is the smaller of height/count and 1.6 text sizes. For example,
        // 36 px text, a 1200 px height and 10 letters give min(120, 57.6) = 57.6 px.
        return mFill ? getHeight() / (float) mLetters.size()
                : Math.min(getHeight() / (float) mLetters.size(), mPaint.getTextSize() * 1.6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        for (int i = 0; i < mLetters.size(); i++) {
            canvas.drawText(mLetters.get(i), getWidth() / 2f, cell * i + cell / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / cell());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A finger below the last letter gives an index past the list and reports nothing.
                if (index >= 0 && index < mLetters.size() && index != mLast) {
                    mLast = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterListener(mLetters.get(index));
                    }
                }
                break;
            default:
                mLast = -1;
                if (mListener != null) {
                    mListener.onTouchedLetterListener();
                }
                break;
        }
        return true;
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        mListener = listener;
    }
}
