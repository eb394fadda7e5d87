package com.mirotor.antqueen.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the chosen car photos (up to 9) followed by an "add" cell; the first photo is the cover.
 * Taps and long taps report the cell position to the context when it implements
 * {@link OnItmeClickListener} / {@link OnItmeLongClickListener}. Cells are built in code.
 */
public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.Holder> {

    private static final int MAX = 9;

    /** Tap on a cell. */
    public interface OnItmeClickListener {
        void onItemClicked(int position);
    }

    /** Long tap on a cell. */
    public interface OnItmeLongClickListener {
        void onItemLongClicked(int position);
    }

    private final Context context;
    private final List<PhotoEntry> data = new ArrayList<>();

    public ChooseAdapter(Context context) {
        this.context = context;
    }

    public List<PhotoEntry> getData() {
        return data;
    }

    public PhotoEntry getEntry(int position) {
        return data.get(position);
    }

    public void appendList(List<PhotoEntry> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void appendPhoto(PhotoEntry photo) {
        data.add(photo);
        notifyDataSetChanged();
    }

    /** Replaces all photos. */
    public void reloadList(List<PhotoEntry> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Removes the photo at the position from the given list (the adapter's own). */
    public void deletListOfOne(List<PhotoEntry> list, int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /** Moves the photo at {@code target} to the front, making it the cover. */
    public void resetList(int target) {
        PhotoEntry cover = data.remove(target);
        data.add(0, cover);
        notifyDataSetChanged();
    }

    /** The photos plus the "add" cell while fewer than 9 are chosen. */
    @Override
    public int getItemCount() {
        return data.size() < MAX ? data.size() + 1 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, 100)));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(cell, image, label);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (position < data.size()) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(context).load(data.get(position).getPath()).centerCrop().into(holder.image);
            holder.label.setText(position == 0 ? "封面" : "");
            holder.label.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            holder.label.setTextSize(12);
        } else {
            Glide.clear(holder.image);
            holder.image.setImageDrawable(null);
            holder.itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.label.setText("+");
            holder.label.setGravity(Gravity.CENTER);
            holder.label.setTextSize(36);
            holder.label.setTextColor(Color.parseColor("#999999"));
        }
        if (position < data.size()) {
            holder.label.setTextColor(Color.WHITE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof OnItmeClickListener) {
                    ((OnItmeClickListener) context).onItemClicked(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (context instanceof OnItmeLongClickListener) {
                    ((OnItmeLongClickListener) context).onItemLongClicked(holder.getAdapterPosition());
                    return true;
                }
                return false;
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        Holder(View itemView, ImageView image, TextView label) {
            super(itemView);
            this.image = image;
            this.label = label;
        }
    }
}
