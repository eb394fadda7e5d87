/*
 * Binds the rows of the user's own car listings. Each row shows the picture, dealer badge, audit
 * status, location, price, mileage, view count, discharge standard, 4S badge and the shelf
 * controls. The type passed in at construction sets the listing mode. With 1 the edit area is
 * hidden and the shelf button reads "下架". With any other value the edit area is shown and the
 * shelf button reads "上架". The edit and shelf areas are registered as clickable children on every
 * bind, so the screen that owns the adapter handles them through the base adapter's child-click
 * callback.
 */
package com.mirotor.antqueen.ui.personal.adapter;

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

/**
 * 车辆状态适配器
 */

public class WholesCarStatusAdapter extends BaseQuickAdapter<WholesModel.Data,BaseViewHolder>{
    private Context context;
    /**
     * Set once in the constructor, and only the value 1 is handled specially.
     */
    private int type;// 1在售

    public WholesCarStatusAdapter(Context mContext, int type) {
        super(R.layout.item_car_status);
        context = mContext;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WholesModel.Data item) {
        // Loading the first image is guarded: a failing load is logged. With a null or empty image
        // array the picture is set to the placeholder.
        try {
            if (item.getCarImage() != null && item.getCarImage().length > 0){
                GlideUtil.display(context, item.getCarImage()[0], R.mipmap.picture_default,R.mipmap.picture_default,
                        (ImageView) helper.getView(R.id.iv_car_pic), 6);
            } else {
                // Clearing the view first stops an earlier load for this recycled image view from
                // later replacing the placeholder.
                Glide.clear((ImageView) helper.getView(R.id.iv_car_pic));
                helper.setImageResource(R.id.iv_car_pic, R.mipmap.picture_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("车商".equals(item.getDealerType())) { //车商
            // The flag passed to setGone means visible, so dealer rows show the badge and set
            // their title through TextViewUtil.suojin with 30. Here mContext is the base adapter's
            // own context field.
            helper.setGone(R.id.iv_dealer,true);
            TextViewUtil.suojin(mContext, (TextView) helper.getView(R.id.tv_car_tittle),item.getModelName(),30);
        } else {
            helper.setGone(R.id.iv_dealer,false);
            helper.setText(R.id.tv_car_tittle,item.getModelName());
        }
        // Audit values 0 and 2 share the orange dot but get different labels. Every other value, 1
        // included, shows "审核通过" with the green dot.
        if (item.getIsAudit() == 0){ //0 待审核 1 审核通过 2 审核失败
            helper.setText(R.id.tv_status,"未审核");
            helper.setImageResource(R.id.iv_circle,R.drawable.shape_circle_colorff9c20);
        }else if (item.getIsAudit() == 2){
            helper.setText(R.id.tv_status,"未通过");
            helper.setImageResource(R.id.iv_circle,R.drawable.shape_circle_colorff9c20);
        }else {
            helper.setText(R.id.tv_status,"审核通过");
            helper.setImageResource(R.id.iv_circle,R.drawable.shape_circle_color7ed321);
        }
        helper.setText(R.id.tv_car_area,item.getCarCity());
        // The price is shown through String.valueOf, so 8.8 appears as "8.8".
        helper.setText(R.id.tv_car_price,String.valueOf(item.getPrice()));
        helper.setText(R.id.tv_car_mileage,item.getMileage()+"万公里");
        helper.setText(R.id.tv_look_counts,item.getLookFrequency() + "次围观");
        // 废气排放标准
        switch (item.getDischargeStandard()) {
            // Here 0 shows "--" rather than an empty label. Values above 6 leave the recycled text
            // unchanged.
            case 0:
                helper.setText(R.id.tv_pf,"--");
                break;
            case 1:
                helper.setText(R.id.tv_pf,"国一");
                break;
            case 2:
                helper.setText(R.id.tv_pf,"国二");
                break;
            case 3:
                helper.setText(R.id.tv_pf,"国三");
                break;
            case 4:
                helper.setText(R.id.tv_pf,"国四");
                break;
            case 5:
                helper.setText(R.id.tv_pf,"国五");
                break;
            case 6:
                helper.setText(R.id.tv_pf,"国六");
                break;
            default:
                break;
        }
        // The flag passed to setGone means visible, so listings of type 1 hide the edit area and
        // other types show it.
        if (type == 1){ //在售车辆
            helper.setGone(R.id.rl_edit,false);
            helper.setImageResource(R.id.iv2,R.mipmap.icon_put2);
            helper.setText(R.id.tv_status2,"下架");
        }else{
            helper.setGone(R.id.rl_edit,true);
            helper.setImageResource(R.id.iv2,R.mipmap.icon_put);
            helper.setText(R.id.tv_status2,"上架");
        }
        // Only a value of 0 hides the 4S badge; any other number shows it.
        if (item.getRecord4S() == 0){
            helper.setGone(R.id.iv_4s,false);
        }else {
            helper.setGone(R.id.iv_4s,true);
        }
        // Clicks on these two child views reach the base adapter's child-click listener, together
        // with the row's position.
        helper.addOnClickListener(R.id.rl_edit,R.id.rl_put);
    }
}
