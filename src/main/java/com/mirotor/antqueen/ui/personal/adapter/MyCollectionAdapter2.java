/*
 * Binds a second shape of collected-car entry into the same collection row layout and the same
 * MyViewHolder. It reads different bean fields from the first collection adapter and passes the
 * cover URL straight to the image helper. setNewData keeps the caller's list by reference, and
 * removeItem edits that same list.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.CollectionBean2;
import com.mirotor.antqueen.ui.personal.view.rv.MyViewHolder;
import com.mirotor.antqueen.util.GlideUtil;

import java.util.List;

public class MyCollectionAdapter2 extends RecyclerView.Adapter {
    /**
     * Null until setNewData runs; getItemCount treats null as an empty list.
     */
    private List<CollectionBean2.DataBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public MyCollectionAdapter2(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setNewData(List<CollectionBean2.DataBean> list) {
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
        // The cover URL is loaded with no empty check, and the same 6 is passed as the last
        // argument as in the other collection adapters.
        GlideUtil.display(mContext, viewHolder.iv_car_pic, mList.get(position).getCover_pic_url(), 6);
        if ("车商".equals(mList.get(position).getType())) {
            viewHolder.iv_dealer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_dealer.setVisibility(View.GONE);
        }
        viewHolder.tv_car_tittle.setText(mList.get(position).getModel());
        // The counts are joined as strings, so a look count of 12 gives "12次围观" and a distance of
        // 3.5 gives "3.5万公里".
        viewHolder.tv_look_counts.setText(mList.get(position).getLookFrequency() + "次围观");
        viewHolder.tv_car_area.setText(mList.get(position).getCity());
        viewHolder.tv_car_mileage.setText(mList.get(position).getKilometers() + "万公里");
        // 废气排放标准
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
        // The price is shown exactly as getChPresell formats it, with no further conversion here.
        viewHolder.tv_car_price.setText(mList.get(position).getChPresell());
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Removes by index from the caller's list and redraws every row, so pos must be within the
     * current size.
     */
    public void removeItem(int pos) {
        mList.remove(pos);
        notifyDataSetChanged();
    }
}
