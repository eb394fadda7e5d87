/*
 * Runs a vehicle-inspection booking form. The user types a plate on a custom plate keyboard, picks
 * a model and a city in other activities whose results come back through onActivityResult, picks a
 * time in a CustomerPicker, and fills in the address, principal name and phone. image_car_test_ok
 * checks every field in a fixed order, then the plate length, the agreement checkbox and a
 * two-second resubmit guard, before yuyueJiance posts the form; a reply code of 200 opens the
 * success dialog. The values sent to the server live in the fields carbrand, pinpai_name,
 * city_name and currentData, while the views only show them. A scroll callback installed by
 * showToolBar switches a sticky tab bar whose two tabs jump to the booking and detail sections.
 */
package com.mirotor.antqueen.ui.othertools;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.YuYueSuccessDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.othertools.view.CustomScrollView;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.CalendarUtil;
import com.mirotor.antqueen.util.CustomerPicker;
import com.mirotor.antqueen.util.KeyboardPlateUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CarTestActivity extends AppCompatActivity {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.keyboard_finish)
    TextView keyboard_finish;
    @BindView(R.id.relate_keyborad)
    RelativeLayout relate_keyborad;
    @BindView(R.id.edit_car_plate_content)
    EditText edit_car_plate_content;

    @BindView(R.id.rll_car_test_yu_yue_data)
    RelativeLayout rll_car_test_yu_yue_data;
    @BindView(R.id.txt_car_test_yu_yue_data)
    TextView txt_car_test_yu_yue_data;

    @BindView(R.id.txt_car_name)
    TextView txt_car_name;

    /**
     * Screen-sized rectangle reused as the output argument of getLocalVisibleRect in the scroll
     * callback. Each call overwrites its bounds, so only the boolean result of that call matters.
     */
    private Rect rect;
    @BindView(R.id.relate_car_test_back_top)
    RelativeLayout relate_car_test_back_top;
    @BindView(R.id.image_view_car_test_title)
    ImageView image_view_car_test_title;

    @BindView(R.id.liner_car_test_toobar)
    LinearLayout liner_car_test_toobar;
    @BindView(R.id.custom_scroll_view)
    CustomScrollView custom_scroll_view;
    @BindView(R.id.liner_up_view)
    LinearLayout liner_up_view;

    @BindView(R.id.line_down_view)
    LinearLayout line_down_view;

    @BindView(R.id.view_line_down_view)
    View view_line_down_view;

    @BindView(R.id.relate_car_toobar_yu_yue)
    RelativeLayout relate_car_toobar_yu_yue;
    @BindView(R.id.image_car_toobar_yu_yue)
    ImageView image_car_toobar_yu_yue;
    @BindView(R.id.tv_car_toobar_yu_yue)
    TextView tv_car_toobar_yu_yue;

    @BindView(R.id.txt_car_test_jie_dao)
    EditText txt_car_test_jie_dao;
    @BindView(R.id.ed_car_test_wei_tuo_ren_content)
    EditText ed_car_test_wei_tuo_ren_content;
    @BindView(R.id.edit_car_test_phone_content)
    EditText edit_car_test_phone_content;

    @BindView(R.id.relate_car_toobar_xiang_qing)
    RelativeLayout relate_car_toobar_xiang_qing;
    @BindView(R.id.image_car_toobar_xiang_qing)
    ImageView image_car_toobar_xiang_qing;
    @BindView(R.id.tv_car_toobar_xiang_qing)
    TextView tv_car_toobar_xiang_qing;

    @BindView(R.id.image_car_test_ok)
    TextView image_car_test_ok;

    /**
     * Created lazily on the first touch of the plate field. Every other user checks it for null
     * first, because taps on finish, model or submit can come before any touch.
     */
    private KeyboardPlateUtil keyboardPlateUtil;
    @BindView(R.id.rll_car_test_city)
    RelativeLayout rll_car_test_city;
    @BindView(R.id.txt_car_test_city)
    TextView txt_car_test_city;

    /**
     * "type" extra from the launching intent. When it is non-empty, leaving through the back arrow
     * or the back key also starts NewHomeActivity.
     */
    private String type;

    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;

    @BindView(R.id.liner_arrgary_mayi)
    TextView liner_arrgary_mayi;

    @BindView(R.id.maintenance_txt_inquiry_sample_record)
    TextView maintenance_txt_inquiry_sample_record;
    /**
     * Logs an analytics event, then opens WebActivity on the sample-report page with a page type
     * and a title as extras.
     */
    @OnClick(R.id.maintenance_txt_inquiry_sample_record) public void maintenance_txt_inquiry_sample_record(View view){
        MobclickAgent.onEvent(CarTestActivity.this, "SEE_CAR_TOOLS_TEST_YANG_KI_RECORD");
        Intent intent = new Intent();
        intent.setClass(CarTestActivity.this,WebActivity.class);
        intent.putExtra("url", Config.CAR_CHECK_SIMPLE_RECORD_WEB);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "样例报告");
        startActivity(intent);
    }

    /**
     * Opens WebActivity on the service agreement page that belongs with the mCbAgreement checkbox.
     */
    @OnClick(R.id.liner_arrgary_mayi) public void liner_arrgary_mayi(View view){
        Intent intent  =new Intent(CarTestActivity.this,WebActivity.class);
        intent.putExtra("type",20);
        intent.putExtra("titles","蚂蚁女王软件许可及服务协议");
        intent.putExtra("url","https://service.example/webview/registeRagreement/");
        startActivity(intent);
    }

    /**
     * Both branches finish. A non-empty type also starts NewHomeActivity first, so a screen opened
     * with that extra returns to home rather than to whatever lies below it.
     */
    @OnClick(R.id.img_arrow_back) public void img_arrow_back(View view){
        if(StringUtils.isNotEmpty(type)){
            Intent intent = new Intent(CarTestActivity.this,NewHomeActivity.class);
            startActivity(intent);
            CarTestActivity.this.finish();
        } else {
            CarTestActivity.this.finish();
        }
    }

    /**
     * fullScroll(FOCUS_UP) moves to the top; this button is shown only while the title image is
     * scrolled off screen (see showToolBar).
     */
    @OnClick(R.id.relate_car_test_back_top) public void relate_car_test_back_top(View view){
        custom_scroll_view.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Request code 1 routes the chosen city back to the city branch of onActivityResult.
     */
    @OnClick(R.id.rll_car_test_city) public void rll_car_test_city(View view){
            Intent intent = new Intent(CarTestActivity.this, CitySelectActivity.class);
            startActivityForResult(intent,1);
    }

    /**
     * getTop() is the section's offset inside its parent. It is used directly as the scroll target
     * so the booking section lines up with the top of the scroll view.
     */
    @OnClick(R.id.relate_car_toobar_yu_yue) public void relate_car_toobar_yu_yue(View view){
        MobclickAgent.onEvent(CarTestActivity.this, "BUTTON_TEST_YUYUE");
        Log.w("CarTestActivity", "liner_up_view.getTop():"+liner_up_view.getTop());
        custom_scroll_view.scrollTo(0,liner_up_view.getTop());

    }
    /**
     * Scrolls to 96 pixels above the top of view_line_down_view, which marks the detail section.
     */
    @OnClick(R.id.relate_car_toobar_xiang_qing) public void relate_car_toobar_xiang_qing(View view){
        MobclickAgent.onEvent(CarTestActivity.this, "BUTTON_TEST_XIANG_QING");
        Log.w("CarTestActivity", "line_down_view.getTop():"+view_line_down_view.getTop());
        custom_scroll_view.scrollTo(0,view_line_down_view.getTop()-96);
    }

    /**
     * Hides the plate keyboard so it does not stay open behind the model picker, then opens
     * BrandSelectActivity with request code 2. The extras ask for a three-level choice with no
     * header and no select-all.
     */
    @OnClick(R.id.rll_mayi_coupon)
    void rll_mayi_coupon(View view) {
        if (keyboardPlateUtil != null) {
            keyboardPlateUtil.hideKeyboard();
        }
        Intent intent = new Intent(this, BrandSelectActivity.class);
        intent.putExtra("title_name","选择车型");
        intent.putExtra("is_show_three_level",true);
        intent.putExtra("is_show_header",false);
        intent.putExtra("can_select_all",false);
        startActivityForResult(intent,2);
    }

    /**
     * Routes results by request code: 2 is the model chosen in BrandSelectActivity and 1 is the
     * city.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==2){
            // Only result code 8 carries the three serialized levels; any other result leaves the
            // earlier model and carbrand in place.
            if (resultCode == 8){
                    Bundle mBundle = data.getExtras();
                    BrandEntity.BrandListBean brandListBean = (BrandEntity.BrandListBean) mBundle.getSerializable("brand_model");
                    BrandTwoEntity.SeriesListBean seriesListBean = (BrandTwoEntity.SeriesListBean) mBundle.getSerializable("brand_series_model");
                    // Replaces the placeholder model created at field setup.
                    model = (ModelType.ModelListBean) mBundle.getSerializable("brand_model_model");
                    String chexi_name = seriesListBean.getSeries_name();
                    pinpai_name = brandListBean.getBrand_name();
                    String car_name = model.getModel_name();
                    // Brand, series and model names are joined with no separator; for example,
                    // brand "A", series "B" and model "C" give carbrand "ABC". The view shows only
                    // the model name, and the validation in image_car_test_ok looks only at that
                    // view.
                    carbrand = pinpai_name + chexi_name + car_name;
                    txt_car_name.setText(model.getModel_name());
                    Log.d("CarTestActivity","brand_name"+pinpai_name);
                    Log.d("CarTestActivity","车名码===="+car_name);
                    Log.d("CarTestActivity","names===="+chexi_name);
            }
        } else if(requestCode == 1){
            // A null data, as when the city screen is left without a choice, keeps the previous
            // city.
            if(data != null){
                city_name = data.getStringExtra("city_name");
                txt_car_test_city.setText(city_name);
            }
        }
    }

    /**
     * Booking time in the form "yyyy-MM-dd HH:mm", sent as reservation_time. initPicker sets it to
     * the current minute and the picker callback replaces it.
     */
    private String currentData = "";
    private CustomerPicker picker;
    /**
     * Brand name alone, sent as brand_name.
     */
    private String pinpai_name;
    /**
     * Joined brand, series and model names, sent as brand.
     */
    private String carbrand;
    /**
     * City sent to the server; txt_car_test_city shows the same value.
     */
    private String city_name;
    /**
     * Starts as an empty bean, so the field is non-null before any model result arrives.
     */
    ModelType.ModelListBean model = new ModelType.ModelListBean();

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before any use of the
     * bound views, including the uses in initPicker and showToolBar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_test);
        MobclickAgent.onEvent(CarTestActivity.this, "N_JIANCE_YE");
        ButterKnife.bind(this);
        txtToolbarTitle.setText("车辆检测");
        type = getIntent().getStringExtra("type");
        initPicker();
        showToolBar();

        // Prefills the phone field with the stored user name when one exists; the user can still
        // edit it.
        if (StringUtils.isNotEmpty(CommonConstant.getUserName(this))) {
            edit_car_test_phone_content.setText(CommonConstant.getUserName(this));
        }

    }

    /**
     * Installs the scroll callback that drives the sticky tab bar. The callback re-reads view
     * visibility on every scroll event.
     */
    private void showToolBar() {
        //获取屏幕尺寸
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        int screenWidth = p.x;
        int screenHeight = p.y;
        rect = new Rect(0, 0, screenWidth, screenHeight);
        int location[] = new int[2] ;
        image_view_car_test_title.getLocationInWindow(location); // 获取方位
        liner_up_view.getLocationInWindow(location); // 获取方位

        custom_scroll_view.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l,int t,int oldl,int oldt) {
                Log.d("CarTestActivity","最开始");
                // While any part of the title image is on screen, the tab bar and the back-to-top
                // button stay hidden.
                if (image_view_car_test_title.getLocalVisibleRect(rect)){
                    liner_car_test_toobar.setVisibility(View.GONE);
                    relate_car_test_back_top.setVisibility(View.GONE);
                } else {
                    liner_car_test_toobar.setVisibility(View.VISIBLE);
                    Log.d("CarTestActivity","显示");
                    // With the bar shown, the booking tab is active while any part of
                    // liner_up_view is visible, and the detail tab is active otherwise. The active
                    // tab shows its icon and the first color; the other tab hides its icon and
                    // takes the second color.
                    if (liner_up_view.getLocalVisibleRect(rect)){
                        image_car_toobar_yu_yue.setVisibility(View.VISIBLE);
                        tv_car_toobar_yu_yue.setTextColor(Color.parseColor("#FFFF920D"));

                        image_car_toobar_xiang_qing.setVisibility(View.GONE);
                        tv_car_toobar_xiang_qing.setTextColor(Color.parseColor("#FFE5E5E5"));

                    } else {

                        image_car_toobar_yu_yue.setVisibility(View.GONE);
                        tv_car_toobar_yu_yue.setTextColor(Color.parseColor("#FFE5E5E5"));

                        image_car_toobar_xiang_qing.setVisibility(View.VISIBLE);
                        tv_car_toobar_xiang_qing.setTextColor(Color.parseColor("#FFFF920D"));
                    }
                }
            }
        });

    }

    /**
     * Submits the booking. The checks run in a fixed order and stop at the first empty field with
     * a toast naming it, so the user fixes one field per tap.
     */
    @OnClick(R.id.image_car_test_ok) public void image_car_test_ok(View view){
        MobclickAgent.onEvent(CarTestActivity.this, "CAR_TEST_QUERY");
        if (keyboardPlateUtil != null) {
            keyboardPlateUtil.hideKeyboard();
        }
        // Every text check trims, so a field holding only spaces counts as empty.
        if (edit_car_plate_content.getText().toString().trim().equals("")){
            ToastUtils.toastMsg(this,"您还没有填写车牌号");
        } else if (txt_car_name.getText().toString().trim().equals("")){
            ToastUtils.toastMsg(this,"您还没有选择品牌型号");
        } else if (currentData.equals("")){
            ToastUtils.toastMsg(this,"您还没有选择预约时间");
        } else if (txt_car_test_city.getText().toString().trim().equals("")){
            ToastUtils.toastMsg(this,"您还没有选择所在城市");
        } else if (txt_car_test_jie_dao.getText().toString().trim().equals("")){
            ToastUtils.toastMsg(this,"您还没有填写详细地址");
        } else if (ed_car_test_wei_tuo_ren_content.getText().toString().trim().equals("")){
            ToastUtils.toastMsg(this,"您还没有填写委托人姓名");
        } else if (edit_car_test_phone_content.getText().toString().trim().equals("")){
            ToastUtils.toastMsg(this,"您还没有填写联系电话");
        } else {
            Log.d("CarTestActivity","edit_car_plate_content.getText().length():=="+edit_car_plate_content.getText().toString().length());
            // The untrimmed plate must be 7 or 8 characters, inclusive. A 6-character plate gets
            // the wrong-plate toast; 7 or 8 characters pass.
            if (edit_car_plate_content.getText().length() >= 7 && edit_car_plate_content.getText().length() <= 8){
                // The agreement is checked only after every field passes, so its toast comes last.
                if (!mCbAgreement.isChecked()){
                    ToastUtil.showNorToast("请同意服务协议");
                } else {
                    Log.w("CarTestActivity","提交的订单");
                    Log.w("CarTestActivity","System.currentTimeMillis() - firstClickTime:======"+System.currentTimeMillis());

                    // 两秒内重复点击不再提交
                    if (System.currentTimeMillis() - firstClickTime < 2000){
                        Toast.makeText(getApplicationContext(), "正在提交，请稍后", Toast.LENGTH_SHORT).show();
                        Log.w("CarTestActivity","-------------------------点击的时间");
                    } else {
                        Log.w("CarTestActivity","提交呢");
                        // The params mix stored fields with view text. brand, brand_name,
                        // reservation_time and city come from fields set by the results and the
                        // picker; the rest come from the inputs as typed, untrimmed.
                        RequestParams params = new RequestParams();
                        params.put("user_token", CommonConstant.getUserToken(this));
                        params.put("plate",edit_car_plate_content.getText().toString());
                        params.put("brand",carbrand);
                        params.put("brand_name",pinpai_name);
                        params.put("reservation_time",currentData);
                        params.put("city",city_name);
                        params.put("address",txt_car_test_jie_dao.getText().toString());
                        params.put("user_name",ed_car_test_wei_tuo_ren_content.getText().toString());
                        params.put("phone",edit_car_test_phone_content.getText().toString());
                        yuyueJiance(params);
                        // Stamping the time after the post starts opens the two-second window
                        // checked above. A submit at t=10000 ms makes a tap at 11500 ms (1500 <
                        // 2000) show only the wait toast, while a tap at 12100 ms posts again.
                        // firstClickTime starts at 0, so the first submit always passes.
                        firstClickTime = System.currentTimeMillis();
                    }
                }
            } else {
                ToastUtils.toastMsg(this,"您填写的车牌号有误，请确认后重新填写");
            }
        }
    }

    /**
     * Time of the last submit in milliseconds; 0 until the first one.
     */
    long firstClickTime = 0;
    /**
     * Hides the plate keyboard container whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        relate_keyborad.setVisibility(View.GONE);
    }

    /**
     * Posts the form to Config.YuYueJianCeUrl. The handler decodes the body as JSON: code 200 logs
     * two analytics events and opens the success dialog, and any other code toasts the server's
     * msg.
     */
    private void yuyueJiance(RequestParams params) {
        MobclickAgent.onEvent(getApplicationContext(), "N_JIANCE_CHAXUN");
        HttpUtil.post(Config.YuYueJianCeUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        JSONObject object = new JSONObject(new String(responseBody));
                        if (object.getInt("code") == 200) {
                            MobclickAgent.onEvent(CarTestActivity.this.getApplicationContext(), "CAR_TEST_QUERY_SUCCESS");
                            MobclickAgent.onEvent(CarTestActivity.this.getApplicationContext(), "N_JIANCE_SUCCESS");
                            showSucessDialog();
                        } else {
                            ToastUtils.toastMsg(CarTestActivity.this, object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON, or lacks code or msg, is printed to the log and
                        // the user is told the submit failed.
                        e.printStackTrace();
                        ToastUtils.toastMsg(CarTestActivity.this, "提交失败，请稍后重试");
                    }
            }
            // Failed requests only show a toast; the form stays as filled.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.toastMsg(CarTestActivity.this, "提交失败，请稍后重试");
            }
        });
    }

    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private YuYueSuccessDialog yuYueSuccessDialog;
    /**
     * Dismissing here keeps the dialog window from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != yuYueSuccessDialog) {
            yuYueSuccessDialog.dismiss();
        }
    }
    /**
     * Builds a new dialog on each success, replacing the stored one.
     */
    private void showSucessDialog() {
        yuYueSuccessDialog = new YuYueSuccessDialog(this);
        yuYueSuccessDialog.setBtnClickListener(new YuYueSuccessDialog.OnBtnClickListener() {
            // Opens NewHomeActivity with a "message" extra. With FLAG_ACTIVITY_CLEAR_TOP, if home
            // is already in the task, the activities above it are closed.
            @Override
            public void showRecord() {
                Intent intent = new Intent(CarTestActivity.this, NewHomeActivity.class);
                intent.putExtra("message", 818);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
            // Resets the form for a new booking: empties the views, scrolls to the top and closes
            // the dialog.
            @Override
            public void continueInquiry() {
                // Only views are cleared; carbrand, pinpai_name and city_name keep their values,
                // and initPicker resets currentData and its shown time to now. Because the plate,
                // model, city, address, name and phone views are now empty, image_car_test_ok
                // demands all of them again.
                edit_car_plate_content.getText().clear();
                txt_car_name.setText("");
                txt_car_test_city.setText("");
                txt_car_test_jie_dao.getText().clear();
                ed_car_test_wei_tuo_ren_content.getText().clear();
                txt_car_test_yu_yue_data.setText("");
                edit_car_test_phone_content.getText().clear();
                initPicker();

                custom_scroll_view.fullScroll(ScrollView.FOCUS_UP);
                yuYueSuccessDialog.dismiss();
            }
        });
        yuYueSuccessDialog.show();
    }

    /**
     * Sets the default booking time to now, shows it, and builds the picker, whose callback
     * updates both the sent and the shown forms of the time.
     */
    private void initPicker() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Gives currentData a value before any picker use, so picker.show always receives a
        // formatted time.
        currentData = sdf.format(new Date());

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is 0 and shows as 1. Month and day stay
        // unpadded, while hours and minutes get a leading zero.
        int mouth = calendar.get(Calendar.MONTH) + 1;
        String amOrPm;
        // The morning/afternoon label is put before the 24-hour clock. For example, 14:05 shows as
        // the afternoon label followed by "14:05", and 9:05 shows as the morning label followed by
        // "09:05".
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            amOrPm = " 上午";
        } else {
            amOrPm = " 下午";
        }
        String hours;
        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
            hours = "0" + calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            hours = calendar.get(Calendar.HOUR_OF_DAY) + "";
        }
        String mintue;
        if (calendar.get(Calendar.MINUTE) < 10) {
            mintue = "0" + calendar.get(Calendar.MINUTE);
        } else {
            mintue = calendar.get(Calendar.MINUTE) + "";
        }
        String date = calendar.get(Calendar.YEAR) + "-" + mouth + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + amOrPm + hours + ":" + mintue;
        txt_car_test_yu_yue_data.setText(date);

        // The picker's date list runs from today to the end of the next year, with today given in
        // the same unpadded year-month-day form.
        List<String> listDate = CalendarUtil.queryListData(calendar.get(Calendar.YEAR) + "-" + mouth + "-" + calendar.get(Calendar.DAY_OF_MONTH), (calendar.get(Calendar.YEAR) + 1) + "-12-31");
        // The picker starts at the current hour and minute.
        picker = new CustomerPicker(CarTestActivity.this, new CustomerPicker.ResultHandler() {
            @Override
            public void handle(Calendar time) {
                // Repeats the onCreate formatting for the chosen Calendar, so the shown text and
                // currentData stay in step.
                currentData = sdf.format(time.getTime());
                int mouth = time.get(Calendar.MONTH) + 1;
                String amOrPm;
                if (time.get(Calendar.AM_PM) == Calendar.AM) {
                    amOrPm = " 上午";
                } else {
                    amOrPm = " 下午";
                }
                String hours;
                if (time.get(Calendar.HOUR_OF_DAY) < 10) {
                    hours = "0" + time.get(Calendar.HOUR_OF_DAY);
                } else {
                    hours = time.get(Calendar.HOUR_OF_DAY) + "";
                }
                String mintue;
                if (time.get(Calendar.MINUTE) < 10) {
                    mintue = "0" + time.get(Calendar.MINUTE);
                } else {
                    mintue = time.get(Calendar.MINUTE) + "";
                }
                String date = time.get(Calendar.YEAR) + "-" + mouth + "-" + time.get(Calendar.DAY_OF_MONTH) + "日" + amOrPm + hours + ":" + mintue;
                txt_car_test_yu_yue_data.setText(date);
            }
        }, listDate, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * Opens the picker at the stored time; picker is built in onCreate, before any click can
     * arrive.
     */
    @OnClick(R.id.rll_car_test_yu_yue_data) public void rll_car_test_yu_yue_data(View view){
        picker.show(currentData);
    }

    /**
     * Shows the keyboard container on every touch. The first touch creates KeyboardPlateUtil and
     * suppresses the system input method before showing the plate keyboard; later touches only
     * show it.
     */
    @OnTouch(R.id.edit_car_plate_content) public boolean edit_car_plate_content(View v, MotionEvent event){
        relate_keyborad.setVisibility(View.VISIBLE);
        if (keyboardPlateUtil == null) {
            keyboardPlateUtil = new KeyboardPlateUtil(this, edit_car_plate_content);
            keyboardPlateUtil.hideSoftInputMethod();
            keyboardPlateUtil.showKeyboard(edit_car_plate_content);
        } else {
            keyboardPlateUtil.showKeyboard(edit_car_plate_content);
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it itself,
        // for example to place the cursor.
        return false;
    }

    /**
     * Closes the plate keyboard and its container; nothing happens before the first touch has
     * created keyboardPlateUtil.
     */
    @OnClick(R.id.keyboard_finish) public void keyboard_finish(View view){
        if (keyboardPlateUtil != null) {
            keyboardPlateUtil.hideKeyboard();
            relate_keyborad.setVisibility(View.GONE);
        }
    }

    /**
     * For the back key, closes the plate keyboard and, when type is non-empty, starts
     * NewHomeActivity, mirroring img_arrow_back.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardPlateUtil != null) {
                keyboardPlateUtil.hideKeyboard();
                relate_keyborad.setVisibility(View.GONE);
            }
            if(StringUtils.isNotEmpty(type)){
                Intent intent = new Intent(CarTestActivity.this,NewHomeActivity.class);
                startActivity(intent);
            }

            // The back key finishes, and returning false reports the key as unhandled.
            CarTestActivity.this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
