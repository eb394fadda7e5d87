/*
 * Shows the entries of one insurance data list as detail rows: either all of them, or only those
 * whose status is 0, switched with setIsShowNormalDetails. The constructor stores the list and a
 * pipe-separated keyword string, then builds the status-0 list once, so later changes to the
 * source list do not reach it. Each bound row shows the date and type in red, with "--" for blank
 * values. Its project, material, description and money lines go through setSpecialColor, which
 * bolds the three-character label and colors each keyword occurrence taken from specialContents.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class GradePengZhuangAdapter extends RecyclerView.Adapter<GradePengZhuangAdapter.ViewHolder> {

    private List<GradePengZhuangBean.DataBeanXX.InsuranceDataBean.DataBeanX> dataBeanXList;
    /**
     * Holds only the entries with status 0, built in the constructor; getTextBeans returns it when
     * isShowNormalDetails is false.
     */
    private List<GradePengZhuangBean.DataBeanXX.InsuranceDataBean.DataBeanX> errorDataBanList;
    private Context context;
    /**
     * Starts true, so the full list is shown until the flag is cleared.
     */
    private boolean isShowNormalDetails = true;
    /**
     * Keywords separated by "|", split again on every call to specialContents.
     */
    private String maintenanceSpecialField;

    public GradePengZhuangAdapter(List<GradePengZhuangBean.DataBeanXX.InsuranceDataBean.DataBeanX> dataBeanXList, Context context, String maintenanceSpecialField) {
        this.dataBeanXList = dataBeanXList;
        this.context = context;
        this.maintenanceSpecialField = maintenanceSpecialField;
        getErrorDetailsList();
    }

    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        // A whole-list refresh is needed because the item count and every row change when the
        // source list switches.
        notifyDataSetChanged();
    }

    /**
     * Copies the matching entries in source order; an empty source gives an empty list.
     */
    private void getErrorDetailsList() {
        ArrayList<GradePengZhuangBean.DataBeanXX.InsuranceDataBean.DataBeanX> errorQueryTextBeens = new ArrayList<>();
        for (GradePengZhuangBean.DataBeanXX.InsuranceDataBean.DataBeanX queryTextBean : dataBeanXList) {
            if (queryTextBean.getStatus() == 0) {
                errorQueryTextBeens.add(queryTextBean);
            }
        }
        errorDataBanList = errorQueryTextBeens;
    }

    private List<GradePengZhuangBean.DataBeanXX.InsuranceDataBean.DataBeanX> getTextBeans() {
        // getItemCount and onBindViewHolder both read through this, so the count and the rows
        // always come from the same list.
        return isShowNormalDetails ? dataBeanXList : errorDataBanList;
    }

    @Override
    public GradePengZhuangAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grade_record, null);
        return new GradePengZhuangAdapter.ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(GradePengZhuangAdapter.ViewHolder viewHolder, int position) {
        GradePengZhuangBean.DataBeanXX.InsuranceDataBean.DataBeanX queryTextBean = getTextBeans().get(position);
        // The date and type text are always red in this row, whatever the status.
        int errorRed = context.getResources().getColor(R.color.line_color_red);
        viewHolder.txtRecordDetailsTime.setTextColor(errorRed);
        viewHolder.txtRecordDetailsInfo.setTextColor(errorRed);
        // Blank values fall back to "--", like the fields below.
        if (StringUtils.isNotBlank(queryTextBean.getDate())) {
            viewHolder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        } else {
            viewHolder.txtRecordDetailsTime.setText("--");
        }
        if (StringUtils.isNotBlank(queryTextBean.getType())) {
            viewHolder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        } else {
            viewHolder.txtRecordDetailsInfo.setText("--");
        }
        if (StringUtils.isNotBlank(queryTextBean.getProject())) {
            Log.d("GradePengZhuangAdapter", "---->" + setSpecialColor("项目:" + queryTextBean.getProject(), queryTextBean.getStatus(), specialContents()));
            // Label and value are joined so the label fills the first three characters, which
            // setSpecialColor bolds.
            viewHolder.txtRecordDetailsTitle.setText(setSpecialColor("项目:" + queryTextBean.getProject(), queryTextBean.getStatus(), specialContents()));
        } else {
            viewHolder.txtRecordDetailsTitle.setText("项目:--");
        }
        if (StringUtils.isNotBlank(queryTextBean.getMaterial())) {
            viewHolder.txtRecordDetailsUsed.setText(setSpecialColor("材料:" + queryTextBean.getMaterial(), queryTextBean.getStatus(), specialContents()));
        } else {
            viewHolder.txtRecordDetailsUsed.setText("材料:--");
        }
        if (StringUtils.isNotBlank(queryTextBean.getDescription())) {
            viewHolder.txt_record_record_used_other.setText(setSpecialColor("描述:" + queryTextBean.getDescription(), queryTextBean.getStatus(), specialContents()));
        } else {
            viewHolder.txt_record_record_used_other.setText("描述:--");
        }
        // A null money value falls back to "--". The newline puts the amount
        // under the label.
        if (queryTextBean.getMoney() != null) {
            viewHolder.txt_record_record_used_money.setText(setSpecialColor("金额:\n" + queryTextBean.getMoney(), queryTextBean.getStatus(), specialContents()));
        } else {
            viewHolder.txt_record_record_used_money.setText("金额:\n--");
        }
    }

    @Override
    public int getItemCount() {
        return getTextBeans().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rllRecordDetailsBox;
        TextView txtRecordDetailsTime;
        TextView txtRecordDetailsMileage;
        TextView txtRecordDetailsInfo;
        RelativeLayout rllRecordDetailsContentBox;
        TextView txtRecordDetailsTitle;
        TextView txtRecordDetailsUsed;
        TextView txt_record_record_used_other;
        TextView txt_record_record_used_money;

        public ViewHolder(View itemView) {
            super(itemView);
            {
                rllRecordDetailsBox = (RelativeLayout) itemView.findViewById(R.id.rll_record_details_box);
                txtRecordDetailsTime = (TextView) itemView.findViewById(R.id.txt_record_details_time);
                txtRecordDetailsMileage = (TextView) itemView.findViewById(R.id.txt_record_details_mileage);
                txtRecordDetailsInfo = (TextView) itemView.findViewById(R.id.txt_record_details_info);
                rllRecordDetailsContentBox = (RelativeLayout) itemView.findViewById(R.id.rll_record_details_content_box);
                txtRecordDetailsTitle = (TextView) itemView.findViewById(R.id.txt_record_record_title);
                txtRecordDetailsUsed = (TextView) itemView.findViewById(R.id.txt_record_record_used);
                txt_record_record_used_other = (TextView) itemView.findViewById(R.id.txt_record_record_used_other);
                txt_record_record_used_money = (TextView) itemView.findViewById(R.id.txt_record_record_used_money);
            }
        }
    }


    private SpannableStringBuilder setSpecialColor(String content, int status, ArrayList<String> specialContents) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        // Every caller's content starts with a three-character label such as "项目:" or "金额:", and
        // this span bolds exactly that label.
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (String spectialContent : specialContents) {
            // an empty entry would never advance the search index
            if (!spectialContent.isEmpty() && content.contains(spectialContent)) {
                // The search starts after the label so keywords never color it. Example: keywords
                // "更换|钣金" and content "项目:更换前门更换" give red spans at 3–5 and 7–9. Moving index past
                // each match stops the same occurrence from being matched again.
                int index = 3;
                while (content.indexOf(spectialContent, index) != -1) {
                    index = content.indexOf(spectialContent, index);
                    spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)), index, index + spectialContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index += spectialContent.length();
                }
            }
        }
        return spanBuilder;
    }


    private ArrayList<String> specialContents() {
        ArrayList<String> spcicalList = new ArrayList<>();
        // The pipe is escaped because split takes a regex. Input "a||b" yields an empty entry,
        // which setSpecialColor skips, and split drops any trailing empty entries.
        String[] special = maintenanceSpecialField.split("\\|");
        for (String spcialItem : special) {
            spcicalList.add(spcialItem);
        }
        return spcicalList;
    }

}
