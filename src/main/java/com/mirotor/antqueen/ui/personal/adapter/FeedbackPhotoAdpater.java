/*
 * Feeds a RecyclerView with a grid of feedback photos that ends in an add tile, using a list it
 * shares with the caller. reloadList replaces the contents and appends a fresh PhotoEntry as that
 * tile, and resetList swaps a chosen entry to the front; both then redraw every row. Each bind
 * picks one of two looks. One is an add image whose click reports the position with no entry. The
 * other is a photo loaded by Glide from a URL or a local file, whose click and long click report
 * the position and the entry to the ItemClickListener, which must be set before any tap.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedbackPhotoAdpater extends RecyclerView.Adapter<FeedbackPhotoAdpater.ViewHolder> {
    private Context context;
    /**
     * The caller's own list, not a copy: reloadList and resetList change it in place, so whoever
     * owns the list sees every change.
     */
    private List<PhotoEntry> photoEntries;
    private ItemClickListener itemClickListener;

    public FeedbackPhotoAdpater(List<PhotoEntry> photoEntries, Context context) {
        this.photoEntries = photoEntries;
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Swaps rather than moves: with [A, B, C] and target 2 the list becomes [C, B, A], so the old
     * first entry lands at the target's place. A target of 0 would be a no-op swap, so only the
     * redraw runs.
     */
    public void resetList(int target){//将当前项设为首项
        if (target != 0) {
            Collections.swap(photoEntries, 0, target);
        }
        notifyDataSetChanged();
    }

    /**
     * 检查当前列表数据，若不为空，在末尾添加一个+号占位，并开始设置适配器
     */
    public void reloadList(List<PhotoEntry> data) {
        // A null list leaves the grid with no rows at all, not even an add tile. Any other list,
        // even an empty one, gets one trailing add tile, so an empty list yields a single add
        // tile.
        if (data != null) {
            photoEntries.clear();
            photoEntries.addAll(data);
            photoEntries.add(createAddEntry());
        } else {
            photoEntries.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a PhotoEntry with no fields set in this method; at bind time the add tile is told
     * apart from photos by the single-entry check or by a blank path.
     */
    private PhotoEntry createAddEntry() {
        PhotoEntry addEntry = new PhotoEntry();

        return addEntry;
    }

    @Override
    public FeedbackPhotoAdpater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_photo, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedbackPhotoAdpater.ViewHolder holder, int position) {
        final PhotoEntry entry = photoEntries.get(position);
        // A list of exactly one entry, which after reloadList is the add tile alone, always shows
        // the add image whatever that entry holds, and its click passes a null entry.
        if ((photoEntries.size()-1) == 0) {
            holder.imgPhoto.setImageResource(R.drawable.img_feedback_add);
            // The long click listener is removed because a recycled holder may still carry the
            // photo listener set in the last branch.
            holder.imgPhoto.setOnLongClickListener(null);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemShortClickListener(v, position, null);
                }
            });
        } else if (StringUtils.isBlank(entry.getPath())) {
            holder.imgPhoto.setImageResource(R.drawable.img_feedback_add);
            holder.imgPhoto.setOnLongClickListener(null);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemShortClickListener(v, position, null);
                }
            });
        } else {
            Logger.d("urlpath:" + entry.getPath());
            // isUrl decides the Glide source: the path as a URL string, or as a local File. Both
            // crop to fill the view and show default_image while loading.
            if (entry.isUrl) {

                Glide.with(context)
                        .load(entry.getPath())
                        .centerCrop()
                        .placeholder(R.drawable.default_image)
                        .into(holder.imgPhoto);
            } else {
                Glide.with(context)
                        .load(new File(entry.getPath()))
                        .centerCrop()
                        .placeholder(R.drawable.default_image)
                        .into(holder.imgPhoto);
            }


            // The entry is passed along so the listener can tell a photo tap from an add tap,
            // which passes null instead.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemShortClickListener(v, position, entry);
                }
            });
            holder.imgPhoto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.itemLongClickListener(v, position, entry);
                    // Returning true consumes the long click, so the short click does not also
                    // run afterwards.
                    return true;
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        return photoEntries.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.img_item_photo);
        }
    }
}
