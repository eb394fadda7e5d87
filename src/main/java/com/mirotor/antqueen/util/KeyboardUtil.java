package com.mirotor.antqueen.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The in-app VIN key pad: digits and the letters a VIN may hold (no I, O, Q) plus delete, typed
 * into the given EditText. It lives in the activity's view with the given id (a LinearLayout, or
 * any view it takes the place of), which is shown and hidden by {@link #showKeyboard()} and
 * {@link #hideKeyboard()}.
 */
public class KeyboardUtil {

    private static final String[][] ROWS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"W", "E", "R", "T", "Y", "U", "P"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
            {"Z", "X", "C", "V", "B", "N", "M", KeyPad.DELETE}};

    /** Whether the pad is showing. */
    public boolean isShow;
    private final View keyboardView;

    public KeyboardUtil(Activity activity, Context context, final EditText editText, int keyboardViewId) {
        View view = activity.findViewById(keyboardViewId);
        if (view != null && !(view instanceof LinearLayout)) {
            // Take the place of whatever view holds the id, with its size and position.
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            LinearLayout pad = new LinearLayout(context);
            pad.setId(keyboardViewId);
            pad.setVisibility(view.getVisibility());
            parent.removeViewAt(index);
            parent.addView(pad, index, view.getLayoutParams());
            view = pad;
        }
        keyboardView = view;
        if (keyboardView != null) {
            KeyPad.fill((LinearLayout) keyboardView, ROWS, new KeyPad.OnKeyListener() {
                @Override
                public void onKey(String key) {
                    KeyPad.type(editText, key);
                }
            });
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void showKeyboard() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.VISIBLE);
        }
        isShow = true;
    }

    public void hideKeyboard() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
        isShow = false;
    }
}
