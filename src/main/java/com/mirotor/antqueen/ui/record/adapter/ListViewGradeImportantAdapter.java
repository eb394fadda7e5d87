/*
 * A ListView BaseAdapter that shows important-part records in the same row layout as the body-part
 * list, always with one fixed swatch color. getView inflates a row only when no recycled view is
 * supplied, and it stores the looked-up child views in a ViewHolder kept as the row's tag.
 * Recycled rows read that tag instead of searching the view tree again. Each row shows its
 * one-based number and "positionName:abnormalWord".
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.GradePengZhuangBean;

import java.util.List;

public class ListViewGradeImportantAdapter extends BaseAdapter {
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.ImportantPBean> bodyPartPBeans;
    private Context context ;

    public ListViewGradeImportantAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.ImportantPBean> bodyPartPBeans, Context context) {
        this.bodyPartPBeans = bodyPartPBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return bodyPartPBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return bodyPartPBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null ;
        // On the first use of a row, the layout is inflated and the views are looked up once.
        // Later reuses of that row only read the tag.
        if (convertView == null){
            viewHolder  = new ViewHolder();
            // With a null root, the layout_ attributes on the item layout's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grade_list_view, null);
            viewHolder.round_image_list_view = (RoundedImageView) convertView.findViewById(R.id.round_image_list_view);
            viewHolder.text_list_view_content = (TextView) convertView.findViewById(R.id.text_list_view_content);
            viewHolder.txt_item_list_view_id = (TextView) convertView.findViewById(R.id.txt_item_list_view_id);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The displayed number is one-based; position 2 shows "3".
        int maskPosition = position+1;
        viewHolder.txt_item_list_view_id.setText(""+maskPosition);
        viewHolder.round_image_list_view.setImageResource(R.color.ffff3b00);
        // Concatenation shows a null name or word as "null".
        viewHolder.text_list_view_content.setText(bodyPartPBeans.get(position).getPositionName()+":"+bodyPartPBeans.get(position).getAbnormalWord());
        return convertView;
    }

    private class ViewHolder {
        RoundedImageView round_image_list_view;
        TextView text_list_view_content;
        TextView txt_item_list_view_id ;// 初始文字序号
    }
}
