/*
 * Builds the payment-method bottom sheet in code: a title, a radio group of three pay types, two
 * hidden links and a confirm bar. Each radio button's view id is ID_BASE plus its pay type, so the
 * confirm handler recovers the type by subtracting ID_BASE from the checked id. After construction
 * a caller may call setShowRecharge and setShowShare to adjust the sheet. A tap on either link or
 * on the confirm bar closes the sheet first and then calls the matching Confirm method.
 */
package com.mirotor.newAntQueen.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Bottom sheet for choosing how to pay: balance (type 0, shown with the user's balance), Alipay
 * (1) or WeChat (2). "确认支付" hands the chosen type to {@link Confirm#payDialogConfirm(int)}.
 * With a pay-money status of "0" the balance does not cover the price: the balance choice is
 * disabled and a "去充值" link calls {@link Confirm#recharge()}. A share link
 * ({@link Confirm#payDialogShare()}) shows when asked for.
 */
public class PayDialog extends Dialog {

    /** The screen that takes the payment. */
    public interface Confirm {
        void payDialogConfirm(int type);

        void payDialogShare();

        void recharge();
    }

    /**
     * Offset added to each pay type to form its radio button's view id: balance is 100, type 1 is
     * 101, type 2 is 102.
     */
    private static final int ID_BASE = 100;
    private final Confirm mConfirm;
    private final RadioButton mBalance;
    private final TextView mRecharge;
    private final TextView mShare;
    private final RadioGroup mGroup;

    public PayDialog(Context context, int themeResId, String userMoney, Confirm confirm) {
        super(context, themeResId);
        mConfirm = confirm;
        float d = context.getResources().getDisplayMetrics().density;
        // 15 dp of padding converted to pixels; at density 3.0 that is 45 px.
        int pad = (int) (15 * d);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("选择支付方式");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        mGroup = new RadioGroup(context);
        // A null or empty balance string is shown as 0 in the label.
        mBalance = radio(context, 0, "余额支付（余额：" + (TextUtils.isEmpty(userMoney) ? "0" : userMoney) + "元）");
        mGroup.addView(mBalance);
        mGroup.addView(radio(context, 1, "支付宝支付"));
        mGroup.addView(radio(context, 2, "微信支付"));
        // Balance starts checked, so a choice exists before the user touches the group;
        // setShowRecharge may move it to type 1.
        mGroup.check(ID_BASE);
        root.addView(mGroup);
        mRecharge = link(context, "余额不足，去充值");
        mRecharge.setVisibility(View.GONE);
        mRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the screen is called back; the share link and the
                // confirm bar keep the same order.
                dismiss();
                mConfirm.recharge();
            }
        });
        root.addView(mRecharge);
        mShare = link(context, "分享给好友代付");
        mShare.setVisibility(View.GONE);
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mConfirm.payDialogShare();
            }
        });
        root.addView(mShare);
        TextView pay = new TextView(context);
        pay.setText("确认支付");
        pay.setTextSize(16);
        pay.setTextColor(Color.WHITE);
        pay.setBackgroundColor(Color.parseColor("#FF602A"));
        pay.setGravity(Gravity.CENTER);
        pay.setPadding(0, pad, 0, pad);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Checked id minus ID_BASE gives the pay type, e.g. 101 - 100 = 1.
                mConfirm.payDialogConfirm(mGroup.getCheckedRadioButtonId() - ID_BASE);
            }
        });
        root.addView(pay);
        setContentView(root);
        Window window = getWindow();
        // getWindow can return null, so the bottom gravity and full-width layout are applied only
        // when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static RadioButton radio(Context context, int id, String text) {
        RadioButton rb = new RadioButton(context);
        // The id ties the button to its pay type; see ID_BASE.
        rb.setId(ID_BASE + id);
        rb.setText(text);
        rb.setTextColor(Color.parseColor("#333333"));
        return rb;
    }

    private static TextView link(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#3754FF"));
        tv.setPadding(0, 20, 0, 20);
        return tv;
    }

    public void setShowShare(boolean show) {
        mShare.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** "0": the balance does not cover the price. */
    public void setShowRecharge(String payMoneyStatus) {
        // Only the exact string "0" counts as insufficient; null or any other value hides the link
        // and enables the balance choice again.
        boolean insufficient = "0".equals(payMoneyStatus);
        mRecharge.setVisibility(insufficient ? View.VISIBLE : View.GONE);
        mBalance.setEnabled(!insufficient);
        // When insufficient, the check moves off the disabled balance button to type 1 (id 101);
        // otherwise it goes back to balance (id 100), replacing any earlier choice.
        mGroup.check(ID_BASE + (insufficient ? 1 : 0));
    }
}
