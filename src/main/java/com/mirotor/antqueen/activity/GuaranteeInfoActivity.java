/*
 * Shows the extended-warranty purchase form for one car and hands the chosen options on to the
 * purchase screen. onCreate reads the car details passed in by the previous screen, binds the
 * views, then asks the server for current prices. Until that reply arrives, the default unit price
 * (500) and testing price (200) are in effect, and testing is treated as off. The add and remove
 * buttons change the share count shown in tv_number and rebuild the price and tips text from
 * unitPrice. Submit walks through two dialogs before starting BuyGuaranteeActivity with the
 * collected values.
 */
package com.mirotor.antqueen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.GuaranteePriceBean;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommonDialog;
import com.mirotor.antqueen.ui.common.dialog.ConfirmGuaranteeDialog;
import com.mirotor.antqueen.ui.common.dialog.CustomerNoticeDialog;
import com.mirotor.antqueen.util.JsonToBean;

public class GuaranteeInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_address;
    private RelativeLayout rl_yanchangbaoxiubujian;
    private ImageView iv_jiancefeiyong_wenhao;
    private ImageView iv_toubaojine_wenhao;
    private ImageView iv_submit;
    private EditText et_address_detail;
    private TextView tv_number;
    private TextView tv_add_number;
    private TextView tv_delete_number;
    /**
     * Price of one share. It is overwritten by the server reply, and every price and tips string
     * on the page is derived from it.
     */
    private int unitPrice = 500;
    private TextView tv_price;
    private String vin;
    private String time;
    private String brand;
    private String lichen;
    private String city;
    private String car_model;
    private String car_purchase_price;
    /**
     * Upper limit on shares. It is one share per 3 units of car_purchase_price, capped at 5.
     */
    private int maxNumber;
    private TextView tv_tips;
    private TextView tv_test_price;
    /**
     * One-off testing fee. The server reply replaces it, and it is passed to the purchase screen.
     */
    private int testingPrice = 200;
    private RelativeLayout rl_testing_fee;//检测费用
    private RelativeLayout rl_address_layout;
    /**
     * Copied from the server's IsExtendedWarranty field. When it is 1, the testing fee and address
     * views are shown. When it is non-zero, a detailed address is required on submit.
     */
    private int tester = 0;//是否要检测
    private View view_line;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_info);
        // Intent data must be read before initView, because initView writes city into tv_address.
        // The price request comes last because its callback touches views that initView binds.
        getIntentData();
        initView();
        getGuaranteePrice();

    }

    /**
     * 获取上一个页面传入的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        vin = intent.getStringExtra("vin");
        time = intent.getStringExtra("time");
        brand = intent.getStringExtra("brand");
        lichen = intent.getStringExtra("lichen");
        car_model = intent.getStringExtra("car_model");
        car_purchase_price = intent.getStringExtra("car_purchase_price");
        // The cast applies before the division, so this is integer division of the truncated
        // price. For example, "10.5" becomes 10, then 10 / 3 = 3, and "20" becomes 6, which the
        // cap turns into 5. A price below 3 gives 0, which makes every press of the add button
        // show the limit toast. The extra must hold a numeric string, since parseDouble throws
        // otherwise.
        maxNumber = (int) Double.parseDouble(car_purchase_price) / 3;
        if (maxNumber >5){
            maxNumber = 5;
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        view_line = findViewById(R.id.view_line);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_delete_number = (TextView) findViewById(R.id.tv_delete_number);
        tv_add_number = (TextView) findViewById(R.id.tv_add_number);
        tv_address = (TextView) findViewById(R.id.tv_address);
        rl_yanchangbaoxiubujian = (RelativeLayout) findViewById(R.id.rl_yanchangbaoxiubujian);
        iv_jiancefeiyong_wenhao = (ImageView) findViewById(R.id.iv_jiancefeiyong_wenhao);
        iv_toubaojine_wenhao = (ImageView) findViewById(R.id.iv_toubaojine_wenhao);
        iv_submit = (ImageView) findViewById(R.id.iv_submit);
        et_address_detail = (EditText) findViewById(R.id.et_address_detail);
        tv_number = (TextView) findViewById(R.id.tv_number);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_test_price = (TextView) findViewById(R.id.tv_test_price);
        rl_testing_fee = (RelativeLayout) findViewById(R.id.rl_testing_fee);
        rl_address_layout = (RelativeLayout) findViewById(R.id.rl_address_layout);

        rl_yanchangbaoxiubujian.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_submit.setOnClickListener(this);
        tv_delete_number.setOnClickListener(this);
        tv_add_number.setOnClickListener(this);
        iv_jiancefeiyong_wenhao.setOnClickListener(this);
        iv_toubaojine_wenhao.setOnClickListener(this);

        tv_address.setText(city);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_submit: {
                // The address check applies only when testing is on. With tester == 0, an empty
                // address is passed on as is.
                if (TextUtils.isEmpty(et_address_detail.getText().toString().trim()) && tester != 0) {
                    ToastUtil.getInstance().showShortToast(GuaranteeInfoActivity.this, "请填写详细检测地址");
                    return;
                }
                String tempStr = tv_price.getText().toString();
                int end = tempStr.length();
                // tv_price always starts with "¥", so substring(1) leaves only the number. For
                // example, "¥1000.00" becomes "1000.00" for the confirmation dialog.
                ConfirmGuaranteeDialog confirmGuaranteeDialog = new ConfirmGuaranteeDialog(this, vin, car_model, time, lichen, tempStr.substring(1, end), new ConfirmGuaranteeDialog.OnConfirm() {
                    @Override
                    public void confirm() {
                        // Confirming opens the notice dialog. Only its empower callback starts the
                        // purchase screen, so both dialogs must be accepted.
                        new CustomerNoticeDialog(GuaranteeInfoActivity.this, new CustomerNoticeDialog.OnEmpower() {
                            @Override
                            public void empower() {
                                Intent intent = new Intent(GuaranteeInfoActivity.this, BuyGuaranteeActivity.class);
                                intent.putExtra("vin", vin);
                                // The share count is read from the displayed text at the moment of
                                // consent, so it reflects any add or remove presses made before
                                // submitting.
                                intent.putExtra("num", tv_number.getText().toString());
                                intent.putExtra("brand_name", brand);
                                intent.putExtra("buy_car_date", time);
                                intent.putExtra("mileage", lichen);
                                intent.putExtra("city_name", city);
                                intent.putExtra("car_model", car_model);
                                intent.putExtra("address",et_address_detail.getText().toString().trim());
                                intent.putExtra("car_purchase_price",car_purchase_price);
                                intent.putExtra("testingPrice",testingPrice);
                                intent.putExtra("tester",tester);
                                startActivity(intent);
                            }
                        }).show();
                    }
                });
                confirmGuaranteeDialog.show();
            }
            break;
            case R.id.rl_yanchangbaoxiubujian:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://op.warranty-service.example/webview/ExtendedWarrantyInfo/");
                intent.putExtra("type", 14);
                intent.putExtra("title", "延长保修部件范围");
                startActivity(intent);
                break;
            case R.id.iv_toubaojine_wenhao:
                CommonDialog commonDialog = new CommonDialog(this, "投保金额", "车价10万以下的车辆，建议购买1份；10万至20万，建议购买2份；以此类推，最高不超过5份；累计赔偿限额对应叠加，并且不超过厂家指导售价");
                commonDialog.show();
                break;
            case R.id.tv_delete_number: {
                int currentNumber = Integer.parseInt(tv_number.getText().toString());
                // One share is the floor. For example, at 3 shares with unitPrice 500, this goes
                // to 2, the price shows "¥1000.00", and the tips show a 1000 yuan premium and a 6万
                // cap (2 × 3).
                if (currentNumber >= 2) {
                    currentNumber--;
                    tv_price.setText("¥" + unitPrice * currentNumber + ".00");
                    tv_number.setText(currentNumber + "");
                    String tips = "成功投保" + unitPrice * currentNumber + "元后，进行1年承包期三大系统的保修服务，累计赔付额最高" + currentNumber * 3 + "万元";
                    tv_tips.setText(tips);
                } else {
                    ToastUtil.getInstance().showShortToast(this, "投保数量必须大于等于1并小于等于" + maxNumber);
                }
            }
            break;
            case R.id.tv_add_number: {
                int currentNumber = Integer.parseInt(tv_number.getText().toString());
                // This compares against maxNumber from the intent. For example, with maxNumber 5,
                // a fifth press on the add button from 1 share is refused with the toast.
                if (currentNumber >= maxNumber) {
                    ToastUtil.getInstance().showShortToast(this, "投保数量必须大于等于1并小于等于" + maxNumber);
                } else {
                    currentNumber++;
                    tv_price.setText("¥" + unitPrice * currentNumber + ".00");
                    tv_number.setText(currentNumber + "");
                    // The payout cap grows by 3万 per share, so this text stays in step with the
                    // one built in the remove branch.
                    String tips = "成功投保" + unitPrice * currentNumber + "元后，进行1年承包期三大系统的保修服务，累计赔付额最高" + currentNumber * 3 + "万元";
                    tv_tips.setText(tips);
                }
            }
            break;
            case R.id.iv_jiancefeiyong_wenhao:
                CommonDialog commonDialog1 = new CommonDialog(this, "检测费用", "检测费用每次延保服务一次性收取" + testingPrice + "元，如果延保失败或订单被取消，检测费用会返还至您的账户");
                commonDialog1.show();
                break;

            default:
                break;
        }
    }


    /**
     * 获取延保收费标准
     */
    private void getGuaranteePrice() {
        VolleyUtil.post(Config.GET_GUARANTEE_PRICE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The reply is parsed into GuaranteePriceBean, and the fields are applied
                        // only when its code is "200". Any other code shows the server's message
                        // and keeps the default prices.
                        Log.e("response", response);
                        GuaranteePriceBean guaranteePriceBean = (GuaranteePriceBean) JsonToBean.jsonToBean(response, GuaranteePriceBean.class);
                        if ("200".equals(guaranteePriceBean.getCode())) {
                            unitPrice = guaranteePriceBean.getData().getExtendedWarrantyPrice();
                            testingPrice = guaranteePriceBean.getData().getExtendedWarrantyDetectionPrice();
                            tester = guaranteePriceBean.getData().getIsExtendedWarranty();
                            // The same tester == 1 test sets the testing fee row, the address row,
                            // the address field and the divider, so they always appear or hide
                            // together.
                            rl_testing_fee.setVisibility(tester == 1 ? View.VISIBLE : View.GONE);
                            rl_address_layout.setVisibility(tester == 1 ? View.VISIBLE: View.GONE);
                            et_address_detail.setVisibility(tester == 1 ? View.VISIBLE: View.GONE);
                            view_line.setVisibility(tester == 1 ? View.VISIBLE: View.GONE);
                            // The price and tips are rebuilt for the share count already shown in
                            // tv_number.
                            int currentNumber = Integer.parseInt(tv_number.getText().toString());
                            tv_price.setText("¥" + unitPrice * currentNumber + ".00");
                            String tips = "成功投保" + unitPrice * currentNumber + "元后，进行1年承包期三大系统的保修服务，累计赔付额最高" + currentNumber * 3 + "万元";
                            tv_tips.setText(tips);
                            tv_test_price.setText("¥" + testingPrice);
                        } else {
                            ToastUtil.getInstance().showShortToast(GuaranteeInfoActivity.this, guaranteePriceBean.getMsg());
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // On a network failure, only a log line is written. The defaults of 500
                        // and 200 and tester 0 remain in use.
                        Log.e("error", String.valueOf(error.getMessage()));
                    }
                })
                .build()
                .addParam("user_token", CommonConstant.getUserToken(this))
                .addParam("version", Utility.GetVersionBanner(this))
                .start();
    }


}
