/*
 * Shows recall records as RecyclerView rows, either all of them or only the ones with status 0.
 * The constructor copies the status-0 records into a second list once. setIsShowNormalDetails
 * picks which list getFireTextBeans returns. getItemCount and onBindViewHolder both read through
 * getFireTextBeans, so the row count and the bound rows always come from the same list. Status 0
 * rows are drawn in red and status 1 rows in white and blue. For status 0, the project, material
 * and other lines also get each "|"-separated keyword from maintenanceSpecialField colored red.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class GradePengZhuangZhaoHuiAdapter extends RecyclerView.Adapter<GradePengZhuangZhaoHuiAdapter.ViewHolder>{
    /**
     * Kept by reference from the constructor; it is the list shown when isShowNormalDetails is
     * true.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.RecallBean> dataBeanXList; //  报告数据
    /**
     * Holds only the status-0 entries of dataBeanXList. It is built once in the constructor, so it
     * reflects dataBeanXList as it was at that moment.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.RecallBean> errorDataBanList;//  事故数据

    /**
     * Starts as true, so every record is shown until the caller switches to the status-0 list.
     */
    private boolean isShowNormalDetails  = true;//  是否显示明细详情信息
    private Context context ;
    /**
     * Must be non-null whenever a project, material or other text is non-blank, because
     * specialContents calls split on it during binding.
     */
    private String maintenanceSpecialField;

    public GradePengZhuangZhaoHuiAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.RecallBean> dataBeanXList, String maintenanceSpecialField ,Context context ) {
        this.dataBeanXList = dataBeanXList;
        this.maintenanceSpecialField = maintenanceSpecialField;
        this.context = context ;
        // Must run after dataBeanXList is assigned, because it iterates that list; a null list
        // throws here.
        getErrorDetailsList();
    }

    /***
     *  是否显示正常的事故列表
     * @param isShowNormalDetails
     * 是否显示明细
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails){
        this.isShowNormalDetails = isShowNormalDetails ;
        // A full refresh is needed because the two lists can differ in length, so the row count
        // itself may change.
        notifyDataSetChanged();
    }

    /***
     * 处理里面的数据
     */
    private void getErrorDetailsList( ){
        List<GradePengZhuangBean.DataBeanXX.StateDataBean.RecallBean> errorQueryTextBeens = new ArrayList<>();
        for (GradePengZhuangBean.DataBeanXX.StateDataBean.RecallBean waterBean : dataBeanXList){
            // Only status 0 counts as abnormal; status 1 and any other value are left out.
            if (waterBean.getStatus() == 0){
                errorQueryTextBeens.add(waterBean);
            }
        }
        errorDataBanList = errorQueryTextBeens;
    }


    /***
     * 获取绑定的数据
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.RecallBean> getFireTextBeans(){
        // Example: with 5 records of which 2 have status 0, this returns 5 rows when the flag is
        // true and 2 when it is false.
        return isShowNormalDetails ? dataBeanXList : errorDataBanList ;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item layout's root element are not
        // applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_record, null);
        return new ViewHolder(itemView) ;
    }

    /**
     * Holders are recycled, so every field is set on each bind. A status other than 0 or 1 sets no
     * colors, so such a row keeps the colors of its previous binding.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 处理UI 显示内容
        GradePengZhuangBean.DataBeanXX.StateDataBean.RecallBean queryTextBean = getFireTextBeans().get(position) ;
        // 事故正常和异常的背景加载
        if (queryTextBean.getStatus() == 0){// 异常
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.bg_error_red));
            int errorRed =  context.getResources().getColor(R.color.line_color_red);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.fffef4f3);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);
        }else if (queryTextBean.getStatus() == 1){// 正常
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.main_white);
            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        // 时间
        if (StringUtils.isNotBlank(queryTextBean.getDate())){
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        }else {
            // Clearing the text explicitly stops a recycled row from showing the previous record's
            // date.
            holder.txtRecordDetailsTime.setText("");
        }
        // 公里数
        if (StringUtils.isNotBlank(queryTextBean.getMileage())){
            // Example: a mileage of "12000" is shown as "12000公里".
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage()+ "公里");
        }else {
            holder.txtRecordDetailsMileage.setText("");
        }
        // 简介
        if (StringUtils.isNotBlank(queryTextBean.getType())){
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        }else {
            holder.txtRecordDetailsInfo.setText("");
        }
        // 项目
        if (StringUtils.isNotBlank(queryTextBean.getProject())){
            // The three-character label "项目:" is prepended so that setSpecialColor can bold
            // characters 0 to 3 and start its keyword search after the label.
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:"+queryTextBean.getProject(),queryTextBean.getStatus(),specialContents()));
        }else {
            holder.txtRecordDetailsTitle.setText("项目:--");
        }

        if (StringUtils.isNotBlank(queryTextBean.getMaterial())){
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:"+queryTextBean.getMaterial(),queryTextBean.getStatus(),specialContents()));
        }else {
            holder.txtRecordDetailsUsed.setText("材料:--");
        }

        if (StringUtils.isNotBlank(queryTextBean.getOther())){
            holder.txt_record_record_used_other.setText(setSpecialColor("其他:"+queryTextBean.getOther(),queryTextBean.getStatus(),specialContents()));
        }else {
            holder.txt_record_record_used_other.setText("其他:--");
        }

    }

    @Override
    public int getItemCount() {
        return getFireTextBeans().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rllRecordDetailsBox;
        TextView txtRecordDetailsTime; //  时间
        TextView txtRecordDetailsMileage;// 里程、公里
        TextView txtRecordDetailsInfo; //  详情
        RelativeLayout rllRecordDetailsContentBox; //  条目内容区：项目、材料、其他

        TextView txtRecordDetailsTitle; // 项目
        TextView txtRecordDetailsUsed; // 材料
        TextView txt_record_record_used_other; // 其他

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

    /***
     * 设置字体颜色
     * @param content 显示的文字
     * @param status 状态，0 为异常
     * @param specialContents 需要标红的关键词
     * @return 带样式的文字
     */
    private SpannableStringBuilder setSpecialColor(String content, int status,ArrayList<String> specialContents){
        // The bold span covers indices 0 to 3, so content must have at least 3 characters. Every
        // caller meets this by prefixing a 3-character label to a non-blank value.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
        // 字体加粗
        spanBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD) , 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Keywords are highlighted only for status 0; other rows keep just the bold label.
        if(status == 0){
            //  循环判断关键词颜色是否标红
            for(String spectialContent : specialContents){
                // Empty keywords are skipped. indexOf of "" always returns startIndex, and adding
                // its length of 0 would never move the search forward, so the loop would not end.
                if (!spectialContent.isEmpty() && content.contains(spectialContent)){
                    // The search starts after the 3-character label, so a keyword that also
                    // appears in the label is not colored there.
                    int startIndex = 3;
                    while (content.indexOf(spectialContent , startIndex) != -1){
                        startIndex = content.indexOf(spectialContent , startIndex);
                        // 设置标记字体颜色
                        spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)), startIndex, startIndex + spectialContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Moving past the match keeps matches from overlapping. Example: for
                        // "项目:ab ab" and keyword "ab", the code colors 3 to 5, then 6 to 8, then
                        // indexOf returns -1 and the loop stops.
                        startIndex += spectialContent.length();
                    }
                }
            }
        }
        return spanBuilder;
    }

    /***
     * 将关键词分割循环遍历字符串的集合
     * @return
     * 关键词信息集合
     */
    private ArrayList<String>  specialContents(){
        // The list is rebuilt on every call, which happens once for each non-blank field of each
        // bound row.
        ArrayList<String> spcicalList = new ArrayList<>();
        // split takes a regular expression, so the pipe is escaped. Trailing empty pieces are
        // dropped, while leading or middle ones such as those from "a||b" are kept and later
        // skipped.
        String[] special = maintenanceSpecialField.split("\\|");
        for (String spcialItem : special){
            spcicalList.add(spcialItem);
        }
        return  spcicalList ;
    }

}
