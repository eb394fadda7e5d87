/*
 * Shows the user's collected cars in a RecyclerView, filling each row of the shared collection
 * item layout from one data bean. The caller passes a list to setNewData, which keeps that same
 * list object and redraws every row. removeItem deletes from that same object, so the caller's
 * list shrinks as well. getItemCount reports zero until a list has been set, so no row is bound
 * before then.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.CollectionBean1;
import com.mirotor.antqueen.ui.personal.view.rv.MyViewHolder;
import com.mirotor.antqueen.util.GlideUtil;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list by reference and is null until setNewData runs.
     */
    private List<CollectionBean1.DataBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public MyCollectionAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setNewData(List<CollectionBean1.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates a MyViewHolder for every view type.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Only the first image is used. An empty image list clears the picture instead.
        if (!mList.get(position).getCarImage().isEmpty()) {
            GlideUtil.display(mContext, viewHolder.iv_car_pic, mList.get(position).getCarImage().get(0), 6);
        } else {
            viewHolder.iv_car_pic.setImageDrawable(null);
        }
        // The dealer badge shows only on an exact, case-sensitive match of the dealer type, and a
        // null type hides it.
        if ("车商".equals(mList.get(position).getDealerType())) {
            viewHolder.iv_dealer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_dealer.setVisibility(View.GONE);
        }
        viewHolder.tv_car_tittle.setText(mList.get(position).getModelName());
        // Only the exact string "0" hides the 4S badge, and any other value, null included, shows
        // it.
        if (TextUtils.equals("0", mList.get(position).getRecord4S())) {
            viewHolder.iv_4s.setVisibility(View.GONE);
        } else {
            viewHolder.iv_4s.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_look_counts.setText(mList.get(position).getLookFrequency() + "次围观");
        viewHolder.tv_car_area.setText(mList.get(position).getCarCity());
        viewHolder.tv_car_mileage.setText(mList.get(position).getMileage() + "万公里");
        // Discharge standards 1 to 6 map to their labels, so 4 gives "国四", and 0 clears the label.
        // A value outside 0 to 6 changes nothing, so the row keeps the text the recycled view
        // already had.
        switch (mList.get(position).getDischargeStandard()) {
            case 0:
                viewHolder.tv_pf.setText("");
                break;
            case 1:
                viewHolder.tv_pf.setText("国一");
                break;
            case 2:
                viewHolder.tv_pf.setText("国二");
                break;
            case 3:
                viewHolder.tv_pf.setText("国三");
                break;
            case 4:
                viewHolder.tv_pf.setText("国四");
                break;
            case 5:
                viewHolder.tv_pf.setText("国五");
                break;
            case 6:
                viewHolder.tv_pf.setText("国六");
                break;
            default:
                break;
        }
        viewHolder.tv_car_price.setText(mList.get(position).getChPrice());
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Removes the entry at the given index from the shared list and redraws the whole list. pos
     * must be a valid index of the current list.
     */
    public void removeItem(int pos) {
        mList.remove(pos);
        notifyDataSetChanged();
    }
}
