/*
 * Lays out a key pad inside a given LinearLayout and applies key presses to an EditText. fill
 * builds one horizontal line per row of key strings, and each key's click passes its string to the
 * listener. The key pad classes then usually hand that string to type, which edits the text at the
 * cursor.
 */
package com.mirotor.antqueen.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the rows of an in-app key pad (one TextView per key) and types into an EditText; shared
 * by {@link KeyboardUtil} and {@link KeyboardPlateUtil}.
 */
class KeyPad {

    /**
     * This string is both the label shown on the delete key and the value type recognises as a
     * deletion, so it gets a smaller font, a grey background and a wider slot.
     */
    static final String DELETE = "删除";

    interface OnKeyListener {
        void onKey(String key);
    }

    /** Replaces the pad's rows with the given ones; each string is one key. */
    static void fill(LinearLayout pad, String[][] rows, final OnKeyListener listener) {
        Context context = pad.getContext();
        // Removing the old views lets a caller swap between key sets by calling fill again on the
        // same pad.
        pad.removeAllViews();
        pad.setOrientation(LinearLayout.VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#D1D5DB"));
        int margin = DisplayUtil.dip2px(context, 3);
        int height = DisplayUtil.dip2px(context, 42);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER);
            for (final String key : row) {
                TextView button = new TextView(context);
                button.setText(key);
                button.setTextSize(DELETE.equals(key) ? 14 : 18);
                button.setTextColor(Color.BLACK);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundColor(DELETE.equals(key) ? Color.parseColor("#ADB3BC") : Color.WHITE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onKey(key);
                    }
                });
                // With a zero width, the keys share the line by weight. For example, seven letters
                // plus delete make 8.5 shares, and delete takes 1.5 of them.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height, DELETE.equals(key) ? 1.5f : 1f);
                lp.setMargins(margin, margin, margin, margin);
                line.addView(button, lp);
            }
            pad.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Types the key at the cursor (replacing a selection), or deletes before the cursor. */
    static void type(EditText editText, String key) {
        Editable editable = editText.getText();
        // A selection of -1 (no cursor) is clamped to 0. Start can also be past end when the
        // selection was made backwards, which is why min and max order the bounds below.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (DELETE.equals(key)) {
            if (start != end) {
                editable.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            // When start equals end this is a plain insert at the cursor; otherwise the key
            // replaces the selected text.
            editable.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }
}
