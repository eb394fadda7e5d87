/*
 * Fills item_car rows with retail related-listing price entries, using the retail bean's model,
 * city and presell fields. convert loads the picture, sets the view count, title, city, mileage
 * and emission standard, and draws dealer titles through TextViewUtil. It chooses between the
 * price block and the negotiable marker by comparing presell as text, then sets the 4S badge.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.RetailCarDetailBean;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;

public class SamePriceAdapter2 extends BaseQuickAdapter<RetailCarDetailBean.DataBean.RelatedListBean.PriceListBean, BaseViewHolder> {


    /**
     * Context from the constructor, used only for image loading.
     */
    private Context context;


    public SamePriceAdapter2(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RetailCarDetailBean.DataBean.RelatedListBean.PriceListBean item) {

        GlideUtil.display(context, item.getCar_img_url(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);
        helper.setText(R.id.tv_look_counts, item.getLook_frequency() + "次围观");
        if ("1".equals(item.getIs_dealer())) {
            helper.setGone(R.id.iv_dealer, true);
            // Dealer titles go through TextViewUtil.suojin with 30 and the base adapter's
            // mContext. Other rows get plain text and no dealer badge.
            TextViewUtil.suojin(mContext,helper.getView(R.id.tv_car_tittle),item.getModel(),30);
        } else {
            helper.setText(R.id.tv_car_tittle, item.getModel());
            helper.setGone(R.id.iv_dealer, false);
        }
        helper.setText(R.id.tv_car_area, item.getCity());
        helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
        helper.setText(R.id.tv_pf, item.getChDischargeStandard());
        // The check compares strings, not numbers: only "0" and "0.00" show tv_dianyi. "0.0" or an
        // empty string fall into the else branch and are written as the price text.
        // TextUtils.equals accepts a null presell without throwing.
        if (TextUtils.equals("0", item.getPresell()) || TextUtils.equals("0.00", item.getPresell())) {
            helper.setGone(R.id.ll_price, false);
            helper.setGone(R.id.tv_dianyi, true);
        } else {
            helper.setText(R.id.tv_car_price, item.getPresell());
            helper.setGone(R.id.ll_price, true);
            helper.setGone(R.id.tv_dianyi, false);
        }

        // Only the exact string "0" hides the 4S badge.
        if ("0".equals(item.getIs_4s())) {
            helper.setGone(R.id.iv_4s, false);
        } else {
            helper.setGone(R.id.iv_4s, true);
        }
    }


}
