/*
 * Renders bid list items into item_my_bid rows through BaseQuickAdapter, which calls convert once
 * per bound item. Two constructor values drive every row: type picks which bean getters fill the
 * image, city, emission text and price, and position picks one of two color and icon schemes. The
 * two switches run in sequence, content first and styling after. Neither switch depends on the
 * row's index in the list.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.MyBidBean;
import com.mirotor.antqueen.util.GlideUtil;

public class MyBidAdapter extends BaseQuickAdapter<MyBidBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used for image loading and for resolving color resources in convert.
     */
    private Context context;
    /**
     * Not a row index: a list state given by the caller, where 0 selects the colored scheme and 1
     * the grey scheme; the -1 default is always overwritten by the constructor.
     */
    private int position = -1;
    /**
     * Selects the getter set: 0 and 1 share one branch and 2 uses another; any other value sets no
     * content, leaving the layout's defaults.
     */
    private int type;

    /**
     * 我的竞价
     *
     * @param mContext 上下文
     * @param position 列表状态
     * @param type     车辆类型
     */
    public MyBidAdapter(Context mContext, int position, int type) {
        // Hands the layout id to the base adapter, which inflates item_my_bid for every row.
        super(R.layout.item_my_bid);
        this.context = mContext;
        this.position = position;
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyBidBean.DataBean.ListBean item) {

        // Cases 0 and 1 fall through to the same code, so both types render identically.
        switch (type) {
            case 0:
            case 1:
                // Loads getMainImg into iv_car_pic, with the default picture as both placeholder
                // and error image.
                GlideUtil.display(context, item.getMainImg(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);
                helper.setText(R.id.tv_car_tittle, item.getModel_name());
                helper.setText(R.id.tv_create_time, "出价时间:" + item.getBid_time());
                // Appends 万 to the bid price, e.g. 12.5 shows as 12.5万; mileage below is suffixed
                // the same way.
                helper.setText(R.id.tv_bid_price, item.getBid_price() + "万");
                helper.setText(R.id.tv_car_area, item.getCityName());
                helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
                helper.setText(R.id.tv_pf, item.getDischarge_standard());
                helper.setText(R.id.tv_car_price, String.valueOf(item.getPrice()));
                helper.setText(R.id.tv_look_counts, item.getLook_frequency() + "次围观");
                // In BaseQuickAdapter, setGone with false makes iv_4s GONE for types 0 and 1,
                // while type 2 passes true to show it; each branch sets it so recycled rows are
                // reset.
                helper.setGone(R.id.iv_4s, false);
                break;
            case 2:
                // Type 2 reads a different set of getters: car_img_url, city_name,
                // getChDischargeStandard and sell_price replace the mainImg, cityName,
                // discharge_standard and price getters used above.
                GlideUtil.display(context, item.getCar_img_url(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);
                helper.setText(R.id.tv_car_tittle, item.getModel_name());
                helper.setText(R.id.tv_create_time, "出价时间:" + item.getBid_time());
                helper.setText(R.id.tv_bid_price, item.getBid_price() + "万");
                helper.setText(R.id.tv_car_area, item.getCity_name());
                helper.setText(R.id.tv_car_mileage, item.getMileage() + "万公里");
                helper.setText(R.id.tv_pf, item.getChDischargeStandard());
                helper.setText(R.id.tv_car_price, String.valueOf(item.getSell_price()));
                // Shows iv_4s; its icon is set afterwards by the position switch.
                helper.setGone(R.id.iv_4s, true);
                helper.setText(R.id.tv_look_counts, item.getLook_frequency() + "次围观");

                break;
        }
        // Runs after the content is set; a position other than 0 or 1 applies no colors or icons,
        // so rows keep the layout's defaults.
        switch (position) {
            case 0:
                // Colored scheme: transaction icon, red time and auction icons, accent color on
                // bid and car price, dark title, and a tinted background behind the look count.
                helper.setImageResource(R.id.iv_4s, R.mipmap.icon_transaction);
                helper.setImageResource(R.id.iv1, R.mipmap.icon_time_red);
                helper.setImageResource(R.id.iv2, R.mipmap.icon_auction_red);
                helper.setTextColor(R.id.tv_create_time, context.getResources().getColor(R.color.color_666666));
                helper.setTextColor(R.id.tv1, context.getResources().getColor(R.color.color_666666));
                helper.setTextColor(R.id.tv_bid_price, context.getResources().getColor(R.color.color_ff602a));
                helper.setTextColor(R.id.tv_car_price, context.getResources().getColor(R.color.color_ff602a));
                helper.setTextColor(R.id.tv_car_tittle, context.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_car_area, context.getResources().getColor(R.color.color_666666));
                helper.setTextColor(R.id.tv_car_mileage, context.getResources().getColor(R.color.color_666666));
                helper.setTextColor(R.id.tv_pf, context.getResources().getColor(R.color.color_666666));
                helper.setTextColor(R.id.tv_look_counts, context.getResources().getColor(R.color.color_1885ff));
                helper.setTextColor(R.id.tv2, context.getResources().getColor(R.color.color_ff602a));
                helper.setTextColor(R.id.tv3, context.getResources().getColor(R.color.color_ff602a));
                helper.setBackgroundRes(R.id.tv_look_counts, R.drawable.shape_radius2_colorf1f6ff);
                break;
            case 1:
                // Grey scheme: grey icons and the same grey on every text view, with a neutral
                // background behind the look count.
                helper.setImageResource(R.id.iv_4s, R.mipmap.icon_transaction_grey);
                helper.setImageResource(R.id.iv1, R.mipmap.icon_time);
                helper.setImageResource(R.id.iv2, R.mipmap.icon_auction);
                helper.setTextColor(R.id.tv_create_time, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv1, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv_bid_price, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv_car_price, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv_car_tittle, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv_car_area, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv_car_mileage, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv_pf, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv_look_counts, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setBackgroundRes(R.id.tv_look_counts, R.drawable.shape_radius2_colorf6f6f6);
                helper.setTextColor(R.id.tv2, context.getResources().getColor(R.color.color_9b9b9b));
                helper.setTextColor(R.id.tv3, context.getResources().getColor(R.color.color_9b9b9b));
                break;
        }

    }


}
