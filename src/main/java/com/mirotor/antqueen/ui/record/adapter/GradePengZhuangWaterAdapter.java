/*
 * Shows water records in a RecyclerView, either all of them or only those whose status is 0. The
 * constructor stores the list and derives the status-0 subset once. setIsShowNormalDetails chooses
 * which list getItemCount and onBindViewHolder both read, so the count and the bound rows always
 * come from the same list. Each bind colours the row by status and fills date, mileage, type and
 * three labelled lines. In status-0 rows only, every occurrence of each '|'-separated term from
 * maintenanceSpecialField in those lines is painted red.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

public class GradePengZhuangWaterAdapter extends RecyclerView.Adapter<GradePengZhuangWaterAdapter.ViewHolder> {

    /**
     * Full record list as passed in; it must be non-null because the constructor iterates it at
     * once.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.WaterBean> dataBeanXList;

    /**
     * Status-0 entries of dataBeanXList in their original order, filled once by the constructor,
     * so later changes to dataBeanXList are not reflected here.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.WaterBean> errorWaterBanList;
    /**
     * Pipe-separated highlight terms; specialContents splits it again on every labelled line
     * bound, so it must be non-null then.
     */
    private String maintenanceSpecialField;
    private Context context;

    /**
     * True shows every record and false only the status-0 subset; it starts true.
     */
    private boolean isShowNormalDetails = true;

    public GradePengZhuangWaterAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.WaterBean> dataBeanXList, String maintenanceSpecialField, Context context) {
        this.dataBeanXList = dataBeanXList;
        this.maintenanceSpecialField = maintenanceSpecialField;
        this.context = context;
        getErrorDetailsList();
    }

    /**
     * Redraws everything, since both the row count and the rows change when the shown list
     * switches.
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        notifyDataSetChanged();
    }

    /**
     * Keeps entries whose status is exactly 0; an empty input yields an empty list, never null.
     */
    private  void getErrorDetailsList() {
        ArrayList<GradePengZhuangBean.DataBeanXX.StateDataBean.WaterBean> errorQueryTextBeens = new ArrayList<>();

        for (GradePengZhuangBean.DataBeanXX.StateDataBean.WaterBean waterBean : dataBeanXList) {
            if (waterBean.getStatus() == 0) {
                errorQueryTextBeens.add(waterBean);
            }
        }

        errorWaterBanList = errorQueryTextBeens;
    }

    /**
     * Single source for getItemCount and onBindViewHolder, so any position handed to bind is valid
     * for the list being shown.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.WaterBean> getWaterTextBeans() {
        return isShowNormalDetails? dataBeanXList: errorWaterBanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_record, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GradePengZhuangBean.DataBeanXX.StateDataBean.WaterBean queryTextBean = getWaterTextBeans().get(position);

        // Status 0 gets red backgrounds and red header text, and status 1 gets white backgrounds
        // and blue text; no other status value changes the colours.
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

        // A blank date, mileage or type clears the text, so the recycled view does not keep a
        // previously bound record's.
        if (StringUtils.isNotBlank(queryTextBean.getDate())) {
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        } else {
            holder.txtRecordDetailsTime.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getMileage())) {
            // The kilometre unit is appended, e.g. '1200' is shown as '1200公里'.
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage() + "公里");
        } else {
            holder.txtRecordDetailsMileage.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getType())) {
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }


        // Project, material and other each carry a 3-character label; when the value is blank the
        // line reads the label plus '--' with no spans.
        if (StringUtils.isNotBlank(queryTextBean.getProject())) {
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
        return getWaterTextBeans().size();
    }

    /**
     * Looks up the eight views of item_grade_record once per inflated row, so binding does no
     * lookups.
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
     * Bolds characters 0 to 3, the label such as '项目:', so content needs at least three
     * characters. In status-0 rows only, it paints each non-overlapping occurrence of every term
     * red, searching from index 3 so the label never matches. Example: '项目:机油机油' with term '机油'
     * finds 3 and paints 3..5, moves to 5 and paints 5..7, then indexOf returns -1.
     */
    private SpannableStringBuilder setSpecialColor(String content, int status, ArrayList<String> specialContents) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        // the 3-character label prefix is shown bold
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (status == 0) {
            for (String spectialContent : specialContents) {
                // Empty terms must be skipped: indexOf of an empty string returns the start
                // offset, and adding its zero length would never advance the loop.
                if (!spectialContent.isEmpty() && content.contains(spectialContent)) {

                    int offset = 3;

                    while (content.indexOf(spectialContent, offset) != -1) {
                        offset = content.indexOf(spectialContent, offset);
                        spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)), offset, spectialContent.length() + offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Moving past the match keeps spans from overlapping and makes each search
                        // start later.
                        offset += spectialContent.length();
                    }

                }
            }
        }
        return spanBuilder;
    }

    /**
     * The pipe is escaped because split takes a regex. Trailing empty pieces are dropped, but
     * leading and inner ones stay, e.g. '|a||b|' gives '', 'a', '', 'b'; setSpecialColor skips the
     * empty ones.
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
