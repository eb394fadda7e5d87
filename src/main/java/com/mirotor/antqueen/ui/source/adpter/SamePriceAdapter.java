/*
 * Fills item_car rows with wholesale related-listing price entries. For each row, convert loads
 * the picture, then sets the view count, title, city, mileage and emission standard. It lets the
 * dealer flag choose how the title is drawn and the sell price choose between a price block and a
 * negotiable marker. A separate flag controls the 4S badge.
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

public class SamePriceAdapter extends BaseQuickAdapter<WholesaleCarDetailBean.DataBean.RelatedListBean.PriceListBean, BaseViewHolder> {


    /**
     * Context from the constructor, used for GlideUtil image loading.
     */
    private Context context;


    public SamePriceAdapter(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesaleCarDetailBean.DataBean.RelatedListBean.PriceListBean item) {

        GlideUtil.display(context, item.getCar_img_url(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);
        // The view count is suffixed with "次围观", so 12 becomes "12次围观".
        helper.setText(R.id.tv_look_counts, item.getLook_frequency() + "次围观");

        if ("1".equals(item.getIs_dealer())) {
            helper.setGone(R.id.iv_dealer, true);
            // Dealer rows draw the title through TextViewUtil.suojin with 30, using the base
            // adapter's mContext rather than the field above. Non-dealer rows set the text
            // directly.
            TextViewUtil.suojin(mContext,helper.getView(R.id.tv_car_tittle),item.getModel_name(),30);

        } else {
            helper.setText(R.id.tv_car_tittle, item.getModel_name());
            helper.setGone(R.id.iv_dealer, false);
        }
        helper.setText(R.id.tv_car_area, item.getCity_name());
        helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
        helper.setText(R.id.tv_pf, item.getChDischargeStandard());
        // A positive sell price shows ll_price filled from getPrice and hides tv_dianyi. "0" or a
        // negative value does the reverse. A null or non-numeric sell price makes parseDouble
        // throw.
        if (Double.parseDouble(item.getSell_price()) > 0) {
            helper.setText(R.id.tv_car_price, item.getPrice());
            helper.setGone(R.id.ll_price, true);
            helper.setGone(R.id.tv_dianyi, false);
        } else {
            helper.setGone(R.id.ll_price, false);
            helper.setGone(R.id.tv_dianyi, true);
        }

        // The 4S badge is hidden only for the exact string "0"; "1", null or anything else shows
        // it.
        if ("0".equals(item.getIs_4s())) {
            helper.setGone(R.id.iv_4s, false);
        } else {
            helper.setGone(R.id.iv_4s, true);
        }
    }
}
