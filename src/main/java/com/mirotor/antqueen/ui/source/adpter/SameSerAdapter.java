/*
 * Fills item_car rows with same-series cars from the wholesale detail's related list. convert
 * loads the picture, sets the view count, title, city, mileage and emission standard, and always
 * writes a price, with no negotiable-price branch. Dealer and 4S flags toggle their badges, and
 * dealer titles are drawn through TextViewUtil.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.WholesaleCarDetailBean;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;

public class SameSerAdapter extends BaseQuickAdapter<WholesaleCarDetailBean.DataBean.RelatedListBean.CarsListBean, BaseViewHolder> {


    /**
     * Context from the constructor, passed to GlideUtil.
     */
    private Context context;


    public SameSerAdapter(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesaleCarDetailBean.DataBean.RelatedListBean.CarsListBean item) {

        GlideUtil.display(context, item.getCar_img_url(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);
        helper.setText(R.id.tv_look_counts, item.getLook_frequency() + "次围观");
        if ("1".equals(item.getIs_dealer())) {
            helper.setGone(R.id.iv_dealer, true);
            // Dealer rows format the title with TextViewUtil.suojin and 30, using the base
            // adapter's mContext; other rows set it directly.
            TextViewUtil.suojin(mContext,helper.getView(R.id.tv_car_tittle),item.getModel_name(),30);


        } else {
            helper.setText(R.id.tv_car_tittle, item.getModel_name());
            helper.setGone(R.id.iv_dealer, false);
        }
        helper.setText(R.id.tv_car_area, item.getCity_name());
        helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
        helper.setText(R.id.tv_pf, item.getChDischargeStandard());
        // The price is written unconditionally, so a zero price appears as a number rather than
        // the negotiable marker used by the price adapters.
        helper.setText(R.id.tv_car_price, String.valueOf(item.getPrice()));

        // The 4S badge is shown for every value except the exact string "0".
        if ("0".equals(item.getIs_4s())) {
            helper.setGone(R.id.iv_4s, false);
        } else {
            helper.setGone(R.id.iv_4s, true);
        }

    }
}
