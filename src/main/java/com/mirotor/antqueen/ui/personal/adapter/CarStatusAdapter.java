/*
 * Renders one car listing per row of R.layout.item_car_status, choosing badges and labels by the
 * listing's seller type, audit state, record flag and emission standard. The constructor's type is
 * fixed for the adapter's life and switches every row between two button states. The edit and put
 * areas are registered as child clicks, so taps go to the adapter's child-click listener rather
 * than being handled here.
 */
package com.mirotor.antqueen.ui.personal.adapter;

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

public class CarStatusAdapter extends BaseQuickAdapter<CarOptionModel.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * When 1, rows hide rl_edit and show the 下架 label with icon_put2; any other value shows
     * rl_edit with the 上架 label and icon_put.
     */
    private int type;

    public CarStatusAdapter(Context mContext, int type) {
        super(R.layout.item_car_status);
        context = mContext;
        this.type = type;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarOptionModel.DataBean item) {
        GlideUtil.display(context, item.getCover_pic_url(), R.mipmap.picture_default, R.mipmap.picture_default, (ImageView) helper.getView(R.id.iv_car_pic), 6);
        // Dealer listings (type 车商) show the iv_dealer badge and pass the title and 30 to
        // TextViewUtil.suojin instead of setting it plainly. In BaseViewHolder, setGone(id, true)
        // shows a view and false sets it GONE.
        if ("车商".equals(item.getType())) {
            helper.setGone(R.id.iv_dealer, true);
            TextViewUtil.suojin(mContext, (TextView) helper.getView(R.id.tv_car_tittle), item.getModel(), 30);
        } else {
            helper.setGone(R.id.iv_dealer, false);
            helper.setText(R.id.tv_car_tittle, item.getModel());
        }
        helper.setText(R.id.tv_car_area, item.getCity());
        helper.setText(R.id.tv_car_price, String.valueOf(item.getChPresell()));
        helper.setText(R.id.tv_car_mileage, item.getKilometers() + "万公里");
        helper.setText(R.id.tv_look_counts, item.getLookFrequency() + "次围观");
        // Only audit 0 counts as unreviewed; every other value shows the approved label and
        // circle.
        if (item.getAudit() == 0) {
            helper.setText(R.id.tv_status, "未审核");
            helper.setImageResource(R.id.iv_circle, R.drawable.shape_circle_colorff9c20);
        } else {
            helper.setText(R.id.tv_status, "审核通过");
            helper.setImageResource(R.id.iv_circle, R.drawable.shape_circle_color7ed321);
        }
        if (type == 1) {
            helper.setGone(R.id.rl_edit, false);
            helper.setImageResource(R.id.iv2, R.mipmap.icon_put2);
            helper.setText(R.id.tv_status2, "下架");
        } else {
            helper.setGone(R.id.rl_edit, true);
            helper.setImageResource(R.id.iv2, R.mipmap.icon_put);
            helper.setText(R.id.tv_status2, "上架");
        }
        // Record 0 hides the iv_4s badge; any non-zero value shows it.
        if (item.getRecord() == 0) {
            helper.setGone(R.id.iv_4s, false);
        } else {
            helper.setGone(R.id.iv_4s, true);
        }
        // Standards 1 to 6 map to the matching 国 label and 0 to a dash; any other value leaves
        // tv_pf untouched.
        switch (item.getDischargeStandard()) {
            case 0:
                helper.setText(R.id.tv_pf, "--");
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
            default:
        }

        helper.addOnClickListener(R.id.rl_edit, R.id.rl_put);
    }
}
