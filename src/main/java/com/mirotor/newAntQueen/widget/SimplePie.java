/*
 * Draws a pie from a list of PieEntry values: onDraw sums the values, gives each entry a wedge
 * whose angle is its share of 360 degrees, and from the middle of each wedge's outer edge draws a
 * bent leader line to a text with the entry's name and rounded percentage. Wedges follow list
 * order, clockwise from the top.
 */
package com.mirotor.newAntQueen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mirotor.newAntQueen.bean.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: one slice per entry in its content color, with a leader line in the entry's line
 * color out to the entry's name and share.
 */
public class SimplePie extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private List<PieEntry> mData = new ArrayList<>();

    public SimplePie(Context context) {
        this(context, null);
    }

    public SimplePie(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<PieEntry> data) {
        mData = data == null ? new ArrayList<PieEntry>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (PieEntry e : mData) {
            total += e.getValue();
        }
        // An empty list, or values summing to 0 or less, draws nothing.
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A radius of a third of the smaller side leaves room around the pie for the leader lines
        // and texts.
        float r = Math.min(getWidth(), getHeight()) / 3f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        // -90 degrees starts the first wedge at the top, and canvas angles grow clockwise. Values
        // 1 and 3 give sweeps of 90 and 270 degrees.
        float start = -90;
        for (PieEntry e : mData) {
            float sweep = 360f * e.getValue() / total;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(e.getContentColor());
            canvas.drawArc(mOval, start, sweep, true, mPaint);
            double mid = Math.toRadians(start + sweep / 2);
            float x1 = cx + (float) Math.cos(mid) * r;
            float y1 = cy + (float) Math.sin(mid) * r;
            float x2 = cx + (float) Math.cos(mid) * r * 1.2f;
            float y2 = cy + (float) Math.sin(mid) * r * 1.2f;
            // Leaders on the right half run right with left-aligned text, the others run left with
            // right-aligned text, so each text grows away from the pie.
            boolean right = x2 >= cx;
            float x3 = x2 + (right ? r * 0.3f : -r * 0.3f);
            mPaint.setColor(e.getLineColor());
            mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            canvas.drawLine(x1, y1, x2, y2, mPaint);
            canvas.drawLine(x2, y2, x3, y2, mPaint);
            // Each share is rounded on its own: three equal values read 33% each.
            String label = e.getName() + " " + ChartData.format(Math.round(e.getValue() * 100f / total)) + "%";
            mTextPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            // Moving down a third of the text size roughly centres the text on the horizontal
            // leader.
            canvas.drawText(label, x3, y2 + mTextPaint.getTextSize() / 3f, mTextPaint);
            start += sweep;
        }
    }
}
