package com.mirotor.antqueen.ui.record.view;

/** SKELETON */
public class ImageLayoutCarBuJian extends android.widget.FrameLayout {
    public ImageLayoutCarBuJian(android.content.Context context) { super(context); }
    public ImageLayoutCarBuJian(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
