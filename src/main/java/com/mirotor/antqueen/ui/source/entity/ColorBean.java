package com.mirotor.antqueen.ui.source.entity;

/** Car colour options (text and swatch image) of the colour chooser. */
public class ColorBean {
    public static class DataBean {
        private String text;
        private String img;

        public String getText() {
            return text;
        }

        public String getImg() {
            return img;
        }
    }
}
