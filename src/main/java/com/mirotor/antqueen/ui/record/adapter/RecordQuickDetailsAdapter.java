/*
 * Binds quick-maintenance record entries into RecyclerView rows showing a date, a mileage, a type
 * and labelled project, material and other lines. Entries with status 0 are drawn with a red
 * background, red text and an abnormal icon, and entries with status 1 with a white background,
 * blue text and a normal icon. The constructor builds the status-0 subset once, and
 * setIsShowNormalDetails switches the rows between the full list and that subset. Counting and
 * binding both go through getTextBeans, so they always use the same list. setSpecialColor bolds
 * each line's label and, for status 0, turns configured keywords red.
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
import com.mirotor.antqueen.ui.record.bean.WeibaoSuessMode;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 快捷维保版维保记录详情List Adapter
 */

public class RecordQuickDetailsAdapter extends RecyclerView.Adapter<RecordQuickDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * True makes the rows cover all entries; false limits them to entries with status 0. It starts
     * true.
     */
    private boolean isShowNormalDetails = true;
    private List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean> queryTextBeans;
    /**
     * Status-0 entries picked out once at construction into a separate list; entries added to or
     * removed from the source list afterwards are not reflected here.
     */
    private List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean> errorTextBeans;

    public RecordQuickDetailsAdapter(List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean> queryTextBeens, Context context) {
        this.queryTextBeans = queryTextBeens;
        // The source list is iterated here, so a null list throws NullPointerException; the filter
        // needs only queryTextBeans, which is assigned just before.
        this.getErrorDetailsList();
        this.context = context;
    }

    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        // The whole list is refreshed because the count and the entry at each position both change
        // with the switch.
        this.notifyDataSetChanged();
    }

    /**
     * Keeps entries with status 0 in source order: for statuses 0, 1, 0 the subset is the first
     * and third entries, and an empty source yields an empty subset.
     */
    private void getErrorDetailsList() {
        List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean> errorQueryTextBeens = new ArrayList<>();
        for (WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean queryTextBean : queryTextBeans) {
            if (queryTextBean.getStatus() == 0) {
                errorQueryTextBeens.add(queryTextBean);
            }
        }
        this.errorTextBeans = errorQueryTextBeens;
    }

    private List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean> getTextBeans() {
        // The one place that picks the active list, so the item count and the bound entries always
        // come from the same list.
        return isShowNormalDetails ? queryTextBeans : errorTextBeans;
    }

    @Override
    public RecordQuickDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_record_details, null);
        return new RecordQuickDetailsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecordQuickDetailsAdapter.ViewHolder holder, final int position) {

        // position counts within the active list, so in the status-0 view it skips every entry
        // that has another status.
        final WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.QueryTextBean queryTextBean = getTextBeans().get(position);
        // Styling changes only for statuses 0 and 1; for any other value the holder keeps the
        // colours, icon and backgrounds from its previous bind.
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

        // Blank fields are cleared, so a reused holder never shows an earlier entry's text.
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
            // The three-character label lines up with the fixed bold range in setSpecialColor.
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
        // The keyword array is loaded from resources on each call, and the red colour is resolved
        // once per match.
        String[] keywordArray = context.getResources().getStringArray(R.array.record_special_content);

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//粗体
        // Always bolds the first three characters, which relies on the label the caller adds to
        // the front.
        builder.setSpan(styleSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start, end;

        // Keyword colouring applies only to status 0; other entries get just the bold label.
        if (status == 0) {
            for (String keyword : keywordArray) {
                if (str.contains(keyword)) {
                    // Searching from index 3 skips the label, so a keyword that occurs only there
                    // is not coloured. Each match is coloured once without overlap: in "其他:ABAB"
                    // with keyword "AB", spans 3 to 5 and 5 to 7 are set, then indexOf from 7
                    // returns -1 and the loop stops.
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
        // Uses the same active list as binding, so the count follows setIsShowNormalDetails.
        return getTextBeans().size();
    }

    /**
     * Holds references found once per inflated row, so each bind only updates view values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
