package com.mirotor.antqueen.ui.source.entity;

/** Car colour filter option: label (key) and colour code (value). */
public class ColorBean2 {
    private String key;
    private String value;

    public ColorBean2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
