/*
 * Lists wallet transactions taken from one model object, whose data list is the source of the
 * rows. The constructor keeps that model, and addMoreData appends the next page's entries into the
 * same list and then redraws. getItemCount and onBindViewHolder both read through
 * getData().getList() on each call, so the model, its data and its list must not be null from
 * construction on. Each bind sets the text or visibility of all six views, so a recycled row
 * carries nothing over from an earlier transaction.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.MyWalletBalanceModel;

import org.apache.commons.lang3.StringUtils;

public class WalletBalanceAdapter extends RecyclerView.Adapter<WalletBalanceAdapter.ViewHolder> {

    /**
     * Its inner list is changed by addMoreData and read by binding. Anyone else holding that list
     * sees the appended entries too.
     */
    private MyWalletBalanceModel myWalletBalanceModel;
    private Context context;

    public WalletBalanceAdapter(MyWalletBalanceModel myWalletBalanceModel, Context context) {
        this.myWalletBalanceModel = myWalletBalanceModel;
        this.context = context;
    }

    /**
     * 加载更多数据
     *
     * @param myWalletBalanceModel
     */
    public void addMoreData(MyWalletBalanceModel myWalletBalanceModel) {
        // The new page's entries go after the existing ones in order, and the incoming model
        // itself is not kept. For example, 20 rows plus a page of 20 gives 40 rows.
        this.myWalletBalanceModel.getData().getList().addAll(myWalletBalanceModel.getData().getList());
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout params of the item's root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_balance, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //获取当前的对象
        MyWalletBalanceModel.DataBean.ListBean balanceModel = myWalletBalanceModel.getData().getList().get(position);
        // The money colour is chosen from the amount only when the type is non-blank, and then
        // getMoney must not be null. A "+" in the amount marks an income in orange.
        if (StringUtils.isNotBlank(balanceModel.getType())) {
            holder.txtBalanceType.setText(balanceModel.getType());
            if(balanceModel.getMoney().contains("+")){
                holder.txtBalanceMoney.setTextColor(context.getResources().getColor(R.color.color_ff602a));
            }else{
                holder.txtBalanceMoney.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        } else {
            holder.txtBalanceType.setText("");
            holder.txtBalanceMoney.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // The balance line is visible only for rows of type "消费", but its text is written for
        // every row. A history money of 12.5, for example, gives "余额: 12.5".
        if (TextUtils.equals("消费",balanceModel.getType())) {
            holder.tv_balance.setVisibility(View.VISIBLE);
        } else {
            holder.tv_balance.setVisibility(View.GONE);
        }
        holder.tv_balance.setText("余额: "+balanceModel.getHistoryMoney());

        // A non-blank name shows both the divider and the content text, while a blank or null name
        // hides both.
        if (StringUtils.isNotBlank(balanceModel.getName())) {
            holder.currLine.setVisibility(View.VISIBLE);
            holder.txtBalanceContent.setVisibility(View.VISIBLE);
            holder.txtBalanceContent.setText(balanceModel.getName());
        } else {
            holder.currLine.setVisibility(View.GONE);
            holder.txtBalanceContent.setVisibility(View.GONE);
        }
        // Blank time or money clears the text a recycled holder kept from the previous row.
        if (StringUtils.isNotBlank(balanceModel.getTime())) {
            holder.txtBalanceTime.setText(balanceModel.getTime());
        } else {
            holder.txtBalanceTime.setText("");
        }
        if (StringUtils.isNotBlank(balanceModel.getMoney())) {
            holder.txtBalanceMoney.setText(balanceModel.getMoney());
        } else {
            holder.txtBalanceMoney.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // No null check is made here, so the count depends on the model set in the constructor
        // having a data list.
        return myWalletBalanceModel.getData().getList().size();
    }

    /**
     * Looks up the six text views once per holder, so binding only sets values on them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtBalanceType,//交易类型
                txtBalanceContent,//交易内容
                txtBalanceTime,//交易时间
                txtBalanceMoney,//交易钱数
                currLine, tv_balance;

        public ViewHolder(View itemView) {
            super(itemView);
            txtBalanceType = itemView.findViewById(R.id.txt_balance_type);
            txtBalanceContent = itemView.findViewById(R.id.txt_balance_content);
            txtBalanceTime = itemView.findViewById(R.id.txt_balance_time);
            txtBalanceMoney = itemView.findViewById(R.id.txt_balance_money);
            currLine = itemView.findViewById(R.id.curr_line);
            tv_balance = itemView.findViewById(R.id.tv_balance);
        }
    }

}
