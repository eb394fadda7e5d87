/*
 * Fills the car summary block of the detail screen from the host activity's mDetailBean, reading
 * and writing the activity's fields directly rather than holding its own data. Binding stops early
 * unless the bean is present with code 200. On success it stores the VIN on the activity, where
 * the listeners here and CollisionAdapter's button read it. The configure icon opens one of two
 * screens depending on the pay-order flag, and a long press on the VIN copies it to the clipboard.
 */
package com.mirotor.newAntQueen.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.newAntQueen.activity.carmodel.CarModelMiddleActivity;
import com.mirotor.newAntQueen.activity.carmodel.ExactCarModelDetailsActivity;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;

class CarInfoAdapter extends BaseDelegeteAdapter {
    /**
     * Shared host whose bean, tokens and context supply every value bound here.
     */
    private final MaintenanceDetailActivity2 activity;

    CarInfoAdapter(MaintenanceDetailActivity2 activity, Context context, LayoutHelper layoutHelper, int viewId, int data) {
        super(context, layoutHelper, viewId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Returning here also skips super.onBindViewHolder, so a recycled holder keeps whatever it
        // showed before.
        if (activity.mDetailBean == null || activity.mDetailBean.getCode() != 200) {
            return;
        }
        // Written on each bind, so later clicks in this adapter and in CollisionAdapter read the
        // VIN of the current bean.
        activity.vinCode = activity.mDetailBean.getData().getVin();
        String showConfigBtn = activity.mDetailBean.getData().getConfigBtn().getShowConfigBtn();
        // Captured once per bind, so the click listener uses this snapshot, while the model token
        // is read from the bean only at click time.
        String isPayOrder = activity.mDetailBean.getData().getConfigBtn().getIsPayOrder();
        ImageView ivConfigure = (ImageView) holder.getView(R.id.iv_configure);
        // Only the exact string "1" shows the icon; null or any other value removes it from the
        // layout.
        ivConfigure.setVisibility("1".equals(showConfigBtn) ? View.VISIBLE : View.GONE);
        ivConfigure.setOnClickListener((View view) -> {
            if ("1".equals(isPayOrder)) {
                Intent intent = new Intent(activity.mContext, ExactCarModelDetailsActivity.class);
                intent.putExtra("token", activity.mDetailBean.getData().getConfigBtn().getCarModelToken());
                activity.mContext.startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("vin", activity.vinCode);
                bundle.putString("mainToken", activity.token);
                bundle.putBoolean("hide_normal", true);
                activity.toActivity(bundle, CarModelMiddleActivity.class);
            }
        });

        TextView tvVinCode = (TextView) holder.getView(R.id.tv_vin_code);
        tvVinCode.setText(activity.vinCode);
        // Returning false leaves the long press unconsumed, so the view may still run its own
        // long-click handling after the copy.
        tvVinCode.setOnLongClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", activity.vinCode);
            cm.setPrimaryClip(mClipData);
            ToastUtil.getInstance().showShortToast(activity.mContext, "复制成功");
            return false;
        });

        holder.setText(R.id.tv_car_model, activity.mDetailBean.getData().getBrandName());
        holder.setText(R.id.tv_create_time, activity.mDetailBean.getData().getDate());
        holder.setText(R.id.tv_average_year, activity.mDetailBean.getData().getMaxMileage());
        holder.setText(R.id.tv_car_age, activity.mDetailBean.getData().getCarAge());
        holder.setText(R.id.tv_last_time, activity.mDetailBean.getData().getLastTime());
        // If the brand image fails to load, car_brand_hold is shown instead.
        Glide.with(activity.mContext)
                .load(activity.mDetailBean.getData().getBrandImgUrl())
                .error(R.drawable.car_brand_hold)
                .into((ImageView) holder.getView(R.id.iv_car_logo));
        super.onBindViewHolder(holder, position);

    }
}
