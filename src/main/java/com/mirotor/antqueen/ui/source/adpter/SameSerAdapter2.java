/*
 * Fills item_car rows with same-series cars from a retail car detail. convert loads the picture,
 * writes the view count, title from getModel, city from getCity, mileage, emission standard and
 * sell price, and sets the dealer and 4S badges. Unlike the price-list adapters it never hides the
 * price block.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.RetailCarDetailBean;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;

public class SameSerAdapter2 extends BaseQuickAdapter<RetailCarDetailBean.DataBean.RelatedListBean.CarsListBean, BaseViewHolder> {


    /**
     * Context from the constructor, used for image loading.
     */
    private Context context;


    public SameSerAdapter2(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RetailCarDetailBean.DataBean.RelatedListBean.CarsListBean item) {
        GlideUtil.display(context, item.getCar_img_url(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);
        helper.setText(R.id.tv_look_counts, item.getLook_frequency() + "次围观");

        if ("1".equals(item.getIs_dealer())) {
            helper.setGone(R.id.iv_dealer, true);
            // A dealer row draws its title through TextViewUtil.suojin with 30 and the base
            // adapter's mContext. A non-dealer row sets the title directly and hides the dealer
            // badge.
            TextViewUtil.suojin(mContext,helper.getView(R.id.tv_car_tittle),item.getModel(),30);
        } else {
            helper.setText(R.id.tv_car_tittle, item.getModel());
            helper.setGone(R.id.iv_dealer, false);
        }
        helper.setText(R.id.tv_car_area, item.getCity());
        helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
        helper.setText(R.id.tv_pf, item.getChDischargeStandard());

        // The sell price is shown as given, with no zero check, so "0" appears as the price.
        helper.setText(R.id.tv_car_price, String.valueOf(item.getSell_price()));

        // Only "0" hides the 4S badge; null and other values show it.
        if ("0".equals(item.getIs_4s())) {
            helper.setGone(R.id.iv_4s, false);
        } else {
            helper.setGone(R.id.iv_4s, true);
        }

    }

}
