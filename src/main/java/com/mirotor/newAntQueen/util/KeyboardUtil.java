package com.mirotor.newAntQueen.util;

/**
 * Keyboard visibility callbacks of the newer screens.
 */
public class KeyboardUtil {

    /** Told when the soft keyboard appears (with its height in px) and when it goes. */
    public interface KeyboardChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }
}
