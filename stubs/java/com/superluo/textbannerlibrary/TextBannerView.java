package com.superluo.textbannerlibrary;

public class TextBannerView extends android.widget.RelativeLayout { public TextBannerView(android.content.Context c, android.util.AttributeSet a){super(c,a);} }
