package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;

/**
 * Stand-in for the Umeng social SDK's share service (com.umeng.socialize.controller). Sharing goes
 * to an outside app and service, which this build does not have: the media is kept and a post is
 * accepted without showing anything.
 */
public class UMSocialService {
    private CircleShareContent shareMedia;

    UMSocialService() {
    }

    public void setShareMedia(CircleShareContent media) {
        this.shareMedia = media;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
    }
}
