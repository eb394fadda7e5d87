package com.mirotor.antqueen.ui.text;

import com.mirotor.antqueen.model.PhotoEntry;

import java.io.Serializable;
import java.util.List;

/**
 * The photos picked in the gallery, handed back in an Intent extra ("photo"/"photos") with the id
 * of the request that asked for them.
 */
public class EventEntry implements Serializable {
    public List<PhotoEntry> photos;
    public int id;

    public EventEntry(List<PhotoEntry> photos, int id) {
        this.photos = photos;
        this.id = id;
    }
}
