/*
 * Shows name/value pairs from two parallel lists as RecyclerView rows, one pair of text views per
 * row, with the row count taken from list_name.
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

public class CarIdentificationRightAdatper extends RecyclerView.Adapter<CarIdentificationRightAdatper.ViewHolder> {
    private List<String> list_name;
    private List<String> list_value;

    private Context context;

    public CarIdentificationRightAdatper(List<String> list_name, List<String> list_value, Context context) {
        this.list_name = list_name;
        this.list_value = list_value;
        this.context = context;
    }

    /**
     * Swaps both lists without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for the rows to change.
     */
    public void setDate(List<String> list_name, List<String> list_value) {
        this.list_name = list_name;
        this.list_value = list_value;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_identification_right, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_identification_name.setText(list_name.get(position));
        // list_value must be at least as long as list_name, or this throws
        // IndexOutOfBoundsException; extra values are never shown.
        holder.tv_identification_value.setText(list_value.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list_name throws here rather than giving zero rows.
        return list_name.size();
    }

    /**
     * Holds the two text views, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_identification_name;
        TextView tv_identification_value;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_identification_name = (TextView) itemView.findViewById(R.id.tv_identification_name);
            tv_identification_value = (TextView) itemView.findViewById(R.id.tv_identification_value);

        }
    }
}
