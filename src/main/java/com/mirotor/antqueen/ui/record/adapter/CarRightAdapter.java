/*
 * Fills the value columns of the car comparison. Each RecyclerView row holds one group's list of
 * CarRightListBean, shown in a ListView through a RightBaseAdapter. Tapping the row's header
 * toggles that ListView, and the collapsed array stores the result per adapter position so
 * recycled holders come back in the stored state. Each value cell is sized from the screen width
 * and colored when its bean's isIs_difference flag is false. RightBasesAdapter is a second
 * BaseAdapter that shows a plain string list, one TextView per entry.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.CarRightListBean;
import com.mirotor.antqueen.util.DensityUtil;

import java.util.List;

public class CarRightAdapter extends RecyclerView.Adapter<CarRightAdapter.ViewHolder> {

    private Context context;
    private List<List<CarRightListBean>> canshu_value;
    private RightBaseAdapter rightBaseAdapter;
    /**
     * Keyed by adapter position. A missing key reads as false, so each group is expanded until its
     * header is tapped.
     */
    private SparseBooleanArray collapsed = new SparseBooleanArray();

    public CarRightAdapter(Context context, List<List<CarRightListBean>> canshu_value) {
        this.context = context;
        this.canshu_value = canshu_value;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_right_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A new RightBaseAdapter is made on each bind, so this field holds only the most recent
        // one.
        rightBaseAdapter = new RightBaseAdapter(canshu_value.get(position));
        holder.lv_right.setAdapter(rightBaseAdapter);
        // Restores the stored state. For example, a position recorded as true is hidden again even
        // if the recycled holder was last showing an expanded group.
        holder.lv_right.setVisibility(collapsed.get(position) ? View.GONE : View.VISIBLE);

        holder.ly_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.lv_right.getVisibility() == View.VISIBLE) {
                    holder.lv_right.setVisibility(View.GONE);
                } else {
                    holder.lv_right.setVisibility(View.VISIBLE);
                }
                // The position is looked up after the toggle and skipped when it is NO_POSITION.
                // In that case the view still changes, but nothing is recorded.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    collapsed.put(pos, holder.lv_right.getVisibility() == View.GONE);
                }

            }
        });

        // Runs last, after this row's new adapter is attached to lv_right.
        DensityUtil.setListViewHeightBasedOnChildren(holder.lv_right);
    }

    public interface ItemClickLisenter {
        void onClick(int position);
    }

    @Override
    public int getItemCount() {
        // canshu_value must be non-null, because the row count is its size.
        return canshu_value.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView canshu_value;
        RecyclerView recy_right;
        GridView gv_right;
        ListView lv_right;
        LinearLayout ly_right_top;

        public ViewHolder(View itemView) {
            super(itemView);
            canshu_value = itemView.findViewById(R.id.canshu_value);
            recy_right = itemView.findViewById(R.id.recy_right);
            gv_right = itemView.findViewById(R.id.gv_right);
            lv_right = itemView.findViewById(R.id.lv_right);
            ly_right_top = itemView.findViewById(R.id.ly_right_top);
        }
    }

    /**
     * Adapts one group's beans to a ListView, with one item_car_right_canshu view per bean.
     */
    class RightBaseAdapter extends BaseAdapter {
        List<CarRightListBean> strings;

        public RightBaseAdapter(List<CarRightListBean> strings) {
            this.strings = strings;
        }

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public Object getItem(int position) {
            return strings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // ViewHolder here means the nested RightBaseAdapter.ViewHolder, not the outer
            // RecyclerView holder. It is stored as the view's tag, so a reused convertView skips
            // the findViewById lookups.
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_car_right_canshu, null);
                viewHolder = new ViewHolder();

                viewHolder.lv_car_right = convertView.findViewById(R.id.lv_car_right);
                viewHolder.canshu_name = convertView.findViewById(R.id.canshu_name);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The cell width is half of what remains after subtracting dip2px(context, 100) from
            // getW(context). This is the same expression CarTopAdatper uses for ly_top; for
            // example, 1080 and 300 give (1080 - 300) / 2 = 390. The height is dip2px(context,
            // 46).
            int w = (DensityUtil.getW(context) - DensityUtil.dip2px(context, 100)) / 2;
            int h = DensityUtil.dip2px(context, 46);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            viewHolder.canshu_name.setLayoutParams(params);

            viewHolder.canshu_name.setText(strings.get(position).getCar_value());

            // Only beans whose isIs_difference is false get the selected_difference color. This
            // method sets no background for the other case.
            if (!strings.get(position).isIs_difference()) {
                viewHolder.canshu_name.setBackgroundColor(context.getResources().getColor(R.color.selected_difference));
            }

            return convertView;
        }

        public class ViewHolder {

            TextView canshu_name;

            ListView lv_car_right;

        }

    }

    /**
     * Uses the same tagged view-holder pattern as RightBaseAdapter, but over plain strings
     * inflated from item_canshu, with no sizing or coloring.
     */
    class RightBasesAdapter extends BaseAdapter {
        List<String> strings;

        public RightBasesAdapter(List<String> strings) {
            this.strings = strings;
        }

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public Object getItem(int position) {
            return strings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_canshu, null);
                viewHolder = new ViewHolder();

                viewHolder.canshu_name = convertView.findViewById(R.id.canshu_name);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.canshu_name.setText(strings.get(position));

            return convertView;
        }

        public class ViewHolder {

            TextView canshu_name;

        }
    }
}
