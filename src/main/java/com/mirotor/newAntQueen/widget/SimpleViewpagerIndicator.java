package com.mirotor.newAntQueen.widget;

/** SKELETON */
public class SimpleViewpagerIndicator extends android.widget.LinearLayout {
    public SimpleViewpagerIndicator(android.content.Context context) { super(context); }
    public SimpleViewpagerIndicator(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
