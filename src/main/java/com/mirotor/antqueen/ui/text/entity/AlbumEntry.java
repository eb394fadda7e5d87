package com.mirotor.antqueen.ui.text.entity;

import com.mirotor.antqueen.model.PhotoEntry;
import java.util.ArrayList;
import java.util.List;

/** A photo album (one media-store bucket) with the photos found in it. */
public class AlbumEntry {
    private int bucketId;
    private String bucketName;
    private PhotoEntry coverPhoto;
    private List<PhotoEntry> photos;

    public AlbumEntry(int bucketId, String bucketName, PhotoEntry coverPhoto) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.coverPhoto = coverPhoto;
        this.photos = new ArrayList<>();
    }

    public void addPhoto(PhotoEntry photo) {
        photos.add(photo);
    }
}
