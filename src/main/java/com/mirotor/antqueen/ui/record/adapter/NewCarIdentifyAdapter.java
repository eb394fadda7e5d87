/*
 * Lists car-model query records in a RecyclerView. Each row shows the model name, VIN, date, a fee
 * or a free label, and a status text. A click on a row passes that row's bean and position to an
 * optional listener, set through setOnItemClickLisenter.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.newAntQueen.bean.NewCarModelListBean;

import java.util.ArrayList;

public class NewCarIdentifyAdapter extends RecyclerView.Adapter<NewCarIdentifyAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NewCarModelListBean.DataBean> dataBeans;
    public NewCarIdentifyAdapter(Context context, ArrayList<NewCarModelListBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }
    /**
     * Each position gets its own view type: position 0 is -1, position 1 is 0, and so on.
     * RecyclerView only reuses holders of the same type, so holders are hardly shared between
     * positions. onCreateViewHolder ignores the type, so every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position - 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_model, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NewCarModelListBean.DataBean dataBean = dataBeans.get(position);
        holder.tv_car_name.setText(dataBean.getModel_name());
        holder.tv_vin.setText(dataBean.getVin());
        // When is_free is 1 the row shows the "free" label (免单) instead of the amount paid.
        if (dataBean.getIs_free() == 1) {
            holder.tv_money.setText("免单");
        } else {
            holder.tv_money.setText(dataBean.getPay_money());
        }
        holder.tv_time.setText(dataBean.getDate());
        // Status 1, 2 and 3 map to "querying", "query succeeded" and "query failed". Any other
        // value sets no text, so the view keeps what it had.
        if (dataBean.getStatus() == 1) {
            holder.tv_status.setText("查询中");
        } else if (dataBean.getStatus() == 2) {
            holder.tv_status.setText("查询成功");
        } else if (dataBean.getStatus() == 3) {
            holder.tv_status.setText("查询失败");
        }

        // A new listener is made on every bind and holds this bind's bean and position. If items
        // move without a rebind, the position it passes is out of date.
        holder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still gets
                // clicks.
                if (mItemClickLisenter != null) {
                    mItemClickLisenter.onClick(dataBean, position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows instead of throwing.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_name, tv_vin, tv_money, tv_time, tv_status;
        LinearLayout ly_item;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_car_name = (TextView) itemView.findViewById(R.id.tv_car_name);
            tv_vin = (TextView) itemView.findViewById(R.id.tv_vin);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            ly_item = (LinearLayout) itemView.findViewById(R.id.ly_item);
        }
    }
    /**
     * This is null until setOnItemClickLisenter is called, and until then clicks are ignored.
     */
    private ItemClickLisenter mItemClickLisenter;

    /**
     * 点击条目事件监听
     *
     * @param itemClickLisenter
     */
    public void setOnItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.mItemClickLisenter = itemClickLisenter;

    }

    public interface ItemClickLisenter {
        void onClick(NewCarModelListBean.DataBean dataBean, int position);
    }

}
