/*
 * Turns the continuous AppBarLayout offset into three states and calls onStateChanged only when
 * the state differs from the last one reported.
 */
package com.mirotor.antqueen.widget;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout offset listener that reports only changes between expanded, collapsed and in
 * between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /** Where the app bar stands. */
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State mState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        // An offset of 0 means fully expanded. A scroll of at least the total range means
        // collapsed. Anything in between is IDLE.
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // Repeated offsets inside the same state are swallowed here.
        if (state != mState) {
            mState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
