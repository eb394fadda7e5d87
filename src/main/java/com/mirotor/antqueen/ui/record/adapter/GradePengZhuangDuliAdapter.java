/*
 * Shows the independent items of a collision report in a RecyclerView, listing either every item
 * or only those with status 0. The constructor builds the status-0 subset once. getTextBeans
 * returns the full list or that subset according to a flag set by setIsShowNormalDetails, and both
 * the item count and binding read through it. Binding colors each row by status and fills date,
 * mileage, type, project, materials and other text. setSpecialColor bolds each three-character
 * label and reddens the keywords from the pipe-separated maintenanceSpecialField in status-0 rows.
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
 *  碰撞独立项
 */
public class GradePengZhuangDuliAdapter extends RecyclerView.Adapter<GradePengZhuangDuliAdapter.ViewHolder> {

    /**
     * Defaults to true, so every item is listed until setIsShowNormalDetails(false) narrows the
     * view to status-0 items.
     */
    private boolean isShowNormalDetails = true;
    /**
     * Subset of indenpendTextBeans that holds the same objects, filled only in the constructor.
     */
    private List<GradePengZhuangBean.DataBeanXX.IndependentTextBean> errorIndenpendTextBeans; // 检测异常详情
    private List<GradePengZhuangBean.DataBeanXX.IndependentTextBean> indenpendTextBeans;// 正常状态详情
    /**
     * Pipe-separated keywords such as "更换|钣金". It must not be null, because specialContents calls
     * split on it whenever a non-blank project, materials or other value is bound.
     */
    private String maintenanceSpecialField;
    private Context context;

    public GradePengZhuangDuliAdapter(String maintenanceSpecialField, Context context, List<GradePengZhuangBean.DataBeanXX.IndependentTextBean> indenpendTextBeans) {
        this.maintenanceSpecialField = maintenanceSpecialField;
        this.context = context;
        this.indenpendTextBeans = indenpendTextBeans;
        // Must follow the assignment of indenpendTextBeans, because the filter iterates it; a null
        // list would throw NullPointerException here.
        getErrorDetailsList();
    }

    /**
     * getItemCount and onBindViewHolder both go through getTextBeans, so the count and the rows
     * switch lists together. notifyDataSetChanged rebinds every visible row.
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        notifyDataSetChanged();
    }

    /**
     * Only status exactly 0 is kept, and the relative order of the items is preserved. This runs
     * once, so the subset reflects the items present at construction.
     */
    private void getErrorDetailsList() {
        List<GradePengZhuangBean.DataBeanXX.IndependentTextBean> errorIndenpendTextBeans = new ArrayList<>();
        for (GradePengZhuangBean.DataBeanXX.IndependentTextBean queryTextBean : indenpendTextBeans){
            if (queryTextBean.getStatus() == 0){
                errorIndenpendTextBeans.add(queryTextBean);
            }
        }
        this.errorIndenpendTextBeans = errorIndenpendTextBeans;
    }

    /**
     * The only place that chooses between the two lists, so a position from getItemCount always
     * indexes the list being bound.
     */
    private List<GradePengZhuangBean.DataBeanXX.IndependentTextBean> getTextBeans() {
        return isShowNormalDetails ? indenpendTextBeans : errorIndenpendTextBeans;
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
        // position comes from the RecyclerView and is below getItemCount, which reads the same
        // list, so get stays in range while the flag is unchanged.
        GradePengZhuangBean.DataBeanXX.IndependentTextBean textBean = getTextBeans().get(position);
        //异常状态有
        if (textBean.getStatus() == 0) {
            // Recycled rows carry earlier colors, so statuses 0 and 1 each set the box and all
            // three header text colors. Any other status leaves them as they were.
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.bg_error_red));
            int errorRed = context.getResources().getColor(R.color.line_color_red);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);
        } else if (textBean.getStatus() == 1) {
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        // Blank or null values are set to an empty string so that text from a previously bound
        // item does not remain in the recycled row.
        if (StringUtils.isNotBlank(textBean.getDate())) {
            holder.txtRecordDetailsTime.setText(textBean.getDate());
        } else {
            holder.txtRecordDetailsTime.setText("");
        }
        if (StringUtils.isNotBlank(textBean.getMileage())) {
            // The unit is appended to the raw value, so mileage "8000" displays as "8000公里".
            holder.txtRecordDetailsMileage.setText(textBean.getMileage() + "公里");
        } else {
            holder.txtRecordDetailsMileage.setText("");
        }
        if (StringUtils.isNotBlank(textBean.getType())) {
            holder.txtRecordDetailsInfo.setText(textBean.getType());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }

        // 异常信息判断
        if (StringUtils.isNotBlank(textBean.getProject())) {
            // The three-character label "项目:" matches the bold range 0 to 3 applied in
            // setSpecialColor. The placeholder "项目:--" is set as plain text without spans.
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:" + textBean.getProject(), textBean.getStatus(), specialContents()));
        } else {
            holder.txtRecordDetailsTitle.setText("项目:--");
        }
        if (StringUtils.isNotBlank(textBean.getMaterials())) {
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:" + textBean.getMaterials(),
                    textBean.getStatus(), specialContents()));
        } else {
            holder.txtRecordDetailsUsed.setText("材料:--");
        }
        // Here a blank other value still shows the line, with the placeholder "其他:--", so the
        // view's visibility is never changed.
        if (StringUtils.isNotBlank(textBean.getOther())) {// 其它描述
            holder.txt_record_record_used_other.setText(setSpecialColor("其他:" + textBean.getOther(),textBean.getStatus(), specialContents()));
        } else {
            holder.txt_record_record_used_other.setText("其他:--");
        }
    }

    @Override
    public int getItemCount() {
        return getTextBeans().size();
    }

    /**
     * Bolds indices 0 to 3 and, when status is 0, colors every occurrence of each keyword red. For
     * example, keyword "喷漆" in "材料:喷漆,补漆,喷漆" gets red spans from 3 to 5 and from 9 to 11. Content
     * must be at least three characters long, which holds because each caller prefixes a
     * three-character label.
     */
    private SpannableStringBuilder setSpecialColor(String content, int status, ArrayList<String> specialContents) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);

        // 标签前缀（如"项目:"）加粗
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (status == 0) {
            for (String spectialContent : specialContents) {
                // Skips empty keywords, which split yields for an empty field or for a leading or
                // doubled "|". An empty keyword would match at startIndex without advancing it, so
                // the loop would never end.
                if (!spectialContent.isEmpty() && content.contains(spectialContent)) {
                    // Starting at 3 leaves the label itself uncolored even when a keyword occurs
                    // in it.
                    int startIndex = 3;
                    while (content.indexOf(spectialContent, startIndex) != -1) {
                        startIndex = content.indexOf(spectialContent, startIndex);
                        spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)),
                                startIndex, startIndex + spectialContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Jumping past the match finds the next occurrence without overlap. For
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
        // The pipe is escaped because split takes a regular expression. Trailing empty strings are
        // dropped and leading or inner ones are kept, so "|更换|" gives "" and "更换".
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
            txt_record_record_used_other = (TextView) itemView.findViewById(R.id.txt_record_record_used_other);
        }
    }
}
