/*
 * Shows one recharge record per row: the account's phone, the date, the price as given, and an
 * icon marking the kind of charge.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.ClientRechargeBean;

public class ClientRechargeAdapter extends BaseQuickAdapter<ClientRechargeBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public ClientRechargeAdapter(Context mContext) {
        super(R.layout.item_client_recharge);
        context = mContext;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClientRechargeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_acount, item.getPhone());
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_price, item.getPrice());
        // Type 2 marks a renewal; every other type value, not just 1, gets the first-charge icon.
        if (item.getType() == 2) {
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_renewal);
        } else {
            helper.setImageResource(R.id.iv_type, R.mipmap.icon_firstcharge);
        }
    }
}
