/*
 * Fills the header row of the comparison table, one item_car_top cell per model in listBean's
 * list. Each cell shows the model name and one of two choose markers picked by isSelect, and its
 * width is derived from the screen width.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.CarModelListBean;
import com.mirotor.antqueen.util.DensityUtil;

public class CarTopAdatper extends RecyclerView.Adapter<CarTopAdatper.ViewHolder> {

    private Context context;
    /**
     * getList() is called on every bind and every count, so it must return a non-null list.
     */
    private CarModelListBean.DataBean listBean;

    public CarTopAdatper(Context context, CarModelListBean.DataBean listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_top,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The model is read from the same index as the bound position, so the list order sets the
        // column order.
        holder.tv_model_name.setText(listBean.getList().get(position).getModel_name());

        // isSelect 1 shows tv_choose_0 and 0 shows tv_choose_1. Other values show neither. Both
        // views are hidden first.
        holder.tv_choose_0.setVisibility(View.GONE);
        holder.tv_choose_1.setVisibility(View.GONE);
        if(listBean.getList().get(position).getIsSelect() == 1){
            holder.tv_choose_0.setVisibility(View.VISIBLE);
        }else if(listBean.getList().get(position).getIsSelect() == 0){
            holder.tv_choose_1.setVisibility(View.VISIBLE);
        }

        // Each cell gets half the width left after subtracting dip2px(context,100) from
        // getW(context); for example, (1080 - 300) / 2 = 390. This matches the value cells in
        // CarRightAdapter, and the height fills the parent.
        int w = (DensityUtil.getW(context) - DensityUtil.dip2px(context,100)) /2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,LinearLayout.LayoutParams.MATCH_PARENT);
        holder.ly_top.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // The count is the size of listBean's list, so listBean and its list must both be
        // non-null.
        return listBean.getList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_model_name, tv_choose_0, tv_choose_1;//显示车型名称，已比较和未比较
        LinearLayout ly_top;//按屏幕宽度设置宽度的item布局

        public ViewHolder(View itemView) {
            super(itemView);

            tv_model_name = itemView.findViewById(R.id.tv_model_name);
            tv_choose_0 = itemView.findViewById(R.id.tv_choose_0);
            tv_choose_1 = itemView.findViewById(R.id.tv_choose_1);
            ly_top = itemView.findViewById(R.id.ly_top);
        }
    }
}
