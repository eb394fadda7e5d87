/*
 * Walks up the parent-fragment chain to find the outermost fragment.
 */
package com.mirotor.antqueen.util;

import android.support.v4.app.Fragment;

public class FragmentUtils {
    /**
     * 得到根fragment
     */
    public static Fragment getRootFragment(Fragment parentFragment){
        Fragment root = parentFragment;
        // A null argument returns null, and a fragment with no parent is returned unchanged.
        if(parentFragment == null)
            return null;
        else {
            while (root.getParentFragment() != null){
                root = root.getParentFragment();
            }
            return root;
        }
    }
}
