package com.lwkandroid.imagepicker.widget.photoview;

public class PhotoView extends android.widget.ImageView { public PhotoView(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
