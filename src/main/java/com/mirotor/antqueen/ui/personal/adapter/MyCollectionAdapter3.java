/*
 * Binds a third shape of collected-car entry, the nested list items of CollectionBean3, into the
 * shared collection row. The discharge standard and the price arrive as ready-made text and are
 * set directly. The dealer badge is always hidden, and the 4S badge slot always shows a fixed
 * transaction icon. setNewData and removeItem share the caller's list by reference, as in the
 * other collection adapters.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.CollectionBean3;
import com.mirotor.antqueen.ui.personal.view.rv.MyViewHolder;
import com.mirotor.antqueen.util.GlideUtil;

import java.util.List;

public class MyCollectionAdapter3 extends RecyclerView.Adapter {
    /**
     * Null until setNewData runs; getItemCount then reports zero.
     */
    private List<CollectionBean3.DataBean.ListBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public MyCollectionAdapter3(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setNewData(List<CollectionBean3.DataBean.ListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // This uses the image helper overload that takes a URL and two drawable resources, and the
        // same camera drawable is passed for both.
        GlideUtil.display(mContext, mList.get(position).getCar_img_url(), R.drawable.album_camera_icon,
                R.drawable.album_camera_icon, viewHolder.iv_car_pic, 6);
        // Every row hides the dealer badge and puts the same icon in the 4S view, whatever the
        // entry holds.
        viewHolder.iv_dealer.setVisibility(View.GONE);
        viewHolder.iv_4s.setImageResource(R.mipmap.icon_transaction);
        viewHolder.tv_car_tittle.setText(mList.get(position).getModel_name());
        viewHolder.tv_car_area.setText(mList.get(position).getCity_name());
        viewHolder.tv_car_mileage.setText(mList.get(position).getMileage() + "万公里");
        viewHolder.tv_pf.setText(mList.get(position).getChDischargeStandard()); // 废气排放标准
        viewHolder.tv_car_price.setText(mList.get(position).getSell_price());
        // A look frequency of 7 shows as "7次围观".
        viewHolder.tv_look_counts.setText(mList.get(position).getLook_frequency() + "次围观");
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Removes the entry at pos from the shared list and redraws every row.
     */
    public void removeItem(int pos) {
        mList.remove(pos);
        notifyDataSetChanged();
    }
}
