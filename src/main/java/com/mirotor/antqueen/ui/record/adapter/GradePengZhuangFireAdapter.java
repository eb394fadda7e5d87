/*
 * Shows the fire items of a collision report in a RecyclerView, either all of them or only those
 * with status 0. The constructor filters the status-0 items into errorWaterBanList once.
 * getFireTextBeans returns the full or the filtered list according to isShowNormalDetails, and
 * both getItemCount and onBindViewHolder read through it, so the count and the rows always match.
 * Binding sets red colors for status 0 and blue on white for status 1. The project, material and
 * other texts pass through setSpecialColor, which bolds the label and reddens the keywords from
 * maintenanceSpecialField in status-0 rows.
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

/**
 * 碰撞火项adapter
 */
public class GradePengZhuangFireAdapter extends RecyclerView.Adapter<GradePengZhuangFireAdapter.ViewHolder> {
    /**
     * True lists every fire item and false lists only status-0 items. It starts true and changes
     * only through setIsShowNormalDetails.
     */
    private boolean isShowNormalDetails = true;
    /**
     * Built once by getErrorDetailsList from dataBeanXList. It holds the same objects in the same
     * order.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.FireBean> errorWaterBanList;// 检测异常详情
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.FireBean> dataBeanXList;// 火项项总数
    /**
     * Keywords separated by "|", for example "更换|钣金". It must not be null, because specialContents
     * splits it each time a non-blank project, material or other value is bound.
     */
    private String maintenanceSpecialField;
    private Context context;

    public GradePengZhuangFireAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.FireBean> dataBeanXList, String maintenanceSpecialField, Context context) {
        this.dataBeanXList = dataBeanXList;
        this.maintenanceSpecialField = maintenanceSpecialField;
        this.context = context;
        // Runs after dataBeanXList is set, because it iterates that list; a null list throws
        // NullPointerException here.
        getErrorDetailsList();
    }


    /**
     * After the flag changes, notifyDataSetChanged makes the RecyclerView ask getItemCount again
     * and rebind every row from the newly selected list.
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        notifyDataSetChanged();
    }

    /**
     * Keeps only status exactly 0, so status 1 and any other value are excluded. The filter is not
     * re-run later, so it reflects the items present at construction.
     */
    private void getErrorDetailsList() {
        List<GradePengZhuangBean.DataBeanXX.StateDataBean.FireBean> errorQueryTextBeens = new ArrayList<>();
        for (GradePengZhuangBean.DataBeanXX.StateDataBean.FireBean waterBean : dataBeanXList) {
            if (waterBean.getStatus() == 0) {
                errorQueryTextBeens.add(waterBean);
            }
        }

        this.errorWaterBanList = errorQueryTextBeens;
    }

    /**
     * Shared by getItemCount and onBindViewHolder so that positions always index the list that was
     * counted.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.FireBean> getFireTextBeans() {
        return isShowNormalDetails ? dataBeanXList : errorWaterBanList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_record, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * 参数1：更新的ViewHolder
     * 参数2：数据position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is below getItemCount, computed from the same list, so get stays in range as
        // long as the flag is unchanged.
        GradePengZhuangBean.DataBeanXX.StateDataBean.FireBean queryTextBean = getFireTextBeans().get(position);
        // Because rows are recycled, each branch sets every color it uses. A status other than 0
        // or 1 keeps whatever colors the row last had.
        if (queryTextBean.getStatus() == 0) {
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.bg_error_red));//红色背景色
            int errorRed = context.getResources().getColor(R.color.line_color_red);
            // The inner content box gets its own background for status 0 and is set back to white
            // for status 1, so a recycled row does not keep the error tint.
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.fffef4f3);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);
        } else if (queryTextBean.getStatus() == 1) {
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.main_white));//正常隐形
            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.main_white);
            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        // Blank values set an empty string so that a recycled row does not show the previous
        // item's date, mileage or type.
        if (StringUtils.isNotBlank(queryTextBean.getDate())){
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        } else {
            holder.txtRecordDetailsTime.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getMileage())){
            // The unit is appended directly, so mileage "3500" shows as "3500公里".
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage()+"公里");
        } else {
            holder.txtRecordDetailsMileage.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getType())){
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }
        // 异常信息判断
        if (StringUtils.isNotBlank(queryTextBean.getProject())) {
            // "项目:" is three characters, matching the bold range 0 to 3 in setSpecialColor. A
            // blank project gets the plain placeholder "项目:--" instead.
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:" + queryTextBean.getProject(), queryTextBean.getStatus(), specialContents()));
        } else {
            holder.txtRecordDetailsTitle.setText("项目:--");
        }

        if (StringUtils.isNotBlank(queryTextBean.getMaterial())) {
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:" + queryTextBean.getMaterial(),
                    queryTextBean.getStatus(), specialContents()));
        } else {
            holder.txtRecordDetailsUsed.setText("材料:--");
        }
        if (StringUtils.isNotBlank(queryTextBean.getOther())) {
            // A blank other value shows the placeholder "其他:--" rather than hiding the line.
            holder.txt_record_record_used_other.setText(setSpecialColor("其他:" + queryTextBean.getOther(), queryTextBean.getStatus(), specialContents()));
        } else {
            holder.txt_record_record_used_other.setText("其他:--");
        }

    }

    @Override
    public int getItemCount() {
        return getFireTextBeans().size();
    }

    /**
     * Bolds the first three characters and, only when status is 0, spans each occurrence of each
     * keyword with red. For example, keywords "更换|钣金" and content "材料:钣金件,更换件" give red spans from
     * 3 to 5 and from 7 to 9. Content must have at least three characters, which every caller
     * ensures by prefixing a three-character label.
     */
    private SpannableStringBuilder setSpecialColor(String content, int status, ArrayList<String> specialContents) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);

        // 标签前缀（如"项目:"）加粗
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        if (status == 0) {
            for (String spectialContent : specialContents) {
                // An empty keyword, which split produces for an empty field or for a leading or
                // doubled "|", is skipped. It would match at startIndex without moving it, so the
                // while loop would never end.
                if (!spectialContent.isEmpty() && content.contains(spectialContent)) {
                    // Searching from index 3 keeps the label text from ever being colored.
                    int startIndex = 3;
                    while (content.indexOf(spectialContent, startIndex) != -1) {
                        startIndex = content.indexOf(spectialContent, startIndex);
                        spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)),
                                startIndex, startIndex + spectialContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Continuing after the end of the match yields non-overlapping spans. For
                        // example, keyword "aa" in "其他:aaa" colors only indices 3 and 4.
                        startIndex += spectialContent.length();
                    }
                }
            }
        }


        return spanBuilder;
    }

    private ArrayList<String> specialContents() {
        ArrayList<String> errorList = new ArrayList<>();
        // The pipe is escaped because split takes a regular expression. Trailing empty pieces are
        // dropped and leading or inner ones are kept, so "更换||钣金" gives "更换", "" and "钣金".
        String[] spectial = maintenanceSpecialField.split("\\|");
        for (String spcialItem : spectial) {
            errorList.add(spcialItem);
        }
        return errorList;
    }

    /**
     * Caches the eight views of one item_grade_record row when it is inflated, so binding only
     * sets their content.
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
            txt_record_record_used_other = (TextView)itemView.findViewById(R.id.txt_record_record_used_other);
        }
    }
}
