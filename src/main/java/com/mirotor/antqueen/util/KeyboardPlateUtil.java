/*
 * Keeps one hidden pad view inside the activity's keyboard panel and ties it to a single plate
 * field at a time. A TextWatcher on that field calls switchRows after each edit, so the pad shows
 * the province set while the field is empty and the letters and digits set otherwise.
 * showingProvinces records which set is laid out, so the rows are rebuilt only when that changes.
 * The constructor attaches the first field, and showKeyboard may move the pad to another field.
 */
package com.mirotor.antqueen.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mirotor.antqueen.R;

/**
 * The in-app licence plate key pad. While the plate is empty it offers the province
 * abbreviations; after that, letters (no I, O) and digits. It is placed in the activity's
 * {@code relate_keyborad} panel below the {@code keyboard_finish} button; the screen shows and
 * hides that panel itself.
 */
public class KeyboardPlateUtil {

    /**
     * The last row holds one remaining province and the delete key. Every key string here is
     * passed unchanged to KeyPad.type.
     */
    private static final String[][] PROVINCES = {
            {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘"},
            {"皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋"},
            {"蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁"},
            {"琼", KeyPad.DELETE}};
    private static final String[][] LETTERS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "P"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
            {"Z", "X", "C", "V", "B", "N", "M", KeyPad.DELETE}};

    private final Activity activity;
    private final LinearLayout pad;
    private EditText editText;
    /**
     * Reflects only the calls to showKeyboard and hideKeyboard, not the panel's own visibility,
     * which the screen controls.
     */
    private boolean isShow;
    private boolean showingProvinces;

    /**
     * Keys go to whichever field is attached at the time of the click, so moving to another field
     * needs no new listener.
     */
    private final KeyPad.OnKeyListener keyListener = new KeyPad.OnKeyListener() {
        @Override
        public void onKey(String key) {
            if (editText != null) {
                KeyPad.type(editText, key);
            }
        }
    };

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, typed or pasted. Entering the first character switches the
            // pad to letters, and deleting back to empty brings the provinces back.
            switchRows();
        }
    };

    public KeyboardPlateUtil(Activity activity, EditText editText) {
        this.activity = activity;
        pad = new LinearLayout(activity);
        pad.setVisibility(View.GONE);
        // Without the panel, the pad is still filled but is added to no view, so it never appears.
        ViewGroup panel = (ViewGroup) activity.findViewById(R.id.relate_keyborad);
        if (panel instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Places the pad under the finish button when the panel has one, and otherwise pins it
            // to the panel's bottom.
            if (panel.findViewById(R.id.keyboard_finish) != null) {
                lp.addRule(RelativeLayout.BELOW, R.id.keyboard_finish);
            } else {
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            panel.addView(pad, lp);
        } else if (panel != null) {
            panel.addView(pad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The field is expected to be non-null here, because attach registers the watcher on it
        // directly.
        attach(editText);
    }

    /** Keeps the system input method from opening for the plate field. */
    public void hideSoftInputMethod() {
        if (editText == null) {
            return;
        }
        // Stops the system keyboard from opening when the field gains focus. The hide call below
        // closes it if it is already open.
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Shows the pad typing into the given field. */
    public void showKeyboard(EditText editText) {
        // Attaching first makes the rows match the new field's current text before the pad becomes
        // visible.
        attach(editText);
        pad.setVisibility(View.VISIBLE);
        isShow = true;
    }

    public void hideKeyboard() {
        pad.setVisibility(View.GONE);
        isShow = false;
    }

    public boolean isShow() {
        return isShow;
    }

    private void attach(EditText target) {
        // The watcher is moved off the old field, so edits there no longer switch this pad's rows.
        if (editText != target) {
            if (editText != null) {
                editText.removeTextChangedListener(watcher);
            }
            editText = target;
            editText.addTextChangedListener(watcher);
            // Resetting the flag and clearing the pad force switchRows to rebuild for the new
            // field.
            showingProvinces = false;
            pad.removeAllViews();
        }
        switchRows();
    }

    private void switchRows() {
        boolean provinces = editText.getText().length() == 0;
        // An empty pad is rebuilt even when the flag already matches. For example, a non-empty
        // field right after attach has provinces false equal to showingProvinces false, but the
        // pad has no children, so it is filled with LETTERS.
        if (provinces != showingProvinces || pad.getChildCount() == 0) {
            showingProvinces = provinces;
            KeyPad.fill(pad, provinces ? PROVINCES : LETTERS, keyListener);
        }
    }
}
