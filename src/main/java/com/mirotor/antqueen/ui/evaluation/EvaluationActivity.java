/*
 * Collects a vehicle's details for a price estimate and opens the result in WebActivity. The model
 * comes from the brand selection screen and the region from the city selection screen, both
 * through onActivityResult. The registration year and month come from a date dialog, the mileage
 * from a filtered edit field, and an optional VIN from the launching intent. These values sit in
 * fields until the submit handler validates them in a fixed order and builds a query string
 * appended to Config.GUJIA. On creation the screen also loads a background image from the network
 * and wires a title-bar link to another web page.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.ProvinceModel;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.EditUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 估价
 */
public class EvaluationActivity  extends Activity{
    @BindView(R.id.activity_evaluation_frame_number_edit)
    EditText activity_evaluation_frame_number_edit;
    @BindView(R.id.activity_evaluation_models_text)
    TextView activity_evaluation_models_edit;
    @BindView(R.id.activity_evaluation_models_linear)
    LinearLayout activity_evaluation_models_linear;
    @BindView(R.id.activity_evaluation_add_text)
    TextView activity_evaluation_add_text;//地址
    @BindView(R.id.activity_evaluation_date_of_card_text)
    TextView activity_evaluation_date_of_card_text;
    @BindView(R.id.activity_evaluation_button)
    Button activity_evaluation_button;//提交
    @BindView(R.id.activity_evaluation_mile_edit)
    EditText activity_evaluation_mile_edit;//里程数
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * These fields hold selection results written by onActivityResult and read at submit. names
     * holds the series name, which is prefixed to the model text in the URL's name parameter.
     */
    String brand_id,brand_name,pro_name,city_name,names,city_no;

    DateSelectDialog dateSelectDialog;
    /**
     * These hold the registration year and month as strings from the date dialog. The submit
     * handler reads them through this. because it declares a local year of its own.
     */
    String year,month;

    @BindView(R.id.activity_evaluation_vin_code)
    TextView tvVINCode;

    TextView tv_left,tv_right;
    ImageView rl;

    /**
     * model starts as an empty bean and is replaced by the bean returned from brand selection. Its
     * model id becomes the trim_id parameter.
     */
    ModelType.ModelListBean model = new ModelType.ModelListBean();
    ProvinceModel.CitiesEntity citiesEntity = new ProvinceModel.CitiesEntity();

    EditUtils editUtils = new EditUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_left.setOnClickListener(click);
        tv_right.setOnClickListener(click);



        rl = (ImageView) findViewById(R.id.rl);
        // Requests Config.BG with "2" appended. On success, a non-empty url field in the JSON
        // reply is displayed in the rl image view.
        HttpUtil.get(Config.BG+"2",new AsyncHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                System.out.println("resultCode:"+result);

                try {
                    JSONObject object1=new JSONObject(new String(responseBody));
                    // getString throws JSONException when url is absent. The catch absorbs it and
                    // leaves the image unchanged.
                    if (!"".equals(object1.getString("url"))){
                        BitmapUtils bitmapUtils=new BitmapUtils(getApplicationContext());
                        bitmapUtils.display(rl,object1.optString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });

        //推送统计
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        // Binding must come before the next lines, which pass the bound frame-number and mileage
        // views to helpers. Until bind() runs, those fields are null.
        ButterKnife.bind(this);
        editUtils.textWatcher(activity_evaluation_frame_number_edit, this);
        EditUtils.allCapitalLetters(activity_evaluation_frame_number_edit);
        Intent intent = getIntent();
        // A non-empty vin extra fills both the editable frame number and the VIN label. A missing
        // or empty extra leaves both as the layout defines them.
        if (intent.getStringExtra("vin") != null && !"".equals(intent.getStringExtra("vin"))) {
            activity_evaluation_frame_number_edit.setText(intent.getStringExtra("vin"));
            tvVINCode.setText(intent.getStringExtra("vin"));
        }

        setMileEdit(activity_evaluation_mile_edit);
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
    }

    /**
     * Handles the two title-bar texts. Only tv_left has a case, opening WebActivity on
     * Config.CHESANBAI with type 9, so a tap on tv_right matches no case.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_left://车三百
                    Intent intent = new Intent(EvaluationActivity.this, WebActivity.class);
                    intent.putExtra("url",Config.CHESANBAI);
                    intent.putExtra("type",9);
                    startActivity(intent);
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    void iv_back(View view){
        this.finish();
    }


    @OnClick(R.id.activity_evaluation_date_of_card_text)
    void activity_evaluation_date_of_card_text(View view){
        // A date can only be picked after a model is chosen, judged by whether the model text is
        // blank after trimming.
        if (activity_evaluation_models_edit.getText().toString().trim().equals("")){
            Toast.makeText(EvaluationActivity.this, "请先选择车型", Toast.LENGTH_SHORT).show();
            return;
        }

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The dialog is built with 2006 and the current calendar year. A new dialog and listener
        // are created on every tap.
        dateSelectDialog = new DateSelectDialog(this, 2006, year);
        dateSelectDialog.setDataSelectListener(new DateSelectDialog.DateSelectListener() {
            @Override
            public void dateSelectConfirm(String year, String month) {
                EvaluationActivity.this.year=year;
                EvaluationActivity.this.month=month;
                activity_evaluation_date_of_card_text.setText(year + "年" + month + "月");
                activity_evaluation_date_of_card_text.setTextColor(getResources().getColor(R.color.black));

            }

            @Override
            public void dateSelectCancle(AlertDialog dateSelectDialog) {
                // Cancelling clears the label but keeps the year and month from any earlier
                // confirm. Submit checks the label, so an emptied label still blocks submission.
                activity_evaluation_date_of_card_text.setText("");
            }
        });
        dateSelectDialog.show();

    }


    @OnClick(R.id.activity_evaluation_button)
    void activity_evaluation_button(View view) {
        // Checks run in order and stop at the first failure with a single toast: model, region,
        // date label, mileage present, then mileage in range.
        if (activity_evaluation_models_edit.getText().toString().trim().equals("")) {
            ToastUtils.toastMsg(this, "请选择车型！");
        } else if (activity_evaluation_add_text.getText().toString().trim().equals("")) {
            ToastUtils.toastMsg(this, "请选择地区！");
        }  else if (activity_evaluation_date_of_card_text.getText().toString().trim().equals("")) {
            ToastUtils.toastMsg(this, "请选择年份！");
        } else if (activity_evaluation_mile_edit.getText().toString().trim().equals("")||activity_evaluation_mile_edit.getText().toString().trim().equals(".")){
            ToastUtils.toastMsg(this, "请输入公里数!");
        }else if (Double.parseDouble(activity_evaluation_mile_edit.getText().toString().trim())==0||Double.parseDouble(activity_evaluation_mile_edit.getText().toString().trim())>99){
            ToastUtils.toastMsg(this, "行程历程不合法!");
        }else {
            SharedPreferences sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
            String uid = sp.getString("user_id", "");
            String key = sp.getString("key", "");

            // This local year is the current year, not the registration year. The URL below uses
            // this.year from the dialog instead.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            Commons.string2MD5(key + year + uid);
            // Example with city "A", series "S", model text "M", id 7, date 2015/6, mileage 3.5:
            // "webview=1&city=A&name=SM&trim_id=7&buy_car_date=2015-6&mileage=3.5&city_id=…".
            // City, name and city id values are URL-encoded.
            String url = "webview=1&city="+encodeParam(city_name)+"&name="+encodeParam(names+activity_evaluation_models_edit.getText().toString().trim())+"&trim_id="+model.getModel_id()+"&buy_car_date="+this.year+"-"+month+"&mileage="+activity_evaluation_mile_edit.getText().toString().trim()+"&city_id="+encodeParam(city_no);

            Logger.d(url);
            Intent intent = new Intent(this, WebActivity.class);
            // WebActivity receives the full address, Config.GUJIA plus the query, with type 8. The
            // title-bar link opens the same screen with type 9.
            intent.putExtra("url", Config.GUJIA + url);
            intent.putExtra("type", 8);
            startActivity(intent);
        }
    }

    /**
     * String.valueOf turns a null field into the text "null" before encoding, so an unchosen value
     * still yields a parameter. For example, "A B&C" encodes to "A+B%26C". UTF-8 is a charset Java
     * must support, so the catch branch is not reached in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @OnClick(R.id.activity_evaluation_models_text)
    void activity_evaluation_models_edit(View view) {
        // Request code 2 pairs with the result code 8 check in onActivityResult. The extras ask
        // the brand screen for three levels, no header and no select-all.
        Intent intent = new Intent(this, BrandSelectActivity.class);
        intent.putExtra("title_name", "选择车型");
        intent.putExtra("is_show_three_level", true);
        intent.putExtra("is_show_header", false);
        intent.putExtra("can_select_all", false);
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.activity_evaluation_add_text)
    void activity_evaluation_add_text(View view) {
        // Request code 3 pairs with the result code 1 check in onActivityResult. The extras turn
        // off location, hot cities, saving and select-all.
        Intent intent = new Intent(this, CitySelectActivity.class);
        intent.putExtra("title_name", "选择地区");
        intent.putExtra("is_show_location", false);
        intent.putExtra("is_show_hotcity", false);
        intent.putExtra("is_save_city", false);
        intent.putExtra("can_select_all", false);
        startActivityForResult(intent, 3);
    }


    /**
     * Limits mileage input to one dot, at most two integer digits and two decimals. Each setText
     * re-enters this watcher, but the re-entry sees the already trimmed text and changes nothing
     * more.
     */
    private void setMileEdit(final EditText editMile) {


        editMile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                if (string.contains(".")) {//包含小数点
                    int index = string.indexOf(".");//第一个出现点的所有
                    int lastIndex = string.lastIndexOf(".");//最后一个出现点的所有

                    // Only the last dot is removed, so "1.2.3" becomes "1.23". index still points
                    // at the first dot afterwards.
                    if (lastIndex != index) {//包含多个点
                        string = new StringBuilder(string).deleteCharAt(lastIndex).toString();
                        editMile.setText(string);
                    }
                    // Keeps two digits after the dot. For "12.345", index is 2 and 2+3=5 < 6, so
                    // the text becomes "12.34".
                    if (index + 3 < string.length()) {
                        string = string.substring(0, index + 3);
                        editMile.setText(string);
                    }
                } else {
                    // Without a dot the value is cut to two digits, so "123" becomes "12".
                    if (string.length() > 2) {
                        string = string.substring(0, 2);
                        editMile.setText(string);
                    }
                    // A leading zero followed by another digit is reduced to the zero alone, so
                    // "05" becomes "0".
                    if (string.length() == 2 && String.valueOf(string.charAt(0)).equals("0") && !String.valueOf(string.charAt(1)).equals(".")) {
                        string = new StringBuilder(string).deleteCharAt(1).toString();
                        editMile.setText(string);
                        editMile.setSelection(string.length());
                    }
                }
                // Puts the cursor at the end of the possibly rewritten text.
                editMile.setSelection(string.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 8 from the brand screen carries brand, series and model beans as serializable
        // extras. The label shows only the model name, while the submitted name joins the series
        // name and that label.
        if (requestCode==2&&resultCode==8){
            Bundle mBundle = data.getExtras();

            BrandEntity.BrandListBean brand = (BrandEntity.BrandListBean) mBundle.getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean series = (BrandTwoEntity.SeriesListBean) mBundle.getSerializable("brand_series_model");
            model = (ModelType.ModelListBean) mBundle.getSerializable("brand_model_model");
            names=series.getSeries_name();
            brand_id=brand.getBrand_id();
            brand_name=brand.getBrand_name();
            activity_evaluation_models_edit.setText(model.getModel_name());

        }
        // Result 1 from the city screen supplies the city name and id as string extras. The label
        // shows the city name, which submit checks for emptiness.
        if (requestCode==3&&resultCode==1) {
            city_name=data.getStringExtra("city_name");
            city_no=data.getStringExtra("city_id");
            pro_name=data.getStringExtra("pro_name");
            activity_evaluation_add_text.setText(city_name);
        }
    }
}
