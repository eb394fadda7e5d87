package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.MyWalletBalanceModel;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Wallet record rows: the type picks the amount colour, and other fields show only when present.
 */
public class RechargeRecordAdapter extends BaseQuickAdapter<MyWalletBalanceModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    public RechargeRecordAdapter(Context mContext) {
        super(R.layout.item_wallet_balance);
        context = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyWalletBalanceModel.DataBean.ListBean item) {

        //充值,收入,支出
        if (StringUtils.isNotBlank(item.getType())){
            helper.setText(R.id.txt_balance_type, item.getType());
            // Only "充值" uses the dark colour, and every other non-blank type uses red; a blank
            // type clears the type and uses the dark colour.
            if (item.getType().equals("充值")){
                helper.setTextColor(R.id.txt_balance_money, context.getResources().getColor(R.color.tc_black_333));
            }else {
                helper.setTextColor(R.id.txt_balance_money, context.getResources().getColor(R.color.main_red));
            }
        }else {
            helper.setText(R.id.txt_balance_type, "");
            helper.setTextColor(R.id.txt_balance_money, context.getResources().getColor(R.color.tc_black_333));
        }
        // Balance is parsed as a double, with a null or non-numeric string read as zero; the line appears
        // only when it is above zero.
        if (NumberUtils.toDouble(item.getHistoryMoney())>0){
            helper.setGone(R.id.tv_balance,true);
            helper.setText(R.id.tv_balance,"余额: "+item.getHistoryMoney());
        }else {
            helper.setGone(R.id.tv_balance,false);
        }
        //收支明细理由
        if (StringUtils.isNotBlank(item.getName())){
            helper.setGone(R.id.curr_line,true);
            helper.setGone(R.id.txt_balance_content,true);
            helper.setText(R.id.txt_balance_content,item.getName());
        }else {
            helper.setGone(R.id.curr_line,false);
            helper.setGone(R.id.txt_balance_content,false);
        }
        //创建时间
        if (StringUtils.isNotBlank(item.getTime())){
            // Blank times or amounts clear any old text from a recycled row.
            helper.setText(R.id.txt_balance_time, item.getTime());
        }else {
            helper.setText(R.id.txt_balance_time, "");
        }
        //金额
        if (StringUtils.isNotBlank(item.getMoney())){
            helper.setText(R.id.txt_balance_money, item.getMoney());
        }else {
            helper.setText(R.id.txt_balance_money, "");
        }
    }
}
