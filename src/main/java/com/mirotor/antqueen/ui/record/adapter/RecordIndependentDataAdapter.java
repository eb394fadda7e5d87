/*
 * Binds one record's independent detail rows into a RecyclerView, styling each row red when its
 * status is 0 and blue when it is 1. The constructor keeps the full list and builds a second list
 * holding only the status-0 entries. getTextBeans picks between the two lists by the
 * isShowNormalDetails flag. Both getItemCount and onBindViewHolder go through it, so the count and
 * the bound rows come from the same list. Labelled text fields get a bold three-character prefix,
 * and in status-0 rows every phrase from the record_special_content string array is also coloured
 * red.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class RecordIndependentDataAdapter extends RecyclerView.Adapter<RecordIndependentDataAdapter.ViewHolder> {
    /**
     * Full list as passed to the constructor; it must not be null, because getErrorDetailsList
     * iterates it straight away.
     */
    private List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.IndependentTextBean> queryTextBeans;
    /**
     * Status-0 subset of queryTextBeans, built once in the constructor, so later changes to the
     * passed list are not reflected here.
     */
    private List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.IndependentTextBean> errorTextBeans;
    private Context context;

    /**
     * Starts true, so every row is shown until setIsShowNormalDetails(false) switches to the
     * error-only list.
     */
    private boolean isShowNormalDetails=true;

    /**
     * 切换该条记录的显示详情，false为只显示有异常的数据，true为显示全部数据
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        // The backing list is swapped as a whole and the item count may change, so the whole view
        // is rebound.
        notifyDataSetChanged();
    }

    public RecordIndependentDataAdapter(List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.IndependentTextBean> textBeans , Context context){

        this.queryTextBeans = textBeans;
        //获取异常的数据
        getErrorDetailsList();
        this.context = context;
    }
    private void getErrorDetailsList(){
        //t添加错误的数据
        ArrayList<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.IndependentTextBean> errorQueryTextBeens = new ArrayList<>();
        // Keeps the original order; for example, statuses [1,0,1,0] give a two-item list holding
        // the second and fourth entries.
        for (PengZhuangMode.DataBeanXX.MainDataBean.DataBean.IndependentTextBean queryTextBean : queryTextBeans) {
            if (queryTextBean.getStatus()==0){
                errorQueryTextBeens.add(queryTextBean);
            }
        }
        errorTextBeans = errorQueryTextBeens;
    }
    private List<PengZhuangMode.DataBeanXX.MainDataBean.DataBean.IndependentTextBean> getTextBeans(){
        // Single switch point used by both getItemCount and onBindViewHolder, which keeps
        // positions and size consistent with each other.
        return isShowNormalDetails ? queryTextBeans : errorTextBeans;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_record_details,null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PengZhuangMode.DataBeanXX.MainDataBean.DataBean.IndependentTextBean queryTextBean = getTextBeans().get(position);
        // Both branches set every styled view, so a recycled holder fully takes on the new row's
        // colours, icon and border.
        if (queryTextBean.getStatus()==0){//错误的数据
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.bg_error_red));
            int errorRed = context.getResources().getColor(R.color.line_color_red);
            holder.imgRecordDetailsIcon.setImageResource(R.drawable.report_report_abnormal);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.drawable.border_left_gray_error);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);
        }else if (queryTextBean.getStatus()==1){//正常的数据
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.imgRecordDetailsIcon.setImageResource(R.drawable.report_report_normal);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.drawable.border_left_gray_normal);
            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        // Blank fields are cleared, so a recycled holder does not show the previous row's text.
        if (StringUtils.isNotBlank(queryTextBean.getDate())){
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        }else {
            holder.txtRecordDetailsTime.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getMileage())){
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage()+"");
        }else {
            holder.txtRecordDetailsMileage.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getType())){
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        }else {
            holder.txtRecordDetailsInfo.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getDetail())){
            // The label prefix is exactly three characters, matching the bold span and the search
            // start in setSpecialColor.
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:"+queryTextBean.getDetail(), queryTextBean.getStatus()));
        }else {
            holder.txtRecordDetailsTitle.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getMaterials())){
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:"+queryTextBean.getMaterials(), queryTextBean.getStatus()));
        }else {
            holder.txtRecordDetailsUsed.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getOther())){
            holder.txt_record_record_used_other.setText(setSpecialColor("其他:"+queryTextBean.getOther(), queryTextBean.getStatus()));
        }else {
            holder.txt_record_record_used_other.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Follows the toggle: after setIsShowNormalDetails(false) only status-0 rows are counted.
        return getTextBeans().size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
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
            txtRecordDetailsInfo = (TextView)itemView.findViewById(R.id.txt_record_details_info);
            rllRecordDetailsContentBox = (RelativeLayout)itemView.findViewById(R.id.rll_record_details_content_box);
            txtRecordDetailsTitle = (TextView)itemView.findViewById(R.id.txt_record_record_title);
            txtRecordDetailsUsed = (TextView)itemView.findViewById(R.id.txt_record_record_used);
            txt_record_record_used_other = (TextView)itemView.findViewById(R.id.txt_record_record_used_other);
        }
    }


    /**
     * 特殊字符变红和加粗
     */
    private  SpannableStringBuilder setSpecialColor(String name, int status) {
        // Phrases to highlight, read from resources on every call, which means once per labelled
        // field bound.
        String[] spectialArray = context.getResources().getStringArray(R.array.record_special_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        StyleSpan StyleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // Bolds characters 0 to 2, the label prefix such as 项目:, and 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. This needs name to have at least three characters,
        // which the callers' prefixes always provide.
        builder.setSpan(StyleSpan, 0, 3, 33);


        //判断设置文字的颜色，,正常的不处理
        if (status==0){
            for (String spectialContent : spectialArray) {
                if (name.contains(spectialContent)){
                    //循环查找特殊字符,并设置字体颜色
                    int indexStar = 3;
                    // The search starts at 3 so the label is never matched, and each match
                    // advances the start past itself, so matches do not overlap. Example: name
                    // 材料:机油机油 with phrase 机油 colours [3,5) and then [5,7), after which indexOf
                    // from 7 returns -1 and the loop ends.
                    while (name.indexOf(spectialContent, indexStar)!=-1){
                        int indexEnd = name.indexOf(spectialContent, indexStar);
                        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)), indexEnd, indexEnd + spectialContent.length(), 33);
                        //进行从新赋值
                        indexStar = indexEnd + spectialContent.length();
                    }
                }
            }
        }
        return builder;
    }


}
