package com.mirotor.antqueen.ui.common.LoadingDialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shares a text to WeChat through WeChat's own share screens (to a chat, or to Moments when
 * toTimeline is true); without WeChat installed it says so.
 */
public class WXShare {
    private static final String WECHAT = "com.tencent.mm";
    private final Context context;

    public WXShare(Context context) {
        this.context = context;
    }

    public void shareText(String text, boolean toTimeline) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("Kdescription", text);
        intent.setComponent(new ComponentName(WECHAT, toTimeline
                ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
