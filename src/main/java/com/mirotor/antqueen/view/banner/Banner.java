/*
 * A self-contained image carousel built on RelativeLayout: a full-size ViewPager shows one
 * ImageView per URL, with a translucent TextView indicator on top. Callers set images, auto-play
 * and indicator placement, then call start. start builds a fresh adapter and schedules the mTurn
 * runnable on the main-thread handler. mTurn re-posts itself every mDelay ms until start runs
 * again or the view is detached. A page-change listener keeps the indicator text in step with
 * whichever page is showing, whether the user swiped or auto-play turned it.
 */
package com.mirotor.antqueen.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture pager for a car's photos (set up through {@link BannerHelper}): pages of images loaded
 * from their URLs, turned automatically, with a "current/total" or dot indicator placed left,
 * centre or right.
 */
public class Banner extends RelativeLayout {

    /** Indicator styles. */
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    /** Indicator positions. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final ViewPager mPager;
    private final TextView mIndicator;
    /**
     * Bound to the main looper, so mTurn always runs on the UI thread, where touching the
     * ViewPager is allowed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as the list given to setImages, not copied; the adapter and indicator read it by size
     * and index.
     */
    private List<String> mImages = new ArrayList<>();
    private int mStyle = CIRCLE_INDICATOR;
    private boolean mAutoPlay;
    private int mDelay = 3000;
    private BannerHelper.OnBannerClickListener mListener;

    /**
     * Advances one page and wraps to the first: with 3 images on page 2, (2 + 1) % 3 gives page 0.
     */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            }
            // Reschedules even when there is only one image, so the loop keeps running until
            // removeCallbacks in start or onDetachedFromWindow.
            mHandler.postDelayed(this, mDelay);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        // Converts 8 dp to pixels: at density 2.0 pad is 16 px, so the padding is 16 px on the
        // sides and 8 px top and bottom.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mIndicator.setPadding(pad, pad / 2, pad, pad / 2);
        mIndicator.setBackgroundColor(0x55000000);
        addView(mIndicator);
        // Every page change, by swipe or by mTurn, redraws the indicator for the new position.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setImages(List<String> images) {
        // A null list becomes empty, so getCount and showIndicator never see null.
        mImages = images == null ? new ArrayList<String>() : images;
    }

    public void setAutoPlay(boolean autoPlay, int delay) {
        mAutoPlay = autoPlay;
        mDelay = delay;
    }

    /**
     * Only stores the style; the text in the new style appears at the next showIndicator call,
     * which start makes.
     */
    public void setIndicator(int style, int gravity) {
        mStyle = style;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Any gravity other than LEFT or CENTER, including unknown values, puts the indicator at
        // the right.
        lp.addRule(gravity == LEFT ? ALIGN_PARENT_LEFT : gravity == CENTER ? CENTER_HORIZONTAL : ALIGN_PARENT_RIGHT);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        mIndicator.setLayoutParams(lp);
    }

    public void setOnBannerClickListener(BannerHelper.OnBannerClickListener listener) {
        mListener = listener;
    }

    /** Builds the pages and starts turning them. */
    public void start() {
        // A new adapter on every start, so images set after start show only once start is called
        // again.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide loads the URL asynchronously into the freshly created ImageView.
                Glide.with(getContext()).load(mImages.get(position)).into(iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // position is captured when the page is built and reported as the
                            // image's index in mImages.
                            mListener.onBannerClick(position);
                        }
                    }
                });
                // The view must be added to the container here and removed in destroyItem, since
                // isViewFromObject matches the page view to this returned object.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A new adapter opens on page 0, so the indicator starts there.
        showIndicator(0);
        // Clears any pending turn first, so calling start twice does not run two loops at double
        // speed.
        mHandler.removeCallbacks(mTurn);
        // A single image or no images never starts the loop.
        if (mAutoPlay && mImages.size() > 1) {
            mHandler.postDelayed(mTurn, mDelay);
        }
    }

    private void showIndicator(int position) {
        int n = mImages.size();
        // Hidden when there are no images, so neither "1/0" nor an empty bar is shown.
        mIndicator.setVisibility(n == 0 ? GONE : VISIBLE);
        if (mStyle == NUM_INDICATOR) {
            // For example, position 1 of 4 images shows "2/4".
            mIndicator.setText((position + 1) + "/" + n);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < n; i++) {
                // For example, position 1 of 3 gives ○●○; any style other than NUM_INDICATOR uses
                // dots.
                dots.append(i == position ? '●' : '○');
            }
            mIndicator.setText(dots);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-posting loop so it does not keep turning a pager that is off screen.
        mHandler.removeCallbacks(mTurn);
    }
}
