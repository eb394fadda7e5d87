/*
 * Binds the rating content block and returns early unless mDetailBean is present with code 200.
 * isShowRating switches the rule link, the top layout and the title text together. The block wires
 * the activity's item views, whose clicks collapse every arrow and content frame before reopening
 * one, and it ends by handing the bean to initStatus.
 */
package com.mirotor.newAntQueen.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.widget.ItemView;

class RatingAdapter extends BaseDelegeteAdapter {
    private final MaintenanceDetailActivity2 activity;

    RatingAdapter(MaintenanceDetailActivity2 activity, Context context, LayoutHelper layoutHelper, int viewId, int data) {
        super(context, layoutHelper, viewId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (activity.mDetailBean == null || activity.mDetailBean.getCode() != 200) {
            return;
        }

        //显示评级说明
        holder.getView(R.id.tv_pingjishuoming).setVisibility(activity.isShowRating ? View.VISIBLE : View.GONE);
        //展开评级布局
        holder.getView(R.id.ll_top).setVisibility(activity.isShowRating ? View.VISIBLE : View.GONE);
        //显示“蚂蚁女王历史车况综合评级”或“蚂蚁女王历史车况综合检测”标题
        holder.setText(R.id.tv_fragment_title, activity.isShowRating ? "蚂蚁女王历史车况综合评级" : "蚂蚁女王历史车况综合检测");
        //设置评级
        int level = activity.mDetailBean.getData().getCarLevel();
        ImageView ivLevel = (ImageView) holder.getView(R.id.iv_level);
        // Maps carLevel to a badge: 1 gives icon_a_plus, 2 icon_a, 3 icon_b and 4 icon_c; 5 and
        // any other value, such as 0 or 7, fall back to icon_d.
        int mipmapLevel = level == 1 ? R.mipmap.icon_a_plus : level == 2 ? R.mipmap.icon_a : level == 3 ? R.mipmap.icon_b : level == 4 ? R.mipmap.icon_c :
                level == 5 ? R.mipmap.icon_d : R.mipmap.icon_d;
        ivLevel.setImageResource(mipmapLevel);

        //设置评级选项
        for (int i = 0; i < activity.mItemId.length; i++) {
            // Stores each looked-up view into the activity's mItem array, which must be at least
            // as long as mItemId.
            activity.mItem[i] = (ItemView) holder.getView(activity.mItemId[i]);
            activity.mItem[i].setOnClickListener(v -> {
                int id = v.getId();
                activity.hideAllJiantou(holder);
                activity.hideAllContentFramLayout(holder);
                // After everything is hidden, content is shown only when the clicked item's mTag
                // is false; when it is true the section stays collapsed.
                if (!activity.getItemView(id).mTag) {
                    activity.showContent(id, holder);
                }
            });
        }

        //规则说明
        holder.getView(R.id.tv_pingjishuoming).setOnClickListener((View view) -> {
            //点击跳转
            Intent intent = new Intent(activity.mContext, WebActivity.class);
            intent.putExtra("type", 7);
            intent.putExtra("web_title", "规则解析");
            // The URL is read from the bean at click time, not at bind time.
            intent.putExtra("url", activity.mDetailBean.getData().getRuleUrl());
            activity.startActivity(intent);
        });
        activity.initStatus(activity.mDetailBean);
        super.onBindViewHolder(holder, position);
    }
}
