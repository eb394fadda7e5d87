/*
 * Stands in for TextBannerView of the TextBannerView library (com.superluo.textbannerlibrary), which no
 * registry here serves. Small replacement written from the app's calls: only the members the app uses.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** One line of text at a time, each line sliding up to make way for the next every few seconds. */
public class TextBannerView extends RelativeLayout {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    private final ViewFlipper mFlipper;
    private boolean mStarted;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFlipper = new ViewFlipper(context);
        mFlipper.setFlipInterval(INTERVAL_MS);
        mFlipper.setInAnimation(slide(1f, 0f));
        mFlipper.setOutAnimation(slide(0f, -1f));
        addView(mFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    /** The lines to show, in order; replaces any earlier lines (and rotates them if the rotation was started). */
    public void setDatas(List<String> datas) {
        mFlipper.stopFlipping();
        mFlipper.removeAllViews();
        if (datas == null) {
            return;
        }
        for (String text : datas) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine(true);
            line.setTextSize(14);
            line.setTextColor(Color.parseColor("#333333"));
            line.setGravity(Gravity.CENTER_VERTICAL);
            mFlipper.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mStarted) {
            startViewAnimator();
        }
    }

    /** Starts the rotation (when there is more than one line). */
    public void startViewAnimator() {
        mStarted = true;
        if (mFlipper.getChildCount() > 1) {
            mFlipper.startFlipping();
        }
    }

    public void stopViewAnimator() {
        mStarted = false;
        mFlipper.stopFlipping();
    }
}
