package com.mirotor.antqueen.ui.record.view;

/** SKELETON */
public class ImageLayoutWaiGuan extends android.widget.FrameLayout {
    public ImageLayoutWaiGuan(android.content.Context context) { super(context); }
    public ImageLayoutWaiGuan(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
