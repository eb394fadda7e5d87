package com.mirotor.newAntQueen.widget;

/** SKELETON */
public class ItemView extends android.widget.LinearLayout {
    public ItemView(android.content.Context context) { super(context); }
    public ItemView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
