package com.mirotor.antqueen.ui.source.entity;

public class ColorBean {
    public static class DataBean {
        private String text;
        private String img;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
