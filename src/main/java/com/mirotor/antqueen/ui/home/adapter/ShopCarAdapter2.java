/*
 * Binds ShopCarDetailBean related-list entries into the shared item_car layout through
 * BaseQuickAdapter's per-row convert, with the same field mapping as ShopCarAdapter for a
 * different bean type.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.ShopCarDetailBean;
import com.mirotor.antqueen.util.GlideUtil;

public class ShopCarAdapter2 extends BaseQuickAdapter<ShopCarDetailBean.DataBean.RelatedListBean, BaseViewHolder> {
    private Context context;

    public ShopCarAdapter2(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopCarDetailBean.DataBean.RelatedListBean item) {

        GlideUtil.display(context, item.getCar_img_url(),R.mipmap.picture_default,R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic),6);
        // The dealer badge is hidden for every entry.
        helper.setGone(R.id.iv_dealer,false);
        // Only the 4S view's picture is swapped for the transaction icon; its visibility stays as
        // the layout sets it.
        helper.setImageResource(R.id.iv_4s,R.mipmap.icon_transaction);

        helper.setText(R.id.tv_car_tittle, item.getModel_name());

        helper.setText(R.id.tv_car_area, item.getCity_name());
        helper.setText(R.id.tv_car_mileage, item.getMileage()+"万公里");
        // The discharge standard arrives as ready-made text, so no code-to-label mapping is needed
        // here.
        helper.setText(R.id.tv_pf, item.getChDischargeStandard());
        helper.setText(R.id.tv_car_price, String.valueOf(item.getSell_price()));
        // The view count and, above, the mileage are numbers with a fixed unit suffix appended by
        // concatenation.
        helper.setText(R.id.tv_look_counts, item.getLook_frequency()+"次围观");

    }
}
