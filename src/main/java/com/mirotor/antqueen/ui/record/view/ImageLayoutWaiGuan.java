package com.mirotor.antqueen.ui.record.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.ui.record.bean.GradePengZhuangBean;
import com.mirotor.antqueen.ui.record.bean.PointSimple;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The car exterior picture (loaded from its URL) with a numbered red dot on each abnormal
 * exterior point; positions work as in {@link ImageLayoutCarBuJian}.
 */
public class ImageLayoutWaiGuan extends FrameLayout {

    private List<PointSimple> mPoints = new ArrayList<>();

    public ImageLayoutWaiGuan(Context context) {
        super(context);
    }

    public ImageLayoutWaiGuan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPoints(LinkedList<PointSimple> points) {
        mPoints = points == null ? new ArrayList<PointSimple>() : points;
    }

    public void setImgBg(int width, int height, String imgUrl, List<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorPBean> parts) {
        removeAllViews();
        ImageView bg = new ImageView(getContext());
        bg.setScaleType(ImageView.ScaleType.FIT_XY);
        // the callers measure the container unbounded (0 wide): the picture then fills it, and the
        // markers go by the view's own size
        addView(bg, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, height > 0 ? height : LayoutParams.MATCH_PARENT));
        Glide.with(getContext()).load(imgUrl).into(bg);
        if (parts == null) {
            return;
        }
        for (int i = 0; i < parts.size(); i++) {
            ImageLayoutCarBuJian.addMarker(this, mPoints, parts.get(i).getPositionId(), i + 1, width, height);
        }
    }
}
