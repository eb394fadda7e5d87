/*
 * Draws a bar chart straight onto the canvas: setData stores values and labels and asks for a
 * redraw, and onDraw scales every bar against the largest value. Values, labels and colors sit in
 * separate arrays matched by index, so a value with no label simply draws no label text.
 */
package com.mirotor.newAntQueen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Bar chart: one bar per value, its value written above it and its label below. Bars take the
 * colors given by {@link #setColors(String[])} in turn.
 */
public class SimpleHistogram extends View {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] mValues = new float[0];
    private String[] mLabels = new String[0];
    private int[] mColors = {Color.parseColor("#3754FF")};

    public SimpleHistogram(Context context) {
        this(context, null);
    }

    public SimpleHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Bar colors as "#RRGGBB" strings. */
    public void setColors(String[] colors) {
        mColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            mColors[i] = Color.parseColor(colors[i]);
        }
        invalidate();
    }

    public void setData(float[] values, String[] labels) {
        mValues = values == null ? new float[0] : values;
        mLabels = labels == null ? new String[0] : labels;
        invalidate();
    }

    public void setData(List<?> values, List<?> labels) {
        setData(ChartData.values(values), ChartData.labels(labels));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mValues.length;
        if (n == 0) {
            return;
        }
        // Max starts at 0, so negative values leave it at 0; if no value is above 0, every bar
        // gets height 0.
        float max = 0;
        for (float v : mValues) {
            max = Math.max(max, v);
        }
        float text = mTextPaint.getTextSize();
        float top = text * 2;
        float bottom = getHeight() - text * 2;
        // Each value gets an equal slot and its bar takes the middle 40%: width 600 with three
        // values gives slots of 200, bars 80 wide centred at 100, 300 and 500.
        float slot = getWidth() / (float) n;
        float barWidth = slot * 0.4f;
        for (int i = 0; i < n; i++) {
            float cx = slot * i + slot / 2;
            // Heights scale so the largest value reaches top, two text heights below the top edge;
            // a value half the max reaches halfway between bottom and top.
            float h = max <= 0 ? 0 : (bottom - top) * mValues[i] / max;
            // Colors repeat when there are more bars than colors: with two colors, bar 2 takes the
            // first color again.
            mBarPaint.setColor(mColors[i % mColors.length]);
            canvas.drawRect(cx - barWidth / 2, bottom - h, cx + barWidth / 2, bottom, mBarPaint);
            canvas.drawText(ChartData.format(mValues[i]), cx, bottom - h - text / 2, mTextPaint);
            if (i < mLabels.length) {
                canvas.drawText(mLabels[i], cx, bottom + text * 1.4f, mTextPaint);
            }
        }
    }
}
