package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng social SDK's WeChat Moments content (com.umeng.socialize.weixin.media).
 */
public class CircleShareContent {
    private UMImage shareImage;

    public void setShareImage(UMImage image) {
        this.shareImage = image;
    }
}
