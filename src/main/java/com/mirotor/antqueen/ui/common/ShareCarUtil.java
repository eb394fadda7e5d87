package com.mirotor.antqueen.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Shares a car listing: the report link to WeChat friends or Moments, or "图文分享" (text and
 * photos), which asks the listing screen, by the local broadcast "dialog" (help-sell) or "dialog2"
 * (plain), to prepare the text and show its share steps.
 */
public class ShareCarUtil {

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

        /** Opens the sheet; {@code help} selects the help-sell variant of the text-and-photos share. */
        public void build(final boolean help) {
            sheet.addLinkChannel("微信好友", null);
            sheet.addLinkChannel("朋友圈", null);
            sheet.channels.put("图文分享", new Runnable() {
                @Override
                public void run() {
                    LocalBroadcastManager.getInstance(sheet.context)
                            .sendBroadcast(new Intent(help ? "dialog" : "dialog2"));
                }
            });
            sheet.show();
        }
    }
}
