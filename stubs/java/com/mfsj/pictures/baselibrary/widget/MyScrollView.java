package com.mfsj.pictures.baselibrary.widget;

public class MyScrollView extends android.widget.ScrollView { public MyScrollView(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
