/*
 * Shows a list of car brands in a RecyclerView, each row holding the brand name and a logo that
 * Glide loads, with a placeholder drawable if the load fails. The adapter keeps the caller's list
 * by reference. setDatas appends to that list, and each bind reads the bean at its position. A tap
 * on a row is passed to the ItemClickListener together with the row's position and bean.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {

    /**
     * This is the constructor's list itself, not a copy, so setDatas grows the caller's list as
     * well.
     */
    List<BrandEntity.BrandListBean> brandListBeen;
    Context context;
    /**
     * Gets every row tap, so it must be set through setItemClickListener before a row is tapped.
     */
    ItemClickListener itemClickListener;

    public BrandAdapter(List<BrandEntity.BrandListBean> brandListBeen, Context context) {
        this.brandListBeen = brandListBeen;
        this.context = context;
    }


    @Override
    public BrandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //使用LayoutInflater加载器将布局加载进来，变成view。
        View view = LayoutInflater.from(context).inflate(R.layout.item_brandselect_brand, null);
        //创建viewholder将获取的布局降进来
        BrandAdapter.ViewHolder holder = new BrandAdapter.ViewHolder(view);
        return holder;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends to the held list but does not notify the RecyclerView, so the new brands appear only
     * once the caller triggers a refresh.
     */
    public void setDatas(List<BrandEntity.BrandListBean> brandList) {
        this.brandListBeen.addAll(brandList);
    }

    @Override
    public void onBindViewHolder(final BrandAdapter.ViewHolder holder, final int position) {
        final BrandEntity.BrandListBean brandBean = brandListBeen.get(position);

        holder.brandTitle.setText(brandBean.getBrand_name());
        // Glide fills the ImageView asynchronously. On a failed load it shows car_brand_hold, so a
        // recycled row does not keep the previous brand's logo.
        Glide.with(context).load(brandBean.getImage()).error(R.drawable.car_brand_hold).into(holder.brandImg);

        //条目点击事件
        holder.rllBrandItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemShortClickListener(holder.rllBrandItem, position, brandBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandListBeen.size();
    }

    /**
     * Looks up the three row views once per inflated layout, so binding a recycled row needs no
     * further findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rllBrandItem;
        TextView brandTitle;
        ImageView brandImg;

        public ViewHolder(View view) {
            super(view);

            //进行查找item控件
            rllBrandItem = (RelativeLayout) view.findViewById(R.id.rll_item_brand);
            brandTitle = (TextView) view.findViewById(R.id.txt_item_brand);
            brandImg = (ImageView) view.findViewById(R.id.img_item_brand);
        }
    }
}
