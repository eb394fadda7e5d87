/*
 * Shared flow for car publishing forms; subclasses supply the layout, tag, titles, addresses,
 * detail parsing and extra parameters through abstract hooks. Photos live in two parallel lists,
 * photoPaths for the grid and photoEntries for uploading, which each add and delete here keeps in
 * step. Photos arrive by broadcast under tag() or from the edited car's detail, and a "delete_pic"
 * broadcast removes them. Model and area come back through onActivityResult into brandName,
 * modelId, cityName and provinceName. The send button runs send, which validates the form, then
 * uploadPhotos. uploadPhotos uploads only the entries without an object-store key and calls post
 * once every entry has one. post sends the shared fields and lets addParams add the rest.
 */
package com.mirotor.antqueen.ui.source;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.NetRequest;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.ui.source.adpter.ImageAdapter;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.CityListBean;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.util.OSSClientUtil;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.minovel.utils.VinInfoConfig;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The new publishing form that RelaseWholesaleActivity and RelaseRetailActivity share: photos (at
 * most 9, picked in PhotosActivity, uploaded to the object store before the post), VIN (typed or
 * scanned), model, registration and factory dates, place, colour, use, emission standard, mileage,
 * transfers, price or 电议, phone and description. Extras: "token" (+ "id") edit a listed car,
 * "vin" prefills the VIN. Each form names its layout, texts and addresses, fills itself from the
 * car being edited and adds its own fields to the post.
 */
abstract class CarFormActivity extends CarReleaseActivity {

    /**
     * Request codes matched in onActivityResult; both pickers answer with result code 8.
     */
    private static final int REQUEST_BRAND = 1;
    private static final int REQUEST_AREA = 2;
    /**
     * This cap is used both by choosePhotos and by the photo receiver. With 7 photos present,
     * PhotosActivity is asked for at most 2.
     */
    private static final int MAX_PHOTOS = 9;

    ImageView mIvCamera;
    GridView mGridview;
    EditText mEtVinCode;
    ImageView mIvScan;
    TextView mTvBrandName;
    RelativeLayout mRlChooseBrand;
    TextView mTvFactoryTime;
    RelativeLayout mRlChooseFactoryTime;
    TextView mTvRegisteredDate;
    RelativeLayout mRlChooseRegistTime;
    TextView mTvPf;
    RelativeLayout mRlPf;
    TextView mTvArea;
    RelativeLayout mRlChooseArea;
    EditText mEtExchangeNum;
    EditText mEtMileageNum;
    TextView mTvColor;
    RelativeLayout mRlChooseColor;
    EditText mEtPrice;
    EditText mEtDes;
    TextView mTvContentLength;
    Button mBtSend;
    EditText mEtPhone;
    ImageView mIvBack;
    TextView mTvTitles;
    TextView mTvType;
    RelativeLayout mRlChooseType;
    CheckBox mCbDianyi;
    RelativeLayout mRlDianyi;
    RelativeLayout mRlPopup;

    /**
     * Parallel lists: index i of both is the same photo. Every add and remove touches both at the
     * same index.
     */
    final ArrayList<String> photoPaths = new ArrayList<>();
    final List<PhotoEntry> photoEntries = new ArrayList<>();
    /**
     * The adapter is built on photoPaths. Taps at position photoPaths.size() hit the tile that
     * adds photos.
     */
    ImageAdapter imageAdapter;
    /**
     * A non-empty token means a listed car is being edited; it changes the title, loads the detail
     * and relaxes the area check.
     */
    String token;
    String carId;
    /**
     * brandName is the most specific name picked (model, series or brand). modelId is set only
     * when a model is picked.
     */
    String brandName;
    String modelId;
    /**
     * provinceName is not picked directly: it is looked up from the chosen city in the saved city
     * tree.
     */
    String provinceName;
    String cityName;
    /**
     * Counts entries that have an object-store key. It is shared by uploadPhotos and the upload
     * callbacks, which post when it reaches the number of entries.
     */
    private int uploaded;

    /** The form's layout. */
    abstract int layout();

    /** The name its photos come back under from PhotosActivity (the form's TAG). */
    abstract String tag();

    /** The title of a new car, and of a listed car being edited. */
    abstract String title(boolean edit);

    /** The detail address that the car being edited is read from (+ "?token="). */
    abstract String detailUrl();

    /** The address the car is posted to. */
    abstract String saveUrl();

    /** The message when neither a price nor 电议 is given. */
    abstract String priceMissing();

    /** Fills the form from the detail reply of the car being edited; returns its listed photos, or null. */
    abstract List<String> fill(String response) throws Exception;

    /** Adds the form's own fields to the post. */
    abstract void addParams(NetRequest request);

    /** A model was picked in BrandSelectActivity. */
    void onModelChosen(ModelType.ModelListBean model) {
    }

    /** Photos chosen in PhotosActivity (type "1": EventEntry id 16). */
    private final BroadcastReceiver photoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with type "1" and an EventEntry of id 16 add photos.
            if (intent.getExtras() != null && "1".equals(intent.getExtras().getString("type"))) {
                EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                if (eventEntry != null && eventEntry.id == 16) {
                    for (PhotoEntry entry : eventEntry.photos) {
                        // Photos past the cap are dropped: with 8 present and 3 chosen, only the
                        // first is added.
                        if (photoPaths.size() < MAX_PHOTOS) {
                            photoPaths.add(entry.getPath());
                            photoEntries.add(entry);
                        }
                    }
                    // The grid is refreshed from the same photoPaths list.
                    imageAdapter.setList(photoPaths);
                }
            }
        }
    };

    /** "delete_pic" from a photo tile's delete icon; "vin_code" from the VIN page. */
    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("delete_pic".equals(intent.getAction())) {
                // A missing or out-of-range position is ignored, so a stale delete cannot remove
                // the wrong index.
                int pos = intent.getIntExtra("pos", -1);
                if (pos >= 0 && pos < photoPaths.size()) {
                    // Removing by index from both lists keeps them aligned.
                    photoPaths.remove(pos);
                    photoEntries.remove(pos);
                    imageAdapter.setList(photoPaths);
                }
            } else if ("vin_code".equals(intent.getAction())) {
                String vin = intent.getStringExtra("vin");
                // An empty VIN leaves the field untouched.
                if (!TextUtils.isEmpty(vin)) {
                    mEtVinCode.setText(vin);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the fields find their views.
        setContentView(layout());
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // A missing token gives null, which means a new car.
        token = getIntent().getStringExtra("token");
        carId = getIntent().getStringExtra("id");
        String vin = getIntent().getStringExtra("vin");
        if (!TextUtils.isEmpty(vin)) {
            mEtVinCode.setText(vin);
        }
        // The title hook receives true only in edit mode.
        mTvTitles.setText(title(!TextUtils.isEmpty(token)));

        imageAdapter = new ImageAdapter(this, photoPaths);
        mGridview.setAdapter(imageAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add tile starts picking; taps on photos do nothing here.
                if (position == photoPaths.size()) {
                    choosePhotos();
                }
            }
        });
        mEtDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the description length against 500, such as "12/500" after 12 characters.
                mTvContentLength.setText(s.length() + "/500");
            }
        });

        // tag() is both the receiver's action and the send tag given to PhotosActivity, so the two
        // must match for photos to arrive.
        IntentFilter filter = new IntentFilter(tag());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(photoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(photoReceiver, filter);
        }
        // One receiver handles both actions and is told them apart by the action name. It is
        // unregistered in onDestroy.
        ReceiverUtils.registerReceiver(this, "delete_pic", "vin_code", localReceiver);

        // The detail is loaded only in edit mode, after the grid adapter exists, so listed photos
        // can be shown.
        if (!TextUtils.isEmpty(token)) {
            loadDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers are released here, matching their registration in onCreate.
        unregisterReceiver(photoReceiver);
        ReceiverUtils.unregisterReceiver(this, localReceiver);
        super.onDestroy();
    }

    public void onClick(View view) {
        // Dispatches by view id; unknown ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_camera:
                choosePhotos();
                break;
            case R.id.iv_scan: {
                Intent intent = new Intent(this, EtVinScanActivity.class);
                VinInfoConfig config = new VinInfoConfig();
                // The scanner is given tag() through VinInfoConfig as its tag class.
                config.setTagClass(tag());
                intent.putExtra("vincodeConfig", config);
                startActivity(intent);
                break;
            }
            case R.id.rl_choose_brand: {
                Intent intent = new Intent(this, BrandSelectActivity.class);
                intent.putExtra("title_name", "选择车型");
                // The picker is asked for three levels (brand, series, model), with no header and
                // no select-all.
                intent.putExtra("is_show_three_level", true);
                intent.putExtra("is_show_header", false);
                intent.putExtra("can_select_all", false);
                startActivityForResult(intent, REQUEST_BRAND);
                break;
            }
            case R.id.rl_choose_regist_time:
                chooseDate(mTvRegisteredDate);
                break;
            case R.id.rl_choose_factory_time:
                chooseDate(mTvFactoryTime);
                break;
            case R.id.rl_pf:
                chooseItem("排放标准", R.array.screen_pf, mTvPf);
                break;
            case R.id.rl_choose_color:
                chooseItem("车身颜色", R.array.screen_color, mTvColor);
                break;
            case R.id.rl_choose_type:
                chooseItem("使用性质", R.array.screen_use_nature, mTvType);
                break;
            case R.id.rl_choose_area:
                startActivityForResult(new Intent(this, ChooseCityActivity.class), REQUEST_AREA);
                break;
            case R.id.rl_dianyi:
                // Checking 电议 disables and clears the price, and post then sends "0" as the price.
                mCbDianyi.setChecked(!mCbDianyi.isChecked());
                mEtPrice.setEnabled(!mCbDianyi.isChecked());
                if (mCbDianyi.isChecked()) {
                    mEtPrice.setText("");
                }
                break;
            case R.id.bt_send:
                send();
                break;
            default:
                break;
        }
    }

    private void choosePhotos() {
        // A full grid only shows a toast. Otherwise only the remaining slots may be picked.
        if (photoPaths.size() >= MAX_PHOTOS) {
            ToastUtil.showNorToast("最多上传" + MAX_PHOTOS + "张图片");
            return;
        }
        Intent intent = new Intent(this, PhotosActivity.class);
        intent.putExtra(PhotosActivity.SEND_TAG, tag());
        intent.putExtra("max_num", MAX_PHOTOS - photoPaths.size());
        startActivity(intent);
    }

    void chooseDate(TextView target) {
        // Dates run from 2006 to the current year; the extra true flag is passed through to
        // DateSelectDialog.
        chooseDate(target, new DateSelectDialog(this, 2006, Calendar.getInstance().get(Calendar.YEAR), true));
    }

    private void chooseItem(String title, int arrayId, final TextView target) {
        final String[] items = getResources().getStringArray(arrayId);
        new AlertDialog.Builder(this).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The model wins over the series, and the series over the brand. Only a picked model
        // updates modelId and calls the onModelChosen hook.
        if (requestCode == REQUEST_BRAND && resultCode == 8) {
            BrandEntity.BrandListBean brand = (BrandEntity.BrandListBean) data.getSerializableExtra("brand_model");
            BrandTwoEntity.SeriesListBean series = (BrandTwoEntity.SeriesListBean) data.getSerializableExtra("brand_series_model");
            ModelType.ModelListBean model = (ModelType.ModelListBean) data.getSerializableExtra("brand_model_model");
            if (model != null) {
                brandName = model.getModel_name();
                modelId = model.getModel_id();
                onModelChosen(model);
            } else if (series != null) {
                brandName = series.getSeries_name();
            } else if (brand != null) {
                brandName = brand.getBrand_name();
            }
            mTvBrandName.setText(brandName);
        } else if (requestCode == REQUEST_AREA && resultCode == 8) {
            Serializable names = data.getSerializableExtra("city_name");
            // Only a non-empty List in "city_name" is used, and only its first element.
            if (names instanceof List && !((List<?>) names).isEmpty()) {
                cityName = String.valueOf(((List<?>) names).get(0));
                // the picked city's province, from the tree ChooseCityActivity saves ("proId" holds ids)
                provinceName = null;
                // The tree comes from saved preferences as JSON, defaulting to "[]", which finds
                // nothing. A province with a null city list is treated as empty.
                for (CityListBean.DataBean.ListBean pro : new com.google.gson.Gson().fromJson(
                        (String) SPUtils.get(this, "sel_city", "[]"), CityListBean.DataBean.ListBean[].class)) {
                    for (CityListBean.DataBean.ListBean.CityBean one : pro.getCity() == null ? new ArrayList<CityListBean.DataBean.ListBean.CityBean>() : pro.getCity()) {
                        // Each city of each province is compared, and the last province whose city
                        // matches by name is the one kept.
                        provinceName = cityName.equals(one.getCity_name()) ? pro.getProv_name() : provinceName;
                    }
                }
                mTvArea.setText(cityName);
            }
        }
    }

    /** Fills the form with the listed car being edited. */
    private void loadDetail() {
        loadingDialog.show();
        // The token is appended to the subclass's detail address as a query parameter.
        VolleyUtil.get(detailUrl() + "?token=" + token).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                try {
                    // fill is a subclass hook. If it throws, the toast is shown and the form
                    // closes.
                    List<String> photos = fill(response);
                    // the listed photos are already uploaded: they are sent again as they are
                    if (photos != null) {
                        for (String url : photos) {
                            photoPaths.add(url);
                            // Listed photos enter both lists at the same index, built from their
                            // URL.
                            photoEntries.add(new PhotoEntry(true, url, true, url));
                        }
                        // The grid is refreshed only when listed photos were returned.
                        imageAdapter.setList(photoPaths);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showNorToast("车辆信息加载失败");
                    // Closing here keeps an edit from going on without the car's data.
                    finish();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // A network failure, unlike a parse failure, leaves the form open.
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络错误");
            }
        }).build().start();
    }

    /** Checks the form, uploads the photos not yet uploaded, then posts the car. */
    private void send() {
        // Checks run in order: VIN, photos, model, registration date, area, mileage, price, phone.
        // The first failure shows its toast, and the post only starts when all pass.
        String vin = mEtVinCode.getText().toString().trim();
        if (!TextUtils.isEmpty(vin) && vin.length() != 17) {
            ToastUtil.showNorToast("请输入正确的VIN码");
        } else if (photoPaths.isEmpty()) {
            ToastUtil.showNorToast("请至少上传一张车辆照片");
        } else if (TextUtils.isEmpty(brandName)) {
            ToastUtil.showNorToast("请选择品牌车型");
        } else if (TextUtils.isEmpty(mTvRegisteredDate.getText())) {
            ToastUtil.showNorToast("请选择初次上牌时间");
        } else if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(token)) {
            ToastUtil.showNorToast("请选择车辆所在地");
        } else if (TextUtils.isEmpty(mEtMileageNum.getText().toString().trim())) {
            ToastUtil.showNorToast("请输入行驶里程");
        } else if (!mCbDianyi.isChecked() && TextUtils.isEmpty(mEtPrice.getText().toString().trim())) {
            ToastUtil.showNorToast(priceMissing());
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtil.showNorToast("请输入联系电话");
        } else {
            // The dialog is dismissed in this class only on an upload failure.
            loadingDialog.show();
            uploadPhotos();
        }
    }

    private void uploadPhotos() {
        // Entries that already have a key are counted first. When every entry has one, such as an
        // edit that keeps only listed photos, the post goes out without uploading.
        uploaded = 0;
        for (PhotoEntry entry : photoEntries) {
            if (!TextUtils.isEmpty(entry.getOosPhotoKey())) {
                uploaded++;
            }
        }
        if (uploaded == photoEntries.size()) {
            post();
            return;
        }
        // One shared OSSClientUtil instance is used, and each send sets a new listener on it.
        OSSClientUtil oss = OSSClientUtil.getInstance(this);
        oss.setUploadResponseListener(new OSSClientUtil.PhotoUploadResponseListener() {
            @Override
            public void onUploadProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onItemUploadSuccess(int currentItem) {
                // With 5 entries of which 2 are already uploaded, the count starts at 2, and the
                // third success brings it to 5 and triggers the post.
                uploaded++;
                if (uploaded == photoEntries.size()) {
                    post();
                }
            }

            @Override
            public void onItemUploadFailure(int currentItem) {
                loadingDialog.dismiss();
                // currentItem is the photoEntries index passed to ossUploadPhoto, shown 1-based:
                // index 2 reads as photo 3.
                ToastUtil.showNorToast("您的第 " + (currentItem + 1) + " 张图片没有上传");
            }

            @Override
            public void onUploadSuccess() {
            }

            @Override
            public void onUploadFailure() {
            }
        });
        // Only entries without a key are uploaded, each tagged with its index in photoEntries.
        for (int i = 0; i < photoEntries.size(); i++) {
            if (TextUtils.isEmpty(photoEntries.get(i).getOosPhotoKey())) {
                oss.ossUploadPhoto(photoEntries.get(i), i);
            }
        }
    }

    private void post() {
        // The keys go in the list's order, so the first photo is the first key.
        JSONArray images = new JSONArray();
        for (PhotoEntry entry : photoEntries) {
            images.put(entry.getOosPhotoKey());
        }
        // With 电议 checked the price is sent as "0"; otherwise it is the trimmed text.
        String price = mCbDianyi.isChecked() ? "0" : mEtPrice.getText().toString().trim();
        // Null fields are sent as empty strings, so every shared parameter is present on each
        // post.
        NetRequest request = publish(saveUrl())
                .addParam("uid", CommonConstant.getUserID(this))
                .addParam("token", token == null ? "" : token)
                .addParam("vin", mEtVinCode.getText().toString().trim())
                .addParam("brand", brandName)
                .addParam("modelId", modelId == null ? "" : modelId)
                .addParam("registrationTime", mTvRegisteredDate.getText().toString())
                .addParam("factoryTime", mTvFactoryTime.getText().toString())
                .addParam("provinceName", provinceName == null ? "" : provinceName)
                .addParam("carCity", cityName == null ? "" : cityName)
                .addParam("mileage", mEtMileageNum.getText().toString().trim())
                .addParam("transferNum", mEtExchangeNum.getText().toString().trim())
                .addParam("color", mTvColor.getText().toString())
                .addParam("useNature", mTvType.getText().toString())
                .addParam("dischargeStandard", mTvPf.getText().toString())
                .addParam("price", price)
                .addParam("phone", mEtPhone.getText().toString().trim())
                .addParam("carDesc", mEtDes.getText().toString().trim())
                .addParam("carImage", images.toString());
        // The subclass adds its own fields after the shared ones and before the request starts.
        addParams(request);
        request.start();
    }
}
