package com.mirotor.antqueen.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment whose own state (what {@link #onSaveState} writes) comes back through
 * {@link #onRestoreState} once its views exist again: after the activity was recreated, and after
 * the fragment's view was destroyed and rebuilt (e.g. in a pager).
 */
public class StatedFragment extends Fragment {

    private static final String KEY_STATE = "stated_fragment_state";
    private Bundle savedState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState.getBundle(KEY_STATE) : null;
        if (state == null) {
            state = savedState;
        }
        if (state != null) {
            onRestoreState(state);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getView() != null) {
            savedState = new Bundle();
            onSaveState(savedState);
        }
        if (savedState != null) {
            outState.putBundle(KEY_STATE, savedState);
        }
    }

    @Override
    public void onDestroyView() {
        savedState = new Bundle();
        onSaveState(savedState);
        super.onDestroyView();
    }

    /** Puts the fragment's state into outState. */
    public void onSaveState(Bundle outState) {
    }

    /** Takes the state back; the views exist by now. */
    public void onRestoreState(Bundle saveInstanceState) {
    }
}
