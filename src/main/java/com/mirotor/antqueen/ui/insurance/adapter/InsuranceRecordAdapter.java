/*
 * Shows a list of insurance records in a RecyclerView, one row per InsuranceDataBean, inflated
 * from item_insurance_record. onCreateViewHolder inflates a row, and the ViewHolder looks up its
 * TextViews once. onBindViewHolder then copies the date, money, project and description strings
 * from the bean at that position into those TextViews. The list given to the constructor is kept
 * by reference and read on every bind and count.
 */
package com.mirotor.antqueen.ui.insurance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.VinInsuranceModel;

import java.util.List;

public class InsuranceRecordAdapter extends RecyclerView.Adapter<InsuranceRecordAdapter.ViewHolder> {

    private List<VinInsuranceModel.DataBean.InsuranceDataBean> recordsBeans;
    private Context context;

    public InsuranceRecordAdapter(List<VinInsuranceModel.DataBean.InsuranceDataBean> recordsBeans, Context context) {
        this.recordsBeans = recordsBeans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_record, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the held list, so the list must match what
        // getItemCount last reported.
        VinInsuranceModel.DataBean.InsuranceDataBean recordBean = recordsBeans.get(position);
        holder.txtInsuranceDate.setText(recordBean.getDate());
        holder.txtInsurangeAmount.setText(recordBean.getMoney());
        holder.txtInsuranceItem.setText(recordBean.getProject());
        holder.txt_insurance_amount_miao_su.setText(recordBean.getDesc());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return recordsBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtInsuranceDate;
        TextView txtInsurangeAmount;
        TextView txtInsuranceItem;
        TextView curr_amount_miao_su;
        TextView txt_insurance_amount_miao_su;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_insurance_amount_miao_su = (TextView) itemView.findViewById(R.id.txt_insurance_amount_miao_su);
            txtInsuranceDate = (TextView) itemView.findViewById(R.id.txt_insurance_date);
            txtInsurangeAmount = (TextView) itemView.findViewById(R.id.txt_insurance_amount);
            txtInsuranceItem = (TextView) itemView.findViewById(R.id.txt_insurance_item);
        }
    }
}
