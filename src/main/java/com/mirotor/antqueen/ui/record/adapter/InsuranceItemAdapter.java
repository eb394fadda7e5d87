/*
 * Lists insurance query records with price, date, model, status, claim count and an unread marker.
 * Rows are appended with addMoreRecords or swapped with setNewRecordList. A tap on a record whose
 * status is not "1" opens the shared VinInsuranceDialog in its inquiring or failed state. A tap on
 * an unread record ("0") posts READ_INSURANCE_RECORD, and when that succeeds the record is marked
 * read and the rows are refreshed. Only records with status "1" are passed on to
 * itemShortClickListener, while a long press is always forwarded.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.InsuranceRecord;
import com.mirotor.antqueen.ui.common.dialog.VinInsuranceDialog;
import com.mirotor.antqueen.util.GlideUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InsuranceItemAdapter extends RecyclerView.Adapter<InsuranceItemAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor. addMoreRecords writes into it, so it must be a
     * mutable list.
     */
    private List<InsuranceRecord.DataBean.ListBean> insuranceRecords;
    /**
     * The long-press handler calls this without a null check, so it must be set before any row is
     * long-pressed.
     */
    private ItemClickListener itemClickListener;
    /**
     * Created once in the constructor and reused for the taps on every row.
     */
    private VinInsuranceDialog vinInsuranceDialog;
    Context context;

    public InsuranceItemAdapter(Context context, List<InsuranceRecord.DataBean.ListBean> insuranceRecords) {
        this.insuranceRecords = insuranceRecords;
        vinInsuranceDialog = new VinInsuranceDialog(context);

        this.context = context;

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addMoreRecords(List<InsuranceRecord.DataBean.ListBean> insuranceRecords) {
        // notifyDataSetChanged rebinds every row, not just the appended ones.
        this.insuranceRecords.addAll(insuranceRecords);
        notifyDataSetChanged();
    }

    public InsuranceRecord.DataBean.ListBean getItemData(int position) {
        // Returns null for a position at or past the end. A negative position still throws from
        // get.
        if (position < insuranceRecords.size()) {
            return insuranceRecords.get(position);
        } else {
            return null;

        }
    }

    /**
     * Example of growth: with an old size of 4 and a new size of 6, the list reference is swapped,
     * rows 0 to 3 are reported as changed, and rows 4 to 5 are reported as inserted.
     */
    public void setNewRecordList(List<InsuranceRecord.DataBean.ListBean> newInsuranceList) {
        int oldSize = insuranceRecords.size();
        int newSize = newInsuranceList.size();
        if (oldSize == newSize) {
            insuranceRecords = newInsuranceList;
        } else if (oldSize > newSize) {
            for (int i = 0; i < newSize; i++) {
                insuranceRecords.set(i, newInsuranceList.get(i));
            }
        } else if (oldSize < newSize) {
            insuranceRecords = newInsuranceList;
        }
        // The rows shown before are refreshed; rows past them, when the list grows, are announced
        // as inserted.
        notifyItemRangeChanged(0, oldSize);
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the item layout's layout params and leaves
        // attaching the view to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_insurance2, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InsuranceRecord.DataBean.ListBean insuranceRecord = insuranceRecords.get(position);
        // A null entry binds nothing, so its holder keeps whatever the previous record showed.
        if (insuranceRecord != null) {
            holder.tv_price.setText("¥" + insuranceRecord.getPrice());
            holder.tv_query_time.setText(insuranceRecord.getDate());
            // The refund line is hidden here on every bind, and only the status "2" case makes it
            // visible again, so recycled rows do not keep it.
            holder.tv_refund.setVisibility(View.GONE);
            holder.tv_refund.setText("(已退回¥" + insuranceRecord.getPrice() + "元)");

            GlideUtil.display(context, insuranceRecord.getImgUrl(), R.drawable.car_brand_hold, R.drawable.car_brand_hold,
                    holder.img_record_item_brand);
            holder.tv_model_name.setText(TextUtils.isEmpty(insuranceRecord.getModelName()) ? "--" : insuranceRecord.getModelName());
            //0查询中；1：查询成功；2：查询失败
            switch (insuranceRecord.getStatus()) {
                case "0":
                    holder.tv_status.setText("查询中");

                    break;
                case "1":
                    holder.tv_status.setText("查询成功");

                    break;
                case "2":
                    holder.tv_status.setText("查询失败");
                    holder.tv_refund.setVisibility(View.VISIBLE);
                    break;
            }
            // 行驶证没有理赔数
            if (TextUtils.equals("3", insuranceRecord.getType())) {
                holder.iv_special.setVisibility(View.VISIBLE);
                holder.ll_count.setVisibility(View.GONE);
            } else {
                holder.iv_special.setVisibility(View.GONE);
                holder.ll_count.setVisibility(View.VISIBLE);
            }
            // The label is chosen in order of priority: the VIN if it is non-blank, otherwise the
            // type-3 label, otherwise the image-upload label.
            if (StringUtils.isNotBlank(insuranceRecord.getVin())) {
                holder.type.setText("VIN: " + insuranceRecord.getVin());
            } else if (TextUtils.equals("3", insuranceRecord.getType())) {
                holder.type.setText("行驶证查询");
            } else {
                holder.type.setText("上传图片查询");
            }
            // 是否已读
            if (StringUtils.equals(insuranceRecord.getIs_read(), "1")) {
                holder.viewRecordIsReaded.setVisibility(View.GONE);
            } else {
                holder.viewRecordIsReaded.setVisibility(View.VISIBLE);
            }
            holder.tv_count.setText(insuranceRecord.getClaim_count());

            // The listeners are set again on each bind so that they capture this row's record and
            // the position it had when it was bound.
            holder.rlItemOnclick.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.itemLongClickListener(holder.rlItemOnclick, position, insuranceRecord);
                    return true;
                }
            });

            holder.rlItemOnclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty status other than "1" opens the dialog. "0" sets the inquiring
                    // state and "2" sets the failed state; any other value shows the dialog
                    // without setting a state.
                    if (StringUtils.isNotEmpty(insuranceRecord.getStatus()) && vinInsuranceDialog != null && !StringUtils.equals(insuranceRecord.getStatus(), "1")) {
                        vinInsuranceDialog.show();
                        switch (insuranceRecord.getStatus()) {
                            case "0":
                                vinInsuranceDialog.setReportStatus(VinInsuranceDialog.STATUS_INQUIRING);
                                break;
                            case "2":
                                vinInsuranceDialog.setReportStatus(VinInsuranceDialog.STATUS_FAILED);
                                break;
                        }
                    }
                    // Only an exact "0" sends the read request. The failure callback does nothing,
                    // so the record stays unread and the next tap sends the request again.
                    if (StringUtils.equals(insuranceRecord.getIs_read(), "0")) {
                        // The builder is used in this order: setCallBack, build, addParam for id
                        // and user_id, and then start.
                        VolleyUtil.post(Config.READ_INSURANCE_RECORD).setCallBack(new CallBack() {
                            @Override
                            public void onSuccess(String response) {
                                insuranceRecord.setIs_read("1");
                                // Every row is refreshed after the record's read flag changes
                                // locally, which hides its unread marker.
                                notifyItemRangeChanged(0, insuranceRecords.size());
                            }

                            @Override
                            public void onFaild(VolleyError error) {

                            }
                        }).build()
                                .addParam("id", insuranceRecord.getId())
                                .addParam("user_id", CommonConstant.getUserID(context))
                                .start();
                    }
                    Logger.d(insuranceRecord.getId() + "   " + CommonConstant.getUserID(holder.rlItemOnclick.getContext()));
                    // Only successful queries reach the short-click listener, and only when one
                    // has been set.
                    if (itemClickListener != null && StringUtils.equals(insuranceRecord.getStatus(), "1")) {
                        itemClickListener.itemShortClickListener(holder.rlItemOnclick, position, insuranceRecord);

                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return insuranceRecords.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_query_time;
        LinearLayout ll_count;
        TextView tv_status;
        TextView tv_model_name;
        TextView tv_price;
        TextView tv_refund;
        TextView tv_count;
        TextView type;
        ImageView img_record_item_brand;
        ImageView iv_special;
        /**
         * This is the item container with id rll_insurance_item, and it receives the tap and
         * long-press handlers.
         */
        LinearLayout rlItemOnclick;
        View viewRecordIsReaded;

        ViewHolder(View itemView) {
            super(itemView);
            tv_query_time = (TextView) itemView.findViewById(R.id.tv_query_time);
            ll_count = (LinearLayout) itemView.findViewById(R.id.ll_count);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_model_name = (TextView) itemView.findViewById(R.id.tv_model_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_refund = (TextView) itemView.findViewById(R.id.tv_refund);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            type = (TextView) itemView.findViewById(R.id.type);
            img_record_item_brand = (ImageView) itemView.findViewById(R.id.img_record_item_brand);
            iv_special = (ImageView) itemView.findViewById(R.id.iv_special);
            rlItemOnclick = (LinearLayout) itemView.findViewById(R.id.rll_insurance_item);
            viewRecordIsReaded = itemView.findViewById(R.id.view_record_is_read);

        }
    }
}
