/*
 * One adapter serves two lists, chosen by the position passed to the constructor. With 0 it shows
 * detail rows, coloured by type and with the status view hidden. Any other value shows withdrawal
 * rows, with a fixed label, the price and a status coloured by its code. The mode is set only in
 * the constructor, so it stays fixed for the adapter's lifetime.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.MyEarningsDetailBean;

public class MyEarningAdapter extends BaseQuickAdapter<MyEarningsDetailBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * The -1 default is always replaced by the constructor argument, and any value other than 0
     * selects the withdrawal layout.
     */
    private int position = -1;

    public MyEarningAdapter(Context mContext,int position) {
        super(R.layout.item_earning_detail);
        context = mContext;
        this.position= position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyEarningsDetailBean.DataBean item) {
        helper.setText(R.id.tv_time,item.getDate());
        if (position == 0){
            //明细
            helper.setText(R.id.tv_type,item.getTitle());
            helper.setText(R.id.tv_price,item.getContent());
            // Types 1 and 2 colour the amount dark grey and type 3 colours it orange. Any other
            // type leaves the colour the recycled row already had.
            switch (item.getType()){
                case 1:
                case 2:
                    helper.setTextColor(R.id.tv_price,context.getResources().getColor(R.color.color_333333));
                    break;
                case 3:
                    helper.setTextColor(R.id.tv_price,context.getResources().getColor(R.color.color_ff602a));
                    break;
            }
            // Detail rows hide the status view, which only withdrawal rows fill.
            helper.setVisible(R.id.tv_status,false);
        }else{
            //提现
            helper.setVisible(R.id.tv_status,true);
            helper.setText(R.id.tv_price,item.getPrice());
            // Withdrawal rows always show the fixed label instead of the item's title.
            helper.setText(R.id.tv_type,"提现金额");
            // The switch compares the status string by value: "1" gives a grey pending label, "2"
            // a green done label and "3" a grey rejected label. Any other string leaves the
            // previous status text, and a null status throws, because a Java string switch cannot
            // take null.
            switch (item.getStatus()){
                case "1":
                    helper.setText(R.id.tv_status,"申请中");
                    helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.color_9b9b9b));
                    break;
                case "2":
                    helper.setText(R.id.tv_status,"已完成");
                    helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.color_5faf09));
                    break;
                case "3":
                    helper.setText(R.id.tv_status,"已驳回");
                    helper.setTextColor(R.id.tv_status,context.getResources().getColor(R.color.color_9b9b9b));
                    break;
            }
        }
    }
}
