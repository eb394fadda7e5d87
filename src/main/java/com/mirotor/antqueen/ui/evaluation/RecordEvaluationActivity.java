/*
 * Collects the inputs for a precise car valuation and hands them to the next screen. Region comes
 * from a city picker (request 3), model from a brand picker (request 2), registration month from a
 * date dialog, mileage from a filtered text field and the VIN from the launching intent. Four
 * flags record which inputs are filled; every change that sets or clears one calls isOk, which
 * turns the submit button yellow only when all four are set. On submit the flags are checked
 * again, mileage is range-checked, and the collected values are packed into RequestParams and sent
 * to EvaluationMiddleActivity. The model must be chosen before the date dialog will open.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.ui.common.dialog.TipsDialog;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.newAntQueen.activity.evaluation.EvaluationMiddleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Calendar;

/**
 * Implements TextWatcher so the activity itself can be passed as a watcher to the frame-number
 * helper and the submit button; its own three callbacks do nothing.
 */
public class RecordEvaluationActivity extends AppCompatActivity implements TextWatcher{
    /**
     * Sent as the "tag" extra when the quick-valuation screen is opened from the tips dialog.
     */
    public static final String Tag = "RecordEvaluationActivity.tag";
    @BindView(R.id.activity_evaluation_button)
    Button activity_evaluation_button;
    @BindView(R.id.activity_evaluation_frame_number_edit)
    EditText activity_evaluation_frame_number_edit;
    @BindView(R.id.activity_evaluation_mile_edit)
    EditText activity_evaluation_mile_edit;
    @BindView(R.id.activity_evaluation_add_text) //选择地址
    TextView activity_evaluation_add_text;
    @BindView(R.id.activity_evaluation_date_of_card_text)
    TextView activity_evaluation_date_of_card_text;
    @BindView(R.id.activity_evaluation_models_text)
    TextView activity_evaluation_models_edit;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.txt_evaluation_title)
    TextView txtEvaluationTitle;
    @BindView(R.id.curr_indicator)
    LinearLayout llyIndicator;
    @BindView(R.id.tv_avtivity_evaluation_ivn)
    TextView tv_avtivity_evaluation_ivn;
    @BindView(R.id.tv_avtivity_evaluation_gongli)
    TextView tv_avtivity_evaluation_gongli;
    @BindView(R.id.activity_evaluation_vin_code)
    TextView tvVINCode;

    @BindView(R.id.activity_evaluation_models_linear)
    LinearLayout activity_evaluation_models_linear;
    /**
     * These three views are found by hand in onCreate rather than through Butter Knife.
     */
    TextView tv_left;
    TextView tv_right;
    ImageView rl;
    /**
     * Starts as an empty bean so it is non-null before a model result replaces it in
     * onActivityResult.
     */
    ModelType.ModelListBean model= new ModelType.ModelListBean();

    /**
     * Each flag is set when its input is filled and read both by isOk and by the submit handler.
     */
    private boolean mil;
    private boolean brand;
    private boolean area;
    private boolean date;

    /**
     * Set only from the "vin" intent extra, so it stays null when the launcher sends none.
     */
    private String vinCode;

    /**
     * These location, brand and date strings stay null until the pickers or the date dialog return
     * values.
     */
    String city_name;
    String pro_name;
    String city_no;
    String provId;
    String brand_id;
    String seriesId;
    String brand_name;
    String names;
    String year;
    String month;

    TipsDialog tipsDialog;

    DateSelectDialog dateSelectDialog;
    EditUtils editUtils= new EditUtils();
    /**
     * Taken from the "token" extra and forwarded as queryToken to the next screen.
     */
    private String tokens;
    String seriesName;
    private String carName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // The left and right labels share one listener, which only acts on tv_left.
        tv_left=(TextView)findViewById(R.id.tv_left);
        tv_right=(TextView)findViewById(R.id.tv_right);
        tv_left.setOnClickListener(click);
        tv_right.setOnClickListener(click);
        rl=(ImageView)findViewById(R.id.rl);
        tipsDialog = new TipsDialog(this);
        // Must run before the bound fields are used on the next lines, or they are still null.
        ButterKnife.bind(this);
        // Starts grey because all four flags are false at this point.
        activity_evaluation_button.setBackgroundResource(R.drawable.quzhifu_hui);
        txtEvaluationTitle.setText("补充车况信息");
        llyIndicator.setVisibility(View.GONE);
        rl.setVisibility(View.GONE);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        editUtils.textWatcher(activity_evaluation_frame_number_edit,this);
        editUtils.allCapitalLetters(activity_evaluation_frame_number_edit);
        // The activity is also registered as a text watcher on the submit button; its callbacks
        // are empty.
        activity_evaluation_button.addTextChangedListener(this);

        Intent intent=this.getIntent();
        tokens = intent.getStringExtra("token");//token是传递过来的queryToken
        // Only a non-null, non-empty VIN is copied into both the editable field and the VIN label.
        if(intent.getStringExtra("vin")!=null&&!intent.getStringExtra("vin").equals("")){

            activity_evaluation_frame_number_edit.setText(intent.getStringExtra("vin"));
            vinCode=intent.getStringExtra("vin");
            Log.e("Vin",vinCode);
            tvVINCode.setText(vinCode);
        }
        // Installs the mileage filter and the watcher that keeps the mil flag current.
        setMileEdit(activity_evaluation_mile_edit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking; each onResume is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
    @OnClick(R.id.iv_back)
    void iv_back(View view){
        // Back simply finishes the screen, discarding every input.
        finish();
    }
    @OnClick(R.id.activity_evaluation_date_of_card_text)
    void activity_evaluation_date_of_card_text(View view){
        // The date is only offered once a model is shown, so an empty model label stops here with
        // a toast.
        if (activity_evaluation_models_edit.getText().toString().trim().equals("")){
            Toast.makeText(this,"请先选择车型",Toast.LENGTH_SHORT).show();
            return;
        }
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        // The dialog offers years from 2006 through the current calendar year.
        dateSelectDialog = new DateSelectDialog(this, 2006, currYear, true);
        dateSelectDialog.setDataSelectListener(new DateSelectDialog.DateSelectListener() {
            @Override
            public void dateSelectConfirm(String year, String month) {
                RecordEvaluationActivity.this.year=year;
                RecordEvaluationActivity.this.month=month;
                // Year and month arrive as strings and are kept raw; the label joins them with the
                // year and month characters.
                activity_evaluation_date_of_card_text.setText(year + "年" + month + "月");
                activity_evaluation_date_of_card_text.setTextColor(getResources().getColor(R.color.black));
                date=true;
                isOk();
            }

            @Override
            public void dateSelectCancle(AlertDialog alertDialog) {
                // Cancelling empties the label and clears the flag, so the date counts as missing
                // again.
                activity_evaluation_date_of_card_text.setText("");
                date=false;
                isOk();
            }
        });
        dateSelectDialog.show();
    }



    @OnClick(R.id.activity_evaluation_button)
    void activity_evaluation_button(View view){
        //判断地区,车型,行驶里程
        if(!area){
            ToastUtils.toastMsg(this,"请选择地区！");
        }else if(!brand){
            ToastUtils.toastMsg(this,"请选择车型！");
        }else if(!date){
            ToastUtils.toastMsg(this,"请选择年份！");
        }else if(!mil){
            ToastUtils.toastMsg(this,"请输入公里数!");
        }else {
            // The mileage watcher allows at most two integer digits and two decimals, so the value
            // is at most 99.99. A lone "." makes parseDouble throw, which is reported as invalid.
            double milage;
            try {
                milage = Double.parseDouble(activity_evaluation_mile_edit.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.toastMsg(this,"行程历程不合法!");
                return;
            }
            // Zero is rejected as well as anything above 99; for example "12.5" passes and "0" is
            // refused.
            if (milage == 0 || milage > 99){
                ToastUtils.toastMsg(this,"行程历程不合法!");
                return;
            }
            SharedPreferences sp =getSharedPreferences("userinfo",MODE_PRIVATE);
            String user_id = sp.getString("user_id", "");
            String key = sp.getString("key", "");
            Commons.string2MD5(key + year + user_id);
            StringBuilder builder = new StringBuilder();
            builder.append("webview=1");
            builder.append("&"+"city="+city_name);
            builder.append("&"+"name="+names+activity_evaluation_models_edit.getText().toString().trim());
            builder.append("&"+"trim_id="+model.getModel_id());                                         //参数"trim_id"车型的键    model_id车型id
            builder.append("&"+"buy_car_date="+year+"-"+month);                                         //购车日期
            builder.append("&"+"mileage="+activity_evaluation_mile_edit.getText().toString().trim());        //行驶里程
            builder.append("&"+"city_id="+city_no);
            String toPush = builder.toString();
            Logger.d(toPush);
            MobclickAgent.onEvent(this, "BUY_EVALUATION_CLICK");
            // The precise-valuation parameters travel inside this intent rather than being sent
            // from this screen.
            Intent intent = new Intent(this, EvaluationMiddleActivity.class);

            // RequestParams is Serializable, so it can ride along as the "exactParams" extra.
            RequestParams params = new RequestParams();
            params.put("userToken", CommonConstant.getUserToken(this));
            params.put("vin", vinCode);
            params.put("valuationType", "0");//精准评估
            // Single-digit months are zero-padded: month "3" becomes "03", while "11" is
            // unchanged.
            params.put("regDate", year + "-" + (month.length() == 1 ? "0" + month : month));
            // Sends the trimmed text as typed, e.g. "12.5", not the parsed double.
            params.put("mileage", activity_evaluation_mile_edit.getText().toString().trim());
            params.put("provId", provId);
            params.put("cityId", city_no);
            params.put("cityName", city_name);
            params.put("brandId", brand_id);
            params.put("brandName", brand_name);
            params.put("seriesId", seriesId);
            params.put("seriesName", seriesName);
            params.put("modelId", model.getModel_id());
            params.put("modelName", model.getModel_name());
            params.put("queryToken", tokens);
            intent.putExtra("exactParams", params);
            intent.putExtra("vin",vinCode);
            intent.putExtra("brandId",brand_id);
            intent.putExtra("queryToken",tokens);
            startActivity(intent);
        }
    }
    @OnClick(R.id.activity_evaluation_models_text)
    void activity_evaluation_models_edit(View view){
        // Opens the brand picker down to model level; the answer comes back to onActivityResult
        // with request code 2.
        Intent intent= new Intent(this,BrandSelectActivity.class);
        intent.putExtra("title_name","选择车型");//标题
        intent.putExtra("is_show_three_level",true);
        intent.putExtra("is_show_header",false);
        intent.putExtra("can_select_all",false);
        startActivityForResult(intent, 2);
    }
    @OnClick(R.id.activity_evaluation_add_text)
    void activity_evaluation_add_text(View view){
        // Opens the city picker without location, hot cities or saving; the answer comes back with
        // request code 3.
        Intent intent= new Intent(this,CitySelectActivity.class);
        intent.putExtra("title_name","选择地区");
        intent.putExtra("is_show_location",false);//是否需要显示当前地区
        intent.putExtra("is_show_hotcity",false);//是否需要显示热门
        intent.putExtra("is_save_city",false);//是否需要保存已选中的城市
        intent.putExtra("can_select_all",false);//是否可以全部选择
        startActivityForResult(intent,3);
    }
    private void setMileEdit(final EditText editMile) {

        // Limits mileage to at most two integer digits and two decimals while typing. Each setText
        // inside onTextChanged re-enters this watcher with the corrected text, which then needs no
        // further change, so the recursion stops after one level.
        editMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                if (temp.contains(".")) {
                    //如果包含小数点
                    int posDot = temp.indexOf(".");
                    // A second dot is removed: "1.2." has its last dot at index 3, not 1, so it
                    // becomes "1.2".
                    int ch = temp.lastIndexOf(".");
                    if (ch != posDot) {
                        temp = new StringBuilder(temp).deleteCharAt(ch).toString();
                        editMile.setText(temp);
                    }
                    // More than two digits after the dot are cut: in "12.345" the dot is at 2, 5 <
                    // 6, so the text becomes "12.34".
                    if (posDot + 3 < temp.length()) {

                        temp = temp.substring(0, posDot + 3);
                        editMile.setText(temp);
                    }


                } else {
                    //不包含小数点
                    if (temp.length() > 2) {
                        // Without a dot only two digits are kept: "123" becomes "12".
                        temp = temp.substring(0, 2);
                        editMile.setText(temp);

                    }
                    if (temp.length() == 2) {
                        // A leading zero blocks a second digit: "05" becomes "0", so a value below
                        // one needs a dot after the zero.
                        if (String.valueOf(temp.charAt(0)).equals("0") &&
                                !String.valueOf(temp.charAt(1)).equals(".")) {
                            temp = new StringBuilder(temp).deleteCharAt(1).toString();
                            editMile.setText(temp);
                            editMile.setSelection(temp.length());

                        }
                    }


                }
                // Moves the cursor to the end after any rewrite, since setText would otherwise
                // leave it at the start.
                editMile.setSelection(temp.length());
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text sets the flag; whether it parses is only checked on submit.
                if (s.length() > 0) {
                    mil = true;
                } else
                    mil = false;
                isOk();
            }
        });


    }
    /**
     * Only changes the button's background; the submit handler repeats the flag checks itself.
     */
    private boolean isOk() {
        if(area&&brand&&date&&mil){
            activity_evaluation_button.setBackgroundResource(R.drawable.quzhifu_yello);

            return true;
        }

        else {
            activity_evaluation_button.setBackgroundResource(R.drawable.quzhifu_hui);

            return false;
        }

    }
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The brand picker replies with result code 8 and three serialized beans for brand, series
        // and model, all of which are read here.
        if (requestCode == 2 && resultCode == 8) {
            Bundle mBundle = data.getExtras();
            BrandEntity.BrandListBean brandListBean = (BrandEntity.BrandListBean) mBundle.getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean seriesListBean = (BrandTwoEntity.SeriesListBean) mBundle.getSerializable("brand_series_model");
            model = (ModelType.ModelListBean) mBundle.getSerializable("brand_model_model");
            names=seriesListBean.getSeries_name();
            brand_id=brandListBean.getBrand_id();
            brand_name=brandListBean.getBrand_name();
            seriesId=seriesListBean.getSeries_id();
            seriesName=seriesListBean.getSeries_name();
            activity_evaluation_models_edit.setText(model.getModel_name());
            // Joins series and model with a space, e.g. series "A" and model "B" give "A B"; it
            // feeds the quick-valuation intent.
            carName=seriesListBean.getSeries_name()+" "+model.getModel_name();
            brand=true;
            isOk();
        }
        // The city picker replies with result code 1 and four string extras; the label shows only
        // the city name.
        if (requestCode == 3 &&resultCode == 1) {
            city_name = data.getStringExtra("city_name");
            city_no = data.getStringExtra("city_id");
            pro_name =  data.getStringExtra("pro_name");
            provId = data.getStringExtra("provId");
            activity_evaluation_add_text.setText(city_name);
            area=true;
            isOk();
        }
    }
    View.OnClickListener click=new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only tv_left opens a page; tv_right and any other view fall through to the default
            // and do nothing.
            switch (v.getId()){
                case R.id.tv_left:
                    Intent intent = new Intent(RecordEvaluationActivity.this, WebActivity.class);
                    intent.putExtra("url",Config.CHESANBAI);
                    // Opens WebActivity with a configured URL and page type 9.
                    intent.putExtra("type",9);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Offers a quick valuation when the VIN cannot be used: confirm opens
     * QuickEvaluationRecordActivity with the values collected so far, cancel only closes the
     * dialog.
     */
    private void showTipsDialog() {
        tipsDialog.setDialogViewTips("提示", "此VIN码无法被识别, 无法精确估价。" +
                "  是否继续快速估价", "取消", "确定");
        tipsDialog.setOnTipsPssClickListener(new TipsDialog.OnTipsPssClickListener() {
            @Override
            public void tipspass() {
                tipsDialog.dismiss();
                Intent intent = new Intent(RecordEvaluationActivity.this, QuickEvaluationRecordActivity.class);
                intent.putExtra("city", city_name);
                intent.putExtra("trim_id", model.getModel_id());
                // Here the month is not zero-padded, so month "3" is sent as "-3", unlike regDate
                // in the precise request.
                intent.putExtra("buy_car_date", year + "-" +month);                                         //购车日期
                intent.putExtra("mileage", activity_evaluation_mile_edit.getText().toString().trim());        //行驶里程
                intent.putExtra("city_id", city_no);
                intent.putExtra("user_id", CommonConstant.getUserID(RecordEvaluationActivity.this));
                intent.putExtra("car_name", carName);
                intent.putExtra("series_name", names);
                intent.putExtra("brand_name", brand_name);
                intent.putExtra("vin", vinCode);
                intent.putExtra("user_token", tokens);
                intent.putExtra("brand_id", brand_id);
                intent.putExtra("tag", Tag);
                // Logs only whether a token is present, never its value.
                Log.d("RecordEvaluationActivit", "token==================" + (tokens != null ? "<set>" : "null"));
                startActivity(intent);
            }

            @Override
            public void tipscaner() {
                tipsDialog.dismiss();


            }
        });
        tipsDialog.show();
    }
}
