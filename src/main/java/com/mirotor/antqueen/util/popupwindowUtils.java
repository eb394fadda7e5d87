/*
 * Static popup helper with no state. Callers pass an alpha and a context.
 */
package com.mirotor.antqueen.util;

import android.content.Context;

public class popupwindowUtils {
	/**
	 * 设置屏幕背景透明度（当前不做任何处理）
	 *
	 * @param bgAlpha
	 *            透明度
	 */
	public static void setBackgroundAlpha(float bgAlpha,Context context) {
	}
}
