/*
 * Binds the exterior-item records of a grade result into a RecyclerView, one item_grade_record row
 * per bean, colored by status. The constructor keeps the full list and builds the subset whose
 * status is 0 once. setIsShowNormalDetails switches which of the two lists getFireTextBeans
 * returns. Both onBindViewHolder and getItemCount read through it, so the count and the bound rows
 * come from the same list. For status-0 rows, setSpecialColor colors red the '|'-separated
 * keywords from maintenanceSpecialField inside the project, material and other text, after bolding
 * the three-character label.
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

public class GradePengZhuangWaiGuanAdapter extends RecyclerView.Adapter<GradePengZhuangWaiGuanAdapter.ViewHolder> {

    /**
     * Full list as passed in. It is held by reference, so later changes to it show when all rows
     * are displayed.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorBean> dataBeanXList;
    /**
     * Status-0 subset of dataBeanXList, built only by the constructor. It is not rebuilt if the
     * full list changes afterwards.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorBean> errorWaterBanList;
    private Context context;
    /**
     * 是否显示常态详细*/
    private boolean isShowNormalDetails = true;
    /**
     * 保养特殊字段*/
    private String maintenanceSpecialField;

    /**
     * dataBeanXList must be non-null because the filter loop walks it at once.
     * maintenanceSpecialField is split only when a non-blank project, material or other text is
     * bound, and must be non-null by then.
     */
    public GradePengZhuangWaiGuanAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorBean> dataBeanXList,
                                         String maintenanceSpecialField,
                                         Context context) {
        this.dataBeanXList = dataBeanXList;
        this.maintenanceSpecialField=maintenanceSpecialField;
        this.context = context;
        getErrorDetailsList();
    }

    /**
     * True shows all rows and false shows only status-0 rows. The full refresh is needed because
     * the item count changes along with the list.
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        notifyDataSetChanged();
    }


    /**
     * Copies each bean whose status is 0 into a new list, keeping the original order. For example,
     * statuses [0,1,0] give a two-item list holding the first and third beans.
     */
    private void getErrorDetailsList() {
        ArrayList<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorBean> errorQueryTextBeens = new ArrayList<>();
        for (GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorBean waterBean
                : dataBeanXList) {
            if (waterBean.getStatus() == 0) {
                errorQueryTextBeens.add(waterBean);
            }
        }
        this.errorWaterBanList = errorQueryTextBeens;
    }

    /**
     * Single source for both binding and counting, so any position below getItemCount is valid for
     * the list that binding reads.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorBean> getFireTextBeans() {
        return isShowNormalDetails ? dataBeanXList : errorWaterBanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_record, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * Status 0 marks an error row with red backgrounds and text, and status 1 a normal row that is
     * white with blue text. Any other status leaves the colors from whatever row this holder
     * showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorBean queryTextBean = getFireTextBeans().get(position);
        if (queryTextBean.getStatus() == 0) {
            holder.rllRecordDetailsBox.setBackgroundColor(
                    context.getResources().getColor(R.color.bg_error_red));
            int errorRed = context.getResources().getColor(R.color.line_color_red);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.fffef4f3);
            holder.txtRecordDetailsTime.setTextColor(errorRed);
            holder.txtRecordDetailsMileage.setTextColor(errorRed);
            holder.txtRecordDetailsInfo.setTextColor(errorRed);
        } else if (queryTextBean.getStatus() == 1) {
            holder.rllRecordDetailsBox.setBackgroundColor(
                    context.getResources().getColor(R.color.main_white));
            int normalBule = context.getResources().getColor(R.color.main_blue);
            holder.rllRecordDetailsContentBox.setBackgroundResource(R.color.main_white);
            holder.txtRecordDetailsTime.setTextColor(normalBule);
            holder.txtRecordDetailsMileage.setTextColor(normalBule);
            holder.txtRecordDetailsInfo.setTextColor(normalBule);
        }

        if (StringUtils.isNotBlank(queryTextBean.getDate()))
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        else
            holder.txtRecordDetailsTime.setText("");

        // Concatenating a null mileage yields the text "null", which is not blank. The separate
        // null check is therefore what clears the view. Otherwise the unit is appended, so 800 is
        // shown as "800公里".
        if (StringUtils.isNotBlank(queryTextBean.getMileage() + "") && queryTextBean.getMileage()!= null)
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage() + "公里");
        else
            holder.txtRecordDetailsMileage.setText("");

        if (StringUtils.isNotBlank(queryTextBean.getType())) {
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }

        // The "项目:" prefix is three characters, matching the bold span and the search start in
        // setSpecialColor. A blank project shows the label with "--" and no highlighting.
        if (StringUtils.isNotBlank(queryTextBean.getProject())) {
            holder.txtRecordDetailsTitle.setText(setSpecialColor("项目:"+queryTextBean.getProject()
                    , queryTextBean.getStatus()
                    , specialContents() ));
        }else {
            holder.txtRecordDetailsTitle.setText("项目:--" );
        }

        if (StringUtils.isNotBlank(queryTextBean.getMaterial())) {
            holder.txtRecordDetailsUsed
                    .setText(setSpecialColor("材料:"+queryTextBean.getMaterial()
                            , queryTextBean.getStatus()
                            , specialContents() ));
        }else {
            holder.txtRecordDetailsUsed.setText("材料:--");
        }

        String type;
        // getTypes 0 gives the label "其他:" and any other value gives "描述:". Both are three
        // characters, which the bold span relies on. The chosen label is also used for the blank
        // placeholder below.
        if (queryTextBean.getTypes() == 0){
            type = "其他:";
        }else {
            type = "描述:";
        }

        if (StringUtils.isNotBlank(queryTextBean.getOther())) {
            holder.txt_record_record_used_other
                    .setText(setSpecialColor(type+queryTextBean.getOther()
                            , queryTextBean.getStatus()
                            , specialContents() ));
        }else {
            holder.txt_record_record_used_other.setText(type+"--");
        }

    }

    @Override
    public int getItemCount() {
        return getFireTextBeans().size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binding does not
     * search the view tree again.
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
            rllRecordDetailsBox = (RelativeLayout) itemView.findViewById(com.mirotor.antqueen.R.id.rll_record_details_box);
            txtRecordDetailsTime = (TextView) itemView.findViewById(com.mirotor.antqueen.R.id.txt_record_details_time);
            txtRecordDetailsMileage = (TextView) itemView.findViewById(com.mirotor.antqueen.R.id.txt_record_details_mileage);
            txtRecordDetailsInfo = (TextView) itemView.findViewById(com.mirotor.antqueen.R.id.txt_record_details_info);
            rllRecordDetailsContentBox = (RelativeLayout) itemView.findViewById(com.mirotor.antqueen.R.id.rll_record_details_content_box);
            txtRecordDetailsTitle = (TextView) itemView.findViewById(com.mirotor.antqueen.R.id.txt_record_record_title);
            txtRecordDetailsUsed = (TextView) itemView.findViewById(com.mirotor.antqueen.R.id.txt_record_record_used);
            txt_record_record_used_other = (TextView) itemView.findViewById(com.mirotor.antqueen.R.id.txt_record_record_used_other);
        }
    }

    /**
     * 关键字段段落变色
     */

    private SpannableStringBuilder setSpecialColor(String s,int status, ArrayList<String> specialContents) {
        // Returns s with its first three characters in bold. For status 0 only, each keyword
        // occurrence from index 3 on is also colored red. For s = "材料:XYXY" and keyword "XY", the
        // search finds 3 (span 3–5), moves on to 5 (span 5–7), then gets -1 and stops. s must be
        // at least three characters long for the bold span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        StyleSpan branBspan = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(branBspan,0,3,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (status == 0){
            for (String s1 : specialContents) {
                // Empty keywords are skipped; split yields them for "||" or a leading '|'. Without
                // this check, indexOf would return the start index each time and the loop would
                // never end.
                if (s1.length() > 0 && s.contains(s1)){
                    // Starting at 3 skips the label, so a keyword that also occurs in the label is
                    // not colored there.
                    int   findtime=3;
                    while(true){
                        findtime = s.indexOf(s1,findtime);
                        if (findtime != -1) {
                            findtime = s.indexOf(s1,findtime);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_red));
                            spannableStringBuilder.setSpan(colorSpan, findtime, s1.length()+findtime, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            // Moving past the whole match keeps overlapping occurrences from being
                            // counted. For example, keyword "AA" against "AAA" after the label
                            // colors only the first two characters.
                            findtime+= s1.length();
                        }else{
                            break;
                        }
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 列举特殊字段
     */
    private ArrayList<String> specialContents() {
        // Splits maintenanceSpecialField on a literal '|'; the escape is needed because a bare |
        // in a regex is an alternation. For example, "A|B" gives [A, B]. String.split drops
        // trailing empty pieces but keeps inner ones. A new list is built for each highlighted
        // field.
        ArrayList<String> spcicalList=new ArrayList<>();
        String[] special = maintenanceSpecialField.split("\\|");
        for (String s : special) {
            spcicalList.add(s);
        }
        return spcicalList;
    }
}
