package com.lidroid.xutils.http.callback;

public abstract class RequestCallBack<T> {}
