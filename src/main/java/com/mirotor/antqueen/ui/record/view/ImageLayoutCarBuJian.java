package com.mirotor.antqueen.ui.record.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirotor.antqueen.ui.record.bean.GradePengZhuangBean;
import com.mirotor.antqueen.ui.record.bean.PointSimple;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Overlay on the car body-part diagram: a numbered red dot on each abnormal part. The part
 * positions ({@link #setPoints}) are fractions of the picture; an abnormal part with positionId n
 * (1-based) is drawn at point n-1 and numbered by its order in the list.
 */
public class ImageLayoutCarBuJian extends FrameLayout {

    private List<PointSimple> mPoints = new ArrayList<>();

    public ImageLayoutCarBuJian(Context context) {
        super(context);
    }

    public ImageLayoutCarBuJian(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPoints(LinkedList<PointSimple> points) {
        mPoints = points == null ? new ArrayList<PointSimple>() : points;
    }

    /** Marks the abnormal parts on a picture of {@code width} x {@code height} px (0: the view's own size). */
    public void setImgBg(int width, int height, List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartPBean> parts) {
        removeAllViews();
        if (parts == null) {
            return;
        }
        for (int i = 0; i < parts.size(); i++) {
            addMarker(this, mPoints, parts.get(i).getPositionId(), i + 1, width, height);
        }
    }

    /** Adds dot number {@code label} at point {@code positionId} (1-based) of {@code points}, on a picture of {@code width} x {@code height} px (0: the parent's own size). */
    static void addMarker(FrameLayout parent, List<PointSimple> points, int positionId, int label, int width, int height) {
        if (positionId < 1 || positionId > points.size()) {
            return;
        }
        PointSimple p = points.get(positionId - 1);
        int size = (int) (16 * parent.getResources().getDisplayMetrics().density);
        TextView dot = new TextView(parent.getContext());
        dot.setText(String.valueOf(label));
        dot.setTextSize(10);
        dot.setTextColor(Color.WHITE);
        dot.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#FF3B00"));
        dot.setBackground(bg);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = (int) ((width > 0 ? width : parent.getWidth()) * p.width_scale) - size / 2;
        lp.topMargin = (int) ((height > 0 ? height : parent.getHeight()) * p.height_scale) - size / 2;
        parent.addView(dot, lp);
    }
}
