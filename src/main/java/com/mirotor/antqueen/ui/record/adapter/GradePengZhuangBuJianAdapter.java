/*
 * Lists the body-part inspection entries of a collision report in a RecyclerView, showing either
 * all entries or only those with status 0. The constructor filters the status-0 entries once into
 * a second list. getFireTextBeans picks which list getItemCount and onBindViewHolder read, based
 * on a flag that setIsShowNormalDetails changes before refreshing the view. Each row is colored
 * red for status 0 and blue on white for status 1. Its project, material and other texts go
 * through setSpecialColor, which bolds the label and, for status 0 entries, paints each keyword
 * from the pipe-separated maintenanceSpecialField red.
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

public class GradePengZhuangBuJianAdapter extends RecyclerView.Adapter<GradePengZhuangBuJianAdapter.ViewHolder> {
    /**
     * When true the full list is shown, and when false only entries with status 0. It starts true,
     * so a new adapter shows every entry.
     */
    private boolean isShowNormalDetails = true;
    /**
     * Filled only by getErrorDetailsList in the constructor. It holds the same bean objects as
     * dataBeanXList, in their original order.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartBean> errorWaterBanList;// 检测异常详情
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartBean> dataBeanXList;// 正常状态详情
    /**
     * Pipe-separated keywords such as "更换|钣金". It must not be null, because specialContents calls
     * split on it each time a non-blank project, material or other value is bound.
     */
    private String maintenanceSpecialField;
    private Context context;

    public GradePengZhuangBuJianAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartBean> dataBeanXList, String maintenanceSpecialField, Context context) {
        this.dataBeanXList = dataBeanXList;
        this.maintenanceSpecialField = maintenanceSpecialField;
        this.context = context;
        // Must run after dataBeanXList is assigned, because the filter iterates that list; a null
        // list here throws NullPointerException.
        getErrorDetailsList();
    }

    /**
     * getItemCount and onBindViewHolder both read through getFireTextBeans, so after this call the
     * item count and the bound rows switch together. notifyDataSetChanged makes the RecyclerView
     * rebind every row.
     */
    public void setIsShowNormalDetails(boolean isShowNormalDetails) {
        this.isShowNormalDetails = isShowNormalDetails;
        notifyDataSetChanged();
    }

    /**
     * Keeps entries whose status is exactly 0 and leaves out status 1 and any other value. The
     * filter runs once, so the error list reflects the entries present at construction.
     */
    private void getErrorDetailsList() {
        List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartBean> errorQueryTextBeens = new ArrayList<>();
        for (GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartBean waterBean : dataBeanXList) {
            if (waterBean.getStatus() == 0) {
                errorQueryTextBeens.add(waterBean);
            }
        }

        this.errorWaterBanList = errorQueryTextBeens;
    }

    /**
     * Single switch point between the two lists, shared by getItemCount and onBindViewHolder so a
     * position always indexes the list that was counted.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartBean> getFireTextBeans() {
        return isShowNormalDetails ? dataBeanXList : errorWaterBanList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_record, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is below getItemCount, which reads the same list, so get stays in range as long
        // as the flag is unchanged between counting and binding.
        GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartBean queryTextBean = getFireTextBeans().get(position);
        // Rows are recycled, so each known status sets every color it uses. A status other than 0
        // or 1 keeps the colors from the row's previous binding.
        if (queryTextBean.getStatus() == 0) {
            holder.rllRecordDetailsBox.setBackgroundColor(context.getResources().getColor(R.color.bg_error_red));//红色背景色
            int errorRed = context.getResources().getColor(R.color.line_color_red);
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

        // Blank values are cleared to an empty string rather than skipped, because a recycled row
        // would otherwise keep the previous entry's text.
        if (StringUtils.isNotBlank(queryTextBean.getDate())) {
            holder.txtRecordDetailsTime.setText(queryTextBean.getDate());
        } else {
            holder.txtRecordDetailsTime.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getMileage())) {
            // For example, mileage "12000" shows as "12000公里".
            holder.txtRecordDetailsMileage.setText(queryTextBean.getMileage() + "公里");
        } else {
            holder.txtRecordDetailsMileage.setText("");
        }
        if (StringUtils.isNotBlank(queryTextBean.getType())) {
            holder.txtRecordDetailsInfo.setText(queryTextBean.getType());
        } else {
            holder.txtRecordDetailsInfo.setText("");
        }
        // 异常信息判断
        if (StringUtils.isNotBlank(queryTextBean.getProject())) {
            // The label "项目:" is three characters, which matches the fixed bold range 0 to 3 in
            // setSpecialColor. A blank project shows the plain placeholder "项目:--" with no spans.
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
            String type;
            // Types 0 gives the label "其他:" and any other value gives "描述:". Both are three
            // characters, so the bold prefix still covers exactly the label.
            if (queryTextBean.getTypes() == 0) {
                type = "其他:";
            } else {
                type = "描述:";
            }
            // VISIBLE is set on each bind because a recycled row may have been hidden by an
            // earlier entry with a blank other value.
            holder.txt_record_record_used_other.setVisibility(View.VISIBLE);
            holder.txt_record_record_used_other.setText(setSpecialColor(type + queryTextBean.getOther(), queryTextBean.getStatus(), specialContents()));
        } else {
            // Unlike project and material, a blank other value hides this line instead of showing
            // a placeholder.
            holder.txt_record_record_used_other.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return getFireTextBeans().size();
    }

    /**
     * Bolds the first three characters and, only when status is 0, adds a red ForegroundColorSpan
     * over each occurrence of each keyword. For example, keywords "更换|钣金" and content
     * "项目:更换前门,更换后门" give red spans from 3 to 5 and from 8 to 10, and "钣金" adds nothing because it
     * does not occur. Content shorter than three characters would make setSpan throw.
     */
    private SpannableStringBuilder setSpecialColor(String content, int status, ArrayList<String> specialContents) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);

        // 标签前缀（如"项目:"）加粗
        spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (status == 0) {
            for (String spectialContent : specialContents) {
                // Empty keywords are skipped because matching one would never move startIndex
                // forward, so the while loop would not end. split yields an empty keyword for an
                // empty field or for a leading or doubled "|".
                if (!spectialContent.isEmpty() && content.contains(spectialContent)) {
                    // Searching from index 3 keeps matches inside the label from being colored.
                    int startIndex = 3;
                    while (content.indexOf(spectialContent, startIndex) != -1) {
                        startIndex = content.indexOf(spectialContent, startIndex);
                        spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_red)),
                                startIndex, startIndex + spectialContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Moving past the whole match gives non-overlapping spans. For example,
                        // keyword "aa" in "项目:aaa" colors only indices 3 and 4.
                        startIndex += spectialContent.length();
                    }
                }
            }
        }


        return spanBuilder;
    }

    private ArrayList<String> specialContents() {
        ArrayList<String> errorList = new ArrayList<>();
        // split takes a regular expression, so the pipe is escaped. Trailing empty pieces are
        // dropped while leading and inner ones are kept, so "|更换||钣金|" gives "", "更换", "" and
        // "钣金".
        String[] spectial = maintenanceSpecialField.split("\\|");
        for (String spcialItem : spectial) {
            errorList.add(spcialItem);
        }
        return errorList;
    }

    /**
     * Holds the eight views of one item_grade_record row, looked up once when the row is inflated
     * so that binding only sets their content.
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
