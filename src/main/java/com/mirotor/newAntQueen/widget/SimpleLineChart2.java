/*
 * Adds a filled area under the parent's line: it closes linePath down to the plot's bottom bound
 * and fills it, then calls the parent's onDraw so the line, dots and texts paint over the fill.
 */
package com.mirotor.newAntQueen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * The line chart with the area under the line shaded (recent price trend).
 */
public class SimpleLineChart2 extends SimpleLineChart {

    private final Paint mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleLineChart2(Context context) {
        this(context, null);
    }

    public SimpleLineChart2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAreaPaint.setColor(0x333754FF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mValues.length > 0) {
            // Has to match the bottom bound used in SimpleLineChart.y, or the filled area would
            // not meet the plot's floor.
            float bottom = getHeight() - mTextPaint.getTextSize() * 2.5f;
            Path area = linePath();
            area.lineTo(x(mValues.length - 1), bottom);
            area.lineTo(x(0), bottom);
            area.close();
            canvas.drawPath(area, mAreaPaint);
        }
        super.onDraw(canvas);
    }
}
