/*
 * Shows maintenance record entries in a RecyclerView. setIsShowNormalDetails switches between all
 * entries and only the entries with status 0. The constructor builds the status-0 subset once, and
 * getTextBeans picks the active list for both getItemCount and onBindViewHolder, so the two always
 * agree. Rows with status 0 get red styling and rows with status 1 get blue. The item, material
 * and other fields are built as spans with a bold label, and for status 0 any configured keyword
 * is also coloured red.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.WeibaoSuessMode;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RecordDuliDataAdapter extends RecyclerView.Adapter<RecordDuliDataAdapter.ViewHolder> {

    private Context context;

    private boolean isShowNormalDetails = true; //  默认查看所有明细
    private List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean> queryTextBeans;
    /**
     * This is a separate list made once in the constructor. Entries added to queryTextBeans later
     * never appear in it.
     */
    private List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean> errorTextBeans;

    public RecordDuliDataAdapter(List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean> queryTextBeans , Context context) {
        this.queryTextBeans = queryTextBeans;
        // The filter runs before context is assigned; this order works because the filter does not
        // use context. queryTextBeans must not be null, or the loop throws.
        getErrorDetailsList();

        this.context = context;
    }

    /**
     * notifyDataSetChanged is needed because both the row count and the row contents change with
     * the switch.
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails){
        this.isShowNormalDetails = isShowNormalDetails;
        notifyDataSetChanged();
    }

    /**
     * Keeps status-0 entries in their original order. For example, statuses [1, 0, 1, 0] give a
     * two-entry subset made of the second and fourth entries.
     */
    private void getErrorDetailsList(){
        ArrayList<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean> errorQueryTextBeens = new ArrayList<>();
        for (WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean queryTextBean : queryTextBeans){
            if(queryTextBean.getStatus() == 0){
                errorQueryTextBeens.add(queryTextBean);
            }
        }

        errorTextBeans = errorQueryTextBeens;
    }

    private List<WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean> getTextBeans(){
        return isShowNormalDetails ? queryTextBeans : errorTextBeans;
    }

    @Override
    public RecordDuliDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout_* attributes on the item's root
        // element are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_record_details, null);
        return new RecordDuliDataAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecordDuliDataAdapter.ViewHolder holder, int position) {
        // The position indexes whichever list is active, so the same position can show a different
        // entry after a switch.
        WeibaoSuessMode.DataBeanX.MainDataBean.DataBean.IndependentTextBean queryTextBean = getTextBeans().get(position);

        // Statuses other than 0 and 1 set no background, icon or colour. A reused holder then
        // keeps the styling of the entry it showed before.
        if(queryTextBean.getStatus() == 0){
            holder.rllRecordDetailsBox.setBackgroundColor( context.getResources().getColor(R.color.bg_error_red));

            int errorRed = context.getResources().getColor(R.color.line_color_red);
            holder.imgRecordDetailsIcon.setImageResource(R.drawable.report_report_abnormal);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.drawable.border_left_gray_error);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);

        }else if(queryTextBean.getStatus() == 1){
            holder.rllRecordDetailsBox.setBackgroundColor( context.getResources().getColor(R.color.main_white));

            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.imgRecordDetailsIcon.setImageResource(R.drawable.report_report_normal);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.drawable.border_left_gray_normal);

            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        // A blank field clears its text, so a recycled row keeps no old text.
        if(StringUtils.isNotBlank(queryTextBean.getDate())){
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        }else{
            holder.txtRecordDetailsTime.setText("");
        }

        if(StringUtils.isNotBlank(queryTextBean.getMileage())){
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage()+"");
        }else{
            holder.txtRecordDetailsMileage.setText("");
        }

        if(StringUtils.isNotBlank(queryTextBean.getType())){
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        }else{
            holder.txtRecordDetailsInfo.setText("");
        }

        if(StringUtils.isNotBlank(queryTextBean.getDetail())){
            // setSpecialColor makes the label bold and, for status 0, colours keywords red.
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:"+queryTextBean.getDetail(),queryTextBean.getStatus()));
        }else{
            holder.txtRecordDetailsTitle.setText("");
        }

        if(StringUtils.isNotBlank(queryTextBean.getMaterials())){
            holder.txtRecordDetailsUsed.setText(setSpecialColor("材料:"+queryTextBean.getMaterials(),queryTextBean.getStatus()));
        }else{
            holder.txtRecordDetailsUsed.setText("");
        }

        if(StringUtils.isNotBlank(queryTextBean.getOther())){
            holder.txt_record_record_used_other.setText(setSpecialColor("其他:"+queryTextBean.getOther(), queryTextBean.getStatus()));
        }else{
            holder.txt_record_record_used_other.setText("");
        }

    }

    @Override
    public int getItemCount() {

        // Logs the count every time RecyclerView asks for it.
        Log.d("RecordDuliDataAdapter" , "getTextBeans().size():"+getTextBeans().size());

        return getTextBeans().size();
    }

    /**
     * Child views are looked up once, when the holder is created, and reused on every bind.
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
        TextView txt_record_record_used_other ;


        public ViewHolder(View itemView) {
            super(itemView);

            this.rllRecordDetailsBox = itemView.findViewById(R.id.rll_record_details_box);
            this.imgRecordDetailsIcon = itemView.findViewById(R.id.img_record_details_icon);
            this.txtRecordDetailsTime = itemView.findViewById(R.id.txt_record_details_time);
            this.txtRecordDetailsMileage = itemView.findViewById(R.id.txt_record_details_mileage);
            this.txtRecordDetailsInfo = itemView.findViewById(R.id.txt_record_details_info);
            this.rllRecordDetailsContentBox =itemView.findViewById(R.id.rll_record_details_content_box);
            this.txtRecordDetailsTitle =itemView.findViewById(R.id.txt_record_record_title);
            this.txtRecordDetailsUsed =itemView.findViewById(R.id.txt_record_record_used);
            this.txt_record_record_used_other = itemView.findViewById(R.id.txt_record_record_used_other);
        }
    }

    //*****--------------- 文字变色-------------

    private SpannableStringBuilder setSpecialColor(String content , int status  ){

        // The keyword list is read from resources on each call.
        String[] specialContents=context.getResources().getStringArray(R.array.record_special_content);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        // The bold span always covers 3 characters, the length of "项目:". That is also the length
        // of "材料:" and "其他:", so each label is bolded in full whatever the prefix.
        spanBuilder.setSpan(styleSpan, 0, "项目:".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only entries with status 0 get keyword colouring.
        if(status == 0){
            for(String spectialContent : specialContents){
                // contains skips the search loop for keywords that do not appear at all.
                if(content.contains(spectialContent)){
                    // The search starts after the 3-character label. Each pass finds the next
                    // match, colours it, and moves the start past it. For keyword "ab" in
                    // "项目:ab-ab", the first match is at 3 and spans 3 to 5; the start moves to 5;
                    // the next match is at 6 and spans 6 to 8; the start moves to 8 and the search
                    // then returns -1.
                    for(int startIndex = "项目:".length(); content.indexOf(spectialContent , startIndex) != -1 ; startIndex = startIndex + spectialContent.length()){
                        startIndex = content.indexOf(spectialContent , startIndex);
                        // A new span object is made for each match, because setting the same span
                        // object again moves it instead of adding a second one.
                        ForegroundColorSpan fSpan = new ForegroundColorSpan( context.getResources().getColor(R.color.main_red));
                        spanBuilder.setSpan(fSpan, startIndex, startIndex+spectialContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        return spanBuilder;
    }
}
