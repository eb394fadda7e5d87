/*
 * Binds WholesModel.Data entries into the shared item_car layout via BaseQuickAdapter's per-row
 * convert. Only the first element of the car image array is shown. Each badge and the price block
 * are set visible or gone on every bind, so a recycled row reflects only the current entry.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;

public class WholesCarAdapter extends BaseQuickAdapter<WholesModel.Data, BaseViewHolder> {
    private Context context;

    public WholesCarAdapter(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesModel.Data item) {
        // With a null or empty image array a pending load is cancelled and the picture is set to
        // the placeholder, so a recycled row does not keep or get its old picture.
        if (item.getCarImage() != null && item.getCarImage().length > 0)
            GlideUtil.display(context, item.getCarImage()[0],R.mipmap.picture_default,R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic),6);
        else {
            Glide.clear((ImageView) helper.getView(R.id.iv_car_pic));
            helper.setImageResource(R.id.iv_car_pic, R.mipmap.picture_default);
        }

        // A record value of zero hides the 4S badge; any other value shows it.
        if (item.getRecord4S() == 0) {
            helper.setGone(R.id.iv_4s,false);
        } else {
            helper.setGone(R.id.iv_4s,true);
        }
        // Only an isCardealer value of exactly 1 shows the dealer badge; 0 or any other value
        // hides it.
        if (item.getIsCardealer()==1){
            helper.setGone(R.id.iv_dealer,true);
        }else {
            helper.setGone(R.id.iv_dealer,false);
        }

        // With sort type 1 the model name goes through TextViewUtil.suojin with 60 and the top
        // badge shows; otherwise the name is set as plain text and the badge is hidden.
        if (item.getSortType()==1) {
            TextViewUtil.suojin(mContext, (TextView) helper.getView(R.id.tv_car_tittle), item.getModelName(),60);
            helper.setGone(R.id.iv_top,true);
        }else {
            helper.setGone(R.id.iv_top,false);
            helper.setText(R.id.tv_car_tittle, item.getModelName());
        }

        helper.setText(R.id.tv_car_area, item.getCarCity());
        helper.setText(R.id.tv_car_mileage, item.getMileage()+"万公里");
        // This fixed label is replaced by the discharge standard text set at the end of convert,
        // so only that later value is seen.
        helper.setText(R.id.tv_pf, "排放标准");
        // A positive price shows the formatted price and hides the alternative text view; zero or
        // less does the reverse.
        if (item.getPrice() > 0) {
            helper.setText(R.id.tv_car_price, String.valueOf(item.getChPrice()));
            helper.setGone(R.id.ll_price,true);
            helper.setGone(R.id.tv_dianyi,false);
        } else {
            helper.setGone(R.id.ll_price,false);
            helper.setGone(R.id.tv_dianyi,true);
        }
        helper.setText(R.id.tv_look_counts, item.getLookFrequency()+"次围观");
        helper.setText(R.id.tv_pf, item.getChDischargeStandard());

    }
}
