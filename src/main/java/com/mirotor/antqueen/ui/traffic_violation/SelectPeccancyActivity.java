/*
 * Screen where the user enters a plate prefix and number, a query place, a vehicle type and, when
 * required, engine and frame numbers, then posts them to a violation query and opens
 * SelectResultActivity with the reply. On creation it loads a banner image and fetches the list of
 * plate prefixes, which the popup's number picker shows. Three helper screens return data through
 * onActivityResult by request code: 1 for a history record that can fill every field, 9 for the
 * query place and its city code, and 2 for the vehicle type and its code. The fields name, code,
 * Engineno and Frameno carry those results into selectButton's request. The visibility of the
 * engine and frame rows decides which of those inputs it requires.
 */
package com.mirotor.antqueen.ui.traffic_violation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.personal.ListViewSelectActivity;
import com.mirotor.antqueen.ui.view.NumberPickerView;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPeccancyActivity extends Activity {

    @BindView(R.id.History_record)
    TextView History_record;//查询记录
    @BindView(R.id.activity_peccancy_engineno_linearlayout)
    LinearLayout activity_peccancy_engineno_linearlayout;//发动机号LinearLayout
    @BindView(R.id.activity_peccancy_frameno_linearlayout)
    LinearLayout activity_peccancy_frameno_linearlayout;//车架号LinearLayout
    @BindView(R.id.edit_peccancy_selectadd)
    EditText edit_peccancy_selectadd;//查询地点
    @BindView(R.id.activity_car_number_edit_text)
    EditText activity_car_number_edit_text;//车牌号码
    @BindView(R.id.activtiy_select_peccancy_button)
    Button activtiy_select_peccancy_button;//车牌前缀
    @BindView(R.id.activity_engine_edit)
    EditText activity_engine_edit;//发动机号
    @BindView(R.id.activity_car_type_edit)
    EditText activity_car_type_edit;//选择车辆类型
    @BindView(R.id.activtiy_peccancy_select_button)
    Button activtiy_peccancy_select_button;//查询
    @BindView(R.id.activity_frameno_edit)
    EditText activity_frameno_edit;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Opened in onCreate from the userinfo file; its user_id, null when absent, goes to the
     * history screen and into the query request.
     */
    SharedPreferences preferences;

    /**
     * Target of the banner image loaded in onCreate; it is looked up by id because no bound field
     * covers it.
     */
    ImageView bannerImage;
    private NumberPickerView mProvince;

    /**
     * Recreated on every showPopWindow call; the popup's own click handlers dismiss the current
     * instance through this field.
     */
    PopupWindow popWindow;


    String Engineno;//发动机的位数
    String Frameno;//车架号的位数
    /**
     * Vehicle type code sent as lstype; it is filled by request code 2 or by a history record.
     */
    String code = "";//车辆类型
    /**
     * Prefix currently chosen on the popup wheel; it is copied to the prefix button when the popup
     * is confirmed.
     */
    String currLocation;
    /**
     * Stays null until the prefix request in initDatas succeeds with status "0"; the picker then
     * indexes it directly.
     */
    String[] areaPrefixes;
    /**
     * City code sent as carorg; request code 9 sets it from city_code, and a history record sets
     * it from add_carog.
     */
    String name;
    /**
     * Trimmed plate text captured before each edit so that an over-long edit can be rolled back.
     */
    String previousText;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_peccancy);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        ButterKnife.bind(this);
        bannerImage = (ImageView) this.findViewById(R.id.rl);

        activtiy_select_peccancy_button = (Button) findViewById(R.id.activtiy_select_peccancy_button);
        // Replaces any click listener already on the prefix button; it hides the keyboard opened
        // for the plate field before showing the prefix picker.
        activtiy_select_peccancy_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity_car_number_edit_text.getWindowToken(), 0);
                showPopWindow(getApplicationContext(), v);
            }
        });
        // Both entries display their text in upper case; a transformation method changes only what
        // is shown, so getText still returns the text as typed.
        activity_engine_edit.setTransformationMethod(new AllCapTransformationMethod());
        activity_car_number_edit_text.setTransformationMethod(new AllCapTransformationMethod());
        activity_car_number_edit_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 车牌号码超过6位时恢复为修改前的内容
                if (s.toString().trim().length() > 6) {
                    // Example: typing a seventh character after "ABC123" makes the trimmed length
                    // 7, so the field is reset to "ABC123". That setText runs the watcher again,
                    // but six characters pass the check.
                    activity_car_number_edit_text.setText((previousText));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Runs before every change, including the rollback above, so it holds the text as
                // it was just before the latest edit.
                previousText = s.toString().trim();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        preferences = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);

        // Created before any request so that initDatas and selectButton can show it; the callbacks
        // check it for null because onDestroy may clear it.
        loadingDialog = new LoadingDialog(this);
        // Banner request. A reply without a url key throws inside getString and is only logged,
        // and a network failure is ignored; in both cases the banner stays as laid out.
        HttpUtil.get(Config.BG + "0", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int resultCode, Header[] arg1, byte[] arg2) {
                System.out.println("resultCode:" + new String(arg2));

                try {
                    JSONObject object = new JSONObject(new String(arg2));
                    if (!"".equals(object.getString("url"))) {
                        BitmapUtils utils = new BitmapUtils(getApplicationContext());

                        utils.display(bannerImage, object.optString("url"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int resultCode, Header[] arg1, byte[] arg2,
                                  Throwable arg3) {

            }
        });
        // Runs after loadingDialog exists, since initDatas shows it immediately.
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can time this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Fetches the plate prefixes with an empty POST while the loading dialog is shown. Status "0"
     * fills areaPrefixes from result.data[i].lsprefix in the server's order, any other status
     * shows msg, and a body without a status key changes nothing.
     */
    private void initDatas() {
        loadingDialog.show();
        HttpUtil.post(Config.CarInformation, null, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int resultCode, Header[] arg1, byte[] arg2) {
                try {

                    JSONObject object = new JSONObject(new String(arg2));
                    final JSONArray array;
                    System.out.println("result:-=-=-=:" + new String(arg2));
                    if (object.has("status")) {
                        if (object.getString("status").equals("0")) {
                            array = object.getJSONObject("result").getJSONArray("data");
                            // Sized to the array so each picker index maps to one prefix. An entry
                            // missing lsprefix throws here and leaves its slot and all later slots
                            // null.
                            areaPrefixes = new String[array.length()];
                            for (int i = 0; i < areaPrefixes.length; i++) {
                                JSONObject jb = array.getJSONObject(i);
                                areaPrefixes[i] = jb.getString("lsprefix");
                            }
                        } else {
                            Toast.makeText(SelectPeccancyActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The loading dialog is dismissed once a response arrives, whether or not it
                    // parses as JSON, and also on a network failure.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.toastErrorHttp(getApplicationContext());
                }

            }

            @Override
            public void onFailure(int resultCode, Header[] arg1, byte[] arg2,
                                  Throwable arg3) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.toastErrorHttp(getApplicationContext());
            }
        });
    }

    /**
     * Builds a new prefix popup on each call and dims the activity window to 60% opacity while it
     * is open. The dismiss listener restores full opacity however the popup closes.
     */
    private void showPopWindow(Context context, View view) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = inflater.inflate(R.layout.bottom_view, null);
        popWindow = new PopupWindow(vPopWindow,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 点击弹出框外面也可关闭
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setTouchable(true);
        // Being focusable and outside-touchable with a background lets a tap outside or the back
        // key close the popup, and both paths run the dismiss listener below.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        mProvince = (NumberPickerView) vPopWindow.findViewById(R.id.npv_wheel_location);
        mProvince.setDisplayedValues(areaPrefixes);
        // With no prefixes loaded, currLocation keeps its previous value, which is null before any
        // selection, and confirming copies that value to the button.
        if (areaPrefixes != null && areaPrefixes.length > 0) {
            currLocation = areaPrefixes[0];
        }
        mProvince.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                Logger.d(oldVal + "  " + newVal);
                // newVal indexes straight into areaPrefixes, so the picker's values must stay in
                // step with that array. currLocation starts at the first entry when the popup
                // opens.
                currLocation = areaPrefixes[newVal];
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The dim is applied only after the dismiss listener is registered, so every way of
        // closing the popup undoes it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        TextView tv_exit = (TextView) vPopWindow.findViewById(R.id.tv_exit);
        TextView tv_yes = (TextView) vPopWindow.findViewById(R.id.tv_yes);
        // Cancel leaves the prefix button text unchanged.
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                // If the wheel was never turned, currLocation holds the first entry, which the
                // picker shows by default.
                activtiy_select_peccancy_button.setText(currLocation);
            }
        });
        // The popup is centered on the screen and raised by the height UIUtil.getVirtuakeyHight
        // returns; the passed view only supplies the window to attach to.
        popWindow.showAtLocation(view, Gravity.CENTER, 0, -UIUtil.getVirtuakeyHight(this));

    }

    //查询记录
    @OnClick(R.id.History_record)
    void History_record(View view) {
        // Request code 1; the history screen receives the stored user_id, which may be null.
        Intent intent = new Intent(SelectPeccancyActivity.this, PeccancyHistoryRecordActivity.class);
        intent.putExtra("user_id", preferences.getString("user_id", null));
        startActivityForResult(intent, 1);
    }

    //返回键
    @OnClick(R.id.iv_back)
    void iv_back(View view) {
        finish();
    }

    //选择查询地点
    @OnClick(R.id.edit_peccancy_selectadd)
    void edit_peccancy_selectadd(View view) {
        // Its result (code 9) fills the place and its city code (carorg) in onActivityResult.
        startActivityForResult(new Intent(this, ListViewSelectActivity.class), 9);
    }

    /**
     * resultCode is not checked, so any return that carries an Intent applies its extras, while a
     * return without data changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String add = data.getStringExtra("add");//查询地点
                    String abbreviation = data.getStringExtra("abbreviation");//车牌前缀
                    String namen = data.getStringExtra("name");//姓名
                    String lsnumn = data.getStringExtra("lsnum");//车牌号码
                    String lstype_name = data.getStringExtra("lstype_name");//车辆类型
                    // add_carog supplies the city code later sent as carorg; code becomes null
                    // here if the record has no lstype extra.
                    name = data.getStringExtra("add_carog");
                    code = data.getStringExtra("lstype");
                    if (lstype_name != null && !"".equals(lstype_name)) {
                        activity_car_type_edit.setText(lstype_name);
                    }
                    if (lsnumn != null && !"".equals(lsnumn)) {
                        activity_car_number_edit_text.setText(lsnumn);
                    }
                    // Type 1 records use lower-case engineno and frameno keys, and type 2 records
                    // use capitalised keys; any other type leaves both fields as they were.
                    if (data.getIntExtra("type", 0) == 1) {
                        Engineno = data.getStringExtra("engineno");
                        Frameno = data.getStringExtra("frameno");
                    } else if (data.getIntExtra("type", 0) == 2) {
                        Engineno = data.getStringExtra("Engineno");
                        Frameno = data.getStringExtra("Frameno");
                    }
                    System.out.println("result:Engineno:" + Engineno + "Frameno:" + Frameno);
                    // A null Engineno leaves the engine row as it was, and "0" or empty hides it.
                    // Otherwise the row is shown and either filled from the engineno extra or
                    // given a hint: "100" asks for the whole number, and another value such as "6"
                    // asks for the last 6 characters.
                    if (Engineno != null) {
                        if (Engineno.equals("0") || "".equals(Engineno)) {
                            activity_peccancy_engineno_linearlayout.setVisibility(View.GONE);
                        } else {
                            activity_peccancy_engineno_linearlayout.setVisibility(View.VISIBLE);
                            if (data.getStringExtra("engineno") != null && !"".equals(data.getStringExtra("engineno"))) {
                                activity_engine_edit.setText(data.getStringExtra("engineno"));
                            } else {
                                if (!Engineno.equals("100")) {
                                    activity_engine_edit.setHint("请输入发动机号后" + Engineno + "位");
                                } else {
                                    activity_engine_edit.setHint("请输入完整的发动机号");
                                }
                            }
                        }

                    }
                    if (Frameno != null) {
                        // Follows the same rules as the engine row, with the "100" test written
                        // the other way round.
                        if (Frameno.equals("0") || "".equals(Frameno)) {
                            activity_peccancy_frameno_linearlayout.setVisibility(View.GONE);
                        } else {
                            activity_peccancy_frameno_linearlayout.setVisibility(View.VISIBLE);
                            if (data.getStringExtra("frameno") != null && !"".equals(data.getStringExtra("frameno"))) {
                                activity_frameno_edit.setText(data.getStringExtra("frameno"));
                            } else {
                                if (Frameno.equals("100")) {
                                    activity_frameno_edit.setHint("请输入完整的车架号");
                                } else {
                                    activity_frameno_edit.setHint("请输入车架号后" + Frameno + "位");
                                }
                            }
                        }
                    }
                    // Unlike the fields above, these two are set without any check, so a missing
                    // extra leaves them empty.
                    edit_peccancy_selectadd.setText(add);
                    activtiy_select_peccancy_button.setText(abbreviation);
                }
                break;
            case 9:
                if (data != null) {
                    // Replaces only the place text and the city code; the plate, type and number
                    // fields are untouched.
                    edit_peccancy_selectadd.setText(data.getStringExtra("city_name"));
                    name = data.getStringExtra("city_code");
                }
                break;
            case 2:
                if (data != null) {
                    String Name = data.getStringExtra("Name");
                    // Name and Code are read without a check, so a missing Code leaves code null
                    // until selectButton's fallback.
                    code = data.getStringExtra("Code");
                    activity_car_type_edit.setText(Name);
                }
                break;
        }
    }

    //选择车辆类型
    @OnClick(R.id.activity_car_type_edit)
    void activity_car_type_edit(View view) {
        // Request code 2; its reply sets code and the vehicle type text.
        startActivityForResult(new Intent(this, SelectCarNumberActivity.class), 2);
    }


    //查询按钮
    @OnClick(R.id.activtiy_peccancy_select_button)
    void selectButton(View v) {
        // The place is compared untrimmed while the other fields are trimmed, so a place made only
        // of spaces passes this check.
        if (edit_peccancy_selectadd.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "请选择查询地点", Toast.LENGTH_LONG).show();
        } else {
            if (activity_car_number_edit_text.getText().toString().trim().equals("")) {
                Toast.makeText(getApplicationContext(), "请输入车牌号码", Toast.LENGTH_LONG).show();
            } else {
                // A history record or type screen without a code can leave null here; "02" is then
                // sent as lstype.
                if (code == null) {
                    code = "02";
                }
                if (activity_peccancy_engineno_linearlayout.getVisibility() == View.VISIBLE) {
                    if (activity_engine_edit.getText().toString().trim().equals("")) {
                        Toast.makeText(getApplicationContext(), "请输入发动机号", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (activity_peccancy_frameno_linearlayout.getVisibility() == View.VISIBLE) {
                    if (activity_frameno_edit.getText().toString().trim().equals("")) {
                        Toast.makeText(getApplicationContext(), "请输入车架号", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                loadingDialog.show();

                RequestParams params = new RequestParams();
                params.put("user_id", preferences.getString("user_id", null));
                // The prefix comes from the button text, so it is whatever the popup or a history
                // record last put there.
                params.put("lsprefix", activtiy_select_peccancy_button.getText().toString());
                params.put("carorg", name);
                params.put("carorg_name", edit_peccancy_selectadd.getText().toString());
                params.put("lstype", code);
                params.put("lstype_name", activity_car_type_edit.getText().toString());
                // engineno and engineno_num carry the same text, and so do frameno and
                // frameno_num.
                params.put("engineno", activity_engine_edit.getText().toString());
                params.put("engineno_num", activity_engine_edit.getText().toString());
                params.put("frameno_num", activity_frameno_edit.getText().toString());
                params.put("frameno", activity_frameno_edit.getText().toString());
                params.put("lsnum", activity_car_number_edit_text.getText().toString());
                System.out.println("result:1:" + params.toString());
                HttpUtil.post(Config.jisu_query, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int resultCode, Header[] arg1, byte[] arg2) {
                        // Dismissed first so that every branch below, including a parse error,
                        // ends with the dialog closed.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        try {
                            System.out.println("result:000::" + new String(arg2));
                            JSONObject object = new JSONObject(new String(arg2));
                            if ("0".equals(object.optString("status"))) {
                                JSONArray jsonArray;
                                JSONObject object1 = object.getJSONObject("result");
                                jsonArray = object1.optJSONArray("list");
                                // A status "0" reply without a list array opens nothing and shows
                                // no message.
                                if (jsonArray != null) {
                                    Intent intent = new Intent(SelectPeccancyActivity.this, SelectResultActivity.class);
                                    // The whole result object is passed as a JSON string under
                                    // msg, and the server's msg text is passed under messege.
                                    intent.putExtra("msg", object.optString("result"));
                                    intent.putExtra("messege", object.optString("msg"));
                                    SelectPeccancyActivity.this.startActivity(intent);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), object.optString("msg"), Toast.LENGTH_LONG).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.toastErrorHttp(getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, Header[] arg1, byte[] arg2,
                                          Throwable arg3) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.toastErrorHttp(getApplicationContext());
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the screen closes; nulling it makes late request
        // callbacks skip their dismiss.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
