package com.donkingliang.labels;

public class LabelsView extends android.view.ViewGroup { public LabelsView(android.content.Context c, android.util.AttributeSet a){super(c,a);} protected void onLayout(boolean b,int l,int t,int r,int bb){} }
