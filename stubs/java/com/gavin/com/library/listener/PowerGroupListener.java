package com.gavin.com.library.listener;

public interface PowerGroupListener { String getGroupName(int position); android.view.View getGroupView(int position); }
