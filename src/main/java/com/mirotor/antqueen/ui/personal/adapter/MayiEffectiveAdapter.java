/*
 * Binds a list of AntCouponsModel EffectiveBean items into RecyclerView rows inflated from
 * item_effective_adapter, one bean per position. Each bind copies the bean's price, price message,
 * title, start and end time, count and coupon message into the holder's text views. It toggles
 * image_effective_shoudan by getFirst_order and wires two text views to the shared
 * RecyclerViewOnItemClickListener. The list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.AntCouponsModel;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.antqueen.util.RecyclerViewOnItemClickListener;

import java.util.List;

public class MayiEffectiveAdapter extends RecyclerView.Adapter<MayiEffectiveAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor and read in getItemCount and onBindViewHolder on
     * every call, so a null list fails at the first count.
     */
    private List<AntCouponsModel.DataBean.EffectiveBean> dataBeans;

    private Context context;
    /**
     * Receives the use and see clicks; the lambdas call it without a null check, so it must be
     * non-null by the time a row is tapped.
     */
    private RecyclerViewOnItemClickListener clickListener;


    public MayiEffectiveAdapter(List<AntCouponsModel.DataBean.EffectiveBean> dataBeans, Context context, RecyclerViewOnItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.dataBeans = dataBeans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effective_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // Serializes the whole list on every bind and writes it to the error log.
            Log.e("dataBeans", JsonToBean.objectToJson(dataBeans));

            AntCouponsModel.DataBean.EffectiveBean effectiveBean = dataBeans.get(position);
            // Concatenating with an empty string makes setText receive text whatever type getPrice
            // returns, rather than an int that setText would read as a resource id.
            holder.tv_effective_money.setText(effectiveBean.getPrice() + "");
            holder.tv_effective_keyong_man_qian.setText(effectiveBean.getPrice_msg());
            holder.tv_effective_name.setText(effectiveBean.getTitle());
            // Joins start and end time with the literal 至, so start A and end B show as A至B.
            holder.tv_effective_data.setText(effectiveBean.getStart_time() + "至" + effectiveBean.getEnd_time());
            holder.tv_effective_zhang.setText(effectiveBean.getCoupon_number() + "张");
            // Only a value of exactly 1 shows the image; both branches set visibility because
            // holders are reused, and INVISIBLE keeps the image's space so the row layout does not
            // shift.
            if (effectiveBean.getFirst_order() == 1) {
                holder.image_effective_shoudan.setVisibility(View.VISIBLE);
            } else {
                holder.image_effective_shoudan.setVisibility(View.INVISIBLE);
            }
            holder.tv_effective_leixing.setText(effectiveBean.getCoupon_msg());
            // Each lambda captures the position passed to this bind, so a row moved later without
            // a rebind reports its old index.
            holder.tv_effective_user.setOnClickListener(view -> clickListener.onClickUse(view, position));
            holder.tv_effective_xiangxi_read.setOnClickListener(view -> clickListener.onClickSee(view, position));


        } catch (Exception e) {
            // Any exception thrown while binding is printed and swallowed, leaving the holder with
            // whatever values it showed from its previous bind.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * Looks up each row view once at inflation so later binds reuse the references.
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
