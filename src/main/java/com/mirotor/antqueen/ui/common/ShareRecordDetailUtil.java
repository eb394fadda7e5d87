package com.mirotor.antqueen.ui.common;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Shares a history report: its link to WeChat friends, Moments or QQ, or copied.
 */
public class ShareRecordDetailUtil {

    public static class Builder {

        private final ShareSheet sheet = new ShareSheet();

        public Builder setContext(Context context) {
            sheet.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            sheet.title = title;
            return this;
        }

        public Builder setContent(String content) {
            sheet.content = content;
            return this;
        }

        public Builder setURL(String url) {
            sheet.url = url;
            return this;
        }

        public Builder setBitmapURL(Bitmap bitmap) {
            sheet.bitmap = bitmap;
            return this;
        }

        public void build() {
            sheet.addLinkChannel("微信好友", null);
            sheet.addLinkChannel("朋友圈", null);
            sheet.addLinkChannel("QQ", null);
            sheet.addCopyChannel("复制链接");
            sheet.show();
        }
    }
}
