/*
 * Shows MainDataBean records in a RecyclerView, either the whole list or only its status-0
 * entries. The constructor keeps the list and derives the status-0 subset once.
 * setIsShowNormalDetails then picks which list getItemCount and onBindViewHolder both read.
 * Binding colours a row by its status and fills date, mileage and type. It then builds three
 * labelled lines in which every '|'-separated term of maintenanceSpecialField is painted red, for
 * rows of any status.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.GradePengZhuangBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GradePengZhuangWeiBaoAdapter extends RecyclerView.Adapter<GradePengZhuangWeiBaoAdapter.ViewHolder> {

    /**
     * Full record list as given to the constructor; it must be non-null because the constructor
     * walks it immediately.
     */
    private List<GradePengZhuangBean.DataBeanXX.MainDataBean.DataBean> dataBeanXList;

    /**
     * Status-0 entries of dataBeanXList in their original order, computed only in the constructor,
     * so later edits to dataBeanXList do not reach it.
     */
    private List<GradePengZhuangBean.DataBeanXX.MainDataBean.DataBean> errorDataBanList;
    /**
     * Pipe-separated highlight terms; it is split anew for every labelled line bound, so it must
     * be non-null at bind time.
     */
    private String maintenanceSpecialField;
    private Context context;

    /**
     * True lists every record and false only the status-0 subset; the default is true.
     */
    private boolean isShowNormalDetails = true;

    public GradePengZhuangWeiBaoAdapter(String maintenanceSpecialField, Context context, List<GradePengZhuangBean.DataBeanXX.MainDataBean.DataBean> dataBeanXList) {
        this.maintenanceSpecialField = maintenanceSpecialField;
        this.context = context;
        this.dataBeanXList = dataBeanXList;
        getErrorDetailsList();
    }

    /**
     * A full refresh is needed because switching lists changes both the item count and which item
     * sits at each position.
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        notifyDataSetChanged();
    }

    /**
     * Selects entries whose status is exactly 0; an empty input gives an empty list rather than
     * null.
     */
    private  void getErrorDetailsList() {
        ArrayList<GradePengZhuangBean.DataBeanXX.MainDataBean.DataBean> errorQueryTextBeens = new ArrayList<>();

        for (GradePengZhuangBean.DataBeanXX.MainDataBean.DataBean queryTextBean : dataBeanXList) {
            if (queryTextBean.getStatus() == 0) {
                errorQueryTextBeens.add(queryTextBean);
            }
        }

        errorDataBanList = errorQueryTextBeens;
    }

    /**
     * getItemCount and onBindViewHolder both read this, so the positions the RecyclerView binds
     * always fit the list currently shown.
     */
    private List<GradePengZhuangBean.DataBeanXX.MainDataBean.DataBean> getTextBeans() {
        return isShowNormalDetails? dataBeanXList: errorDataBanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_record, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GradePengZhuangBean.DataBeanXX.MainDataBean.DataBean queryTextBean = getTextBeans().get(position);

        // Status 0 rows get red backgrounds and red header text, and status 1 rows get white
        // backgrounds and blue text; other status values leave the colours untouched.
        if (queryTextBean.getStatus() == 0) {
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.bg_error_red));
            int errorRed = context.getResources().getColor(R.color.line_color_red);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.fffef4f3);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);
        } else if (queryTextBean.getStatus() == 1){
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.main_white);
            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        // A blank date, mileage or type clears the text, so the recycled view does not keep the
        // previous row's.
        if (StringUtils.isNotBlank(queryTextBean.getDate())) {
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        } else {
            holder.txtRecordDetailsTime.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getMileage())) {
            // The kilometre unit is appended, so a mileage of '860' is shown as '860公里'.
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage() + "公里");
        } else {
            holder.txtRecordDetailsMileage.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getType())) {
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }


        // Each of the three lines starts with a 3-character label that setSpecialColor bolds; a
        // blank value shows the label plus '--' with no spans.
        if (StringUtils.isNotBlank(queryTextBean.getProject())) {
            // Builds the same spanned text once more only to log it at debug level; the displayed
            // text comes from the separate call on the next line.
            Log.d("GradePengZhuangAdapter", "---->"+setSpecialColor("项目:" + queryTextBean.getProject(), queryTextBean.getStatus(), specialContents()));
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:" + queryTextBean.getProject(), queryTextBean.getStatus(), specialContents()));

        } else {
            holder.txtRecordDetailsTitle.setText("项目:--");

        }

        if (StringUtils.isNotBlank(queryTextBean.getMaterial())) {
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:" + queryTextBean.getMaterial(), queryTextBean.getStatus(), specialContents()));

        } else {
            holder.txtRecordDetailsUsed.setText("材料:--");

        }


        if (StringUtils.isNotBlank(queryTextBean.getOther())) {
            holder.txt_record_record_used_other.setText(setSpecialColor("其他:" + queryTextBean.getOther(), queryTextBean.getStatus(), specialContents()));

        } else {
            holder.txt_record_record_used_other.setText("其他:--");

        }
    }

    @Override
    public int getItemCount() {
        return getTextBeans().size();
    }

    /**
     * Finds the eight views of item_grade_record once per inflated row, so each bind just sets
     * text and colours.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rllRecordDetailsBox;
        TextView txtRecordDetailsTime;
        TextView txtRecordDetailsMileage;
        TextView txtRecordDetailsInfo;

        RelativeLayout rllRecordDetailsContentBox;
        TextView txtRecordDetailsTitle;
        TextView txtRecordDetailsUsed;
        TextView txt_record_record_used_other;


        public ViewHolder(View itemView) {

            super(itemView);

            rllRecordDetailsBox = (RelativeLayout) itemView.findViewById(R.id.rll_record_details_box);
            txtRecordDetailsTime = (TextView) itemView.findViewById(R.id.txt_record_details_time);
            txtRecordDetailsMileage = (TextView) itemView.findViewById(R.id.txt_record_details_mileage);
            txtRecordDetailsInfo = (TextView) itemView.findViewById(R.id.txt_record_details_info);
            rllRecordDetailsContentBox = (RelativeLayout) itemView.findViewById(R.id.rll_record_details_content_box);
            txtRecordDetailsTitle = (TextView) itemView.findViewById(R.id.txt_record_record_title);
            txtRecordDetailsUsed = (TextView) itemView.findViewById(R.id.txt_record_record_used);
            txt_record_record_used_other = (TextView) itemView.findViewById(R.id.txt_record_record_used_other);
        }
    }


    /**
     * Bolds characters 0 to 3, the label, so content must be at least three characters long. Every
     * term is highlighted in red whatever the row's status. Each non-overlapping occurrence is
     * painted, searching from index 3 so the label is never matched. Example: '材料:滤芯滤芯' with term
     * '滤芯' paints 3..5, then 5..7, and the next search returns -1.
     */
    private SpannableStringBuilder setSpecialColor(String content, int status, ArrayList<String> specialContents) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        // the 3-character label prefix is shown bold
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            for (String spectialContent : specialContents) {

                // Empty terms are skipped because indexOf with an empty string returns the offset
                // itself, and adding its zero length would loop forever.
                if (!spectialContent.isEmpty() && content.contains(spectialContent)) {

                    int offset = 3;

                    while (content.indexOf(spectialContent, offset) != -1) {
                        offset = content.indexOf(spectialContent, offset);
                        spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)), offset, spectialContent.length() + offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Stepping past the match prevents overlapping spans and ensures each
                        // search starts further on.
                        offset += spectialContent.length();
                    }

                }
            }
        return spanBuilder;
    }

    /**
     * Splits on a literal pipe, escaped because split takes a regex. Trailing empty pieces vanish,
     * but leading and inner ones remain, e.g. 'a||b|' gives 'a', '', 'b'; the empty piece is
     * skipped when highlighting.
     */
    private ArrayList<String> specialContents() {
        ArrayList<String> spcicalList = new ArrayList<>();
        String[] special = maintenanceSpecialField.split("\\|");
        for (String spcialItem : special) {
            spcicalList.add(spcialItem);

        }
        return spcicalList;
    }

}
