/*
 * Lists the coupons in the invalid part of a coupon-selection response, one row per entry of
 * getInvalid(), with no selection or click handling. The row count and every bind read the list
 * through the same DataBean, so that list must not change without notifying the adapter.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.SelectCouponMode;

public class CouponUnUseAdapter extends RecyclerView.Adapter<CouponUnUseAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Held by reference; only its invalid list is read here.
     */
    private SelectCouponMode.DataBean invalidBean;

    public CouponUnUseAdapter(SelectCouponMode.DataBean invalidBean, Context mContext) {
        this.invalidBean = invalidBean;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_un_use_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into getInvalid(), the same list getItemCount measures.
        SelectCouponMode.DataBean.InvalidBean mode = invalidBean.getInvalid().get(position);
        // Appending an empty string makes the value a String, so setText never receives a bare
        // int, which TextView would treat as a resource id.
        holder.tv_effective_money.setText(mode.getPrice() + "");
        holder.tv_effective_data.setText(mode.getStart_time() + "至" + mode.getEnd_time());
        holder.tv_effective_keyong_man_qian.setText(mode.getPrice_msg());
        holder.tv_effective_leixing.setText(mode.getCoupon_msg());
        holder.tv_effective_name.setText(mode.getTitle());
        // First-order coupons show the badge; others use INVISIBLE, which keeps the badge's space
        // in the layout.
        if (mode.getFirst_order() == 1) {
            holder.image_effective_shoudan.setVisibility(View.VISIBLE);
        } else {
            holder.image_effective_shoudan.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return invalidBean.getInvalid().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_effective_shoudan;
        TextView tv_effective_money, tv_effective_keyong_man_qian, tv_effective_name, tv_effective_data, tv_effective_leixing;

        /**
         * Views are looked up once per holder here and reused on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            image_effective_shoudan = (ImageView) itemView.findViewById(R.id.image_effective_shoudan);
            tv_effective_money = (TextView) itemView.findViewById(R.id.tv_effective_money);
            tv_effective_keyong_man_qian = (TextView) itemView.findViewById(R.id.tv_effective_keyong_man_qian);
            tv_effective_name = (TextView) itemView.findViewById(R.id.tv_effective_name);
            tv_effective_data = (TextView) itemView.findViewById(R.id.tv_effective_data);
            tv_effective_leixing = (TextView) itemView.findViewById(R.id.tv_effective_leixing);
        }
    }

}
