package com.mirotor.antqueen.ui.common;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Shares a report, valuation or campaign link: {@code new ShareUtil.Builder().setContext(..)
 * .setTitle(..).setContent(..).setURL(..)...build()} opens the share sheet. {@link Builder#build()}
 * offers WeChat friends, Moments, QQ and copy; the campaign variants (free report, red packet,
 * invitation) offer WeChat friends and Moments.
 */
public class ShareUtil {

    public static class Builder {

        private final ShareSheet sheet = new ShareSheet();
        private String wxTitle;
        private String momentsTitle;
        private String qqTitle;

        public Builder setContext(Context context) {
            sheet.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            sheet.title = title;
            return this;
        }

        /** Title for WeChat friends (default: the title). */
        public Builder setWXTitle(String title) {
            wxTitle = title;
            return this;
        }

        /** Title for Moments (default: the title). */
        public Builder setMonmentsTitle(String title) {
            momentsTitle = title;
            return this;
        }

        /** Title for QQ (default: the title). */
        public Builder setQQTitle(String title) {
            qqTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            sheet.content = content;
            return this;
        }

        /** Text the copy channel copies (default: the URL). */
        public Builder setCopyContent(String copyContent) {
            sheet.copyContent = copyContent;
            return this;
        }

        public Builder setURL(String url) {
            sheet.url = url;
            return this;
        }

        /** Thumbnail as a bitmap. */
        public Builder setBitmapURL(Bitmap bitmap) {
            sheet.bitmap = bitmap;
            return this;
        }

        /** Thumbnail as a drawable resource. */
        public Builder setImgResource(int resId) {
            sheet.imgResource = resId;
            return this;
        }

        /** Thumbnail by image URL. */
        public Builder setImagURL(String imgUrl) {
            sheet.imgUrl = imgUrl;
            return this;
        }

        /** WeChat friends, Moments, QQ and copy. */
        public void build() {
            sheet.addLinkChannel("微信好友", wxTitle);
            sheet.addLinkChannel("朋友圈", momentsTitle);
            sheet.addLinkChannel("QQ", qqTitle);
            sheet.addCopyChannel("复制链接");
            sheet.show();
        }

        /** Free-report campaign share. */
        public void build_car_miandan() {
            buildWeChatOnly();
        }

        /** Red-packet share. */
        public void build_chengdan() {
            buildWeChatOnly();
        }

        /** Invitation share. */
        public void build_fenxiang() {
            buildWeChatOnly();
        }

        private void buildWeChatOnly() {
            sheet.addLinkChannel("微信好友", wxTitle);
            sheet.addLinkChannel("朋友圈", momentsTitle);
            sheet.show();
        }
    }
}
