/*
 * Callback pair for network requests: onSuccess gets the response text, onFaild the Volley error.
 */
package com.mirotor.antqueen.logic.httputil;

import com.android.volley.VolleyError;

/**
 * 网络请求回调接口类
 */
public interface CallBack
{
	public void onSuccess(String result);

	public void onFaild(VolleyError error);

}
