/*
 * Holds the views of one list row for a RecyclerView. Each child is looked up by id once, when the
 * holder is built, so binding code can set the public fields directly instead of searching the row
 * again.
 */
package com.mirotor.antqueen.ui.personal.view.rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.MyTextView;

public class MyViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout layout;

    public ImageView iv_car_pic;
    public CheckBox cb_check;
    public ImageView iv_dealer;
    public TextView tv_car_tittle;
    public TextView tv_look_counts;
    public ImageView iv_4s;
    public TextView tv_car_area;
    public TextView tv_car_mileage;
    public TextView tv_pf;
    public MyTextView tv_car_price;

    public RelativeLayout rlDelete;

    /**
     * Every lookup runs against the row root passed in. If an id is absent from that layout, its
     * field stays null. If the view has a different type, the cast throws ClassCastException here.
     */
    public MyViewHolder(View itemView) {
        super(itemView);
        iv_car_pic = (ImageView) itemView.findViewById(R.id.iv_car_pic);
        cb_check = (CheckBox) itemView.findViewById(R.id.cb_check);
        iv_dealer = (ImageView) itemView.findViewById(R.id.iv_dealer);
        tv_car_tittle = (TextView) itemView.findViewById(R.id.tv_car_tittle);
        tv_look_counts = (TextView) itemView.findViewById(R.id.tv_look_counts);
        iv_4s = (ImageView) itemView.findViewById(R.id.iv_4s);
        tv_car_area = (TextView) itemView.findViewById(R.id.tv_car_area);
        tv_car_mileage = (TextView) itemView.findViewById(R.id.tv_car_mileage);
        tv_pf = (TextView) itemView.findViewById(R.id.tv_pf);
        // The price view must be the custom MyTextView type, not a plain TextView.
        tv_car_price = (MyTextView) itemView.findViewById(R.id.tv_car_price);

        // The container is looked up after the children. Binding code should not assume it
        // encloses them.
        layout = (LinearLayout) itemView.findViewById(R.id.item_layout);

        rlDelete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
    }
}
