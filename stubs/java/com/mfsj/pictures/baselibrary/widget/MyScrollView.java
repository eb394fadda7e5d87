/*
 * Stands in for MyScrollView of the app maker's private base library (com.mfsj.pictures.baselibrary),
 * which no registry here serves. Small replacement written from the app's calls.
 */
package com.mfsj.pictures.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position to an {@link OnScrollListener}, and that stretches
 * a header image (set with {@link #setImageView}) when the user pulls down at the top, springing it
 * back on release.
 */
public class MyScrollView extends ScrollView {

    /** Told the new vertical scroll position whenever it changes. */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private static final float MAX_STRETCH = 0.5f;

    private OnScrollListener mOnScrollListener;
    private View mImageView;
    private float mPullStartY = -1;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /** The header view stretched by a pull-down at the top. */
    public void setImageView(View imageView) {
        mImageView = imageView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mImageView != null && mImageView.getHeight() > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (mPullStartY < 0) {
                            mPullStartY = ev.getRawY();
                        }
                        float pull = ev.getRawY() - mPullStartY;
                        if (pull > 0) {
                            float scale = 1 + Math.min(MAX_STRETCH, pull / 2 / mImageView.getHeight());
                            mImageView.setPivotY(0);
                            mImageView.setPivotX(mImageView.getWidth() / 2f);
                            mImageView.setScaleX(scale);
                            mImageView.setScaleY(scale);
                            return true;
                        }
                    } else {
                        mPullStartY = -1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mPullStartY = -1;
                    if (mImageView.getScaleY() > 1f) {
                        mImageView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
