/*
 * Lists the usable coupons from a coupon-selection response, one row per entry of getEffective(),
 * and checks the one whose token matches the token given at construction. The adapter never
 * changes that token; a checkbox tap is only reported, with the row position, to the
 * OnClickChekBox callback, and the caller decides what the selection becomes.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.SelectCouponMode;
import com.mirotor.antqueen.util.OnClickChekBox;

public class CouponUseAdapter extends RecyclerView.Adapter<CouponUseAdapter.ViewHolder> {

    private Context mContext;

    private SelectCouponMode.DataBean invalidBean;

    private OnClickChekBox onClickChekBox;

    /**
     * Token of the coupon to show as selected; it is compared with each row's token on every bind.
     */
    private String coupon_token;


    public CouponUseAdapter(SelectCouponMode.DataBean invalidBean, Context mContext, String coupon_token, OnClickChekBox onClickChekBox) {
        this.invalidBean = invalidBean;
        this.onClickChekBox = onClickChekBox;
        this.mContext = mContext;
        this.coupon_token = coupon_token;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_use_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectCouponMode.DataBean.EffectiveBean bean = invalidBean.getEffective().get(position);
        // Coupon type 1 shows coupon_price as it is; any other type shows price with a 折 suffix,
        // so a price of 8 reads 8折.
        if (bean.getCoupon_type() == 1) {
            holder.tv_effective_money.setText(bean.getCoupon_price());
        } else {
            holder.tv_effective_money.setText(bean.getPrice() + "折");
        }
        holder.tv_effective_data.setText(bean.getStart_time() + "至" + bean.getEnd_time());
        holder.tv_effective_keyong_man_qian.setText(bean.getPrice_msg());
        holder.tv_effective_name.setText(bean.getTitle());
        Log.d("CouponUseAdapter", "coupon_token" + coupon_token);
        // Both branches set the check state because holders are recycled; without the else a
        // reused row could stay checked.
        if (bean.getCoupon_token().equals(coupon_token)) {
            holder.cb_select_coupon.setChecked(true);
        } else {
            holder.cb_select_coupon.setChecked(false);
        }

        // First-order coupons show the badge; others use INVISIBLE, which keeps the badge's space
        // in the layout.
        if (bean.getFirst_order() == 1) {
            holder.image_effective_shoudan.setVisibility(View.VISIBLE);
        } else {
            holder.image_effective_shoudan.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind and captures the position at bind time, which is
        // what onClickLisener receives.
        holder.cb_select_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickChekBox.onClickLisener(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count comes from the same effective list that onBindViewHolder indexes.
        return invalidBean.getEffective().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_effective_shoudan;
        TextView tv_effective_money, tv_effective_keyong_man_qian, tv_effective_name, tv_effective_data;
        CheckBox cb_select_coupon;

        public ViewHolder(View itemView) {
            super(itemView);
            image_effective_shoudan = (ImageView) itemView.findViewById(R.id.image_effective_shoudan);
            cb_select_coupon = (CheckBox) itemView.findViewById(R.id.cb_select_coupon);
            tv_effective_money = (TextView) itemView.findViewById(R.id.tv_effective_money);
            tv_effective_keyong_man_qian = (TextView) itemView.findViewById(R.id.tv_effective_keyong_man_qian);
            tv_effective_name = (TextView) itemView.findViewById(R.id.tv_effective_name);
            tv_effective_data = (TextView) itemView.findViewById(R.id.tv_effective_data);
        }
    }

}
