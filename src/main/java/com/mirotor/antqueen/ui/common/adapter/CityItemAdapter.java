/*
 * Shows CityBean.CityListBean names in item_city_select rows and reports taps through
 * ItemClickListener. setDatas swaps the whole list and refreshes it. getItemCount treats a null
 * list as empty, so the adapter can exist before data arrives. Each tap passes the row's content
 * view, its position and its city to the listener.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.entity.CityBean;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;

import java.util.List;

public class CityItemAdapter extends RecyclerView.Adapter<CityItemAdapter.ViewHolder>  {

    protected Context mContext;
    protected List<CityBean.CityListBean> mDatas;
    protected LayoutInflater mInflater;
    private ItemClickListener itemClickListener;
    public CityItemAdapter(Context context, List<CityBean.CityListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before a row is tapped, because the click handler calls the listener without a
     * null check.
     */
    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public List<CityBean.CityListBean> getDatas() {
        return mDatas;
    }

    /** 设置数据 */
    public CityItemAdapter setDatas(List<CityBean.CityListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
        // Returns the adapter itself so a call can be chained.
        return CityItemAdapter.this;
    }

    @Override
    public CityItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new CityItemAdapter.ViewHolder(mInflater.inflate(R.layout.item_city_select, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final CityItemAdapter.ViewHolder holder, final int position) {
        final CityBean.CityListBean city = mDatas.get(position);
        holder.tvCity.setText(city.getCity_name());
        // A fresh click listener is attached on every bind, so the position and city it captures
        // always belong to the row's current data.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemShortClickListener(holder.content, position, city);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with null data.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the city-name view and the clickable container that onBindViewHolder fills and
     * listens on.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        View content;

        public ViewHolder(final View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.txt_item_city);
            content = itemView.findViewById(R.id.lly_city_content);

        }
    }
}
