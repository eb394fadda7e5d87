package com.mirotor.antqueen.view.banner;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Sets up a {@link Banner} in one call and routes its page taps.
 */
public class BannerHelper {

    /** Told which picture was tapped. */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private static final BannerHelper INSTANCE = new BannerHelper();
    private WeakReference<Banner> mBannerRef;

    public static BannerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows {@code images} in {@code banner}, turning every {@code delayTime} ms when
     * {@code autoPlay}, with indicator style {@code style} ({@link Banner#NUM_INDICATOR} or
     * {@link Banner#CIRCLE_INDICATOR}) at {@code gravity} ({@link Banner#LEFT}, CENTER, RIGHT).
     */
    public BannerHelper setBanner(Banner banner, List<String> images, boolean autoPlay, int delayTime, int style, int gravity) {
        mBannerRef = new WeakReference<>(banner);
        banner.setImages(images);
        banner.setAutoPlay(autoPlay, delayTime);
        banner.setIndicator(style, gravity);
        banner.start();
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        Banner banner = mBannerRef == null ? null : mBannerRef.get();
        if (banner != null) {
            banner.setOnBannerClickListener(listener);
        }
    }
}
