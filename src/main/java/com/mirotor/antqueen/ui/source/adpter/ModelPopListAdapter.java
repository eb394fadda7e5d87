/*
 * Shows model entries as rows with a name and an optional price followed by the 万 suffix, and
 * forwards row taps to an externally set ItemClickListener along with the tapped model bean. The
 * price column appears only when the three-argument constructor enabled it and the bean has a
 * price. setDatas swaps the backing list, redraws, and returns the adapter so calls can be
 * chained.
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
import com.mirotor.antqueen.ui.source.entity.ModelType;

import java.util.List;

public class ModelPopListAdapter extends RecyclerView.Adapter<ModelPopListAdapter.ViewHolder> {

    private ItemClickListener itemClickListener;
    protected LayoutInflater mInflater;
    protected List<ModelType.ModelListBean> mDatas;
    protected Context mContext;
    /**
     * False unless the three-argument constructor set it; decides whether an existing price is
     * shown.
     */
    private boolean isShowPrice;

    public ModelPopListAdapter(Context context, List<ModelType.ModelListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public ModelPopListAdapter(Context context, boolean isShowPrice, List<ModelType.ModelListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.isShowPrice = isShowPrice;
        mInflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<ModelType.ModelListBean> getDatas() {
        return mDatas;

    }

    public ModelPopListAdapter setDatas(List<ModelType.ModelListBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent but not attached, so RecyclerView adds the row itself using
        // the parent's layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_city_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ModelType.ModelListBean modelBean = mDatas.get(position);

        holder.tvCity.setText(modelBean.getModel_name());
        // Any exception thrown while filling the price is swallowed, leaving the row with only its
        // name set.
        try {
            // The price view is cleared and hidden when no price exists, so a recycled row does not
            // keep its previous price text and visibility.
            if (modelBean.getModel_price() != null) {
                holder.txt_item_price.setText(modelBean.getModel_price() + "万");
                holder.txt_item_price.setVisibility(isShowPrice ? View.VISIBLE : View.GONE);
            } else {
                holder.txt_item_price.setText("");
                holder.txt_item_price.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setItemClickListener must run
                // before any row can be tapped; the position is the one captured at bind time.
                itemClickListener.itemShortClickListener(holder.content, position, modelBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and mDatas.get is never reached.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_item_price;
        TextView tvCity;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.txt_item_city);
            txt_item_price = (TextView) itemView.findViewById(R.id.txt_item_price);
            content = itemView.findViewById(R.id.lly_city_content);
        }
    }

}
