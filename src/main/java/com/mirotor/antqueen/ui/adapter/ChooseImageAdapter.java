package com.mirotor.antqueen.ui.adapter;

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
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of feedback pictures (up to 6, local or already uploaded) followed by an "add" cell. A tap
 * on a cell goes to the context when it implements {@link OnItmeClickListener}; each picture's
 * delete mark (id {@code success_upload}, tagged with its position) goes to the listener given to
 * {@link #onDeleteClick}. Cells are built in code.
 */
public class ChooseImageAdapter extends RecyclerView.Adapter<ChooseImageAdapter.Holder> {

    private static final int MAX = 6;

    /** Tap on a cell. */
    public interface OnItmeClickListener {
        void onItemClicked(int position);
    }

    private final Context context;
    private final List<PhotoEntry> data = new ArrayList<>();
    private View.OnClickListener deleteListener;

    public ChooseImageAdapter(Context context) {
        this.context = context;
    }

    public void onDeleteClick(View.OnClickListener listener) {
        deleteListener = listener;
    }

    public List<PhotoEntry> getData() {
        return data;
    }

    public void appendList(List<PhotoEntry> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void deletListOfOne(int position) {
        data.remove(position);
    }

    /** The pictures plus the "add" cell while fewer than 6 are chosen. */
    @Override
    public int getItemCount() {
        return data.size() < MAX ? data.size() + 1 : data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, 110)));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView add = new TextView(context);
        add.setText("+");
        add.setTextSize(36);
        add.setTextColor(Color.parseColor("#999999"));
        add.setGravity(Gravity.CENTER);
        cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(context);
        delete.setId(R.id.success_upload);
        delete.setText("×");
        delete.setTextSize(16);
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(Color.parseColor("#99000000"));
        int size = DisplayUtil.dip2px(context, 22);
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new Holder(cell, image, add, delete);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        boolean isPicture = position < data.size();
        if (isPicture) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(context).load(data.get(position).getPath()).centerCrop().into(holder.image);
        } else {
            Glide.clear(holder.image);
            holder.image.setImageDrawable(null);
            holder.itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
        holder.add.setVisibility(isPicture ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(isPicture ? View.VISIBLE : View.GONE);
        holder.delete.setTag(position);
        holder.delete.setOnClickListener(deleteListener);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof OnItmeClickListener) {
                    ((OnItmeClickListener) context).onItemClicked(holder.getAdapterPosition());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;

        Holder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }
}
