/*
 * Shows one retail car's detail page. onCreate reads car_id and token from the "car_info" bundle.
 * loadDetail then fetches the car by token and fills the text views, photo banner, photo list and
 * related cars, while loadCollected asks whether the car is collected. The fields carId, token,
 * phone, reportUrl and collected are the state these calls share: the detail response supplies
 * phone and reportUrl for the dial and report actions, and supplies carId when the bundle had
 * none, which then triggers loadCollected. The public methods that take the clicked View collect
 * the car, dial, open customer service or set the price-drop reminder; collecting and the reminder
 * need a logged-in user.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.adapter.CarInfoImageAdapter;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.common.CarInfoImageActivity;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.source.adpter.ItemClickLIstener;
import com.mirotor.antqueen.ui.source.adpter.SameSerAdapter2;
import com.mirotor.antqueen.ui.source.entity.RetailCarDetailBean;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情 (retail car, old page): the car's facts, its seller, and actions to collect it, call
 * the seller, ask customer service, or be told when the price drops. Extra: Bundle "car_info"
 * {car_id, token}; "type" "myReceived_ji_guang" (opened from a push) makes back go home.
 */
public class CarInfoActivity extends BaseActivity {

    ImageView imgLeft;
    TextView tvTitle;
    ImageView img_right;
    ScrollView carinfoScroll;
    Banner imageBanner;
    TextView coverPicIndication;
    TextView btnCarInfoReminder;
    TextView carCreateTime;
    TextView carName;
    TextView carPrice;
    TextView carGuidance;
    TextView carKilometers;
    ImageView carBaogao;
    TextView carColor;
    TextView carCC;
    TextView carPosition;
    TextView carOntime;
    TextView carInsurancetime;
    TextView carAnnualtime;
    TextView carDescribe;
    TextView businessPhone;
    TextView businessPerson;
    RecyclerView carImageList;
    RecyclerView carRecommendList;
    TextView collectionText;
    ImageView collectionImg;

    private LoadingDialog loadingDialog;
    /**
     * Id of the car, from the bundle's car_id or, when that is empty, from the detail response;
     * the collection requests do nothing while it is empty.
     */
    private String carId;
    /**
     * Token from the bundle; it identifies the car in the detail request and is sent as clueToken
     * for the price reminder.
     */
    private String token;
    /**
     * Seller phone from the detail response; call() refuses to dial while it is empty, as it is
     * until the detail loads.
     */
    private String phone;
    /**
     * Report page from the detail response; while it is empty the report icon is hidden and its
     * click is ignored.
     */
    private String reportUrl;
    /**
     * Whether the user has collected this car; loadCollected and collectionCar set it,
     * showCollected draws it, and it decides whether the next collection request inserts or
     * deletes.
     */
    private boolean collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // A missing bundle leaves both carId and token null.
        Bundle carInfo = getIntent().getBundleExtra("car_info");
        if (carInfo != null) {
            carId = carInfo.getString("car_id");
            token = carInfo.getString("token");
        }
        tvTitle.setText("车辆详情");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        carBaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(reportUrl)) {
                    startActivity(new Intent(CarInfoActivity.this, com.mirotor.antqueen.ui.common.WebActivity.class)
                            .putExtra("url", reportUrl).putExtra("titles", "车辆报告"));
                }
            }
        });
        // The two requests run independently; loadCollected does nothing here when the bundle had
        // no car_id, and loadDetail calls it again once the detail supplies an id.
        loadDetail();
        loadCollected();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Both the toolbar arrow and system back come here; only when opened from the push type is the
     * home screen started before finishing.
     */
    private void back() {
        if ("myReceived_ji_guang".equals(getIntent().getStringExtra("type"))) {
            startActivity(new Intent(this, NewHomeActivity.class));
        }
        finish();
    }

    private void loadDetail() {
        // Both callbacks dismiss the dialog before parsing, so it closes even when parsing fails.
        loadingDialog.show();
        VolleyUtil.get(Config.GETDETAILS2 + "?token=" + token).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                try {
                    // Parsing and filling share one try: if any step throws, including a missing
                    // "data" object in the raw-JSON reads below, "数据异常" shows and fields already
                    // filled stay on screen.
                    RetailCarDetailBean.DataBean data = JsonUtils.jsonToBean(response, RetailCarDetailBean.class).getData();
                    if (data == null) {
                        ToastUtil.showNorToast("未找到相关数据");
                        return;
                    }
                    // Only when the bundle had no car_id: the detail's id is adopted and the
                    // collected state, skipped in onCreate, is fetched now.
                    if (TextUtils.isEmpty(carId)) {
                        carId = data.getId();
                        loadCollected();
                    }
                    carName.setText(data.getModel());
                    // Price and mileage arrive in units of 万 (ten thousand): presell "12.5" shows
                    // "12.5万", and kilometers "3.2" shows "3.2万公里".
                    carPrice.setText(data.getPresell() + "万");
                    // An empty new-car price shows nothing rather than a bare "万".
                    carGuidance.setText(TextUtils.isEmpty(data.getNew_car_price()) ? "" : data.getNew_car_price() + "万");
                    carOntime.setText(data.getOn_time());
                    carInsurancetime.setText(data.getInsurance_time());
                    carAnnualtime.setText(data.getAnnual_time());
                    // These two values are read from the raw response's "data" object; optString
                    // gives "" when a key is absent.
                    businessPerson.setText(new JSONObject(response).getJSONObject("data").optString("business_person"));
                    carCreateTime.setText(new JSONObject(response).getJSONObject("data").optString("create_time"));
                    carKilometers.setText(data.getKilometers() + "万公里");
                    carColor.setText(data.getColor());
                    carCC.setText(data.getLiter());
                    carPosition.setText(data.getCity());
                    carDescribe.setText(data.getRemark());
                    phone = data.getBusiness_phone();
                    businessPhone.setText(phone);
                    reportUrl = data.getReportUrl();
                    // The icon shows only when a report URL came back, matching the click guard in
                    // onCreate.
                    carBaogao.setVisibility(TextUtils.isEmpty(reportUrl) ? View.GONE : View.VISIBLE);
                    showPhotos(data.getCar_img_url());
                    showRecommend(data.getRelatedList().getCarsList());
                } catch (Exception e) {
                    ToastUtil.showNorToast("数据异常");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络错误");
            }
        }).build().start();
    }

    /** The car's photos: the banner on top and the 车辆图片 list; a tap opens the full-screen viewer. */
    private void showPhotos(final ArrayList<String> photos) {
        // With no photos, the banner, count and list keep their layout defaults.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // For example, five photos show "共5张".
        coverPicIndication.setText("共" + photos.size() + "张");
        imageBanner.setImages(photos).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner hands back each element of photos, so path is a URL string.
                Glide.with(CarInfoActivity.this).load((String) path).into(imageView);
            }
        }).setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner and list taps both pass the tapped index, so the viewer opens on that
                // photo.
                showPhoto(photos, position);
            }
        }).start();
        CarInfoImageAdapter adapter = new CarInfoImageAdapter(photos, this);
        adapter.setItemClickLIstener(new ItemClickLIstener() {
            @Override
            public void itemShortClick(View view, int position, Object data) {
                showPhoto(photos, position);
            }
        });
        carImageList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list moves with the surrounding ScrollView instead of
        // scrolling on its own.
        carImageList.setNestedScrollingEnabled(false);
        carImageList.setAdapter(adapter);
    }

    /** 推荐车源: the related cars; a tap opens that car's detail page. */
    private void showRecommend(final List<RetailCarDetailBean.DataBean.RelatedListBean.CarsListBean> cars) {
        SameSerAdapter2 adapter = new SameSerAdapter2(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The related car opens in RetailCarDetailActivity, keyed by its token and is_4s
                // flag rather than by an id.
                startActivity(new Intent(CarInfoActivity.this, RetailCarDetailActivity.class)
                        .putExtra("token", cars.get(position).getToken())
                        .putExtra("is4s", cars.get(position).getIs_4s()));
            }
        });
        carRecommendList.setLayoutManager(new LinearLayoutManager(this));
        carRecommendList.setNestedScrollingEnabled(false);
        carRecommendList.setAdapter(adapter);
        adapter.setNewData(cars);
    }

    /**
     * The whole list goes to the viewer along with the start index, so the user can swipe through
     * every photo.
     */
    private void showPhoto(ArrayList<String> photos, int position) {
        startActivity(new Intent(this, CarInfoImageActivity.class)
                .putStringArrayListExtra("imgURLList", photos).putExtra("current_position", position));
    }

    private void loadCollected() {
        // Without an id there is nothing to ask about.
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/collection/is_collected").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Collected only when success is true and data is positive:
                    // {"success":true,"data":2} counts, while data 0 or success false does not.
                    collected = object.optBoolean("success") && object.optInt("data") > 0;
                    showCollected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves collected and the icon as they were.
            @Override
            public void onFaild(VolleyError error) {
            }
        }).build().addParam("car_id", carId).start();
    }

    private void showCollected() {
        collectionText.setText(collected ? "已收藏" : "收藏");
        collectionImg.setImageResource(collected ? R.mipmap.icon_like_red : R.mipmap.icon_like);
    }

    /** 收藏 / 取消收藏 (login needed). */
    public void collectionCar(View view) {
        // Nothing is sent when the user is not logged in or the id is still unknown.
        if (!IsLoginUtils.isLogin(this) || TextUtils.isEmpty(carId)) {
            return;
        }
        // The current state picks the action: collected sends delete, otherwise insert.
        String url = "https://car.carsource.example/car/api/v1/car/collection/" + (collected ? "delete" : "insert");
        VolleyUtil.post(url).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (!object.optBoolean("success")) {
                        ToastUtil.showNorToast("操作失败");
                        return;
                    }
                    int data = object.optInt("data");
                    // The branches follow the action that was sent. A successful delete clears the
                    // flag whatever data is. For an insert, data -1 means the car is the user's
                    // own, 0 means failure, and any other value means success.
                    if (collected) {
                        collected = false;
                        ToastUtil.showNorToast("取消收藏成功");
                    } else if (data == -1) {
                        ToastUtil.showNorToast("不能收藏自己的车辆");
                    } else if (data == 0) {
                        ToastUtil.showNorToast("收藏失败");
                    } else {
                        collected = true;
                        ToastUtil.showNorToast("收藏成功");
                    }
                    // The text and icon are redrawn after every response whose success flag is
                    // true, even when the state did not change.
                    showCollected();
                } catch (Exception e) {
                    ToastUtil.showNorToast("操作失败");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("网络错误");
            }
        }).build().addParam("car_id", carId).start();
    }

    /** 打电话 to the seller. */
    public void call(View view) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showNorToast("暂无联系电话");
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 客服: the customer service chat. */
    public void toKefuActivity(View view) {
        // Opens the chat titled "蚂小蚁" and passes "车辆详情" as the title of the page the consultation
        // comes from.
        Unicorn.openServiceActivity(this, "蚂小蚁", new ConsultSource(null, "车辆详情", null));
    }

    /** 降价提醒: the seller's clue list gets this user's phone for the car. */
    public void setPriceChangeReminder(View view) {
        // Nothing is sent when the user is not logged in.
        if (!IsLoginUtils.isLogin(this)) {
            return;
        }
        VolleyUtil.post(Config.ADDLOWPRICECLUE).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Success here is judged by code 200, not by the "success" flag the collection
                    // calls use; an unparseable response also counts as failure.
                    if (new JSONObject(response).optInt("code") != 200) {
                        ToastUtil.showNorToast("操作失败");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.showNorToast("操作失败");
                    return;
                }
                ToastUtil.showNorToast("设置成功，降价时将通知您");
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("网络错误");
            }
        }).build()
                .addParam("clueToken", token == null ? "" : token)
                .addParam("phone", CommonConstant.getUserName(this) == null ? "" : CommonConstant.getUserName(this))
                .start();
    }
}
