/*
 * Feeds a RecyclerView with image sources, one item_carinfo_image row each. Each source is loaded
 * into the row's ImageView through Glide with fit-center scaling at normal priority. A tap on an
 * image is forwarded to the ItemClickLIstener given to setItemClickLIstener, along with the image
 * view, the position and the source string. The click handler calls the listener without a null
 * check, so it has to be set before any image is tapped.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.adpter.ItemClickLIstener;

import java.util.List;

public class CarInfoImageAdapter extends RecyclerView.Adapter<CarInfoImageAdapter.imageViewHolder> {

    private Context context;
    private ItemClickLIstener itemClickLIstener;

    public void setItemClickLIstener(ItemClickLIstener itemClickLIstener) {
        this.itemClickLIstener = itemClickLIstener;
    }

    List<String> imageList;

    public CarInfoImageAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @Override
    public imageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView itself attaches the view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carinfo_image, parent, false);
        imageViewHolder imageViewHolder = new imageViewHolder(itemView);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(final imageViewHolder holder, final int position) {
        // Each bind installs a new click listener that captures the position and holder of that
        // bind, replacing the one set on the previous bind of this view.
        holder.carImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickLIstener.itemShortClick(holder.carImage, position, imageList.get(position));
            }
        });
        // The load targets this view, so when the view is rebound for another position Glide
        // replaces the earlier request on it.
        Glide.with(context)
                .load(imageList.get(position))
                .fitCenter()
                .priority(Priority.NORMAL)
                .into(holder.carImage);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    class imageViewHolder extends RecyclerView.ViewHolder {
        ImageView carImage;

        public imageViewHolder(View itemView) {
            super(itemView);
            carImage = (ImageView) itemView.findViewById(R.id.carinfo_carimage);
        }
    }
}
