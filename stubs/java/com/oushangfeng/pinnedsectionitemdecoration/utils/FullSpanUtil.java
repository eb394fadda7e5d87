package com.oushangfeng.pinnedsectionitemdecoration.utils;

public class FullSpanUtil {}
