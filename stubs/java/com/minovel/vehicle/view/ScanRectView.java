package com.minovel.vehicle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Part of the vehicle licence scanner's UI (com.minovel.vehicle.view), which came with the OCR SDK
 * and is not in this build: the scan frame over the camera preview. The frame is as wide as the
 * view and 1.232 times as high, {@code 65dp + rectMarTop} from the top, with the rest dimmed; the
 * edges the engine found are drawn inside it.
 */
public class ScanRectView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rectMarTop;
    private int previewWidth;
    private int previewHeight;
    private int[] lineX;
    private int[] lineY;

    public ScanRectView(Context context) {
        this(context, null);
    }

    public ScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.GREEN);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
    }

    /** The frame's extra distance from the top, in pixels. */
    public void setRectMarTop(int marTop) {
        this.rectMarTop = marTop;
        invalidate();
    }

    /**
     * The four corner points the engine found in a preview of width x height pixels; all zero
     * means none.
     */
    public void setLines(int width, int height, int[] lineX, int[] lineY) {
        this.previewWidth = width;
        this.previewHeight = height;
        this.lineX = lineX;
        this.lineY = lineY;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float top = rectMarTop + 65 * getResources().getDisplayMetrics().density;
        float bottom = Math.min(h, top + w * 1.232f);
        canvas.drawRect(0, 0, w, top, maskPaint);
        canvas.drawRect(0, bottom, w, h, maskPaint);
        canvas.drawRect(1, top, w - 1, bottom, framePaint);
        if (lineX == null || lineY == null || previewWidth <= 0 || previewHeight <= 0 || !hasPoints()) {
            return;
        }
        float sx = (float) w / previewWidth;
        float sy = (float) h / previewHeight;
        Path path = new Path();
        path.moveTo(lineX[0] * sx, lineY[0] * sy);
        for (int i = 1; i < 4; i++) {
            path.lineTo(lineX[i] * sx, lineY[i] * sy);
        }
        path.close();
        canvas.drawPath(path, linePaint);
    }

    private boolean hasPoints() {
        for (int i = 0; i < 4; i++) {
            if (lineX[i] != 0 || lineY[i] != 0) {
                return true;
            }
        }
        return false;
    }
}
