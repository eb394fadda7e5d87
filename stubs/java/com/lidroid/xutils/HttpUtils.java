package com.lidroid.xutils;

public class HttpUtils {}
