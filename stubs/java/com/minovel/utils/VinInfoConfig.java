package com.minovel.utils;

import java.io.Serializable;

/**
 * What the VIN scan screen is started with (intent extra "vincodeConfig"): the broadcast action
 * of the screen that waits for the scanned VIN.
 */
public class VinInfoConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    private String tagClass;

    public String getTagClass() {
        return tagClass;
    }

    public void setTagClass(String tagClass) {
        this.tagClass = tagClass;
    }
}
