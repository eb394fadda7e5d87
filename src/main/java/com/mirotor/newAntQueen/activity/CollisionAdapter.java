/*
 * Binds the collision-record section from the host activity's mDetailBean. An isPackage value of 1
 * hides the query button and shows the no-record text and icon. Any other value shows the button
 * with the prompt text and icon. Unlike CarInfoAdapter it has no null or code check, so the bean
 * and its data must already be loaded before this binds.
 */
package com.mirotor.newAntQueen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.mirotor.antqueen.R;
import com.mirotor.newAntQueen.activity.collision.CollisionWithMainMiddleActivity;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

class CollisionAdapter extends BaseDelegeteAdapter {
    private final MaintenanceDetailActivity2 activity;

    CollisionAdapter(MaintenanceDetailActivity2 activity, Context context, LayoutHelper layoutHelper, int viewId, int data) {
        super(context, layoutHelper, viewId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvChaPengzhuang = (TextView) holder.getView(R.id.tv_chapengzhuang);
        ImageView ivEmpty = (ImageView) holder.getView(R.id.iv_empty);
        tvChaPengzhuang.setVisibility(activity.mDetailBean.getData().getIsPackage() == 1 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_empty, activity.mDetailBean.getData().getIsPackage() == 1 ? "未查到碰撞记录" : "试试查碰撞，保障购车安全");
        ivEmpty.setBackgroundResource(activity.mDetailBean.getData().getIsPackage() == 1 ? R.mipmap.icon_wu : R.mipmap.icon_pengz);

        // Logs the analytics event, then opens the collision screen with the activity's token and
        // the vinCode that CarInfoAdapter last stored, read at click time.
        tvChaPengzhuang.setOnClickListener(v -> {
            MobclickAgent.onEvent(activity.mContext, "RECORD_DETAIL_BAOXIAN_CLICK");
            Intent intent = new Intent(activity.mContext, CollisionWithMainMiddleActivity.class);
            intent.putExtra("token", activity.token);
            intent.putExtra("vin", activity.vinCode);
            activity.startActivity(intent);
        });
        super.onBindViewHolder(holder, position);
    }
}
