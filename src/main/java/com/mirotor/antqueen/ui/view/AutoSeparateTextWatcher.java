package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.mirotor.antqueen.util.ReceiverUtils;

/**
 * Groups the digits typed into an EditText with spaces by a rule, e.g. {3, 4, 4} turns
 * "13812345678" into "138 1234 5678"; the cursor stays after the same digit. Each change is sent as the local
 * broadcast "enable" with the typed text as "phone".
 */
public class AutoSeparateTextWatcher implements TextWatcher {

    private final Context mContext;
    private final EditText mEditText;
    private int[] mRules = {3, 4, 4};
    private boolean mSelfChange;

    public AutoSeparateTextWatcher(Context context, EditText editText) {
        mContext = context;
        mEditText = editText;
    }

    /** Group sizes from the left, e.g. {3, 4, 4} for a mobile number. */
    public void setRULES(int[] rules) {
        mRules = rules;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mSelfChange) {
            return;
        }
        // The screen's "enable" receiver checks the typed number (spaces removed) and enables its button.
        ReceiverUtils.sendBroadcast(mContext, new Intent("enable").putExtra("phone", s.toString()));
        int cursor = mEditText.getSelectionEnd();
        int digitsBeforeCursor = s.subSequence(0, Math.min(cursor, s.length())).toString().replace(" ", "").length();
        String digits = s.toString().replace(" ", "");
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (int rule = 0; pos < digits.length(); rule++) {
            int size = rule < mRules.length ? mRules[rule] : Integer.MAX_VALUE;
            int end = (int) Math.min((long) pos + size, digits.length());
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(digits, pos, end);
            pos = end;
        }
        String formatted = out.toString();
        if (formatted.equals(s.toString())) {
            return;
        }
        int newCursor = 0;
        for (int seen = 0; newCursor < formatted.length() && seen < digitsBeforeCursor; newCursor++) {
            if (formatted.charAt(newCursor) != ' ') {
                seen++;
            }
        }
        mSelfChange = true;
        s.replace(0, s.length(), formatted);
        mSelfChange = false;
        mEditText.setSelection(Math.min(newCursor, mEditText.length()));
    }
}
