/*
 * Forwards each scroll position change to one registered observer, after ScrollView has handled
 * it. setCallbacks replaces any earlier observer, and null turns forwarding off.
 */
package com.mirotor.antqueen.ui.othertools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll to its {@link Callbacks}.
 */
public class CustomScrollView extends ScrollView {

    /** Scroll observer. */
    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private Callbacks mCallbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no observer set, scrolling works as usual and nothing is reported.
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
