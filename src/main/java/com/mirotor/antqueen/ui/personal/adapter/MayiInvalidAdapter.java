/*
 * Binds AntCouponsModel InvalidBean items into RecyclerView rows inflated from
 * item_invalid_adapter, one bean per position. The view ids and field mapping are the same as in
 * MayiEffectiveAdapter, but no click listeners are set. Each bind fills price, price message,
 * title, time range, count and coupon message, and toggles image_effective_shoudan by
 * getFirst_order. The list is kept by reference and read on every count and bind.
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
import com.mirotor.antqueen.model.httpdata.AntCouponsModel;

import java.util.List;

public class MayiInvalidAdapter extends RecyclerView.Adapter<MayiInvalidAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; changes the caller makes show only after
     * the adapter is notified.
     */
    private List<AntCouponsModel.DataBean.InvalidBean> invalidBeans;
    private Context context;

    public MayiInvalidAdapter(List<AntCouponsModel.DataBean.InvalidBean> invalidBeans, Context context) {
        this.invalidBeans = invalidBeans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching to RecyclerView while applying the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invalid_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // There is no try block here, so an out-of-range position or a throwing getter propagates
        // out of the bind.
        AntCouponsModel.DataBean.InvalidBean invalidBean = invalidBeans.get(position);
        // Empty-string concatenation makes setText receive text rather than an int that would be
        // taken as a resource id.
        holder.tv_effective_money.setText(invalidBean.getPrice() + "");
        holder.tv_effective_keyong_man_qian.setText(invalidBean.getPrice_msg());
        holder.tv_effective_name.setText(invalidBean.getTitle());
        // Start and end time are joined with the literal 至, e.g. A and B give A至B.
        holder.tv_effective_data.setText(invalidBean.getStart_time() + "至" + invalidBean.getEnd_time());
        holder.tv_effective_zhang.setText(invalidBean.getCoupon_number() + "张");
        holder.tv_effective_leixing.setText(invalidBean.getCoupon_msg());
        // Only exactly 1 shows the image; visibility is set in both branches since holders are
        // reused, and INVISIBLE keeps the image's space.
        if (invalidBean.getFirst_order() == 1) {
            holder.image_effective_shoudan.setVisibility(View.VISIBLE);
        } else {
            holder.image_effective_shoudan.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return invalidBeans.size();
    }

    /**
     * Each view is found once when the row is inflated, and every later bind reuses these
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_effective_shoudan;
        TextView tv_effective_money;
        TextView tv_effective_keyong_man_qian;
        TextView tv_effective_name;
        TextView tv_effective_data;
        TextView tv_effective_zhang;
        TextView tv_effective_user;
        TextView tv_effective_leixing;
        TextView tv_effective_xiangxi_read;

        public ViewHolder(View itemView) {
            super(itemView);
            image_effective_shoudan = itemView.findViewById(R.id.image_effective_shoudan);
            tv_effective_money = itemView.findViewById(R.id.tv_effective_money);
            tv_effective_keyong_man_qian = itemView.findViewById(R.id.tv_effective_keyong_man_qian);
            tv_effective_name = itemView.findViewById(R.id.tv_effective_name);
            tv_effective_data = itemView.findViewById(R.id.tv_effective_data);
            tv_effective_zhang = itemView.findViewById(R.id.tv_effective_zhang);
            tv_effective_user = itemView.findViewById(R.id.tv_effective_user);
            tv_effective_leixing = itemView.findViewById(R.id.tv_effective_leixing);
            tv_effective_xiangxi_read = itemView.findViewById(R.id.tv_effective_xiangxi_read);
        }
    }
}
