/*
 * Builds a row of four bordered digit boxes and lays a transparent numeric EditText over them, so
 * taps and typing go to the hidden input. After each edit, a text watcher copies the input's
 * characters into the boxes and tells the listener. The complete event fires on every edit that
 * leaves four digits. The incomplete event fires only on the first edit that takes a complete code
 * below four digits, tracked by a flag in the watcher.
 */
package com.mirotor.antqueen.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for the 4-digit SMS code: one box per digit over a hidden input. The listener hears
 * {@code verificationCodeComplete} when all digits are in and {@code verificationCodeIncomplete}
 * when one is removed again.
 */
public class VerificationCodeView extends FrameLayout {

    /** Told when the code is complete or becomes incomplete. */
    public interface OnVerificationCodeCompleteListener {
        void verificationCodeComplete(String verificationCode);

        void verificationCodeIncomplete(String verificationCode);
    }

    private static final int LENGTH = 4;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final EditText mInput;
    private OnVerificationCodeCompleteListener mListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are dp times density; at density 2 each box is 100 by 100 pixels with 16px side
        // margins.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // The stroke is one dp truncated to whole pixels, so at density 1.5 it is 1px.
            border.setStroke((int) density, Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (50 * density), (int) (50 * density));
            lp.setMargins((int) (8 * density), 0, (int) (8 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        // Added before the input, so the input lies on top in the FrameLayout and receives the
        // touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at four characters, so the code never runs past the number
        // of boxes.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mInput.setCursorVisible(false);
        // Text and background are transparent, so only the boxes show the digits while the input
        // keeps focus and the keyboard.
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setBackgroundColor(Color.TRANSPARENT);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mInput.addTextChangedListener(new TextWatcher() {
            // True when the previous edit left four digits. It lets the incomplete event fire once
            // per drop rather than on every short edit.
            private boolean mWasComplete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // Box i shows character i or is emptied; "57" fills the first two boxes and
                    // blanks the last two.
                    mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                boolean complete = code.length() == LENGTH;
                if (mListener != null) {
                    if (complete) {
                        // Fires on every edit that leaves four digits, not only on the first time
                        // the code is complete.
                        mListener.verificationCodeComplete(code);
                    } else if (mWasComplete) {
                        // For example, "5712" followed by a backspace gives "571" and one
                        // incomplete call; a further backspace to "57" gives none.
                        mListener.verificationCodeIncomplete(code);
                    }
                }
                // Updated even when no listener is set, so a listener set later still hears the
                // next drop.
                mWasComplete = complete;
            }
        });
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        mListener = listener;
    }
}
