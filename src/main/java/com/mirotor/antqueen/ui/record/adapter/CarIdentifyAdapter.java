/*
 * Lists vehicle identification records in a RecyclerView. Each card shows the model name, VIN, the
 * price or a free label, the date, and one of three status markers. Taps on a card are forwarded
 * with the record and its position to an optional ItemClickLisenter, which leaves the response to
 * whoever sets it.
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
import com.mirotor.antqueen.model.CarIdentifyBean;

import java.util.ArrayList;

public class CarIdentifyAdapter extends RecyclerView.Adapter<CarIdentifyAdapter.ViewHolder> {
    private ArrayList<CarIdentifyBean.DataBean> dataBeans;
    private Context context;

    public CarIdentifyAdapter(Context context, ArrayList<CarIdentifyBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 reports type -1, row 1 type 0, and so on, and the type is not used when inflating.
        int type = position - 1;
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_identify, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CarIdentifyBean.DataBean dataBean = dataBeans.get(position);
        holder.tv_car_name.setText(dataBean.getModel_name());
        holder.tv_vin.setText(dataBean.getVin());
        // An is_free value of 1 shows the free-of-charge label in place of pay_money; any other
        // value shows the amount.
        if (dataBean.getIs_free()==1){
            holder.tv_money.setText("免单");
        }else {
            holder.tv_money.setText(dataBean.getPay_money());
        }
        holder.tv_time.setText(dataBean.getDate());
        // Statuses 1, 2 and 3 each show exactly one of the loading, success and failure markers;
        // any other value leaves the markers as a recycled card last set them.
        if (dataBean.getStatus()==1){
            holder.tv_load.setVisibility(View.VISIBLE);
            holder.tv_success.setVisibility(View.GONE);
            holder.tv_failure.setVisibility(View.GONE);
        }else if (dataBean.getStatus()==2){
            holder.tv_load.setVisibility(View.GONE);
            holder.tv_success.setVisibility(View.VISIBLE);
            holder.tv_failure.setVisibility(View.GONE);
        }else if (dataBean.getStatus()==3){
            holder.tv_load.setVisibility(View.GONE);
            holder.tv_success.setVisibility(View.GONE);
            holder.tv_failure.setVisibility(View.VISIBLE);
        }
        // The listener is looked up at tap time, so one set after binding still receives taps, and
        // taps are ignored while none is set.
        holder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickLisenter!=null){
                    mItemClickLisenter.onClick(dataBean,position);
                }
            }
        });

    }

    /**
     * This is optional, and null means card taps do nothing.
     */
    private ItemClickLisenter mItemClickLisenter;
    public interface ItemClickLisenter{
        void onClick(CarIdentifyBean.DataBean dataBean,int position);
    }

    public void setOnItemClickLisenter(ItemClickLisenter itemClickLisenter){
        this.mItemClickLisenter=itemClickLisenter;
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are inserted or removed above.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return dataBeans == null?0:dataBeans.size();
    }

    /**
     * Finds the card's eight views once per inflated card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_car_name;
        TextView tv_vin;
        TextView tv_money;
        TextView tv_time;
        TextView tv_success;
        TextView tv_failure;
        TextView tv_load;
        LinearLayout ly_item;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_car_name=itemView.findViewById(R.id.tv_car_name);
            tv_vin=itemView.findViewById(R.id.tv_vin);
            tv_money=itemView.findViewById(R.id.tv_money);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_success=itemView.findViewById(R.id.tv_success);
            tv_failure=itemView.findViewById(R.id.tv_failure);
            tv_load=itemView.findViewById(R.id.tv_load);
            ly_item=itemView.findViewById(R.id.ly_item);
        }
    }
}
