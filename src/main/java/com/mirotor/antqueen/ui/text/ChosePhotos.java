/*
 * Callback that receives a PhotoEntry through posts.
 */
package com.mirotor.antqueen.ui.text;

import com.mirotor.antqueen.model.PhotoEntry;

public interface ChosePhotos {
    public void posts(PhotoEntry post);
}
