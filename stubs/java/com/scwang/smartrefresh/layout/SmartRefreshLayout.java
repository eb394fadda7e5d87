package com.scwang.smartrefresh.layout;

public class SmartRefreshLayout extends android.view.ViewGroup implements com.scwang.smartrefresh.layout.api.RefreshLayout { public SmartRefreshLayout(android.content.Context c, android.util.AttributeSet a){super(c,a);} protected void onLayout(boolean b,int l,int t,int r,int bb){} }
