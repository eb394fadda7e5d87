/*
 * Binds a list of record entries into RecyclerView rows, each showing a date, a mileage, a type
 * and up to three labelled lines: project, materials and other. Entries with status 0 are drawn
 * with a red background, red text and an abnormal icon, and entries with status 1 with a white
 * background, blue text and a normal icon. The constructor builds the status-0 subset once, and
 * setIsShowNormalDetails switches the rows between the full list and that subset. Both
 * getItemCount and onBindViewHolder read the active list through getTextBeans, so the count and
 * the positions always agree. Each labelled line goes through setSpecialColor, which bolds the
 * label and, for status 0, colours configured keywords red.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.PengZhuangMode;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RecordPengZhuangAdapter extends RecyclerView.Adapter<RecordPengZhuangAdapter.ViewHolder> {

    private Context context;
    /**
     * When true the rows come from every entry; when false they come only from the status-0
     * entries. It starts true, so a new adapter shows every entry.
     */
    private boolean isShowNormalDetails = true;
    private List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.QueryTextBean> queryTextBeans;
    /**
     * Status-0 subset of queryTextBeans, built once by the constructor in a separate list, so
     * entries added to or removed from the source list later do not show up here.
     */
    private List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.QueryTextBean> errorTextBeans;

    public RecordPengZhuangAdapter(List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.QueryTextBean> queryTextBeens, Context context) {
        this.queryTextBeans = queryTextBeens;
        // The source list is iterated here, so a null list throws NullPointerException; this step
        // reads only queryTextBeans, so it does not depend on context being assigned yet.
        this.getErrorDetailsList();
        this.context = context;
    }

    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        // Every row is reloaded because switching lists changes both the item count and which
        // entry sits at each position.
        this.notifyDataSetChanged();
    }

    /**
     * Source order is kept: for entries with statuses 1, 0, 0 the result holds the second and the
     * third, and an empty source gives an empty list.
     */
    private void getErrorDetailsList() {
        List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.QueryTextBean> errorQueryTextBeens = new ArrayList<>();
        for (PengZhuangMode.DataBeanXX.MainDataBean.DataBean.QueryTextBean queryTextBean : queryTextBeans) {
            if (queryTextBean.getStatus() == 0) {
                errorQueryTextBeens.add(queryTextBean);
            }
        }
        this.errorTextBeans = errorQueryTextBeens;
    }

    private List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.QueryTextBean> getTextBeans() {
        return isShowNormalDetails ? queryTextBeans : errorTextBeans;
    }

    @Override
    public RecordPengZhuangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_record_details, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecordPengZhuangAdapter.ViewHolder holder, final int position) {

        // position indexes whichever list is active, not the full list; in the status-0 view,
        // position 0 is the first status-0 entry.
        final PengZhuangMode.DataBeanXX.MainDataBean.DataBean.QueryTextBean queryTextBean = getTextBeans().get(position);
        // Only statuses 0 and 1 set any styling; any other value leaves the backgrounds, icon and
        // text colours as the holder's last bind left them.
        if (queryTextBean.getStatus() == 0) {
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.bg_error_red));
            int errorRed = context.getResources().getColor(R.color.line_color_red);
            holder.imgRecordDetailsIcon.setImageResource(R.drawable.report_report_abnormal);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.drawable.border_left_gray_error);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);

        } else if (queryTextBean.getStatus() == 1) {
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.imgRecordDetailsIcon.setImageResource(R.drawable.report_report_normal);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.drawable.border_left_gray_normal);
            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        // Blank fields clear the text, so a recycled row never shows another entry's value.
        if (StringUtils.isNotBlank(queryTextBean.getDate())) {
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        } else {
            holder.txtRecordDetailsTime.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getMileage())) {
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage());
        } else {
            holder.txtRecordDetailsMileage.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getType())) {
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getDetail())) {
            // The label is two characters plus a colon, which is exactly the three characters that
            // setSpecialColor makes bold.
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:" + queryTextBean.getDetail(), queryTextBean.getStatus()));
        } else {
            holder.txtRecordDetailsTitle.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getMaterials())) {
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:" + queryTextBean.getMaterials(), queryTextBean.getStatus()));
        } else {
            holder.txtRecordDetailsUsed.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getOther())) {
            holder.txt_record_record_used_other.setText(setSpecialColor("其他:" + queryTextBean.getOther(), queryTextBean.getStatus()));
        } else {
            holder.txt_record_record_used_other.setText("");
        }
    }

    /**
     * 特殊内容高亮显示
     */
    private SpannableStringBuilder setSpecialColor(String str, int status) {
        // The keyword array is read from resources on every call, and the red colour is looked up
        // again for each match.
        String[] keywordArray = context.getResources().getStringArray(R.array.record_special_content);

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//粗体
        // Bolds indexes 0 to 3, so it relies on the caller putting a three-character label at the
        // front of str.
        builder.setSpan(styleSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start, end;

        // Only status 0 gets keyword colouring; any other status returns the string with just the
        // bold label.
        if (status == 0) {
            for (String keyword : keywordArray) {
                if (str.contains(keyword)) {
                    // The search starts after the label, so a keyword that appears only in the
                    // label stays uncoloured. Matches are coloured without overlap: for keyword
                    // "AB" in "项目:ABAB", the first match spans 3 to 5, the next search from 5
                    // spans 5 to 7, and the search from 7 returns -1, which ends the loop.
                    start = 3;
                    while (str.indexOf(keyword, start) != -1) {
                        start = str.indexOf(keyword, start);
                        end = start + keyword.length();
                        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = end;
                    }
                }
            }
        }
        return builder;
    }

    @Override
    public int getItemCount() {
        // Reads the same active list as onBindViewHolder, so the count changes whenever
        // setIsShowNormalDetails switches lists.
        return getTextBeans().size();
    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets values on the cached
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rllRecordDetailsBox;
        ImageView imgRecordDetailsIcon;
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
            imgRecordDetailsIcon = (ImageView) itemView.findViewById(R.id.img_record_details_icon);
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
