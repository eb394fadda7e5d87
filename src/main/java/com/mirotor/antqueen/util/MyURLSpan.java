/*
 * Draws the linked text in orange without an underline, and on a click opens the URL through an
 * ACTION_VIEW intent, doing nothing when the URL is null or empty.
 */
package com.mirotor.antqueen.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link drawn in orange without underline; a click opens its URL when it has one.
 */
public class MyURLSpan extends ClickableSpan {

    private final String url;
    private final Context context;

    public MyURLSpan(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overrides the default link colour and underline that ClickableSpan would otherwise draw.
        ds.setColor(Color.parseColor("#FF9C20"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The flag allows starting from a context that is not an Activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
