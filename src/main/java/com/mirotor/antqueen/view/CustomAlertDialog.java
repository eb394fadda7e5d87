/*
 * The dialog's views are built in code, not from a layout. Each content call appends its rows to
 * one vertical root, in call order, so the order of calls is the order on screen. Buttons go into
 * a separate horizontal row that show2 appends to the root after everything added so far. The
 * window is then sized to part of the screen width and made transparent, so only the rounded white
 * root shows.
 */
package com.mirotor.antqueen.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centered alert built step by step: {@link #twoButton} (title, message, two buttons),
 * {@link #customTips} (message and one button), {@link #noMoney} (low balance) or
 * {@link #inputDialog} (price and phone fields,
 * read back with {@link #getPrice()} and {@link #getPhone()}); then the buttons, then
 * {@link #show2()}. A button runs its listener and closes the dialog.
 */
public class CustomAlertDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mRoot;
    /**
     * Row of buttons. Only show2 attaches it to mRoot, so it sits below all content added before
     * that call.
     */
    private final LinearLayout mButtons;
    private TextView mTitle;
    private TextView mTv1;
    private TextView mTips;
    private TextView mTips2;
    private EditText mPrice;
    private EditText mPhone;

    public CustomAlertDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        // The bottom padding is smaller than the other sides, because the buttons add their own
        // top padding.
        mRoot.setPadding(pad, pad, pad, dp(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        mRoot.setBackground(bg);
        mButtons = new LinearLayout(context);
        mButtons.setGravity(Gravity.CENTER);
    }

    /**
     * Converts dp to pixels, dropping the fraction. At density 2.75, dp(20) = 55 and dp(8) = 22.
     */
    private int dp(int v) {
        return (int) (v * mContext.getResources().getDisplayMetrics().density);
    }

    private TextView text(CharSequence s, float size, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextSize(size);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(6), 0, dp(6));
        return tv;
    }

    /**
     * A null or empty title or message adds no row. mTitle is set only when a title is shown.
     */
    private void header(String title, String message) {
        if (!TextUtils.isEmpty(title)) {
            mTitle = text(title, 17, Color.parseColor("#333333"));
            mRoot.addView(mTitle);
        }
        if (!TextUtils.isEmpty(message)) {
            mRoot.addView(text(message, 15, Color.parseColor("#666666")));
        }
    }

    /** Title and message, for a confirm/cancel pair of buttons. */
    public CustomAlertDialog twoButton(String title, String message) {
        // twoButton, noMoney and customTips build the same header. They differ only in name, and
        // the buttons decide the rest.
        header(title, message);
        return this;
    }

    /** Title and message of the "balance too low" notice, offering to recharge. */
    public CustomAlertDialog noMoney(String title, String message) {
        header(title, message);
        return this;
    }

    /** Optional title and a message, for a single button. */
    public CustomAlertDialog customTips(String title, String message) {
        header(title, message);
        return this;
    }

    /** Title, a price field (hinted with {@code hint}) and a phone field. */
    public CustomAlertDialog inputDialog(String title, String hint) {
        // A null message means this dialog gets only a title row above the input rows.
        header(title, null);
        LinearLayout priceRow = new LinearLayout(mContext);
        priceRow.setGravity(Gravity.CENTER_VERTICAL);
        mTv1 = text("价格", 15, Color.parseColor("#333333"));
        priceRow.addView(mTv1);
        mPrice = new EditText(mContext);
        // Number input with the decimal flag, so a value such as 12.5 can be typed.
        mPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mPrice.setHint(TextUtils.isEmpty(hint) ? "请输入价格" : hint);
        // Zero width with weight 1 lets the field fill the space between the label and the unit.
        priceRow.addView(mPrice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        priceRow.addView(text("万元", 15, Color.parseColor("#333333")));
        mRoot.addView(priceRow);
        LinearLayout phoneRow = new LinearLayout(mContext);
        phoneRow.setGravity(Gravity.CENTER_VERTICAL);
        phoneRow.addView(text("联系电话", 15, Color.parseColor("#333333")));
        mPhone = new EditText(mContext);
        mPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mPhone.setHint("请输入手机号");
        phoneRow.addView(mPhone, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mRoot.addView(phoneRow);
        return this;
    }

    /** Label of the price field. */
    public CustomAlertDialog setTv1Text(String text) {
        // Has an effect only after inputDialog, which creates mTv1. Otherwise it does nothing.
        if (mTv1 != null) {
            mTv1.setText(text);
        }
        return this;
    }

    /** Prefills the phone field. */
    public CustomAlertDialog inputPhone(String phone) {
        // Also needs inputDialog first. The cursor is put after the prefilled number.
        if (mPhone != null && phone != null) {
            mPhone.setText(phone);
            mPhone.setSelection(phone.length());
        }
        return this;
    }

    /** Shows the note that the seller will call back after a bid. */
    public CustomAlertDialog setTipsEnable(boolean enable) {
        // The note is created and appended on the first call, so its place follows call order.
        // Later calls only switch its visibility, and GONE leaves no gap.
        if (mTips == null) {
            mTips = text("出价后卖家会通过此电话与您联系", 12, Color.parseColor("#999999"));
            mRoot.addView(mTips);
        }
        mTips.setVisibility(enable ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Shows the note that the sale price is what customers see when the car is shared. */
    public CustomAlertDialog setTips2Enable(boolean enable) {
        if (mTips2 == null) {
            mTips2 = text("分享给客户时展示此销售价和联系电话", 12, Color.parseColor("#999999"));
            mRoot.addView(mTips2);
        }
        mTips2.setVisibility(enable ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Every button gets weight 1, so all buttons share the row width equally.
     */
    private void addButton(String text, int color, final View.OnClickListener listener, boolean first) {
        TextView b = text(text, 16, color);
        b.setPadding(0, dp(12), 0, dp(6));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss, so it can still read getPrice and
                // getPhone. A null listener only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // The cancel button is put at index 0, so it ends up left of OK whichever is added first.
        if (first) {
            mButtons.addView(b, 0, lp);
        } else {
            mButtons.addView(b, lp);
        }
    }

    public CustomAlertDialog setOkButton(String text, View.OnClickListener listener) {
        addButton(text, Color.parseColor("#FF602A"), listener, false);
        return this;
    }

    public CustomAlertDialog setCancleButton(String text, View.OnClickListener listener) {
        addButton(text, Color.parseColor("#999999"), listener, true);
        return this;
    }

    public String getPrice() {
        // Returns an empty string when there is no price field, so callers never get null. The
        // text is trimmed.
        return mPrice == null ? "" : mPrice.getText().toString().trim();
    }

    public String getPhone() {
        return mPhone == null ? "" : mPhone.getText().toString().trim();
    }

    public void show2() {
        mRoot.addView(mButtons);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Transparent so that the corners of the rounded white background of mRoot show
            // through.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is 80% of the screen width; a 1080 px screen gives 864 px.
            window.setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    /**
     * Closes the dialog without running any button listener.
     */
    public void dismiss() {
        mDialog.dismiss();
    }
}
