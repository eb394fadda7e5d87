/*
 * Binds RechargeModel.DataBean.ListBean packages into item_package rows. Each row shows the
 * package price, the maintenance and insurance prices in 元, an original price struck through by
 * TextViewUtil.hengxian, and three count fields. The row's look does not depend on the selected
 * position.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.RechargeModel;
import com.mirotor.antqueen.util.TextViewUtil;

public class DiscountRechargeMoneyAdapter extends BaseQuickAdapter<RechargeModel.DataBean.ListBean, BaseViewHolder> {

    private int clickPos = -1;
    private Context context;

    public DiscountRechargeMoneyAdapter(Context mContext) {
        super(R.layout.item_package);
        context = mContext;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeModel.DataBean.ListBean item) {

        helper.setText(R.id.tv_package_price, item.getPrice());

        helper.setText(R.id.tv_maintance_price, item.getM_price() + "元");
        helper.setText(R.id.tv_insurance_price, item.getI_price() + "元");

        // The original price takes a "原价: " prefix and a 元 suffix before it is struck through
        // below.
        helper.setText(R.id.tv_normal_price, "原价: " + item.getNormalPrice() + "元");

        helper.setText(R.id.tv_free_counts, item.getCar_model_num());
        helper.setText(R.id.tv_wholesale_qun, item.getWholesale_num());
        helper.setText(R.id.tv_area_qun, item.getArea_num());

        //划线
        TextView tv_normal_price = helper.getView(R.id.tv_normal_price);
        TextViewUtil.hengxian(tv_normal_price);
        // Writes each bound row's adapter position into clickPos, so getClickPos returns whichever
        // row was bound last.
        clickPos = helper.getAdapterPosition();
        setClickPos(clickPos);
    }
}
