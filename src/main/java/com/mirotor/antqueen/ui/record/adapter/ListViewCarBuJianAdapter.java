/*
 * Binds body-part records to RecyclerView rows that show a one-based number, a color swatch chosen
 * by body-part type, and "positionName:abnormalWord" text. Type 0 and type 1 each set their own
 * color resource. Any other type sets no image, so a recycled row keeps its previous swatch. Item
 * ids are the positions themselves.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.record.bean.GradePengZhuangBean;

import java.util.List;

/**
 * recycleView 适配器
 */

public class ListViewCarBuJianAdapter extends RecyclerView.Adapter<ListViewCarBuJianAdapter.ViewHolder>{
    private List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartPBean> bodyPartPBeans;
    private Context context ;

    public ListViewCarBuJianAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartPBean> bodyPartPBeans, Context context) {
        this.bodyPartPBeans = bodyPartPBeans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item layout's root element are not
        // applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade_list_view, null);

        return new ViewHolder(itemView) ;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradePengZhuangBean.DataBeanXX.StateDataBean.BodyPartPBean bean = bodyPartPBeans.get(position);
        // The displayed number is one-based; position 0 shows "1".
        int maskPosition = position+1;
        holder.txt_item_list_view_id.setText(""+maskPosition);

        // Any type other than 0 or 1 falls through without setting an image.
        if (bodyPartPBeans.get(position).getBody_part_type() == 0) {// 轻碰
            holder.round_image_list_view.setImageResource(R.color.fffed859);
        } else if (bodyPartPBeans.get(position).getBody_part_type() == 1) {// 受损
            holder.round_image_list_view.setImageResource(R.color.ffff920d);
        }
        // String concatenation turns a null name or word into the text "null". Example: "A" and
        // "B" give "A:B".
        holder.text_list_view_content.setText(bodyPartPBeans.get(position).getPositionName()+":"+bodyPartPBeans.get(position).getAbnormalWord());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return bodyPartPBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView round_image_list_view;
        TextView text_list_view_content;
        TextView txt_item_list_view_id ;// 初始文字序号
        public ViewHolder(View itemView) {
            super(itemView);
            round_image_list_view = (RoundedImageView) itemView.findViewById(R.id.round_image_list_view);
            text_list_view_content = (TextView) itemView.findViewById(R.id.text_list_view_content);
            txt_item_list_view_id = (TextView) itemView.findViewById(R.id.txt_item_list_view_id);
        }
    }
}
