/*
 * Draws a line chart onto the canvas with evenly spaced points, scaled so the lowest value sits on
 * the bottom bound and the highest on the top bound. x and y map an index and a value to pixels,
 * linePath joins the points through them, and onDraw strokes that path, then draws a dot, a value
 * text and a label for each point. The paints, arrays and mapping methods are protected so a
 * subclass can reuse them in its own drawing.
 */
package com.mirotor.newAntQueen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Price line chart: points joined by a line over labelled x positions. In {@link #MODE_ONE} every
 * point carries its value; in {@link #MODE_TWO} only the last (current) point does.
 */
public class SimpleLineChart extends View {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float[] mValues = new float[0];
    protected String[] mLabels = new String[0];
    protected int mMode = MODE_ONE;

    public SimpleLineChart(Context context) {
        this(context, null);
    }

    public SimpleLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.parseColor("#3754FF"));
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /** Values (numbers or numeric strings) and their x labels. */
    public void setData(List<?> values, List<?> labels) {
        mValues = ChartData.values(values);
        mLabels = ChartData.labels(labels);
        invalidate();
    }

    /** X of point i. */
    protected float x(int i) {
        // Points sit in the middle of equal slots; Math.max keeps the divisor at least 1 when
        // there are no values. Width 300 with three values gives x of 50, 150 and 250.
        float slot = getWidth() / (float) Math.max(1, mValues.length);
        return slot * i + slot / 2;
    }

    /** Y of value v, between the top text row and the bottom label row. */
    protected float y(float v) {
        // Min and max are found over all values on each call; a single value, or all equal values,
        // makes them equal.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float f : mValues) {
            min = Math.min(min, f);
            max = Math.max(max, f);
        }
        float text = mTextPaint.getTextSize();
        float top = text * 2;
        float bottom = getHeight() - text * 2.5f;
        // Values 10, 20, 30 with top 30 and bottom 170: 20 maps to 170 - 140 * 10 / 20 = 100.
        // Equal min and max put every point midway instead of dividing by zero.
        return max == min ? (top + bottom) / 2 : bottom - (bottom - top) * (v - min) / (max - min);
    }

    protected Path linePath() {
        Path p = new Path();
        for (int i = 0; i < mValues.length; i++) {
            if (i == 0) {
                p.moveTo(x(i), y(mValues[i]));
            } else {
                p.lineTo(x(i), y(mValues[i]));
            }
        }
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mValues.length == 0) {
            return;
        }
        float text = mTextPaint.getTextSize();
        // The dots of the previous draw leave the paint in FILL, so it is set back to STROKE
        // before the line is drawn.
        mLinePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(linePath(), mLinePaint);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mValues.length; i++) {
            float px = x(i);
            float py = y(mValues[i]);
            // Dot radius is twice the stroke width: a 2 dp stroke gives a 4 dp radius.
            canvas.drawCircle(px, py, mLinePaint.getStrokeWidth() * 2, mLinePaint);
            // MODE_ONE writes every value; any other mode writes only the last point's value.
            if (mMode == MODE_ONE || i == mValues.length - 1) {
                canvas.drawText(ChartData.format(mValues[i]), px, py - text, mTextPaint);
            }
            if (i < mLabels.length) {
                // All labels share one baseline, one text size above the bottom edge, inside the
                // band that y leaves free below the plot.
                canvas.drawText(mLabels[i], px, getHeight() - text, mTextPaint);
            }
        }
    }
}
