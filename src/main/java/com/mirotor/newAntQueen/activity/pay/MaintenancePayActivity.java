/*
 * Shows the order screen for a maintenance-record query about one vehicle inquiry, keeps its price
 * details in step with the user's choices, and submits the order when it is paid from the account
 * balance. getIntentAndInitData loads the inquiry and fills mRequestParams. Every later choice
 * (package switch, exact car model, member type, coupon, package) writes into that same map and
 * calls requestInfo again, which replaces mMaintenanceBean and redraws the rows. Payment goes from
 * the confirm button through toPay to payWithAntMoney, then to the photo or no-photo request, and
 * ends in handleResult. The payment requests read their tokens from the latest mMaintenanceBean,
 * so an info response must have arrived before a balance payment can be sent.
 */
package com.mirotor.newAntQueen.activity.pay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.activity.SelectPackageActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.personal.SeclectCouponActvity;
import com.mirotor.antqueen.util.MultipartRequest;
import com.mirotor.antqueen.view.BaseTool;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.bean.MaintenanceBean;
import com.mirotor.newAntQueen.bean.MaintenancePayResultBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenancePayActivity extends BasePayActivity {

    /**
     * The inquiry passed in as the "inquiry_model" extra. Its brand id, VIN, photo flag, photo
     * path and record map are sent with the info query, the payment, the working-time check and
     * the no-pay log, so it must be set before any of them runs.
     */
    private InquiryRecordModel recordModel;

    private String channelId;

    /**
     * Request code that marks results from SelectPackageActivity, so onActivityResult can tell
     * them apart from coupon results, which use request code 1.
     */
    public final int packageRequestCode = 10086;

    /**
     * Parameters for every requestInfo call. They are built once and then changed in place by each
     * choice, so later queries carry all earlier selections. For example, after a coupon pick and
     * a switch to non-member, both coupon_token and member_type=0 are sent.
     */
    private RequestParams mRequestParams = new RequestParams();

    /**
     * Starts at 1. A manual coupon pick sets it to 0, and a package result can set it to any value
     * the package screen returns.
     */
    private int is_auto_coupon = 1;
    private int member_type = 1;
    /**
     * Mirrors the sw_package switch as 1 or 0. It goes into both the info query and the payment
     * request, so the paid order matches the price that was shown.
     */
    private int is_check = 0;
    /**
     * Titles and URLs of the first two agreements in the latest info response. They are shown in
     * tv_agreement and tv_agreement2 and opened in WebActivity when tapped.
     */
    private String agreementTitle = "";
    private String agreementTitle2 = "";

    private String agreementUrl = "";
    private String agreementUrl2 = "";
    private String brandHint = "";
    private SelectPromptDialog promptDialogBrand;
    /**
     * Set once any payment response reaches handleResult. onBackPressed then skips the no-pay log.
     */
    private boolean isHandleResult = false;
    CommitSuccessDialog successDialog;
    ProgressDialog progressDialog;

    @Override
    public void onConsumerCreate() {
        super.onConsumerCreate();
        createProgressDialog();
        createSuccessDialog();
        getIntentAndInitData();
        initCurrView();
        requestInfo();
        // Each toggle re-queries with the new is_check, so the price and package texts follow the
        // switch.
        sw_package.setOnCheckedChangeListener((buttonView, isChecked) -> {
            is_check = isChecked ? 1 : 0;
            mRequestParams.put("is_check",is_check);
            requestInfo();
        });
    }


    private void initCurrView() {
        // Both rows start visible. requestInfo later hides fl_exact_layout when the server's
        // isShowCarModelBtn is not 1.
        fl_jiataocan.setVisibility(View.VISIBLE);
        fl_exact_layout.setVisibility(View.VISIBLE);
    }

    /**
     * The latest parsed requestInfo response. It is null until the first success and replaced on
     * each one. The payment builders, selectPackage, selectCoupon and the member and coupon row
     * clicks read their data from it.
     */
    MaintenanceBean mMaintenanceBean;

    @Override
    protected void payWithAntMoney() {
        if (mMaintenanceBean == null) {
            Toast.makeText(mContext, "对不起，出错了！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog != null){
            progressDialog.setMessage("请不要离开，上传中...");
            progressDialog.show();
        }
        if (recordModel.isPhoto()) {
            payWithHasPic();
        } else {
            payWithNoPic();
        }
    }

    /**
     * Multipart POST to PAYORDERQUERY that carries the compressed photo file and the order fields.
     * The record map is added last with putAll, so any key it shares with the fields put before it
     * replaces their value.
     */
    private void payWithHasPic() {
        Logger.d(recordModel.getCompressPhotoPath());
        Log.w("CarMaintenanceImapl", "is_check:" + is_check);
        // This reads data from the last requestInfo response. payWithAntMoney does not get here
        // while mMaintenanceBean is still null.
        recordModel.setReOrderToken(mMaintenanceBean.getData().getReorder().getReOrderToken());
        recordModel.setCoupon_token(coupon_token);
        Map<String, String> map = new HashMap<>();
        map.put("user_token", CommonConstant.getUserToken(mContext));
        map.put("member_type", String.valueOf(member_type).trim());
        map.put("channelId", channelId);
        map.put("is_check", String.valueOf(is_check).trim());
        map.put("packageMainToken", mMaintenanceBean.getData().getPackageX().getPackageMainToken());
        map.put("packageInsuranceToken", mMaintenanceBean.getData().getPackageX().getPackageInsuranceToken());
        map.put("carModelType", cb_exact.isChecked() ? "1" : "0");
        map.putAll(recordModel.getRecordMap());
        // the user token is kept out of the logs
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("user_token");
        Log.w("CarMaintenanceImapl", "接口数据======" + logMap.toString());
        Logger.d(logMap.toString());
        // A new queue is made for each payment. It is started after the request is added, and both
        // listeners stop it once the single request is done.
        RequestQueue queue = Volley.newRequestQueue(ExampleApplication.getContextObject());
        Logger.d(recordModel.getCompressPhotoPath());
        // The first lambda handles errors and the second handles responses. The response lambda
        // parses the JSON into MaintenancePayResultBean and leaves the progress dialog to
        // handleResult.
        MultipartRequest request = new MultipartRequest(Config.PAYORDERQUERY, error -> {
            queue.stop();
            progressDialog.dismiss();
            Toast.makeText(ExampleApplication.getContextObject(), "网络异常", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new MessageEvent(502));
        }, response -> {
            queue.stop();
            Log.e("response", response);
            MaintenancePayResultBean maintenancePayResultBean = JsonUtils.jsonToBean(response, MaintenancePayResultBean.class);
            handleResult(maintenancePayResultBean);
        }, new File(recordModel.getCompressPhotoPath()), map);

        //重试连接机制
        RetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, 1.0f);
        request.setRetryPolicy(retryPolicy);
        queue.add(request);
        queue.start();
    }

    /**
     * The same order fields as payWithHasPic, sent as a form post through VolleyUtil with no file
     * attached. Success and failure are handled exactly as in the photo path.
     */
    private void payWithNoPic() {
        recordModel.setCoupon_token(coupon_token + "");
        recordModel.setReOrderToken(mMaintenanceBean.getData().getReorder().getReOrderToken());
        VolleyUtil.post(Config.PAYORDERQUERY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", response);
                        MaintenancePayResultBean maintenancePayResultBean = JsonUtils.jsonToBean(response, MaintenancePayResultBean.class);
                        handleResult(maintenancePayResultBean);
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent(502));
                    }
                })
                .build()
                .addParam("user_token", CommonConstant.getUserToken(mContext))
                .addParam("member_type", "" + member_type)
                .addParamList(recordModel.getRecordMap())
                .addParam("packageMainToken", mMaintenanceBean.getData().getPackageX().getPackageMainToken())
                .addParam("packageInsuranceToken", mMaintenanceBean.getData().getPackageX().getPackageInsuranceToken())
                .addParam("is_check", "" + is_check)
                .addParam("channelId", channelId)
                .addParam("carModelType", cb_exact.isChecked() ? "1" : "0")
                .start();
    }

    /**
     * Marks the payment as handled, dismisses the progress dialog and branches on the server code.
     * Code 1 shows the success dialog with the expected completion time, posts MessageEvent 609
     * and deletes the compressed photo. Code 301 shows an insufficient-balance dialog. Code -1
     * creates a BaseTool and posts 502. Any other code shows the server's msg in a toast and posts
     * 502. For example, code 301 for a user whose parent value is "0" opens the recharge alert.
     */
    private void handleResult(MaintenancePayResultBean maintenancePayResultBean) {
        isHandleResult = true;
        int status = maintenancePayResultBean.getCode();
        progressDialog.dismiss();
        switch (status) {
            case -1:
                new BaseTool(mContext);
                EventBus.getDefault().post(new MessageEvent(502));
                break;
            case 1:
                successDialog.setExpectTime(maintenancePayResultBean.getComplete_time());
                successDialog.show();
                EventBus.getDefault().post(new MessageEvent(609));
                // The no-photo path also reaches this branch. If the photo path is null, new File
                // throws NullPointerException, and the catch keeps the success dialog flow going.
                // File.delete on a missing file just returns false.
                try {
                    File file = new File(recordModel.getCompressPhotoPath());
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 301:
                // Users whose parent value is not "0" get a prompt they can only acknowledge. Only
                // a parent value of "0" gets the alert that offers a recharge.
                if (!StringUtils.equals(CommonConstant.getUserParent(mContext), "0")) {
                    PromptDialog promptDialog = new PromptDialog(mContext);
                    promptDialog.setDialogView("余额不足",mContext.getResources().getString(R.string.buy_record_no_balance), "确定");
                    promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                        @Override
                        public void doconfirm() {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.show();
                } else {
                    showYuEAlert(mContext);
                }
                EventBus.getDefault().post(new MessageEvent(502));
                break;
            default:
                Toast.makeText(mContext, maintenancePayResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MessageEvent(502));
                break;
        }
    }

    private void showYuEAlert(Context mContext) {
        // show() runs before getWindow().setContentView because AlertDialog installs its own
        // content when it is first shown. Setting the custom layout afterwards replaces that
        // content.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();

        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.newdialog_layout);
        TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        LogUtils.d("执行了....4");
        dilog_title.setText("您的账户余额不足，请充值");
        btn_ok.setOnClickListener(view -> {
            // OK opens RechargeActivity with type 1 and then cancels the alert. Cancel only closes
            // it.
            Intent intent = new Intent(mContext, RechargeActivity.class);
            intent.putExtra("type", 1);
            mContext.startActivity(intent);
            dlg.cancel();
        });
        btn_cancel.setOnClickListener(view -> dlg.cancel());
        tv_agreement.setOnClickListener(view -> {
            baseOnClick(view);
        });
        tv_agreement2.setOnClickListener(view -> {
            baseOnClick(view);
        });
    }


    /**
     * Reads the inquiry, channel id and brand hint from the intent, then seeds mRequestParams with
     * the current field defaults (auto coupon 1, member type 1, is_check 0), the user token and a
     * fixed version value. The VIN is added only when present, so an inquiry without one sends no
     * vin key.
     */
    private void getIntentAndInitData() {
        recordModel = getIntent().getParcelableExtra("inquiry_model");
        channelId = getIntent().getStringExtra("channelId");
        brandHint = getIntent().getStringExtra("brandHint");

        mRequestParams.put("user_token", CommonConstant.getUserToken(mContext));
        mRequestParams.put("is_auto_coupon", is_auto_coupon);
        mRequestParams.put("brand_id", recordModel.getBrandId());
        mRequestParams.put("member_type", member_type);
        mRequestParams.add("channelId", channelId);
        mRequestParams.put("is_check", is_check);
        mRequestParams.put("version", "2.7.4");
        if (recordModel.getVin() != null) {
            mRequestParams.put("vin", recordModel.getVin());
        }
    }

    /**
     * result_content rows keyed by their type as a string. The map is cleared before each refill
     * so rows from an older response do not remain. With duplicate types, the last entry wins.
     */
    Map<String, MaintenanceBean.DataBean.ResultContentBean> resultContentBeanMap = new HashMap<>();

    /**
     * Shows the loading dialog and posts mRequestParams to ACTION_BUY_MIDDLE_1_2. On success it
     * replaces mMaintenanceBean, redraws every price, package, member, coupon and agreement view,
     * may offer the reorder dialog, and then calls workTime. The loading dialog is dismissed after
     * workTime has shown it again, and workTime dismisses it once more when its own request
     * finishes.
     */
    private void requestInfo() {
        loadingDialog.show();
        HttpUtil.post(Config.ACTION_BUY_MIDDLE_1_2, mRequestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String strResponseBody = new String(responseBody);
                Log.e("response >>>>>>> ", strResponseBody);

                mMaintenanceBean = JsonUtils.jsonToBean(strResponseBody, MaintenanceBean.class);

                // The exact-model row is shown only when isShowCarModelBtn equals 1. Any other
                // value hides it.
                fl_exact_layout.setVisibility(mMaintenanceBean.getData().getCarModelInfo().getIsShowCarModelBtn() == 1 ? View.VISIBLE : View.GONE);
                tv_yue.setText(mMaintenanceBean.getData().getUser_money());
                tv_price.setText(mMaintenanceBean.getData().getPay_money());

                String content = mMaintenanceBean.getData().getInsurance().getInsurance_header();// 内容
                String key = mMaintenanceBean.getData().getInsurance().getInsurance_price();    // 关键字

                // Highlights the insurance price inside the insurance header text in #FF602A.
                tv_package_title.setText(com.mirotor.newAntQueen.util.StringUtils.heightLight(content,key,"#FF602A"));

                tv_package_content.setText(mMaintenanceBean.getData().getInsurance().getInsurance_content());

                List<MaintenanceBean.DataBean.ResultHeaderBean> result_header = mMaintenanceBean.getData().getResult_header();
                // Index 0 fills the type label, index 1 the top row and index 2 the bottom row.
                // result_header must hold at least three entries.
                tv_type.setText(result_header.get(0).getKey());
                tv_top_name.setText(result_header.get(1).getKey());
                tv_top_value.setText(result_header.get(1).getValue());

                tv_bottom_name.setText(result_header.get(2).getKey());
                tv_bottom_value.setText(result_header.get(2).getValue());

                List<MaintenanceBean.DataBean.ResultContentBean> result_content = mMaintenanceBean.getData().getResult_content();
                resultContentBeanMap.clear();
                for (int i = 0; i < result_content.size(); i++) {
                    resultContentBeanMap.put(result_content.get(i).getType() + "", result_content.get(i));
                }

                // Types 1, 2 and 3 fill the package, member and coupon rows. A response without a
                // type hides that row.
                MaintenanceBean.DataBean.ResultContentBean packageBean = resultContentBeanMap.get("1");
                if (packageBean != null) {
                    tv_package_key.setText(packageBean.getKey());
                    tv_package_name.setText(packageBean.getValue());
                    fl_package_layout.setVisibility(View.VISIBLE);
                } else {
                    fl_package_layout.setVisibility(View.GONE);
                }


                MaintenanceBean.DataBean.ResultContentBean vip = resultContentBeanMap.get("2");
                if (vip != null) {
                    tv_vip_key.setText(vip.getKey());
                    tv_vip_name.setText(vip.getValue());
                    fl_vip_layout.setVisibility(View.VISIBLE);
                }else {
                    fl_vip_layout.setVisibility(View.GONE);
                }

                MaintenanceBean.DataBean.ResultContentBean coupon = resultContentBeanMap.get("3");
                if (coupon != null) {
                    tv_coupon_key.setText(coupon.getKey());
                    tv_coupon_name.setText(coupon.getValue());
                    fl_coupon_layout.setVisibility(View.VISIBLE);
                }else {
                    fl_coupon_layout.setVisibility(View.GONE);
                }

                List<MaintenanceBean.DataBean.AgreementBean> agreement = mMaintenanceBean.getData().getAgreement();
                // Only the first two agreements are used. The second title is cleared on each
                // pass, so a response with one agreement blanks the second link. For keys A, B and
                // C the links read 《A》 and 《B》, and C is ignored.
                agreementTitle2 = "";
                for (int i = 0; i < agreement.size(); i++) {
                    if (i == 0) {
                        agreementTitle = "《" + agreement.get(i).getKey() + "》";
                        agreementUrl = agreement.get(i).getUrl();
                    } else if (i == 1) {
                        agreementTitle2 = "《" + agreement.get(i).getKey() + "》";
                        agreementUrl2 = agreement.get(i).getUrl();
                    }
                }
                tv_agreement.setText(agreementTitle);
                tv_agreement2.setText(agreementTitle2);

                // Offered only when repeat_order status is 1 and the inherited isShowReorder flag
                // is false. Confirming opens MaintenanceDetailActivity2 with the earlier query
                // token and closes this screen. Cancelling keeps the user here.
                if (mMaintenanceBean.getData().getRepeat_order().getStatus() == 1 && !isShowReorder) {
                    showReorderDialog(mMaintenanceBean.getData().getRepeat_order().getMsgX(), new SelectPromptDialog.OnPromptClickListener() {
                        @Override
                        public void doconfirm() {
                            selectPromptDialog.dismiss();
                            Intent intent = new Intent(mContext, MaintenanceDetailActivity2.class);
                            intent.putExtra("token", mMaintenanceBean.getData().getRepeat_order().getQuery_token());
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void doCancel() {
                            selectPromptDialog.dismiss();
                        }
                    });
                }
                // The reorder status is passed as a string and sent as is_reorder.
                workTime(""+mMaintenanceBean.getData().getReorder().getStatus());
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loadingDialog.dismiss();
                // String.valueOf turns a null exception message into "null", so the log call gets
                // a string.
                Log.e("error >>>>>>> ", String.valueOf(error.getMessage()));
                Toast.makeText(mContext, "对不起，出错了！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void baseOnClick(View v) {
        super.baseOnClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // Logs the abandoned order through noPay before closing, whether or not a payment
                // was already handled.
                noPay();
                finish();
                break;
            case R.id.fl_package_layout:
                selectPackage();
                break;
            case R.id.fl_vip_layout:
                // The member row explains the discount only when member_status is non-zero. The
                // coupon row opens the selector only when coupon_status is non-zero.
                if (mMaintenanceBean.getData().getMember_status() != 0) {
                    showAlert(mMaintenanceBean.getData().getMaintenance_discount_price_msg());
                }
                break;
            case R.id.fl_coupon_layout:
                if (mMaintenanceBean.getData().getCoupon_status() != 0) {
                    selectCoupon();
                }
                break;
            case R.id.tv_agreement:
                Intent agreementIntent = new Intent(MaintenancePayActivity.this, WebActivity.class);
                agreementIntent.putExtra("type", 20);
                agreementIntent.putExtra("titles", tv_agreement.getText());
                agreementIntent.putExtra("url", agreementUrl);
                startActivity(agreementIntent);
                break;
            case R.id.tv_agreement2:
                Intent agreement2Intent = new Intent(MaintenancePayActivity.this, WebActivity.class);
                agreement2Intent.putExtra("type", 20);
                agreement2Intent.putExtra("titles", tv_agreement2.getText());
                agreement2Intent.putExtra("url", agreementUrl2);
                startActivity(agreement2Intent);
                break;
            case R.id.fl_exact_layout:
                // The checkbox is toggled before its state is read. The query gets carModelType,
                // and the payment requests read cb_exact again when they are sent.
                cb_exact.toggle();
                mRequestParams.put("carModelType", cb_exact.isChecked() ? "1" : "0");
                requestInfo();
                break;
            case R.id.tv_confirm_pay:
                // Payment is blocked until the agreement box is checked. The toast names the first
                // agreement's title.
                if (!cb_agreement.isChecked()) {
                    ToastUtil.getInstance().showShortToast(mContext, "请仔细阅读" + tv_agreement.getText());
                    return;
                }
                toPay();
                break;
            case R.id.tv_user_cheshang:
                // The member choice made in the inherited dlg dialog: 1 or 0 is stored, re-queried
                // and the dialog is dismissed.
                member_type = 1;
                mRequestParams.put("member_type", member_type);
                requestInfo();
                dlg.dismiss();
                break;
            case R.id.tv_not_user_cheshang:
                member_type = 0;
                mRequestParams.put("member_type", member_type);
                requestInfo();
                dlg.dismiss();
                break;
            case R.id.tv_cheshang_canel:
                dlg.dismiss();
                break;
        }
    }

    private void toPay() {
        // Dispatches on the inherited payType. Only YUE is handled in this class. ALIPAY and
        // WEICHAT go to the superclass's createZFBFastPay and GetToken.
        switch (payType) {
            case YUE:
                payWithAntMoney();
                break;
            case ALIPAY:
                createZFBFastPay();
                break;
            case WEICHAT:
                GetToken();
                break;
        }
    }

    @Override
    protected void selectPackage() {
        super.selectPackage();
        if (mMaintenanceBean.getData().getPackageX().getButtonStatus() == 0) {
            return;
        }
        if (mMaintenanceBean.getData().getPackageX().getUserPackage() == 1) {
            Intent intent = new Intent(this, SelectPackageActivity.class);
            intent.putExtra("price", mMaintenanceBean.getData().getMaintenance_original_price());
            intent.putExtra("type", sw_package.isChecked() ? "0" : "1");
            intent.putExtra("packageMainToken", mMaintenanceBean.getData().getPackageX().getPackageMainToken());
            intent.putExtra("packageInsuranceToken", mMaintenanceBean.getData().getPackageX().getPackageInsuranceToken());
            intent.putExtra("selectType", 1);
            startActivityForResult(intent, packageRequestCode);
        } else {
            if (!TextUtils.isEmpty(mMaintenanceBean.getData().getPackageX().getPackageUrl())) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 14);
                intent.putExtra("url", mMaintenanceBean.getData().getPackageX().getPackageUrl());
                startActivity(intent);
            }
        }
    }

    /**
     * 选择优惠卷
     */
    private void selectCoupon() {
        // Records an analytics event, then opens the coupon list with request code 1. It passes
        // the current coupon_token and member_type so the selector gets the active choice.
        MobclickAgent.onEvent(mContext, "SELECT_COUPON_TYPE_WEIBAO");
        Intent intent = new Intent(mContext, SeclectCouponActvity.class);
        Log.w("BuyRecordActivity", "========" + coupon_token);
        intent.putExtra("brand_id", recordModel.getBrandId());
        intent.putExtra("brand_price", mMaintenanceBean.getData().getOffer_price());
        intent.putExtra("type", "1");
        intent.putExtra("member_type", member_type + "");
        intent.putExtra("coupon_token", coupon_token);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                String result = data.getStringExtra("result");
                if (TextUtils.isEmpty(result)) {
                    result = "3";
                }
                coupon_token = result;
                is_auto_coupon = 0;
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("coupon_token", coupon_token);
                requestInfo();
                break;
            case packageRequestCode:
                is_auto_coupon = data.getIntExtra("is_auto_coupon", 1);
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("packageMainToken", data.getStringExtra("packageMainToken"));
                mRequestParams.put("packageInsuranceToken", data.getStringExtra("packageInsuranceToken"));
                requestInfo();
                break;

        }
    }

    private void createProgressDialog() {
        // Cannot be cancelled, so the user cannot close it while a payment is in flight. Only the
        // payment callbacks dismiss it.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(ExampleApplication.getContextObject().getResources().getDrawable(com.minovel.vincode.R.drawable.animation));
    }

    private void createSuccessDialog() {
        // Cannot be cancelled, and the key listener consumes the first back press. Combined with
        // setCancelable(false), only the dialog's buttons close it.
        successDialog = new CommitSuccessDialog(mContext);
        successDialog.setBtnClickListener(new btnClickListener());
        successDialog.setCancelable(false);
        successDialog.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        });
    }


    //验证工作时间
    private void workTime(String isReorder) {
        // Posts to BRAND_INQUIRY_TIME with the inquiry type, the reorder flag and the brand id.
        // The type is "1" whenever a VIN is present. Without a VIN it is "2" for a photo inquiry
        // and "1" otherwise.
        loadingDialog.show();
        VolleyUtil.post(Config.BRAND_INQUIRY_TIME)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // Status 0 shows the server's message. "Continue" just closes the
                            // prompt, and "not now" also closes this screen.
                            if (status == 0) {
                                SelectPromptDialog selectPromptDialog = new SelectPromptDialog(mContext);
                                selectPromptDialog.setDialogView("提示", jsonObject.getString("msg"), "继续查询", "暂不查询");

                                selectPromptDialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener() {

                                    @Override
                                    public void doconfirm() {
                                        selectPromptDialog.dismiss();
                                    }

                                    @Override
                                    public void doCancel() {
                                        selectPromptDialog.dismiss();
                                        finish();
                                    }
                                });
                                selectPromptDialog.show();
                                // The back key's first press is consumed, so the prompt is left
                                // only through one of its two buttons.
                                selectPromptDialog.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
                                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                        return true;
                                    } else {

                                        return false;
                                    }
                                });
                            }
                        } catch (JSONException e1) {
                            // A malformed response is only logged. The loading dialog is still
                            // dismissed below.
                            e1.printStackTrace();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        loadingDialog.dismiss();
                    }
                }).build()
                .addParam("type", recordModel.getVin() == null ? (recordModel.isPhoto() ? "2" : "1") : "1")
                .addParam("is_reorder", isReorder)
                .addParam("brand_id", recordModel.getBrandId())
                .start();
    }


    private void showBrandHint() {
        if (brandHint == null || brandHint.isEmpty()) {
            return;
        }
        promptDialogBrand = new SelectPromptDialog(this);
        promptDialogBrand.setDialogView("提示", brandHint, "继续下单", "取消");
        promptDialogBrand.setConfirmListener(new SelectPromptDialog.OnPromptClickListener() {
            @Override
            public void doconfirm() {
                promptDialogBrand.dismiss();
                brandHint = "";
            }

            @Override
            public void doCancel() {
                brandHint = "";
                promptDialogBrand.dismiss();
                finish();
            }
        });
        promptDialogBrand.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Buttons of the success dialog. Each dismisses the dialog and starts NewHomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing home instance.
     * showRecord first sends a broadcast with action "BuyRecordActivity" and passes message 809.
     * gotoCarSource passes 806, and continueInquiry passes no extra.
     */
    private class btnClickListener implements CommitSuccessDialog.OnBtnClickListener {

        @Override
        public void showRecord() {
            successDialog.dismiss();

            Intent intentbrcast = new Intent();
            intentbrcast.setAction("BuyRecordActivity");
            sendBroadcast(intentbrcast);
            Intent intent1 = new Intent(mContext, NewHomeActivity.class);
            intent1.putExtra("message", 809);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        }

        @Override
        public void continueInquiry() {
            successDialog.dismiss();

            Intent intent = new Intent(mContext, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        @Override
        public void gotoCarSource() {
            successDialog.dismiss();
            Intent intent = new Intent(mContext, NewHomeActivity.class);
            intent.putExtra("message", 806);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void noPay() {
        // Reports the unpaid order with the user token, VIN, brand id and type "3". The response
        // is only logged and failures are ignored.
        VolleyUtil.post(Config.NO_PAY_LOG)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response 》》》》》 统计", response);
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("vin", recordModel.getVin())
                .addParam("brandId", recordModel.getBrandId())
                .addParam("type", "3")
                .start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!isHandleResult) {
            noPay();
        }
        finish();
    }
}
