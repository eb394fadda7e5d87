package com.gavin.com.library;

public class PowerfulStickyDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {}
