/*
 * Binds the title row of a collapsible section whose hidden state lives in the activity's
 * hidePenghzuang flag. A title click flips the flag before calling onPengzhuangTitleClick, so the
 * activity sees the new value. The arrow icon is picked from the flag only at bind time,
 * icon_jiantou when hidden and icon_xiajiantou when shown, so it changes only after a rebind.
 */
package com.mirotor.newAntQueen.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.mirotor.antqueen.R;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;

class PengzhuangAdapter extends BaseDelegeteAdapter {
    private final MaintenanceDetailActivity2 activity;

    PengzhuangAdapter(MaintenanceDetailActivity2 activity, Context context, LayoutHelper layoutHelper, int viewId, int data) {
        super(context, layoutHelper, viewId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.getView(R.id.fl_pengzhuang_title)
                .setOnClickListener(v -> {
                    activity.hidePenghzuang = !activity.hidePenghzuang;
                    activity.onPengzhuangTitleClick();
                });
        holder.getView(R.id.iv_pengzhuang_right).setBackgroundResource(activity.hidePenghzuang ?
                R.mipmap.icon_jiantou : R.mipmap.icon_xiajiantou);
        super.onBindViewHolder(holder, position);
    }
}
