/*
 * Shows a list of exterior-part entries as rows. Each row has a 1-based number, a colour swatch
 * chosen by the part's type code, and the text "positionName:abnormalWord". Row views are reused
 * through a ViewHolder stored in each view's tag, so each row's child views are looked up only
 * once.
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

public class ListViewWaiGuanAdapter extends BaseAdapter {
	private List<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorPBean> exteriorPBeans;
	private Context context;

	public ListViewWaiGuanAdapter(List<GradePengZhuangBean.DataBeanXX.StateDataBean.ExteriorPBean> exteriorPBeans, Context context) {
		this.exteriorPBeans = exteriorPBeans;
		this.context = context;
	}


	@Override
	public int getCount() {
		return exteriorPBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return exteriorPBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The first time a row view is built, its three child views are found and cached in the
		// tag. A reused view takes them from the tag and skips findViewById.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grade_list_view, null);
			viewHolder.round_image_list_view = (RoundedImageView) convertView.findViewById(R.id.round_image_list_view);
			viewHolder.text_list_view_content = (TextView) convertView.findViewById(R.id.text_list_view_content);
			viewHolder.txt_item_list_view_id = (TextView) convertView.findViewById(R.id.txt_item_list_view_id);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The number is 1-based, so position 0 shows "1". The empty-string prefix turns the int
		// into text rather than a resource id.
		viewHolder.txt_item_list_view_id.setText("" + (position+1));
		// Only type codes 0 to 3 set a colour. For any other code no image is set, so a reused row
		// keeps the swatch of the entry it showed before.
		if (exteriorPBeans.get(position).getExterior_part_type() == 0) {
			viewHolder.round_image_list_view.setImageResource(R.color.ff64a6ff);
		} else if (exteriorPBeans.get(position).getExterior_part_type() == 1) {
			viewHolder.round_image_list_view.setImageResource(R.color.ff81d427);
		} else if (exteriorPBeans.get(position).getExterior_part_type() == 2) {
			viewHolder.round_image_list_view.setImageResource(R.color.fffacb00);
		} else if (exteriorPBeans.get(position).getExterior_part_type() == 3) {
			viewHolder.round_image_list_view.setImageResource(R.color.ffff920d);
		}
		// The two bean fields are joined with a colon and no spaces.
		viewHolder.text_list_view_content.setText(exteriorPBeans.get(position).getPositionName() + ":" + exteriorPBeans.get(position).getAbnormalWord());
		return convertView;
	}

	private class ViewHolder {
		RoundedImageView round_image_list_view;
		TextView text_list_view_content;
		TextView txt_item_list_view_id;
	}
}
