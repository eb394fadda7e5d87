/*
 * Draws one horizontal bar along its bottom edge, under the tab titles. CommonNavigator supplies
 * the titles' bounds through onPositionDataProvide and the pager position through onPageScrolled.
 * onDraw maps the current and next titles to spans according to the mode and interpolates between
 * them by the scroll fraction.
 */
package com.mirotor.antqueen.ui.view.TabIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line under the selected tab that slides with the pager. Modes: {@link #MODE_MATCH_EDGE} spans the
 * whole title, {@link #MODE_WRAP_CONTENT} the title less its padding, {@link #MODE_EXACTLY} is
 * {@code lineWidth} wide and centred.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private List<Rect> mTitles = new ArrayList<>();
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mYOffset;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        this(context, null);
    }

    public LinePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    /** The line color (the first one given is used). */
    public void setColors(Integer... colors) {
        // A null or empty array leaves the color unchanged.
        if (colors != null && colors.length > 0) {
            mPaint.setColor(colors[0]);
            invalidate();
        }
    }

    private float[] span(Rect r) {
        float left = r.left;
        float right = r.right;
        if (mMode == MODE_EXACTLY) {
            float c = (left + right) / 2f;
            // A bar mLineWidth wide, centred on the title.
            left = c - mLineWidth / 2f;
            right = c + mLineWidth / 2f;
        } else if (mMode == MODE_WRAP_CONTENT) {
            // The 10 dp inset matches the side padding SimplePagerTitleView sets.
            int pad = UIUtil.dip2px(getContext(), 10);
            left += pad;
            right -= pad;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last title, so on the last page the next span is its own
        // and nothing indexes past the list.
        int current = Math.min(mPosition, mTitles.size() - 1);
        int next = Math.min(mPosition + 1, mTitles.size() - 1);
        float[] a = span(mTitles.get(current));
        float[] b = span(mTitles.get(next));
        // Linear blend; e.g. spans 0–100 and 120–200 at offset 0.5 give 60–150.
        float left = a[0] + (b[0] - a[0]) * mOffset;
        float right = a[1] + (b[1] - a[1]) * mOffset;
        // The line sits mYOffset above the bottom edge and is mLineHeight tall.
        float bottom = getHeight() - mYOffset;
        mLine.set(left, bottom - mLineHeight, right, bottom);
        canvas.drawRect(mLine, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    /**
     * Selection is followed only through onPageScrolled, which CommonNavigator also calls with
     * offset 0 when a page is selected.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitles = titleBounds;
        invalidate();
    }
}
