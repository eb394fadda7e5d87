/*
 * Builds a bottom-anchored sheet window once, in the constructor, with an empty choice container
 * and a fixed cancel row. setSheetItems then rebuilds the choice rows on each call. Each choice
 * row closes the dialog before it reports the item's value to the listener, while the cancel row
 * only closes the dialog.
 */
package com.mirotor.antqueen.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * iOS-style action sheet at the bottom of the screen: one row per {@link SheetItem} (in its colour
 * when it has one) and a cancel row. Picking a row closes the sheet and reports the item's value.
 */
public class IosDialog extends Dialog {

    /**
     * Holds the optional title row, the choice rows and their dividers; it is emptied and refilled
     * by each setSheetItems call.
     */
    private final LinearLayout items;

    public IosDialog(Context context) {
        super(context);
        // The title feature has to be requested before setContentView, or the window keeps its
        // default title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int margin = DisplayUtil.dip2px(context, 8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.WHITE);
        root.addView(items);

        // The cancel row sits outside the items container, so refilling the choices never removes
        // it. Its click reports nothing to any listener.
        TextView cancel = row(context, "取消", Color.parseColor("#007AFF"));
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = margin;
        root.addView(cancel, lp);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the white rows visible, with the 8 dp
            // padding around them see-through. Bottom gravity and full width make the window sit
            // like a sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Fills the sheet; the listener gets the picked item's value. */
    public void setSheetItems(List<SheetItem> sheetItems, final OnSheetMyItemClickListner listener) {
        setSheetItems(sheetItems, listener, null);
    }

    /** Fills the sheet under a grey title (none when null). */
    protected void setSheetItems(List<SheetItem> sheetItems, final OnSheetMyItemClickListner listener, String title) {
        Context context = getContext();
        // Clearing the container first makes a repeated call replace the earlier rows instead of
        // appending to them.
        items.removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title, Color.parseColor("#8F8F8F"));
            titleView.setTextSize(13);
            items.addView(titleView);
        }
        for (final SheetItem item : sheetItems) {
            // A non-zero colour is used as a colour resource id, while 0 falls back to the default
            // blue.
            int color = item.color != 0 ? context.getResources().getColor(item.color) : Color.parseColor("#007AFF");
            TextView row = row(context, item.name, color);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener may open
                    // another dialog without this one still showing.
                    dismiss();
                    if (listener != null) {
                        listener.onClickItem(item.value);
                    }
                }
            });
            // A 1-pixel divider goes in only when a row is already above it. With a title and two
            // items the order is title, divider, item, divider, item.
            if (items.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
                items.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            items.addView(row);
        }
    }

    /**
     * Gives every row the same look: 17 sp centred text with 14 dp padding on all sides. Callers
     * change the size or background afterwards where they need to.
     */
    private static TextView row(Context context, String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(17);
        row.setTextColor(color);
        row.setGravity(Gravity.CENTER);
        int pad = DisplayUtil.dip2px(context, 14);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}
