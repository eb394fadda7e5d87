/*
 * Lists car query records, one fragment_car_state_item row per CarStateBean.Data, showing the
 * plate, time, a status label and the price. setNewSourceCars replaces the list and
 * setMoreSourceCars extends it; both are followed by a full refresh. A row tap hands that row's
 * record to the listener set through setOnItemClickLisenter, if one is set.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.CarStateBean;

import java.util.List;

public class CarStateAdapter extends RecyclerView.Adapter<CarStateAdapter.ViewHolder> {

    private List<CarStateBean.Data> sourceCars ;

    private Context context;

    /**
     * Returns the adapter's own list reference, so changes made through it appear on the next
     * bind.
     */
    public List<CarStateBean.Data> getSourceCars() {
        return sourceCars;
    }

    public CarStateAdapter(List<CarStateBean.Data> sourceCars,Context context) {
        this.sourceCars = sourceCars;
        this.context = context;
    }

    public interface ItemClickLisenter {
        void onClick(CarStateBean.Data model);
    }

    private ItemClickLisenter mItemClickLisenter;

    public void setOnItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.mItemClickLisenter = itemClickLisenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_car_state_item,
                parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Appends into the list currently held. That is the same List object passed in through the
     * constructor or setNewSourceCars, so the caller's list grows too.
     */
    public void setMoreSourceCars(List<CarStateBean.Data> sourceCars) {
        this.sourceCars.addAll(sourceCars);
        notifyDataSetChanged();
    }
    /**
     * Keeps the given list reference rather than a copy, and later appends go into it.
     */
    public void setNewSourceCars(List<CarStateBean.Data> sourceCars) {
        this.sourceCars = sourceCars;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CarStateBean.Data model = sourceCars.get(position);

        holder.carNoTextView.setText("车牌号："+model.getPlate());

        holder.carTimeTextView.setText(model.getAtime());

        // Status 0 or 1 shows the in-progress label, 2 the success label, and 3 or 4 the failure
        // label. Any other value leaves the label text as the recycled holder last had it.
        if(model.getStatus().equals("0") || model.getStatus().equals("1")){
            holder.carStateTextView.setText("查询中");
        }else if(model.getStatus().equals("2")){
            holder.carStateTextView.setText("查询成功");
        }else if(model.getStatus().equals("3") || model.getStatus().equals("4")){
            holder.carStateTextView.setText("查询失败");
        }

        holder.carPriceTextView.setText(model.getPrice()+"元");

        holder.car_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the record captured at bind time, so a tap reports the item this row was
                // bound to. With no listener set, the tap does nothing.
                if (mItemClickLisenter != null) {
                    mItemClickLisenter.onClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sourceCars.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView carNoTextView;
        private TextView carStateTextView;
        private TextView carTimeTextView;
        private TextView carPriceTextView;
        private RelativeLayout car_root_view;
        public ViewHolder(View itemView) {
            super(itemView);
            car_root_view =  itemView.findViewById(R.id.car_root_view);
            carNoTextView =   itemView.findViewById(R.id.car_no_text_view);
            carStateTextView =   itemView.findViewById(R.id.car_stutas_text_view);
            carTimeTextView =   itemView.findViewById(R.id.car_time_text_view);
            carPriceTextView =   itemView.findViewById(R.id.car_price_text_view);



        }
    }
}
