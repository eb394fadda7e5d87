/*
 * Publishes a wholesale car, or edits one already listed, by overriding the hooks of
 * CarFormActivity. It supplies the layout, log tag, title, detail and save URLs, and the prompt
 * shown when no price is entered. A tap on the driving-licence image opens VScanActivity, and
 * every other tap goes to the base form. Picking a model shows its new-car price, and fill copies
 * a car's detail reply into the form and hands back its image URLs.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.view.VScanActivity;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.NetRequest;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.ui.source.entity.WholesaleCarDetailBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.List;

/**
 * 发布批发车 (new form): the shared form (CarFormActivity) plus the VIN read from the driving
 * licence and the new-car price of the model picked. Extras: "token" (+ "id") edit a listed car,
 * "vin" prefills the VIN. After a successful post the broadcast "refresh" lets the car lists reload.
 */
public class RelaseWholesaleActivity extends CarFormActivity {

    /**
     * Log tag, handed to the base form through tag().
     */
    public static final String TAG = "RelaseWholesaleActivity";
    /** Where a wholesale car is published (new or, with its token, edited). */
    private static final String SAVE_URL = "https://car.example/car/api/v1/car/saveWholesale";

    ImageView mIvDrivingCard;
    TextView mTvNewPrice;
    TextView mTvSalePrice;
    TextView mTvSalePrice2;
    TextView mTvContent;
    RelativeLayout mRlTips;

    @Override
    int layout() {
        return R.layout.activity_relase_wholesale;
    }

    @Override
    String tag() {
        return TAG;
    }

    @Override
    String title(boolean edit) {
        // The edit flag picks the wording: true gives the edit title and false gives the publish
        // title.
        return edit ? "修改批发车" : "发布批发车";
    }

    @Override
    String detailUrl() {
        return Config.GETDETAILS;
    }

    @Override
    String saveUrl() {
        return SAVE_URL;
    }

    @Override
    String priceMissing() {
        return "请输入批发价";
    }

    @Override
    public void onClick(View view) {
        // Only the driving-licence image is handled here, so the base class keeps its own handling
        // for every other view.
        if (view.getId() == R.id.iv_driving_card) {
            startActivity(new Intent(this, VScanActivity.class));
        } else {
            super.onClick(view);
        }
    }

    @Override
    void onModelChosen(ModelType.ModelListBean model) {
        // The price is text in units of ten thousand with 万 appended, so a model_price of "12.58"
        // shows as "12.58万".
        mTvNewPrice.setText(model.getModel_price() + "万");
    }

    @Override
    List<String> fill(String response) throws Exception {
        WholesaleCarDetailBean bean = JsonUtils.jsonToBean(response, WholesaleCarDetailBean.class);
        WholesaleCarDetailBean.DataBean data = bean.getData();
        // A reply without data leaves the form untouched and returns null instead of an image
        // list.
        if (data == null) {
            return null;
        }
        // An id that is already set wins over the reply's id, which is used only when none was
        // set.
        carId = carId == null ? data.getId() : carId;
        mEtVinCode.setText(data.getVin());
        // The brand, city and province names are kept in inherited fields as well as in the views;
        // the province has no view of its own here.
        brandName = data.getBrand();
        mTvBrandName.setText(data.getBrand());
        mEtMileageNum.setText(data.getMileage());
        mEtPrice.setText(data.getPrice());
        mTvColor.setText(data.getColor());
        mTvType.setText(data.getChUseNature());
        mTvPf.setText(data.getChDischargeStandard());
        mEtPhone.setText(data.getPhone());
        mEtDes.setText(data.getCar_desc());
        mTvRegisteredDate.setText(data.getPlaying_card_date());
        mTvFactoryTime.setText(data.getEx_factory_date());
        mEtExchangeNum.setText(data.getTransfer_frequency());
        cityName = data.getCar_city();
        provinceName = data.getProvince_name();
        mTvArea.setText(cityName);
        // These are the reply's image URLs for the caller to show, and they stay null if the reply
        // has none.
        return data.getCar_img_url();
    }

    /**
     * Adds no request parameters of its own.
     */
    @Override
    void addParams(NetRequest request) {
    }
}
