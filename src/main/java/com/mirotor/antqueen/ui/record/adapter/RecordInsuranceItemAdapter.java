/*
 * Shows a record's insurance entries in a RecyclerView, reading them from one of two bean models
 * chosen by the is_new_img flag given at construction. The new-image constructor fills
 * recordsBeans and the old-image one fills insuranceDataBeans, leaving the other list null. The
 * flag must therefore be 1 with the first constructor and 0 with the second. getItemCount and
 * onBindViewHolder both branch on that flag and set the same four text fields from either model.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.PengZhuangMode;
import com.mirotor.antqueen.ui.record.bean.PengZhuangOldImageMode;

import java.util.List;

/**
 * 保险记录的适配器
 */

public class RecordInsuranceItemAdapter extends RecyclerView.Adapter<RecordInsuranceItemAdapter.ViewHolder> {
    //新图片
    private List<PengZhuangMode.DataBeanXX.InsuranceDataBeanX.DataBeanX.InsuranceDataBean> recordsBeans;
    //兼容老图片
    private List<PengZhuangOldImageMode.DataBeanXX.InsuranceDataBeanX.DataBeanX.InsuranceDataBean> insuranceDataBeans;
    private Context context;

    /**
     * 1 selects recordsBeans and 0 selects insuranceDataBeans. Any other value yields zero rows,
     * because itemConut stays 0 and binding sets nothing.
     */
    private int is_new_img;  //是否有新图片的标志位

    /**
     * Last count computed by returnList; it starts at 0.
     */
    int itemConut;


    public RecordInsuranceItemAdapter(int is_new_img, List<PengZhuangMode.DataBeanXX.InsuranceDataBeanX.DataBeanX.InsuranceDataBean> recordsBeans ,
                                      Context context) {
        this.recordsBeans = recordsBeans;

        this.context = context;


        this.is_new_img = is_new_img;
    }

    /**
     * 兼容老图片
     */
    public RecordInsuranceItemAdapter(Context context, int is_new_img, List<PengZhuangOldImageMode.DataBeanXX.InsuranceDataBeanX.DataBeanX.InsuranceDataBean> insuranceDataBeans) {
        this.insuranceDataBeans = insuranceDataBeans;
        this.is_new_img = is_new_img;
        this.context = context;


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params be built for parent
        // without attaching it; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_record,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

             // Each branch reads only the list its constructor filled, because the other list is
             // null.
             if(is_new_img==1){
                 PengZhuangMode.DataBeanXX.InsuranceDataBeanX.DataBeanX.InsuranceDataBean recordBean = recordsBeans.get(position);
                 holder.txtInsuranceDate.setText(recordBean.getDate());
                 holder.txtInsurangeAmount.setText(recordBean.getMoney());
                 holder.txtInsuranceItem.setText(recordBean.getProject());
                 holder.txt_insurance_amount_miao_su.setText(recordBean.getDesc());
             }else if(is_new_img==0){
                 PengZhuangOldImageMode.DataBeanXX.InsuranceDataBeanX.DataBeanX.InsuranceDataBean insuranceDataBean = insuranceDataBeans.get(position);
                 holder.txtInsuranceDate.setText(insuranceDataBean.getDate());
                 holder.txtInsurangeAmount.setText(insuranceDataBean.getMoney());
                 holder.txtInsuranceItem.setText(insuranceDataBean.getProject());
                 holder.txt_insurance_amount_miao_su.setText(insuranceDataBean.getDesc());
             }

    }

    @Override
    public int getItemCount() {
        // returnList runs twice per call, once for the log and once for the result; its only side
        // effect is rewriting itemConut with the same value.
        Log.d("RecordInsuranceItemAdap", "returnList():" + returnList());
        return returnList();
    }

    private int returnList(){
        if (is_new_img==0){
            itemConut = insuranceDataBeans.size();
        }else if(is_new_img==1){
            itemConut = recordsBeans.size();
        }
        return itemConut;


    }
    /**
     * Caches the four text views once per inflated row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txtInsuranceDate;
        TextView txtInsurangeAmount;
        TextView txtInsuranceItem;
        TextView txt_insurance_amount_miao_su; //描述
        public ViewHolder(View itemView) {
            super(itemView);

            txt_insurance_amount_miao_su = (TextView) itemView.findViewById(R.id.txt_insurance_amount_miao_su);
            txtInsuranceDate = (TextView) itemView.findViewById(R.id.txt_insurance_date);
            txtInsurangeAmount = (TextView)itemView.findViewById(R.id.txt_insurance_amount);
            txtInsuranceItem = (TextView)itemView.findViewById(R.id.txt_insurance_item);
        }
    }

}
