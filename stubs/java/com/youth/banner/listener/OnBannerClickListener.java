package com.youth.banner.listener;

public interface OnBannerClickListener { void OnBannerClick(int position); }
