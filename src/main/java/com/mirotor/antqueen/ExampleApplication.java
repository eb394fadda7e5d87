package com.mirotor.antqueen;

import android.app.Application;
import android.content.Context;

import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application: sets up what the screens expect at start (the VolleyUtil request queue, the
 * image loader, the logger) and holds a few process-wide switches the home screens read.
 */
public class ExampleApplication extends Application {
    private static ExampleApplication instance;

    /**
     * 1 while the home banner shows its own titles; reset to 0 when its source is set.
     */
    public static int codes;
    /**
     * Set to 1 once the home page has made its first banner request.
     */
    public static int types;
    /**
     * The settings screen's "homes" switch: 0 on, 1 off (also kept in "userinfo").
     */
    public int homes;
    /**
     * The inquiry screens treat 3 as a special mode; nothing sets it yet.
     */
    public int code;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        homes = "1".equals(getSharedPreferences("userinfo", MODE_PRIVATE).getString("homes", "")) ? 1 : 0;
        VolleyUtil.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public static ExampleApplication getInstance() {
        return instance;
    }

    /**
     * The application context, for code that has no Activity at hand.
     */
    public static Context getContextObject() {
        return instance.getApplicationContext();
    }
}
