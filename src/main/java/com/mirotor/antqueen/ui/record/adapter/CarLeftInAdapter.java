/*
 * Shows a flat list of parameter names, one text view per row, and serves as the nested list
 * inside each CarLeftAdapter group.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;

import java.util.List;

public class CarLeftInAdapter extends RecyclerView.Adapter<CarLeftInAdapter.ViewHolder> {
    private List<String> canshu_name;
    private Context context;

    public CarLeftInAdapter(Context context, List<String> list) {
        this.context = context;
        // The list is kept by reference, and a null list is allowed and gives zero rows.
        this.canshu_name = list;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when rows shift.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_canshu, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Relies on getItemCount to keep position within the list.
        holder.canshu_name.setText(canshu_name.get(position));
    }

    @Override
    public int getItemCount() {
        return canshu_name == null ? 0 : canshu_name.size();
    }

    /**
     * Keeps the single text view, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView canshu_name;

        public ViewHolder(View itemView) {
            super(itemView);
            canshu_name = itemView.findViewById(R.id.canshu_name);
        }

    }


}
