package com.mirotor.antqueen.ui.common;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.util.DisplayUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bottom share sheet behind {@link ShareUtil}, {@link ShareCarUtil} and
 * {@link ShareRecordDetailUtil}: a preview of what is shared (picture, title, text) and one row per
 * channel. Link channels hand title, text and URL to Android's share chooser (the WeChat and QQ
 * apps take it from there); "copy" puts the copy text on the clipboard.
 */
class ShareSheet {

    Context context;
    String title;
    String content;
    String url;
    String copyContent;
    Bitmap bitmap;
    int imgResource;
    String imgUrl;

    /** Channel label to action. */
    final Map<String, Runnable> channels = new LinkedHashMap<>();

    /** Adds a channel that shares the link with the given title (null = the common title). */
    void addLinkChannel(String label, final String channelTitle) {
        channels.put(label, new Runnable() {
            @Override
            public void run() {
                shareLink(TextUtils.isEmpty(channelTitle) ? title : channelTitle);
            }
        });
    }

    /** Adds "copy", copying the copy text (or the URL when there is none). */
    void addCopyChannel(String label) {
        channels.put(label, new Runnable() {
            @Override
            public void run() {
                String text = TextUtils.isEmpty(copyContent) ? url : copyContent;
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("share", text));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void shareLink(String shareTitle) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareTitle)) {
            text.append(shareTitle).append('\n');
        }
        if (!TextUtils.isEmpty(content)) {
            text.append(content).append('\n');
        }
        if (!TextUtils.isEmpty(url)) {
            text.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        send.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        Intent chooser = Intent.createChooser(send, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Shows the sheet at the bottom of the screen. */
    Dialog show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DisplayUtil.dip2px(context, 12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout preview = new LinearLayout(context);
        preview.setOrientation(LinearLayout.HORIZONTAL);
        preview.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else if (imgResource != 0) {
            image.setImageResource(imgResource);
        } else if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).into(image);
        }
        int size = DisplayUtil.dip2px(context, 48);
        preview.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        text.setTextColor(Color.parseColor("#333333"));
        text.setText(TextUtils.isEmpty(title) ? content : TextUtils.isEmpty(content) ? title : title + "\n" + content);
        text.setMaxLines(3);
        preview.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(preview);

        for (final Map.Entry<String, Runnable> channel : channels.entrySet()) {
            root.addView(row(channel.getKey(), Color.parseColor("#333333"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    channel.getValue().run();
                }
            }));
        }
        root.addView(row("取消", Color.parseColor("#999999"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private TextView row(String label, int color, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(label);
        row.setTextSize(16);
        row.setTextColor(color);
        row.setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dip2px(context, 14);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(listener);
        return row;
    }
}
