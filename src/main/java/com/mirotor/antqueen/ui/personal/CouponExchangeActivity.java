/*
 * Lets the user redeem a coupon code. submit checks the trimmed input, then posts it with the user
 * token to Config.COUPON_EXCHANGE through VolleyUtil and maps the response's code to a message.
 * Every outcome is shown through pop_ios_show, a modal PopupWindow. The popup hides the keyboard
 * and dims the window to half alpha until dismissed; for the success title it also opens
 * MyAcountActivity with page_num 2. A separate link opens the exchange rules in WebActivity.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponExchangeActivity extends AppCompatActivity {
    @BindView(R.id.et_cdkey)
    EditText et_cdkey;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.tv_title)
    TextView tvToolBarTitle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_exchange);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvToolBarTitle.setText("优惠券兑换码");
    }
    @OnClick(R.id.title_img_left)
    public void finish_back(View view) {
        finish();
    }

    @OnClick(R.id.tv_rule)
    public void intentRule(View view) {
        // Opens WebActivity with the rules page URL, a type extra of 10002 and a page title extra.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://op.coupon.example/webview/codeRule");
        intent.putExtra("type", 10002);
        intent.putExtra("web_title", "兑换规则");
        startActivity(intent);
    }

    @OnClick(R.id.bt_submit)
    public void submit(View view) {
        // Whitespace-only input counts as empty: "  " trims to "" and shows the failure popup
        // without sending any request.
        if ("".equals(et_cdkey.getText().toString().trim())) {
            pop_ios_show(bt_submit, "请输入兑换码", "兑换失败");
        } else {
            // The request is configured by build, the code and token params are added, and start
            // sends it. The code is trimmed again so the value sent matches what the empty check
            // tested.
            VolleyUtil.post(Config.COUPON_EXCHANGE).setCallBack(new CallBack() {
                @Override
                public void onSuccess(String response) {
                    Log.d("CouponExchange", "response===============" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The "code" field is compared as a string. "200" means success; "301",
                        // "302" and "303" each show their own failure message; any other code
                        // shows nothing. A body that is not JSON or has no "code" key lands in the
                        // catch and only prints the stack trace.
                        if (jsonObject.getString("code").equals("200")){
                            pop_ios_show(bt_submit, "您的兑换码已成功兑换成优惠券", "兑换成功");
                        } else if (jsonObject.getString("code").equals("301")){
                            pop_ios_show(bt_submit, "兑换码不存在", "兑换失败");
                        } else if (jsonObject.getString("code").equals("302")){
                            pop_ios_show(bt_submit, "兑换码已过期", "兑换失败");
                        } else if (jsonObject.getString("code").equals("303")){
                            pop_ios_show(bt_submit, "兑换码已被使用", "兑换失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFaild(VolleyError error) {
                    pop_ios_show(bt_submit, "网络异常，请稍后重试", "兑换失败");
                }
            }).build()
                    .addParam("code", et_cdkey.getText().toString().trim())
                    .addParam("userToken", CommonConstant.getUserToken(this))
                    .start();
        }
    }
    /**
     * Changes the alpha of the whole activity window: 0.5f dims it behind the popup and 1f
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    public void pop_ios_show(View view, String text, final String title) {
        hideInputManager(this, view);
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_ios_dialog, null, false);
        // The popup is 280 by 170 dp, converted to pixels for the current screen density.
        int wit = UIUtil.dip2px(getApplicationContext(), 280);
        int hei = UIUtil.dip2px(getApplicationContext(), 170);
        // Passing true makes the popup focusable, so it takes key input and can be closed with
        // back.
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        // A non-null background lets the outside-touch setting dismiss the popup when the user
        // taps outside it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_queren);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_content.setGravity(Gravity.CENTER);
        tv_title.setText(title);
        tv_content.setText(text);
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                // The title decides the follow-up: only the success title, shown for code "200",
                // goes on to the account screen, and failure popups just close.
                if (title.equals("兑换成功")){
                    Intent intent = new Intent(CouponExchangeActivity.this, MyAcountActivity.class);
                    intent.putExtra("page_num", 2);
                    startActivity(intent);
                }
            }
        });
        // The alpha is restored on every kind of dismissal (button, outside tap or back), so the
        // dimming never outlasts the popup.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(view, Gravity.CENTER, 0,
                0);
    }
    /**
     * If the view or the service is null, the keyboard is left as it is.
     */
    public static void hideInputManager(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if ((view != null) && (imm != null))
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
