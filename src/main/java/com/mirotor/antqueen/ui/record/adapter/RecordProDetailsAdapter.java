/*
 * Binds professional record entries into RecyclerView rows showing a date, a mileage taken from
 * getKilm, a remark, labelled project and material lines, and an underlined link for photos.
 * Entries with status 0 are drawn with a red background, red text and an abnormal icon, and
 * entries with status 1 with a white background, blue text and a normal icon. The constructor
 * builds the status-0 subset once, and setIsShowNormalDetails switches the rows between the full
 * list and that subset through getTextBeans, which counting and binding share. The photo link
 * appears only for entries that have images, and a tap is passed, with the row position and the
 * entry, to the listener given to setPhotoListener.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.mirotor.antqueen.model.httpdata.MaintenanceQuickRecordDetails;
import com.mirotor.antqueen.ui.record.listener.OnItemPhotoListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 专业版维保记录详情List Adapter
 */

public class RecordProDetailsAdapter extends RecyclerView.Adapter<RecordProDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * When true the rows cover every entry; when false they cover only status-0 entries.
     */
    private boolean isShowNormalDetails = true;//展开折叠状态
    private List<MaintenanceQuickRecordDetails.ListBean.QueryTextBean> queryTextBeans;
    /**
     * Status-0 subset of queryTextBeans, filled once in the constructor in its own list, so later
     * changes to the source list are not reflected here.
     */
    private List<MaintenanceQuickRecordDetails.ListBean.QueryTextBean> errorTextBeans;

    /**
     * Gets photo-link taps; the click handler calls it directly, so setPhotoListener is expected
     * to be called before rows are tapped.
     */
    private OnItemPhotoListener photoListener;

    public RecordProDetailsAdapter(List<MaintenanceQuickRecordDetails.ListBean.QueryTextBean> queryTextBeens, Context context) {
        this.queryTextBeans = queryTextBeens;
        // Iterating the source list here means a null list throws NullPointerException; the filter
        // uses only queryTextBeans, so the order relative to assigning context does not matter.
        this.getErrorDetailsList();
        this.context = context;
    }

    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        // A full reload is needed because the switch changes the item count and the entry at every
        // position.
        this.notifyDataSetChanged();
    }

    public void setPhotoListener(OnItemPhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    /**
     * Keeps source order and adds only entries with status 0: statuses 1, 0, 0 yield the second
     * and third entries, and an empty list yields an empty subset.
     */
    private void getErrorDetailsList() {
        List<MaintenanceQuickRecordDetails.ListBean.QueryTextBean> errorQueryTextBeens = new ArrayList<>();

        for (MaintenanceQuickRecordDetails.ListBean.QueryTextBean queryTextBean : queryTextBeans) {
            if (queryTextBean.getStatus() == 0) {
                errorQueryTextBeens.add(queryTextBean);
            }
        }
        this.errorTextBeans = errorQueryTextBeens;
    }

    private List<MaintenanceQuickRecordDetails.ListBean.QueryTextBean> getTextBeans() {
        // Single switch point for the active list, shared by getItemCount and onBindViewHolder so
        // they never disagree.
        return isShowNormalDetails ? queryTextBeans : errorTextBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView without adding it as a child, since RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_record_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // position is an index into the active list, so in the status-0 view it counts only
        // status-0 entries.
        final MaintenanceQuickRecordDetails.ListBean.QueryTextBean queryTextBean = getTextBeans().get(position);

        // Only statuses 0 and 1 change styling; any other status keeps the colours, icon and
        // backgrounds from the holder's previous bind.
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

        // Blank values clear the old text, so a recycled holder shows no stale data.
        if (StringUtils.isNotBlank(queryTextBean.getDate())) {
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        } else {
            holder.txtRecordDetailsTime.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getKilm())) {
            holder.txtRecordDetailsMileage.setText(queryTextBean.getKilm());
        } else {
            holder.txtRecordDetailsMileage.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getRemark())) {
            holder.txtRecordDetailsInfo.setText(queryTextBean.getRemark());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }

        // The label is three characters long, matching the fixed range that setSpecialColor bolds.
        if (StringUtils.isNotBlank(queryTextBean.getDetail())) {
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:" + queryTextBean.getDetail(), queryTextBean.getStatus()));
        } else {
            holder.txtRecordDetailsTitle.setText("");
        }

        if (StringUtils.isNotBlank(queryTextBean.getCailiao())) {
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:" + queryTextBean.getCailiao(), queryTextBean.getStatus()));
        } else {
            holder.txtRecordDetailsUsed.setText("");
        }

        //更多图片
        holder.txtDetailsImg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        // setFlags replaces the paint's whole flag set with the underline flag, so anti-aliasing
        // has to be switched back on after it; swapping these two lines would leave the text
        // underlined but not anti-aliased.
        holder.txtDetailsImg.getPaint().setAntiAlias(true);// 抗锯齿
        // A null or empty image list hides the link with GONE, so it takes up no space in the row.
        if (queryTextBean.getImgList() != null && queryTextBean.getImgList().size() > 0) {
            holder.txtDetailsImg.setVisibility(View.VISIBLE);
        } else {
            holder.txtDetailsImg.setVisibility(View.GONE);
        }

        // Each bind sets a new listener that replaces the old one, so a recycled holder reports
        // the position and entry from its latest bind rather than an earlier one.
        holder.txtDetailsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoListener.itemShowPhoto(position, queryTextBean);
            }
        });
    }

    /**
     * 特殊内容高亮显示
     */
    private SpannableStringBuilder setSpecialColor(String str, int status) {
        // Keywords come from resources on every call, and the red colour is fetched again for each
        // match.
        String[] keywordArray = context.getResources().getStringArray(R.array.record_special_content);

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//粗体
        // Bolds indexes 0 to 3, so str has to start with a three-character label, as every caller
        // supplies.
        builder.setSpan(styleSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start, end;

        // Entries with a status other than 0 get only the bold label.
        if (status == 0) {
            for (String keyword : keywordArray) {
                if (str.contains(keyword)) {
                    // Starting at 3 skips the label, so a keyword found only there is left
                    // uncoloured. Each later match is coloured without overlap: keyword "AB" in
                    // "材料:ABAB" gives spans 3 to 5 and 5 to 7, then indexOf from 7 returns -1 and
                    // the loop stops.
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
        // Counts the active list, so the number changes when setIsShowNormalDetails switches
        // views.
        return getTextBeans().size();
    }

    /**
     * Caches the row's views from one lookup per inflated row, so binding only assigns values.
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

        TextView txtDetailsImg;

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

            txtDetailsImg = (TextView) itemView.findViewById(R.id.txt_details_img);
        }
    }
}
