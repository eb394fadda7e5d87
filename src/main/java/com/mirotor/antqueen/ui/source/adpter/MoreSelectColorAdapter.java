/*
 * Renders color filter options, each a label with a color swatch drawable on its left, and styles
 * the selected option with a red background and text color. setItemSelected clears every flag
 * before setting one, so exactly that entity ends up selected. The flags live on the entities
 * themselves, so the caller's list sees the change. Taps are forwarded to an ItemClickListener,
 * which must be set before any row is tapped.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.source.entity.FilterColorEntity;

import java.util.List;

/**
 * 颜色筛选
 */
public class MoreSelectColorAdapter extends RecyclerView.Adapter<MoreSelectColorAdapter.ViewHolder> {
    Context context;
    List<FilterColorEntity> colorEntities;

    public MoreSelectColorAdapter(Context context, List<FilterColorEntity> colorEntities) {
        this.context = context;
        this.colorEntities = colorEntities;
    }

    ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Position must be inside the list, or get throws after every flag has already been cleared.
     */
    public void setItemSelected(int position){
        for (FilterColorEntity colorEntity :colorEntities){
            colorEntity.setSelect(false);
        }
        colorEntities.get(position).setSelect(true);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moreselect_color, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FilterColorEntity colorEntity = colorEntities.get(position);
        Drawable drawable = colorEntity.getColorTag(context);
        // setCompoundDrawables draws using the bounds already set on the drawable, so they are set
        // to its minimum size first; without them the swatch would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.txtMoreColor.setCompoundDrawables(drawable, null, null, null);
        holder.txtMoreColor.setText(colorEntity.getColorTitle());

        holder.rllMoreColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemShortClickListener(holder.rllMoreColor, position, colorEntity);
            }
        });

        // Both branches set the background and text color, so a recycled row never keeps the
        // previous row's selection styling.
        if (colorEntity.isSelect()) {
            holder.rllMoreColor.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_red_b_ared_s));
            holder.txtMoreColor.setTextColor(context.getResources().getColor(R.color.color_ff602a));
        } else {
            holder.rllMoreColor.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_deepgray_b_white_s));
            holder.txtMoreColor.setTextColor(context.getResources().getColor(R.color.color_555555));
        }
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list passed to the constructor must not be null.
        return colorEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rllMoreColor;
        TextView txtMoreColor;

        public ViewHolder(View itemView) {
            super(itemView);
            rllMoreColor = (RelativeLayout) itemView.findViewById(R.id.rll_item_color);
            txtMoreColor = (TextView) itemView.findViewById(R.id.txt_item_color);
        }
    }
}
