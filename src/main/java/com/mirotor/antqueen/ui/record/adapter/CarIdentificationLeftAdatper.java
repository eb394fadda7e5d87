/*
 * Builds a selectable list of titles, one row per string. The row at mCurrentItem is drawn as
 * selected with dark text, a white background and a visible marker, while the others are grey with
 * the marker hidden.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;

import java.util.List;

public class CarIdentificationLeftAdatper extends BaseAdapter {

    private Context context;
    private List<String> title_name;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected, and a value
     * outside the list highlights none.
     */
    private int mCurrentItem = 0;

    public CarIdentificationLeftAdatper(Context context, List<String> list) {
        this.context = context;
        this.title_name = list;
    }



    /**
     * This only stores the index; rows show the new highlight after the caller triggers a redraw
     * such as notifyDataSetChanged.
     */
    public void setmCurrentItem(int CurrentItem) {
        mCurrentItem = CurrentItem;

    }




    @Override
    public int getCount() {
        return title_name.size();
    }

    @Override
    public Object getItem(int position) {
        return title_name.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is inflated only when no recycled one is offered, and the holder travels with the
        // view in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_identification_left, null);
            viewHolder.tv_orange = (TextView) convertView.findViewById(R.id.tv_orange);
            viewHolder.ly_top_car = (LinearLayout) convertView.findViewById(R.id.ly_top_car);
            viewHolder.tv_canshu = (TextView) convertView.findViewById(R.id.tv_canshu);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_canshu.setText(title_name.get(position));
        // Both branches set all three properties because a recycled view may still carry the other
        // state.
        if (position == mCurrentItem) {
            viewHolder.tv_canshu.setTextColor(Color.parseColor("#FF333333"));
            viewHolder.ly_top_car.setBackgroundColor(Color.WHITE);
            viewHolder.tv_orange.setVisibility(View.VISIBLE);



        } else {
            viewHolder.tv_canshu.setTextColor(Color.parseColor("#FF666666"));
            viewHolder.ly_top_car.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
            // INVISIBLE, unlike GONE, keeps the marker's space, so the row's layout does not shift
            // when the selection moves.
            viewHolder.tv_orange.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    public class ViewHolder {
        TextView tv_orange;
        LinearLayout ly_top_car;
        TextView tv_canshu;
    }
}
