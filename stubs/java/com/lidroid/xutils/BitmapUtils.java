/*
 * Stands in for BitmapUtils of the xUtils library (com.lidroid.xutils, 2.x API), which no registry here
 * serves. Small replacement written from the app's calls: loads through Glide (served here).
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/** Loads an image (URL or local file path) into an ImageView in the background, with caching. */
public class BitmapUtils {

    private final Context mContext;
    private boolean mDiskCacheEnabled = true;
    private boolean mMemoryCacheEnabled = true;

    public BitmapUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public BitmapUtils configDiskCacheEnabled(boolean enabled) {
        mDiskCacheEnabled = enabled;
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        mMemoryCacheEnabled = enabled;
        return this;
    }

    public void display(ImageView container, String uri) {
        display(container, uri, null);
    }

    /** As display(container, uri), showing the config's drawables while loading and on failure. */
    public void display(ImageView container, String uri, BitmapDisplayConfig config) {
        DrawableRequestBuilder<String> request = Glide.with(mContext).load(uri)
                .diskCacheStrategy(mDiskCacheEnabled ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .skipMemoryCache(!mMemoryCacheEnabled);
        if (config != null) {
            if (config.getLoadingDrawable() != null) {
                request = request.placeholder(config.getLoadingDrawable());
            }
            if (config.getLoadFailedDrawable() != null) {
                request = request.error(config.getLoadFailedDrawable());
            }
        }
        request.into(container);
    }
}
