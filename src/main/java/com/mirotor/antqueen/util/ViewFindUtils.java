package com.mirotor.antqueen.util;

import android.view.View;

/**
 * Typed findViewById.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
