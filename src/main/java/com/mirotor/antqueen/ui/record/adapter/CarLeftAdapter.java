/*
 * Builds a list of groups, each a title row above a nested RecyclerView of parameter names taken
 * from the matching IsShowBean. A group's nested list shows or hides according to the bean's
 * is_show flag. Taps on a group's title bar are passed to SetOnclickItem with the group position,
 * and what happens next is left to that callback.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.IsShowBean;

import java.util.List;

public class CarLeftAdapter extends RecyclerView.Adapter<CarLeftAdapter.ViewHolder> {
    private List<IsShowBean> canshu_name;
    private List<String> title_name;
    private Context context;
    private SetOnclickItem onclickItem;
    /**
     * Holds only the nested adapter made in the latest bind, while each row's RecyclerView keeps
     * its own.
     */
    private CarLeftInAdapter carLeftInAdapter;



    public CarLeftAdapter(Context context, List<String> list, List<IsShowBean> is_show_leftbean) {
        this.context = context;
        this.title_name = list;
        // is_show_leftbean is read at the same positions as list, so it must be at least as long.
        this.canshu_name = is_show_leftbean;
    }

    public void setOnclickItem(SetOnclickItem onclick) {
        this.onclickItem = onclick;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_chexing, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_canshu.setText(title_name.get(position));
        if (canshu_name.get(position).isIs_show()) {
            holder.lv_canshu.setVisibility(View.VISIBLE);
        } else {
            holder.lv_canshu.setVisibility(View.GONE);
        }
        // The first group's title bar is hidden, so only its nested list shows and it has no tap
        // target.
        if (position==0) {
            holder.ly_left_title.setVisibility(View.GONE);
        } else {
            holder.ly_left_title.setVisibility(View.VISIBLE);
        }
        // Each bind builds a fresh nested adapter and layout manager from the group's list, so a
        // recycled row never shows another group's parameters.
        carLeftInAdapter = new CarLeftInAdapter(context, canshu_name.get(position).getList());



        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.lv_canshu.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        holder.lv_canshu.setAdapter(carLeftInAdapter);
        holder.ly_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnclickItem must be called before any title bar
                // can be tapped.
                onclickItem.setOnItemOnclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the title list, and a null title list gives zero groups.
        return title_name == null ? 0 : title_name.size();
    }

    public interface SetOnclickItem {
        void setOnItemOnclick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lv_top;
        TextView tv_canshu;
        RecyclerView lv_canshu;
        LinearLayout ly_left_title;
        public ViewHolder(View itemView) {
            super(itemView);
            lv_canshu = (RecyclerView) itemView.findViewById(R.id.lv_canshu);
            lv_top = (LinearLayout) itemView.findViewById(R.id.lv_top);
            tv_canshu = (TextView) itemView.findViewById(R.id.tv_canshu);
            ly_left_title = (LinearLayout) itemView.findViewById(R.id.ly_left_title);
        }

    }


}
