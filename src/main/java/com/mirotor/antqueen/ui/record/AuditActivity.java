/*
 * Shows the result of one report order and the actions offered on it. onCreate posts the incoming
 * token to MAINTENANCE_GRADE; a reply with code 200 is parsed into auditModel, and setNoRecordView
 * fills the brand image, VIN, title, date, info texts and status icon from its data, while
 * isRefund toggles the refund icon. Later taps read that shared auditModel: the query button opens
 * a new lookup and finishes this screen, the refund icon and service link open a Unicorn chat, and
 * the phone link dials. The loading dialog shows during the request and is dismissed on the
 * success, error-code, parse-error and failure branches.
 */
package com.mirotor.antqueen.ui.record;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.RecordAuditModel;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.QiYuServiceUtil;
import com.mirotor.antqueen.ui.common.SharePreferencesUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.IntegratedActivity;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.view.BitmapUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 ：我的页面的订单页面的点击事件的审核页面
 */

public class AuditActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.img_audit)
    ImageView imgAduit;

    @BindView(R.id.txt_audit_title)
    TextView txtAuditTitle;

    @BindView(R.id.txt_audit_service)
    TextView txtAuditService;

    @BindView(R.id.txt_audit_phone)
    TextView txtAuditPhone;

    @BindView(R.id.txt_audit_reason)
    TextView txtAuditReason;

    @BindView(R.id.btn_query)
    Button btnQuery;

    @BindView(R.id.tv_audit_car_test)
    TextView tv_audit_car_test;

    @BindView(R.id.img_record_brand_img)
    RoundedImageView img_record_brand_img;

    @BindView(R.id.txt_record_vin)
    TextView txt_record_vin;

    @BindView(R.id.curr_move_title)
    TextView curr_move_title;

    @BindView(R.id.txt_record_build_data)
    TextView txt_record_build_data;

    @BindView(R.id.txt_audit_error_mey)
    TextView txt_audit_error_mey;

    @BindView(R.id.iv_tuikuan)
    ImageView iv_tuikuan;

    /**
     * Read from the isIntegrated extra, false when absent; for a text VIN it picks
     * IntegratedActivity over CarConditionActivity, and for an image VIN it is passed on to
     * GetVinActivity.
     */
    private boolean mIsIntegrated;

    int status;
    /**
     * Stays null until the MAINTENANCE_GRADE request succeeds with code 200. The refund icon
     * dereferences it, so tapping it before the response arrives throws.
     */
    RecordAuditModel auditModel;
    /**
     * Taken from the token extra and sent as the token parameter; null if the caller gave none.
     */
    String querytoken;
    LoadingDialog loadingDialog;

    private Bitmap mBitmap;

    private String mPath;

    /**
     * Reports the resume to Umeng analytics; onPause sends the matching pause so session time is
     * measured.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audit);
        // Binding needs the layout to be set already; the bound fields are used right below.
        ButterKnife.bind(this);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        tv_title.setText("报告详情");
        loadingDialog = new LoadingDialog(this);
        //设置客服和电话的下划线
        txtAuditService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaced every paint flag with underline alone, so anti-aliasing is switched
        // back on; the phone link gets the same pair.
        txtAuditService.getPaint().setAntiAlias(true);//抗锯齿
        txtAuditPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtAuditPhone.getPaint().setAntiAlias(true);//抗锯齿
        querytoken = getIntent().getStringExtra("token");
        mIsIntegrated = getIntent().getBooleanExtra("isIntegrated", false);
        //请求网络获取数据
        loadingDialog.show();
        // The callback fires when the reply arrives; the token and app version are added as
        // parameters after build, and start sends the request.
        VolleyUtil.post(Config.MAINTENANCE_GRADE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Logger.d(response);
                            JSONObject objc = new JSONObject(response);
                            Log.d("AuditActivity","-------"+response);
                            // Only a code of 200 fills auditModel; any other code shows the
                            // server's msg text and leaves auditModel null.
                            if (objc.getInt("code") == 200) {
                                Gson gson = new Gson();
                                auditModel = gson.fromJson(response, RecordAuditModel.class);
                                loadingDialog.dismiss();
                                // With no data the refund icon is hidden and the other views keep
                                // their layout defaults.
                                if (auditModel.getData() != null) {
                                    // Dereferences getData(), so it runs only after the null check.
                                    setNoRecordView();
                                    orderNo = auditModel.getData().getOrderNo();
                                    // An isRefund of 1 shows the refund icon; 0 or any other value
                                    // hides it.
                                    if (auditModel.getData().getIsRefund() == 1) {
                                        iv_tuikuan.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_tuikuan.setVisibility(View.GONE);
                                    }
                                } else {
                                    iv_tuikuan.setVisibility(View.GONE);
                                }
                            } else {
                                loadingDialog.dismiss();
                                ToastUtil.getInstance().showShortToast(AuditActivity.this,
                                        objc.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            Toast.makeText(AuditActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        loadingDialog.dismiss();
                        Toast.makeText(AuditActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("token", querytoken)
                .addParam("version", Utility.GetVersionBanner(this))
                .start();
        // Builds a product card from the loaded order's brand, VIN, image and order number, and
        // opens a chat with it attached.
        iv_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(AuditActivity.this, "YAO_QING_YOU_LI");
                ConsultSource source = new ConsultSource(
                        "http://api.service.example",
                        "示例平台", "custom information string");
                ProductDetail.Builder productBuidler = new ProductDetail.Builder();
                // With no stored user name the null default is concatenated, so the title reads
                // the prefix followed by null.
                productBuidler.setTitle("账号:"+ (String)SharePreferencesUtil.get(AuditActivity.this,"user_name",null));
                productBuidler.setDesc("品牌:"+ auditModel.getData().getBrand_name()+"\nVIN:"+ auditModel.getData().getVin());
                // Prefixing the empty string turns a null image URL into the text null rather than
                // passing null to the builder.
                productBuidler.setPicture(""+ auditModel.getData().getBrandImgUrl());
                productBuidler.setNote("订单号"+ auditModel.getData().getOrderNo());
                productBuidler.setShow(1);
                productBuidler.setAlwaysSend(true);
                ProductDetail mProductDetail = productBuidler.create();
                source.productDetail = mProductDetail;
                // options returns before its profile request completes, so the chat may open with
                // default avatars that are swapped in later.
                Unicorn.updateOptions(options());
                Unicorn.openServiceActivity(getApplicationContext(), "小助手", source);
            }
        });
        // Copies whatever the VIN field shows, trimmed; when the VIN is an image URL, that text is
        // the upload label rather than a code.
        txt_record_vin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //调用系统方法复制到粘贴板
                copy(txt_record_vin.getText().toString().trim(), AuditActivity.this);
                Toast.makeText(AuditActivity.this, "复制VIN码成功", Toast.LENGTH_LONG).show();
                // Returning true consumes the long press, so no click follows when the finger
                // lifts.
                return true;
            }
        });
    }

    /**
     * Needs auditModel and its data to be non-null. The VIN field carries either a VIN string or
     * an http URL of an image, and the view is set up for whichever it holds.
     */
    private void setNoRecordView() {
        Glide.with(this).load(auditModel.getData().getBrandImgUrl()).into(img_record_brand_img);
        // Any value beginning with http, including https, counts as an image URL, which turns the
        // field into a tappable link to the full picture.
        if (auditModel.getData().getVin().startsWith("http")) {
            imageUrl = auditModel.getData().getVin();
            txt_record_vin.setText("上传图片查询");
            txt_record_vin.setClickable(true);
            txt_record_vin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPic();
                }
            });
        } else {
            // Cleared explicitly so a text VIN is not tappable; the long-press copy stays active.
            txt_record_vin.setClickable(false);
            txt_record_vin.setText(auditModel.getData().getVin());
        }
        curr_move_title.setText(auditModel.getData().getBrand_name());
        txt_record_build_data.setText(auditModel.getData().getDate());
        txt_audit_error_mey.setText(auditModel.getData().getMaintenanceInfo());
        txtAuditReason.setText(auditModel.getData().getFailInfo());
        // Statuses 3, 4 and 5 each choose a title string and an icon; for example, 4 shows the
        // audit text with the reject image, and any other status keeps the layout's defaults.
        if (auditModel.getData().getOrderStatus() == 3) {
            txtAuditTitle.setText(getResources().getString(R.string.record_fail_info));
            imgAduit.setBackgroundResource(R.drawable.record_fail_img);
        } else if (auditModel.getData().getOrderStatus() == 4) {
            txtAuditTitle.setText(getResources().getString(R.string.record_audit_info));
            imgAduit.setBackgroundResource(R.drawable.record_reject_img);
        } else if (auditModel.getData().getOrderStatus() == 5) {
            txtAuditTitle.setText(getResources().getString(R.string.record_norecord_info));
            imgAduit.setBackgroundResource(R.drawable.record_none_img);
        }
    }

    /**
     * Image URL held in the VIN field, set only in the http branch and shown by showPic.
     */
    private String imageUrl;

    /**
     * Opens a dialog showing the image at imageUrl, stretched to fill the dialog, and closes it
     * when the picture is tapped.
     */
    public void showPic() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_alertdialog_center, null);

        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);

        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);

        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);

        dialog.setContentView(view);

        dialog.show();

        // Set after show, with FrameLayout params because the dialog's content container is a
        // FrameLayout; this makes the background fill the dialog.
        lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Glide loads asynchronously and ties the request to this activity's lifecycle, so the
        // picture appears once it has downloaded.
        Glide.with(this).load(imageUrl).into(ivPic);
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_audit_car_test)
    public void tv_audit_car_test(View view) {
        // Opens the car test screen without finishing this one, so back returns here.
        Intent intent = new Intent(this, CarTestActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.title_img_left)
    public void backOnClick(View view) {
        this.finish();
    }

    @OnClick(R.id.txt_audit_service)
    public void onLineServiceOnClick(View view) {
        // Uses the same source URL and titles as the refund icon's chat, but no product card is
        // built here.
        QiYuServiceUtil qiYuServiceUtil = new QiYuServiceUtil(this);
        qiYuServiceUtil.toService("http://api.service.example",
                "示例平台", "custom information string");
    }

    /**
     * Builds the chat options and returns them at once. The profile request runs asynchronously,
     * so the avatars reach uiCustomization only when it succeeds, and not at all if it fails; the
     * options are then applied again.
     */
    private YSFOptions options() {
        // Builds fresh options on each call; the user id and token for the profile request come
        // from CommonConstant.
        final YSFOptions options = new YSFOptions();
        final UICustomization uiCustomization = new UICustomization();
        RequestParams params = new RequestParams();
        params.put("user_id", CommonConstant.getUserID(getApplicationContext()));
        params.put("user_token", CommonConstant.getUserToken(getApplicationContext()));
        HttpUtil.post(Config.ShowProfile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:" + new String(responseBody));
                    if (object.has("data")) {
                        // optString yields an empty string when a key is missing, so an absent
                        // avatar becomes empty rather than null.
                        uiCustomization.rightAvatar = object.getJSONObject("data").optString("avatar");
                        uiCustomization.leftAvatar = object.getJSONObject("data").optString("maxiaoyi_img");
                        // Reapplies the same options object; the response is delivered after
                        // options returns, by which point uiCustomization has been attached to it.
                        Unicorn.updateOptions(options);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
        options.uiCustomization = uiCustomization;
        // A SavePowerConfig with its defaults is attached; none of its fields are changed.
        SavePowerConfig powerConfig = new SavePowerConfig();
        options.savePowerConfig = powerConfig;
        return options;
    }

    @OnClick(R.id.txt_audit_phone)
    public void phoneOnClick(View view) {
        // ACTION_CALL places the call directly instead of opening the dialer, and it needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
        // Unless that permission has already been granted, the tap does nothing and no prompt is
        // shown.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * Order number from the latest successful response; null until then.
     */
    private String orderNo = null;

    @OnClick(R.id.btn_query)
    public void QueryOnClick(View view) {
        // Returns before the dialog is shown when the report has not loaded or had no data, so
        // nothing is left spinning.
        if (auditModel == null || auditModel.getData() == null) {
            return;
        }
        loadingDialog.show();
        if (auditModel.getData().getVin().startsWith("http")) {
            // The image is loaded asynchronously. The loading dialog stays up and the activity
            // stays open until onResourceReady. If the load fails, onLoadFailed dismisses the
            // dialog.
            Glide.with(this).load(auditModel.getData().getVin()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // BitmapUtil writes the bitmap and returns a path, which goes into an
                    // image-type InquiryRecordModel with an empty VIN and the photo flag set.
                    String path = BitmapUtil.saveBitmap2(resource, AuditActivity.this);
                    InquiryRecordModel inquiryRecordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
                    inquiryRecordModel.setCompressPhotoPath(path);
                    inquiryRecordModel.setVin("");
                    inquiryRecordModel.setPhoto(true);
                    // GetVinActivity receives the maintenance tag, the isMaintain flag, the
                    // integrated choice and the model.
                    startActivity(new Intent(AuditActivity.this, GetVinActivity.class)
                            .putExtra("tag", "com.mayi.maintenance")
                            .putExtra("isMaintain", true)
                            .putExtra("isIntegrated", mIsIntegrated)
                            .putExtra("inquiry_model", inquiryRecordModel));
                    loadingDialog.dismiss();
                    // Finishes only after the new screen has started, so going back from it skips
                    // this report.
                    AuditActivity.this.finish();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    loadingDialog.dismiss();
                }
            });
        } else {
            // A text VIN goes straight to the integrated screen or the condition screen, chosen by
            // the isIntegrated extra.
            if (mIsIntegrated) {
                startActivity(new Intent(this, IntegratedActivity.class)
                        .putExtra("vin", auditModel.getData().getVin())
                );
            } else {
                startActivity(new Intent(this, CarConditionActivity.class)
                        .putExtra("vin", auditModel.getData().getVin())
                );
            }
            loadingDialog.dismiss();
            AuditActivity.this.finish();
        }
    }

    /**
     * Uses the older android.text.ClipboardManager; setText puts plain text on the system
     * clipboard, replacing what was there.
     */
    private void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
    }
}
