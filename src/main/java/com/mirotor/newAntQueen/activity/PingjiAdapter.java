/*
 * Binds the title row of the rating section, whose collapsed state is the activity's hidePingji
 * flag.
 */
package com.mirotor.newAntQueen.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.mirotor.antqueen.R;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;

class PingjiAdapter extends BaseDelegeteAdapter {
    private final MaintenanceDetailActivity2 activity;

    PingjiAdapter(MaintenanceDetailActivity2 activity, Context context, LayoutHelper layoutHelper, int viewId, int data) {
        super(context, layoutHelper, viewId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //点击综合评级标题
        holder.getView(R.id.fl_pingji_title).setOnClickListener(v -> {
            // Flipping the flag and setting pingjiAdapter's item count to 0 or 1 makes that
            // content vanish or reappear; for example, a first tap from false gives true and a
            // count of 0. notifyDataSetChanged is needed for the list to pick up the new count.
            activity.hidePingji = !activity.hidePingji;
            activity.pingjiAdapter.setItemCount(activity.hidePingji ? 0 : 1);
            activity.pingjiAdapter.notifyDataSetChanged();
        });

        //更改箭头方向
        holder.getView(R.id.iv_arrow).setBackgroundResource(activity.hidePingji ?
                R.mipmap.icon_jiantou : R.mipmap.icon_xiajiantou);
        //顶部标签随是否显示评级在“评级”和“简述”之间切换
        holder.setText(R.id.tv_top_label, activity.isShowRating ? "评级" : "简述");
        super.onBindViewHolder(holder, position);
    }
}
