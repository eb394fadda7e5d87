/*
 * Binds car-listing rows in the item_car layout. Each bind writes the item's picture, badges,
 * title, city, mileage, price or its alternative view, view count and discharge standard.
 * BaseViewHolder.setGone(id, true) shows a view and false hides it, and this is how the iv_4s,
 * iv_dealer, iv_top, ll_price and tv_dianyi views are switched per item.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.CarSourceBean;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;

public class CarSourceAdapter extends BaseQuickAdapter<CarSourceBean.DataBean.ListBean, BaseViewHolder> {


    private Context context;

    public CarSourceAdapter(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarSourceBean.DataBean.ListBean item) {
        // Uses picture_default both while the car image loads and when it fails.
        GlideUtil.display(context, item.getCar_image(),
                R.mipmap.picture_default, R.mipmap.picture_default,
                (ImageView) helper.getView(R.id.iv_car_pic), 6);
        // iv_4s is hidden only when is_4s is exactly "0"; null or any other value shows it.
        if (TextUtils.equals("0", item.getIs_4s())) {
            helper.setGone(R.id.iv_4s, false);
        } else {
            helper.setGone(R.id.iv_4s, true);
        }
        // A channel_source of "2" wins over is_dealer: such a row shows the 4S-source icon even
        // when is_dealer is "1".
        if (TextUtils.equals("2", item.getChannel_source())) {
            helper.setGone(R.id.iv_dealer, true);
            helper.setImageResource(R.id.iv_dealer, R.mipmap.icon_4s_source);
        } else if (TextUtils.equals("1", item.getIs_dealer())) {
            helper.setGone(R.id.iv_dealer, true);
            helper.setImageResource(R.id.iv_dealer, R.mipmap.icon_cardealers);
        } else {
            helper.setGone(R.id.iv_dealer, false);
        }
        if (TextUtils.equals("1", item.getIs_top())) {
            // Top items go through TextViewUtil.suojin with the title and 55 instead of plain
            // setText, and show iv_top; on both paths a null or empty model name becomes "--".
            TextViewUtil.suojin(mContext, (TextView) helper.getView(R.id.tv_car_tittle),
                    TextUtils.isEmpty(item.getModel_name()) ? "--" : item.getModel_name(), 55);
            helper.setGone(R.id.iv_top, true);
        } else {
            helper.setGone(R.id.iv_top, false);
            helper.setText(R.id.tv_car_tittle, TextUtils.isEmpty(item.getModel_name()) ? "--" : item.getModel_name());
        }
        helper.setText(R.id.tv_car_area, item.getCar_city());
        helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
        helper.setText(R.id.tv_pf, "排放标准");
        // Only when dy is exactly "1" are the price block hidden and tv_dianyi shown; otherwise
        // the numeric price is written and shown.
        if (!TextUtils.equals("1", item.getDy())) {
            helper.setText(R.id.tv_car_price, String.valueOf(item.getPrice()));
            helper.setGone(R.id.ll_price, true);
            helper.setGone(R.id.tv_dianyi, false);
        } else {
            helper.setGone(R.id.ll_price, false);
            helper.setGone(R.id.tv_dianyi, true);
        }
        helper.setText(R.id.tv_look_counts, item.getLook_frequency() + "次围观");
        helper.setText(R.id.tv_pf, item.getDischarge_standard_msg());
    }

}
