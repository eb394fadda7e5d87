/*
 * A plain RecyclerView adapter lists car series names from BrandTwoEntity in item_city_select
 * rows. The list is owned by the caller and replaced through setDatas, which refreshes every row.
 * Each bound row wires its content view to forward clicks, with position and series, to the
 * listener set through setItemClickListener. That listener must be set before any row is clicked.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;

import java.util.List;

public class SeriesPopListAdapter extends RecyclerView.Adapter<SeriesPopListAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 and no row is bound.
     */
    protected List<BrandTwoEntity.SeriesListBean> mDatas;
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Not set by the constructor; clicking a row before setItemClickListener is called throws
     * NullPointerException.
     */
    private ItemClickListener itemClickListener;

    public SeriesPopListAdapter(Context mContext, List<BrandTwoEntity.SeriesListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }
    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public List<BrandTwoEntity.SeriesListBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference without copying it and redraws all rows; it returns this so
     * calls can be chained.
     */
    public SeriesPopListAdapter setDatas(List<BrandTwoEntity.SeriesListBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_city_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads by position, so the list must not shrink between notification and binding.
        final BrandTwoEntity.SeriesListBean seriesBean = mDatas.get(position);
        holder.tvCity.setText(seriesBean.getSeries_name());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and series are captured when the row is bound. After an insert or
                // removal without a full rebind, the click reports the old position.
                itemClickListener.itemShortClickListener(holder.content, position, seriesBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the label and the clickable container found once per inflated row, so binding skips
     * repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View content;
        TextView tvCity;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.txt_item_city);
            content = itemView.findViewById(R.id.lly_city_content);
        }
    }

}
