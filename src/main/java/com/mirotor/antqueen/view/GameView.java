package com.mirotor.antqueen.view;

/** SKELETON */
public class GameView extends android.view.View {
    public GameView(android.content.Context context) { super(context); }
    public GameView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
