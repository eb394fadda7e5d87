/*
 * Scales sizes drawn for a 1080 by 1920 portrait screen to the current display.
 * getInstance(Context) must run first: it measures the display in portrait orientation, less the
 * status bar, and keeps that size for getInstance() and the scaling methods.
 */
package com.mirotor.newAntQueen.screenadapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenAdapterUtils {

	private float width;
	private float height;
	private float standardWidth = 1080;
	private float standardHeight = 1920;
	public static ScreenAdapterUtils instance;

	private ScreenAdapterUtils(Context context) {
		// A new instance still has zero width and height here, so the display is measured every
		// time the constructor runs.
		if (width == 0 || height == 0) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			//手机屏幕旋转两次之后，宽高会发生变化
			//判断当前屏幕的宽度和高度
			//如果说当前的宽度大于高度
			if (dm.widthPixels > dm.heightPixels) {
				width = dm.heightPixels;
				height = dm.widthPixels - getStateBar(context);
			} else {
				width = dm.widthPixels;
				height = dm.heightPixels - getStateBar(context);
			}
		}
	}

	/**
	 * 在application中创建
	 * 供后续来使用
	 */
	public static ScreenAdapterUtils getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenAdapterUtils(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 供后续获取使用
	 */
	public static ScreenAdapterUtils getInstance() {
		if (instance == null) {
			throw new RuntimeException("ScreenAdapterUtils使用前请先初始化");
		}
		return instance;
	}


	/**
	 * 获取状态栏高度
	 */
	private float getStateBar(Context context) {
		float stateHeight = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when no such resource exists, and the height then stays 0.
		if (resourceId > 0) {
			stateHeight = context.getResources().getDimensionPixelSize(resourceId);
		}

		return stateHeight;
	}


	/**
	 * 获取宽度的变化率
	 */
	public float getScaleX() {
		return width / standardWidth;
	}

	/**
	 * 获取高度的变化率
	 */
	public float getScaleY() {
		return height / standardHeight;
	}


	/**
	 * 自动匹配宽度
	 *
	 * @param x 对应标准屏幕的宽度
	 * @return 当前屏幕对应的宽度
	 */
	public int getWidth(int x) {
		// For example, on a screen 720 pixels wide, getWidth(540) gives round(540 * 720 / 1080) =
		// 360.
		return Math.round(x * width / standardWidth);
	}


	/**
	 * 自动获取高度
	 *
	 * @param y 对应标准屏幕的高度
	 * @return 当前屏幕对应的高度
	 */
	public int getHeight(int y) {
		return Math.round(y * height / standardHeight);
	}


}
