/*
 * Screen for reporting a car listing. It shows the picture, title, number and phone passed in the
 * Intent. The user taps one of six complaint labels, writes a description and may edit the phone
 * number. On confirm, the input is checked and posted with the car token and type to the
 * complaints endpoint. onConsumerCreate uses the types list to fill the labels, so it needs
 * initView to have run first.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.donkingliang.labels.LabelsView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.source.entity.InformBean;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.MyEditTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InformActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.iv_car_pic)
    ImageView mIvCarPic;
    @BindView(R.id.tv_car_tittle)
    TextView mTvCarTittle;
    @BindView(R.id.tv_car_num)
    TextView mTvCarNum;
    @BindView(R.id.type_labels)
    LabelsView mTypeLabels;
    @BindView(R.id.et_des)
    EditText mEtDes;
    @BindView(R.id.tv_content_length)
    TextView mTvContentLength;
    @BindView(R.id.et_phone)
    MyEditTextView mEtPhone;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    private Intent mIntent;
    /**
     * Display-only values read from the Intent extras of the same names; the picture is loaded
     * with GlideUtil and the other two are shown as text.
     */
    String pic, num, tittle;
    /**
     * The phone starts from the "phone" extra and is re-read from the input box on confirm;
     * carToken is sent unchanged with the report.
     */
    private String phone, carToken;
    private String remark;
    /**
     * Zero means no reason chosen yet, which blocks submission. A label tap sets it to a value
     * from 1 to 6.
     */
    private int complaintsType;
    private ArrayList<String> types;
    /**
     * The empty default is replaced in onConsumerCreate by the "type" extra, which
     * Intent.getStringExtra returns as null when absent.
     */
    private String type = "";
    private Map<String, String> param;

    @Override
    public int getLayout() {
        return R.layout.activity_inform;
    }

    @Override
    public void initView() {
        // The insertion order sets the label positions, and the click handler maps positions back
        // through this list.
        types = new ArrayList<>();
        types.add("车型不符");
        types.add("电话无法接通");
        types.add("无法成交");
        types.add("虚假车源");
        types.add("此车已售未下架");
        types.add("无法过户");
        mTvTitles.setText("车源举报");
    }


    @Override
    public void onConsumerCreate() {
        mIntent = getIntent();
        pic = mIntent.getStringExtra("pic");
        num = mIntent.getStringExtra("num");
        tittle = mIntent.getStringExtra("tittle");
        phone = mIntent.getStringExtra("phone");
        carToken = mIntent.getStringExtra("carToken");
        type = mIntent.getStringExtra("type");

        mEtPhone.setText(phone);
        GlideUtil.display(mContext, pic, mIvCarPic, 6);
        mTvCarTittle.setText(tittle);
        mTvCarNum.setText(num);
        mTypeLabels.setLabels(types);
        mTypeLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The code is chosen by the label text, not by position. For example, position 3
                // yields "虚假车源", which sets 4. A later tap overwrites the earlier choice, and
                // nothing resets it to 0.
                String s = types.get(position);
                switch (s) {
                    case "车型不符":
                        complaintsType = 1;
                        break;
                    case "电话无法接通":
                        complaintsType = 2;
                        break;
                    case "无法成交":
                        complaintsType = 3;
                        break;
                    case "虚假车源":
                        complaintsType = 4;
                        break;
                    case "此车已售未下架":
                        complaintsType = 5;
                        break;
                    case "无法过户":
                        complaintsType = 6;
                        break;
                }
            }
        });
        mEtDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500, e.g. "12/500" after 12 characters. The
                // counter only displays the length; this watcher enforces no limit.
                mTvContentLength.setText(editable.length() + "/500");
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the phone field has text, so clearing by hand
                // hides it too.
                if (editable.length() == 0) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Dispatches by view id. Back closes the screen, clear empties the phone field, and confirm
     * validates before sending.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.bt_confirm, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                mEtPhone.getText().clear();
                mIvClear.setVisibility(View.GONE);
                break;
            case R.id.bt_confirm:
                // Both values are read at click time, so edits made after onConsumerCreate are
                // what gets sent.
                phone = mEtPhone.getText().toString();
                remark = mEtDes.getText().toString();
                // The phone is checked before the reason, so a form missing both shows only the
                // phone toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showNorToast("请输入手机号");
                    return;
                }
                if (complaintsType == 0) {
                    ToastUtil.showNorToast("请选择类型");
                    return;
                }
                confirm();
                break;
        }
    }

    /**
     * Sends only for a logged-in user; otherwise it shows a login toast and makes no request. The
     * request is a POST to CARSOURCECOMPLAINTS with five form parameters. complaintsType is sent
     * as its decimal string, e.g. "4".
     */
    private void confirm() {
        if (!IsLoginUtils.isLogin(mContext)) {
            ToastUtil.showNorToast("请先登录");
            return;
        }

        // A fresh map is built on each submit, so repeated taps never reuse values from an earlier
        // attempt.
        param = new HashMap<>();
        param.put("phone", phone);
        param.put("carToken", carToken);
        param.put("type", type);
        param.put("complaintsType", String.valueOf(complaintsType));
        param.put("remark", remark);
        VolleyUtil.post(Config.CARSOURCECOMPLAINTS).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    InformBean informBean = JsonUtils.jsonToBean(s, InformBean.class);
                    if (informBean != null) {
                        // The screen closes only on code 200; any other code or a network failure
                        // leaves it open with no message, and an unparsable body shows a toast.
                        if (informBean.getCode() == 200) {
                            ToastUtil.showNorToast("提交成功");
                            finish();
                        }
                    } else {
                        ToastUtil.showNorToast("提交失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError volleyError) {

            }
        }).build().addParamList(param).start();
    }
}
