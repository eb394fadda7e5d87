/*
 * Parsed form of a JSON reply holding a status string and a list of strings under index_image.
 * objectFromData builds it through Gson, which fills each field from the JSON key of the same
 * name.
 */
package com.mirotor.antqueen.model;

import com.google.gson.Gson;

import java.util.List;

public class ModelIndexImage {
    private String status;
    private List<String> index_image;

    /**
     * A new Gson is created on each call; malformed JSON makes fromJson throw JsonSyntaxException,
     * and a null string returns null.
     */
    public static ModelIndexImage objectFromData(String str) {

        return new Gson().fromJson(str, ModelIndexImage.class);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIndex_image(List<String> index_image) {
        this.index_image = index_image;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getIndex_image() {
        return index_image;
    }
}
