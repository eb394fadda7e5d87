package com.mirotor.antqueen.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * TextView helpers: first-line indent, strike-through, amount styling, price formatting and
 * copying to the clipboard.
 */
public class TextViewUtil {

    /**
     * Sets the text with its first line indented by {@code indentDp} dp, leaving room for a badge
     * drawn over the start of the line.
     */
    public static void suojin(Context context, TextView textView, String text, int indentDp) {
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        int px = DisplayUtil.dip2px(context, indentDp);
        span.setSpan(new LeadingMarginSpan.Standard(px, 0), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(span);
    }

    /** Strikes through the text (a price before discount). */
    public static void hengxian(TextView textView) {
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /** Styles an amount view in the medium (Roboto Medium) face. */
    public static void setText(Context context, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }
    }

    /** Formats a price with at most two decimals, e.g. 12.5 -> "12.5", 3.0 -> "3". */
    public static String price(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** Copies the text to the clipboard and says so. */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /** Copies the text to the clipboard without a message. */
    public static void copy2(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
