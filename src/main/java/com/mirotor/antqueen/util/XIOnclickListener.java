/*
 * Callback that receives only the clicked item's int position.
 */
package com.mirotor.antqueen.util;

// 按位置回调的点击监听器
public interface XIOnclickListener {
	public void onClick(int position);
}
