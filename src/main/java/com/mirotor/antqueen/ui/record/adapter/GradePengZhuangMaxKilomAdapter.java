/*
 * Fills an Android list widget with the mileage records of a grade result, one
 * item_grade_max_kilomtor row per bean in list order. getView reuses convertView through a
 * ViewHolder stored in the view's tag. It then colors the row by status and sets the mileage and
 * date text.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.GradePengZhuangBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GradePengZhuangMaxKilomAdapter extends BaseAdapter {

    /**
     * Held by reference and never copied, so changes to the caller's list appear on the next
     * layout pass.
     */
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.MileageDataBean> mileageDataBeans;
    private Context context;

    public GradePengZhuangMaxKilomAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.MileageDataBean> mileageDataBeans,
                                    Context context) {
        this.mileageDataBeans=mileageDataBeans;
        this.context=context;
    }

    @Override
    public int getCount() {
        return mileageDataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mileageDataBeans.get(position);
    }

    /**
     * The position doubles as the id, so ids are stable only while the list order does not change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its child views are cached in
        // the tag, so a recycled row skips findViewById.
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_grade_max_kilomtor,null);
            holder.relat_item_grade_max_kilomtor=(RelativeLayout) convertView.findViewById(R.id.relat_item_grade_max_kilomtor);
            holder.txt_item_grade_kil_time=(TextView) convertView.findViewById(R.id.txt_item_grade_kil_time);
            holder.txt_item_grade_kilomtor=(TextView) convertView.findViewById(R.id.txt_item_grade_kilomtor);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        // Status 0 gives a red background and text, and status 1 gives a white background with
        // record_grade_tabar_black text. Other values keep the colors of the recycled row.
        if (mileageDataBeans.get(position).getStatus() == 0){
            int errorRed = context.getResources().getColor(R.color.line_color_red);
            holder.relat_item_grade_max_kilomtor.setBackgroundColor(
                    context.getResources().getColor(R.color.bg_error_red));
            holder.txt_item_grade_kil_time.setTextColor(errorRed);
            holder.txt_item_grade_kilomtor.setTextColor(errorRed);
        }else if (mileageDataBeans.get(position).getStatus() == 1){
            int errorHui = context.getResources().getColor(R.color.record_grade_tabar_black);
            holder.relat_item_grade_max_kilomtor.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            holder.txt_item_grade_kil_time.setTextColor(errorHui);
            holder.txt_item_grade_kilomtor.setTextColor(errorHui);
        }

        // isNotEmpty lets a whitespace-only mileage through, so such a value is shown as it stands
        // rather than cleared.
        if (StringUtils.isNotEmpty(mileageDataBeans.get(position).getMileage())){
            holder.txt_item_grade_kilomtor.setText(""+mileageDataBeans.get(position).getMileage());
        }else{
            holder.txt_item_grade_kilomtor.setText("");
        }

        // With an empty date the text is cleared, so a recycled view does not show another
        // row's date.
        if (StringUtils.isNotEmpty(mileageDataBeans.get(position).getDate())){
            holder.txt_item_grade_kil_time.setText(mileageDataBeans.get(position).getDate());
        }else{
            holder.txt_item_grade_kil_time.setText("");
        }
        return convertView;
    }

    class ViewHolder{
        RelativeLayout relat_item_grade_max_kilomtor;
        TextView txt_item_grade_kil_time;
        TextView txt_item_grade_kilomtor;
    }
}
