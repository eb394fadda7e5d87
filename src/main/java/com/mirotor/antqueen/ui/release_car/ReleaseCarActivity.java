/*
 * Runs a retail car form whose values come from several screens and dialogs, checks them, and
 * posts them through the inherited publish request. Results come back by two routes.
 * onActivityResult handles the photo editor, the VIN reader, and the city and model pickers. A
 * broadcast receiver takes the photo picked in PhotosActivity and opens the VIN reader with it.
 * The token read once in onCreate decides the title, whether the detail is loaded, and the token
 * sent with the post.
 */
package com.mirotor.antqueen.ui.release_car;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.source.CarReleaseActivity;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.SelectModelsActivity;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.ui.othertools.CitySelectActivity;
import com.mirotor.antqueen.ui.source.entity.RetailCarDetailBean;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.text.view.MainActivitys;
import com.mirotor.antqueen.ui.wholesale.VinCheckActivity;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布车辆 (old retail form): photos edited in MainActivitys, VIN (typed or read from a photo in
 * VinCheckActivity), place, model, colour, kilometres, first registration, insurance and annual
 * inspection dates, asking price, name, phone and remark. Extras "intentType" 1 + "token" edit a
 * listed car. A successful post sends "refresh" and closes.
 */
public class ReleaseCarActivity extends CarReleaseActivity {

    /**
     * TAG doubles as the broadcast action: checkVin hands it to PhotosActivity as its send tag,
     * and onCreate registers the receiver for that same action.
     */
    public static final String TAG = "ReleaseCarActivity";
    /** Where a retail car is published (new or, with its token, edited). */
    private static final String SAVE_URL = "https://car.carsource.example/car/api/v1/car/saveRetail";
    /**
     * Request codes for startActivityForResult. Each is matched together with the result code that
     * its screen uses.
     */
    private static final int REQUEST_PHOTOS = 1;
    private static final int REQUEST_BRAND = 2;
    private static final int REQUEST_PLACE = 3;
    private static final int REQUEST_VIN = 4;

    /**
     * These views are bound by ButterKnife.bind in onCreate, so they are null before it runs.
     */
    TextView activityTitle;
    View bannerCover;
    ImageView imageCountBackView;
    ImageView imageCountView;
    ScrollView scrollRelease;
    EditText editVin;
    EditText editPlace;
    EditText editBrand;
    EditText editColor;
    EditText editKilometre;
    EditText editStarttime;
    EditText editYouxiao;
    EditText editNianshen;
    EditText editPresell;
    EditText editCarName;
    EditText editPhone;
    EditText editRemark;
    View txtNoteMessage;
    View rightList;
    RelativeLayout carReleaseDrawer;
    Button btnFabu;
    View r_vin_image_view;

    /**
     * The photos last returned by MainActivitys. Only entries that carry an object-store key are
     * posted.
     */
    private List<PhotoEntry> photoList = new ArrayList<>();
    /**
     * Null for a new car. It is set only when intentType is 1.
     */
    private String token;

    /** The photo chosen for VIN reading (PhotosActivity, EventEntry id 16). */
    private final BroadcastReceiver vinPhotoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with type "1", an EventEntry of id 16 and at least one photo are
            // used, and only the first photo's path goes to the VIN reader.
            if (intent.getExtras() != null && "1".equals(intent.getExtras().getString("type"))) {
                EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                if (eventEntry != null && eventEntry.id == 16 && !eventEntry.photos.isEmpty()) {
                    Intent vinIntent = new Intent(ReleaseCarActivity.this, VinCheckActivity.class);
                    vinIntent.putExtra("path", eventEntry.photos.get(0).getPath());
                    startActivityForResult(vinIntent, REQUEST_VIN);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_car);
        ButterKnife.bind(this);
        // loadingDialog is a field of the parent class. It must exist before loadDetail shows it.
        loadingDialog = new LoadingDialog(this);
        // A missing intentType defaults to 0, which means a new car.
        if (getIntent().getIntExtra("intentType", 0) == 1) {
            token = getIntent().getStringExtra("token");
        }
        activityTitle.setText(TextUtils.isEmpty(token) ? "发布车辆" : "修改车辆");
        bannerCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleaseCarActivity.this, MainActivitys.class);
                // The current photos are passed in, wrapped as EventEntry id 16, so the editor
                // starts from them.
                intent.putExtra("photos", new EventEntry(photoList, 16));
                startActivityForResult(intent, REQUEST_PHOTOS);
            }
        });
        IntentFilter filter = new IntentFilter(TAG);
        // From Android 13 on, a runtime receiver must declare whether it is exported. Not exported
        // limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(vinPhotoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(vinPhotoReceiver, filter);
        }
        // The detail loads only after the views are bound and the receiver is registered, so its
        // callback can fill the fields.
        if (!TextUtils.isEmpty(token)) {
            loadDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate. Leaving it out would keep the receiver
        // registered after the activity is gone.
        unregisterReceiver(vinPhotoReceiver);
        super.onDestroy();
    }

    /** 拍照识别VIN: a photo of the VIN is read in VinCheckActivity. */
    public void checkVin(View view) {
        // PhotosActivity is started without a result. The chosen photo comes back as a broadcast
        // under TAG, limited to one photo by max_num.
        Intent intent = new Intent(this, PhotosActivity.class);
        intent.putExtra(PhotosActivity.SEND_TAG, TAG);
        intent.putExtra("max_num", 1);
        startActivity(intent);
    }

    public void toSelectPlace(View view) {
        startActivityForResult(new Intent(this, CitySelectActivity.class), REQUEST_PLACE);
    }

    public void toSelectBrand(View view) {
        startActivityForResult(new Intent(this, SelectModelsActivity.class), REQUEST_BRAND);
    }

    public void toSelectColor(View view) {
        // The picked entry of the colour array is written as text into the colour field.
        final String[] colors = getResources().getStringArray(R.array.screen_color);
        new AlertDialog.Builder(this).setTitle("车身颜色").setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editColor.setText(colors[which]);
            }
        }).show();
    }

    public void toSelectStartTime(View view) {
        // First registration can be picked from 2006 up to the current year.
        chooseDate(editStarttime, 2006, Calendar.getInstance().get(Calendar.YEAR));
    }

    public void toSelectYouxiaoTime(View view) {
        // For insurance and annual inspection the range runs from the current year Y to Y + 2.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        chooseDate(editYouxiao, year, year + 2);
    }

    public void toSelectNianshenTime(View view) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        chooseDate(editNianshen, year, year + 2);
    }

    /** 估价: values the car by its VIN. */
    public void valuationOnClick(View view) {
        // The VIN is trimmed and may be empty. "pos" 2 is passed on as given.
        startActivity(new Intent(this, NewEvaluationActivity.class)
                .putExtra("vin", editVin.getText().toString().trim())
                .putExtra("pos", 2));
    }

    private void chooseDate(EditText target, int startYear, int endYear) {
        // Builds the dialog for the year range and hands it, with the target field, to the
        // two-argument chooseDate inherited from the parent class.
        chooseDate(target, new DateSelectDialog(this, startYear, endYear));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that closes without returning data changes nothing.
        if (data == null) {
            return;
        }
        // Each screen answers with its own result code: RESULT_OK for photos, 99 for the VIN, and
        // 1 for place and model. Any other pairing is ignored.
        if (requestCode == REQUEST_PHOTOS && resultCode == RESULT_OK) {
            EventEntry eventEntry = (EventEntry) data.getSerializableExtra("photos");
            if (eventEntry != null) {
                // The returned list is copied into a new list. The cover image shows the first
                // photo as a local file.
                photoList = new ArrayList<>(eventEntry.photos);
                if (!photoList.isEmpty()) {
                    Glide.with(this).load(new File(photoList.get(0).getPath())).into(imageCountBackView);
                }
            }
        } else if (requestCode == REQUEST_VIN && resultCode == 99) {
            editVin.setText(data.getStringExtra("VIN"));
        } else if (requestCode == REQUEST_PLACE && resultCode == 1) {
            editPlace.setText(data.getStringExtra("city_name"));
        } else if (requestCode == REQUEST_BRAND && resultCode == 1) {
            String brand = data.getStringExtra("brand_name");
            String names = data.getStringExtra("names");
            // The "names" extra is preferred; brand_name is used only when names is absent.
            editBrand.setText(names != null ? names : brand);
        }
    }

    /** Fills the form with the car being edited. */
    private void loadDetail() {
        loadingDialog.show();
        VolleyUtil.get(Config.GETDETAILS2 + "?token=" + token).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                loadingDialog.dismiss();
                try {
                    // Any exception from parsing or from reading the bean falls into the catch and
                    // shows the load-failure toast.
                    RetailCarDetailBean.DataBean data = JsonUtils.jsonToBean(response, RetailCarDetailBean.class).getData();
                    // A reply without data leaves the form as it is, with no message.
                    if (data != null) {
                        editVin.setText(data.getVin());
                        editBrand.setText(data.getModel());
                        editPlace.setText(data.getCity());
                        editKilometre.setText(data.getKilometers());
                        editPresell.setText(data.getPresell());
                        editColor.setText(data.getColor());
                        editRemark.setText(data.getRemark());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showNorToast("车辆信息加载失败");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络错误");
            }
        }).build().start();
    }

    /** 发布: checks the form and posts the car. */
    public void releaseCar(View view) {
        // Only photos with a non-empty object-store key are counted and sent; photos without one
        // are left out.
        JSONArray images = new JSONArray();
        for (PhotoEntry entry : photoList) {
            if (!TextUtils.isEmpty(entry.getOosPhotoKey())) {
                images.put(entry.getOosPhotoKey());
            }
        }
        String vin = editVin.getText().toString().trim();
        // Checks run in order: photos, then VIN, then the required fields. The first failure shows
        // its toast and stops the post.
        if (images.length() == 0) {
            ToastUtil.showNorToast("请至少上传一张车辆照片");
            return;
        } else if (!TextUtils.isEmpty(vin) && vin.length() != 17) {
            ToastUtil.showNorToast("请输入正确的VIN码");
            return;
        }
        // required and hints are parallel arrays: hint i belongs to field i, so adding a field
        // means adding to both. Colour, insurance, inspection and remark are optional.
        EditText[] required = {editPlace, editBrand, editKilometre, editStarttime, editPresell, editCarName, editPhone};
        String[] hints = {"请选择车辆所在地", "请选择品牌车型", "请输入行驶里程", "请选择初次上牌时间", "请输入预售价", "请输入联系人", "请输入联系电话"};
        for (int i = 0; i < required.length; i++) {
            if (TextUtils.isEmpty(required[i].getText().toString().trim())) {
                ToastUtil.showNorToast(hints[i]);
                return;
            }
        }
        // The loading dialog is shown just before the request starts.
        loadingDialog.show();
        // The token is always sent, as an empty string for a new car. carImage is the JSON array
        // text of the keys, such as ["k1","k2"].
        publish(SAVE_URL)
                .addParam("uid", CommonConstant.getUserID(this))
                .addParam("token", token == null ? "" : token)
                .addParam("vin", vin)
                .addParam("carCity", editPlace.getText().toString().trim())
                .addParam("brand", editBrand.getText().toString().trim())
                .addParam("color", editColor.getText().toString().trim())
                .addParam("mileage", editKilometre.getText().toString().trim())
                .addParam("registrationTime", editStarttime.getText().toString().trim())
                .addParam("insuranceTime", editYouxiao.getText().toString().trim())
                .addParam("annualTime", editNianshen.getText().toString().trim())
                .addParam("price", editPresell.getText().toString().trim())
                .addParam("name", editCarName.getText().toString().trim())
                .addParam("phone", editPhone.getText().toString().trim())
                .addParam("carDesc", editRemark.getText().toString().trim())
                .addParam("carImage", images.toString())
                .start();
    }
}
