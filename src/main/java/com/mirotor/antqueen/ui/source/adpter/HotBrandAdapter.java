/*
 * Shows the hot brands as grid cells, each with a logo above the brand name, built in code for
 * every new holder. Binding sets the name, loads the logo through Glide with a fallback drawable,
 * and attaches a click listener. A tap passes the view, the holder's current position and the
 * bound brand to the optional ItemClickListener.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.util.DisplayUtil;

import java.util.List;

/**
 * Grid cells of the hot brands (logo above name); a tap goes to the listener with the brand.
 * The cell is built in code.
 */
public class HotBrandAdapter extends RecyclerView.Adapter<HotBrandAdapter.ViewHolder> {

    private final List<BrandEntity.BrandListBean> brandList;
    private final Context context;
    /**
     * Optional. It is read only when a cell is tapped, so it can be set at any time, and taps do
     * nothing while it is null.
     */
    private ItemClickListener itemClickListener;

    public HotBrandAdapter(List<BrandEntity.BrandListBean> brandList, Context context) {
        this.brandList = brandList;
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // One 8dp value sets the cell padding and, halved to 4dp, the gap between the logo and the
        // name.
        int pad = DisplayUtil.dip2px(context, 8);
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView logo = new ImageView(context);
        int size = DisplayUtil.dip2px(context, 40);
        // The logo is a fixed 40dp square, so cells line up whatever the image size.
        cell.addView(logo, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(13);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, pad / 2, 0, 0);
        cell.addView(name);
        return new ViewHolder(cell, logo, name);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BrandEntity.BrandListBean brand = brandList.get(position);
        holder.name.setText(brand.getBrand_name());
        // If the image fails to load, Glide shows the car_brand_hold drawable instead.
        Glide.with(context).load(brand.getImage()).error(R.drawable.car_brand_hold).into(holder.logo);
        // Each bind replaces the listener. It reads the holder's position when the tap happens,
        // but the brand is the one captured when the holder was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemShortClickListener(v, holder.getAdapterPosition(), brand);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return brandList == null ? 0 : brandList.size();
    }

    /**
     * Keeps the logo and name views so that binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        ViewHolder(View itemView, ImageView logo, TextView name) {
            super(itemView);
            this.logo = logo;
            this.name = name;
        }
    }
}
