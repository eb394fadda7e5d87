/*
 * Fills the shared item_car row layout from CarOptionModel.DataBean entries; BaseQuickAdapter
 * calls convert once for each row it binds. Every badge and the price block are set visible or
 * gone on each call from the entry's fields, so a recycled row carries no badge state from an
 * earlier entry.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;

public class RetailCarAdapter extends BaseQuickAdapter<CarOptionModel.DataBean, BaseViewHolder> {
    /**
     * Used for image loading; the title formatting call uses the base class's mContext instead.
     */
    private Context context;

    public RetailCarAdapter(Context mContext) {
        super(R.layout.item_car);
        this.context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarOptionModel.DataBean item) {

        // Loads the cover picture with the default picture as both placeholder and error image.
        GlideUtil.display(context, item.getCover_pic_url(),R.mipmap.picture_default,R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic),6);
        // In BaseQuickAdapter's setGone, true makes the view VISIBLE and false makes it GONE;
        // putting the constant first means a null type simply hides the dealer badge.
        if ("车商".equals(item.getType())){
            helper.setGone(R.id.iv_dealer,true);
        }else {
            helper.setGone(R.id.iv_dealer,false);
        }

        // Sort type 1 hands the series to TextViewUtil.suojin with 60 and shows the top badge; any
        // other value sets the model as plain title text and hides the badge.
        if (item.getSortType()==1) {
            TextViewUtil.suojin(mContext, (TextView) helper.getView(R.id.tv_car_tittle), item.getSeries(),60);
            helper.setGone(R.id.iv_top,true);
        }else {
            helper.setGone(R.id.iv_top,false);
            helper.setText(R.id.tv_car_tittle, item.getModel());
        }

        helper.setText(R.id.tv_car_area, item.getCity());
        helper.setText(R.id.tv_look_counts, item.getLookFrequency()+"次围观");
        helper.setText(R.id.tv_car_mileage, item.getKilometers()+"万公里");
        // Code 0 clears the label; codes 1 to 6 each set their own fixed label.
        switch (item.getDischargeStandard()) {
            case 0:
                helper.setText(R.id.tv_pf, "");
                break;
            case 1:
                helper.setText(R.id.tv_pf, "国一");
                break;
            case 2:
                helper.setText(R.id.tv_pf, "国二");
                break;
            case 3:
                helper.setText(R.id.tv_pf, "国三");
                break;
            case 4:
                helper.setText(R.id.tv_pf, "国四");
                break;
            case 5:
                helper.setText(R.id.tv_pf, "国五");
                break;
            case 6:
                helper.setText(R.id.tv_pf, "国六");
                break;

        }
        // A positive presell shows the price block and hides the alternative text view; zero or
        // less does the reverse, so exactly one of the two is visible.
        if (item.getPresell() > 0) {
            helper.setText(R.id.tv_car_price, String.valueOf(item.getChPresell()));
            helper.setGone(R.id.ll_price,true);
            helper.setGone(R.id.tv_dianyi,false);
        } else {
            helper.setGone(R.id.ll_price,false);
            helper.setGone(R.id.tv_dianyi,true);
        }

        // Zero hides the 4S badge; any nonzero record value shows it.
        if (item.getRecord() == 0) {
            helper.setGone(R.id.iv_4s,false);
        } else {
            helper.setGone(R.id.iv_4s,true);
        }
    }
}
