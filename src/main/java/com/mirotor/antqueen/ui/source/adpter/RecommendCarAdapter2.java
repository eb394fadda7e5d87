/*
 * Binds related-listing price entries from a wholesale car's detail into item_recommend_car rows.
 * The base quick adapter calls convert once per bound row. convert shows or hides the selection
 * and dealer marks, loads the picture through GlideUtil, and fills the title, city, mileage and
 * emission-standard texts. It then shows either a numeric price with its unit labels or a
 * phone-negotiation text.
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

public class RecommendCarAdapter2 extends BaseQuickAdapter<WholesaleCarDetailBean.DataBean.RelatedListBean.PriceListBean, BaseViewHolder> {
    /**
     * Context supplied at construction and used only for image loading.
     */
    private Context context;


    public RecommendCarAdapter2(Context mContext) {
        super(R.layout.item_recommend_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesaleCarDetailBean.DataBean.RelatedListBean.PriceListBean item) {
        // setGone(id, true) makes the view visible and false removes it, so the select mark
        // follows isSel; a changed flag appears only after the row is rebound.
        if (item.isSel()) {
            helper.setGone(R.id.iv_select, true);
        } else {
            helper.setGone(R.id.iv_select, false);
        }

        // Only the exact string "1" counts as a dealer; null or any other value hides the badge.
        if ("1".equals(item.getIs_dealer())) {
            helper.setGone(R.id.iv_dealer, true);
        } else {
            helper.setGone(R.id.iv_dealer, false);
        }
        GlideUtil.display(context, item.getCar_img_url(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);

        helper.setText(R.id.tv_car_tittle, item.getModel_name());
        helper.setText(R.id.tv_car_area, item.getCity_name());
        // Mileage is shown with the "万公里" (ten-thousand km) suffix, e.g. "3.5" becomes "3.5万公里".
        helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
        // The branch is chosen by the sell price, but the number shown comes from getPrice. A sell
        // price of "0" or "-1.5" gives "价格电议" and hides the tv and tv_wan labels. A null or
        // non-numeric sell price makes parseDouble throw.
        if (Double.parseDouble(item.getSell_price()) <= 0) {
            helper.setText(R.id.tv_car_price, "价格电议");
            helper.setGone(R.id.tv, false);
            helper.setGone(R.id.tv_wan, false);
        } else {
            helper.setGone(R.id.tv, true);
            helper.setGone(R.id.tv_wan, true);
            helper.setText(R.id.tv_car_price, String.valueOf(item.getPrice()));

        }

        helper.setText(R.id.tv_pf, item.getChDischargeStandard());

    }

}
