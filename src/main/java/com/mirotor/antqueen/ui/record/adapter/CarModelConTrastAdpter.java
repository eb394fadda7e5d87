/*
 * Binds one row per parameter group for a car comparison table. The row's title comes from
 * title_name, and the group's entries come from the list at the same index in canshu_name. Those
 * entries are shown in a nested vertical RecyclerView backed by its own CarLeftInAdapter. Tapping
 * a row's title hides or shows that nested list, and collapsedGroups remembers which adapter
 * positions are collapsed so a recycled holder is restored when it is bound again.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.SyncHorizontalScrollView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarModelConTrastAdpter extends RecyclerView.Adapter<CarModelConTrastAdpter.ViewHolder> {

    private Context context;
    private List<String> title_name;
    private List<List<String>> canshu_name;
    private CarLeftInAdapter carLeftInAdapter;
    /**
     * Adapter positions whose nested list is collapsed. Positions not in the set are bound
     * expanded, so with an empty set every group starts open.
     */
    private Set<Integer> collapsedGroups = new HashSet<>();

    public CarModelConTrastAdpter(Context context, List<String> title_name, List<List<String>> canshu_name) {
        this.context = context;
        this.title_name = title_name;
        this.canshu_name = canshu_name;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_contrast,
                parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_canshu.setText(title_name.get(position));
        // A new CarLeftInAdapter and layout manager are built on every bind, so this field holds
        // only the adapter from the latest bind. canshu_name needs an entry for every index of
        // title_name, because the item count comes from title_name alone.
        carLeftInAdapter = new CarLeftInAdapter(context, canshu_name.get(position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        holder.lv_canshu.setLayoutManager(layoutManager);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        holder.lv_canshu.setAdapter(carLeftInAdapter);
        // Visibility comes from collapsedGroups rather than from whatever state the recycled view
        // had. For example, if position 3 was collapsed and its holder is reused for position 5,
        // position 5 still shows expanded.
        holder.lv_canshu.setVisibility(collapsedGroups.contains(position) ? View.GONE : View.VISIBLE);

        holder.ly_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the row may have moved since this
                // listener was attached in onBindViewHolder.
                int pos = holder.getAdapterPosition();
                if (holder.lv_canshu.getVisibility() == View.VISIBLE) {
                    holder.lv_canshu.setVisibility(View.GONE);
                    collapsedGroups.add(pos);
                } else {
                    holder.lv_canshu.setVisibility(View.VISIBLE);
                    collapsedGroups.remove(pos);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null title list counts as zero rows.
        return title_name == null ? 0 : title_name.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView lv_canshu;//左侧详细数据
        TextView tv_canshu;//参数名
        LinearLayout ly_left, ly_left_title, lv_top;//参数标题名
        SyncHorizontalScrollView content_horsv;

        public ViewHolder(View itemView) {
            super(itemView);
            lv_canshu = itemView.findViewById(R.id.lv_canshu);
            ly_left = itemView.findViewById(R.id.ly_left);
            lv_top = itemView.findViewById(R.id.lv_top);
            tv_canshu = itemView.findViewById(R.id.tv_canshu);
            ly_left_title = itemView.findViewById(R.id.ly_left_title);
            content_horsv = itemView.findViewById(R.id.content_horsv);
        }
    }
}
