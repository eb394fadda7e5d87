/*
 * Shows saved strings one per row in the tv_vin_code text of item_history, and getItemCount caps
 * how many rows appear.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public HistoryAdapter(Context mContext) {
        super(R.layout.item_history);
        this.context = mContext;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_vin_code, item);
    }

    /**
     * At most three rows (the latest lookups); fewer when fewer are saved.
     */
    @Override
    public int getItemCount() {
        // With five saved strings the list shows the first three; with two it shows both.
        return Math.min(3, super.getItemCount());
    }
}
