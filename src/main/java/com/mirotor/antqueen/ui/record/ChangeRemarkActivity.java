/*
 * Lets the user edit the remark on one query record and send it to Config.RECORD_CHAGEN_REMARK.
 * initView reads the record's id, brand, VIN, current remark and list position from the intent
 * extras, and setEditChange caps the input and keeps a character counter current. On confirm a
 * non-blank remark is posted with query_id. A success reply sends an EventBus MessageEvent with
 * code 610, carrying the position and the new remark so the list can update that row, and then the
 * screen closes.
 */
package com.mirotor.antqueen.ui.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.entity.ChangeRemarkModel;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeRemarkActivity extends AppCompatActivity{

    @BindView(R.id.img_insurance_back_arrow)
    ImageView imgInsuranceBackArrow;
    @BindView(R.id.img_record_brand)
    ImageView imgRecordBrand;
    @BindView(R.id.txt_record_brand_name)
    TextView txtRecordBrandName;
    @BindView(R.id.txt_record_vin)
    TextView txtRecordVin;
    @BindView(R.id.edit_record_remark)
    EditText editRecordRemark;
    @BindView(R.id.txt_record_remark_count)
    TextView txtRecordRemarkCount;

    private String queryId;
    /**
     * List index of the edited record, read from "item_position" (0 if absent) and only sent back
     * in the event so the receiver knows which row to change.
     */
    private int position;
    /**
     * Character cap for the remark, applied through an InputFilter in setEditChange.
     */
    private int maxLen = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_remark);
        ButterKnife.bind(this);
        initView();
        setEditChange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

        // Hides the soft keyboard whenever the screen loses focus, including when it finishes
        // after a successful save.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editRecordRemark.getWindowToken(), 0);
    }

    //初始化界面
    private void initView(){
        queryId = getIntent().getStringExtra("query_id");
        String brandName = getIntent().getStringExtra("brand_name");
        String vin = getIntent().getStringExtra("vin");
        String brandImg = getIntent().getStringExtra("brand_img");
        String recordRemark = getIntent().getStringExtra("remark");
        position = getIntent().getIntExtra("item_position",0);

        // Glide loads the brand logo from the "brand_img" extra and shows car_brand_hold if that
        // load fails.
        Glide.with(this).load(brandImg).crossFade().error(R.drawable.car_brand_hold).into(imgRecordBrand);
        txtRecordBrandName.setText(brandName);
        //判断"://"是url的识别特征
        if (StringUtils.isNotEmpty(vin) ) {
            if (vin.contains("://") | vin.length() > 17 ) {
                txtRecordVin.setText("上传图片查询");
            } else {
                txtRecordVin.setText("VIN:" + vin);
            }
        }else{
            txtRecordVin.setText("上传图片查询");
        }

        if (StringUtils.isNotBlank(recordRemark)){
            // The existing remark is shown only as a hint, so the field starts empty and
            // confirming needs newly typed text.
            editRecordRemark.setHint(recordRemark);
        }

    }

    //返回按钮
    @OnClick(R.id.img_insurance_back_arrow)
    public void backOnClick(View view){

        finish();

    }

    //确认修改备注
    @OnClick(R.id.btn_confirm_change)
    public void btnConfirmChangeOnClick(View view){

        // Blank or whitespace-only input sends no request and gives no feedback.
        if (StringUtils.isNotBlank(getRemark())){

            reqChangeRemark();

        }

    }

    //备注编辑框监听事件
    private void setEditChange(){
        editRecordRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int remarkSize = s.length();
                // The "/100" in this label is fixed text, so a change to maxLen also needs this
                // text changed.
                txtRecordRemarkCount.setText(remarkSize+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InputFilter[] fArray = new InputFilter[1];
        // The length filter drops typed or pasted text beyond maxLen, so the counter never goes
        // past 100.
        fArray[0] = new InputFilter.LengthFilter(maxLen);
        editRecordRemark.setFilters(fArray);
    }

    //请求修改备注
    private void reqChangeRemark(){
        final String remark = getRemark();
        VolleyUtil.post(Config.RECORD_CHAGEN_REMARK).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.w("ChangeRemarkActivity", "-----返回的参数----" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 1 counts as success. Any other status leaves the screen open
                    // with no message.
                    if (jsonObject.getInt("status")==1){
                        ToastUtil.getInstance().showShortToast(ChangeRemarkActivity.this, jsonObject.getString("msg"));
                        ChangeRemarkModel changeRemarkModel = new ChangeRemarkModel();
                        changeRemarkModel.setPosition(position);
                        // The event carries the remark that was sent with the request.
                        changeRemarkModel.setRemark(remark);
                        // Code 610 is the value receivers of MessageEvent must match to pick out
                        // this remark change.
                        EventBus.getDefault().post(new MessageEvent(610,changeRemarkModel));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.getInstance().showShortToast(ChangeRemarkActivity.this, R.string.common_http_error);
            }
        }).build()
                .addParam("query_id", queryId)
                .addParam("remark", remark)
                .start();

    }

    //获取备注信息
    private String getRemark(){
        return editRecordRemark.getText().toString();
    }
}
