/*
 * Callback that receives an EventEntry through post.
 */
package com.mirotor.antqueen.ui.text;

public interface ChoosePhoto {
    public void post(EventEntry post);
}
