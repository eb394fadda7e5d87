/*
 * Shows a RecyclerView of coin records, one row for each AntCoinRecordModel.DataBean in the list
 * passed in, which is held directly rather than copied. Each bind fills in its row's title, amount
 * and time, and colours the amount by whether its text holds a minus sign.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.AntCoinRecordModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MayiCoinAdapter extends RecyclerView.Adapter<MayiCoinAdapter.ViewHolder>{
    private List<AntCoinRecordModel.DataBean> mayiCoinList = new ArrayList<>();
    private Context context;

    public MayiCoinAdapter(List<AntCoinRecordModel.DataBean> mayiCoinList, Context context) {
        this.mayiCoinList = mayiCoinList;
        this.context = context;
    }


    @Override
    public MayiCoinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ant,parent,false);
        return new MayiCoinAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MayiCoinAdapter.ViewHolder holder, int position) {
        AntCoinRecordModel.DataBean recordModel = mayiCoinList.get(position);
        // The title is set only when both type and name are non-blank; otherwise it is
        // cleared.
        if (StringUtils.isNotBlank(recordModel.getName()) && StringUtils.isNotBlank(recordModel.getType())){
            holder.tvTitle.setText(recordModel.getType() + " - " + recordModel.getName());
        } else {
            // Both else branches clear the text because rows are recycled and would otherwise keep
            // a previous record's title or amount.
            holder.tvTitle.setText("");
        }
        // The colour follows the text alone: an amount containing "-", such as "-20", is drawn in
        // tc_black_333, and any other non-blank amount, such as "+20", in color_ff602a.
        if (StringUtils.isNotBlank(recordModel.getMoney())){
            if (recordModel.getMoney().contains("-")){
                holder.tvMoney.setTextColor(context.getResources().getColor(R.color.tc_black_333));
            } else {
                holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_ff602a));
            }
            // A blank amount clears the amount text of the row.
            holder.tvMoney.setText(recordModel.getMoney());
        } else {
            holder.tvMoney.setText("");
        }
        // The time is written as given, without the blank checks used for the title and the
        // amount.
        holder.tvTime.setText(recordModel.getTime());

    }

    @Override
    public int getItemCount() {
        return mayiCoinList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTitle = (TextView) itemView.findViewById(R.id.ant_record_title);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
