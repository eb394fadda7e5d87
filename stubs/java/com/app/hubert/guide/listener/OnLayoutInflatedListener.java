package com.app.hubert.guide.listener;

public interface OnLayoutInflatedListener { void onLayoutInflated(android.view.View view, com.app.hubert.guide.core.Controller controller); }
