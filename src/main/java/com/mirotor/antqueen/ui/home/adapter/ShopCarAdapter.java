/*
 * Fills the shared item_car layout from ShopCarBean list entries, one convert call per row bound
 * by BaseQuickAdapter. The dealer badge is always hidden and the 4S badge's image is replaced by
 * the transaction icon. Price, mileage, discharge text and view count are shown as given, with
 * none of the price or badge visibility switching the other item_car adapters do.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.ShopCarBean;
import com.mirotor.antqueen.util.GlideUtil;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public ShopCarAdapter(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopCarBean.DataBean.ListBean item) {

        // The default picture is both placeholder and error image.
        GlideUtil.display(context, item.getCar_img_url(),R.mipmap.picture_default,R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic),6);
        helper.setGone(R.id.iv_dealer,false);
        // Only the picture changes; the view's visibility is left as the layout sets it.
        helper.setImageResource(R.id.iv_4s,R.mipmap.icon_transaction);

        helper.setText(R.id.tv_car_tittle, item.getModel_name());

        helper.setText(R.id.tv_car_area, item.getCity_name());
        // Mileage and, below, view count get fixed unit suffixes by string concatenation.
        helper.setText(R.id.tv_car_mileage, item.getMileage()+"万公里");
        helper.setText(R.id.tv_pf, item.getChDischargeStandard());
        // The price is shown on every bind, even when it is zero.
        helper.setText(R.id.tv_car_price, String.valueOf(item.getSell_price()));
        helper.setText(R.id.tv_look_counts, item.getLook_frequency()+"次围观");

    }
}
