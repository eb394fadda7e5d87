/*
 * Lists either car series or cities, switched by tag like the letter-indexed list. With tag other
 * than 1 it shows each SeriesListMedel series name and hides the right-hand label. With tag 1 it
 * shows each AreaRight city name, with its standard after the prefix 国 on the right.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.SeriesListMedel;
import com.mirotor.antqueen.util.AreaRight;

import java.util.List;

/**
 *
 * 车系列表
 */
public class SeriesListAdapter extends BaseAdapter{
	
	Context context;
	List<SeriesListMedel> list;
	List<AreaRight> lists;

	int tag;
	/**
	 * Leaves tag at 0, selecting series mode.
	 */
	public SeriesListAdapter(Context context, List<SeriesListMedel> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Tag 1 selects city mode; any other value makes every method read the series list, which this
	 * constructor leaves null.
	 */
	public SeriesListAdapter(Context context, List<AreaRight> lists, int tag) {
		this.lists = lists;
		this.context =  context;
		this.tag =tag;
	}

	@Override
	public int getCount() {
		if (tag !=1){
			return list.size();
		}else {
			return lists.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (tag !=1){
			return list.get(position);
		}else {
			return lists.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// The cast fits only in series mode; in city mode mContent stays null and rows read the
		// area list directly.
		final SeriesListMedel mContent = tag!=1?(SeriesListMedel) getItem(position):null;
		ViewHolder viewHolder;
		View view =convertView;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_series_list, null);
			viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
			viewHolder.tv_right= (TextView) view.findViewById(R.id.title_right);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if (tag !=1){
            // The right label is hidden in series mode, and city mode only sets its text, so its
            // visibility stays as the layout inflates it.
            viewHolder.tv_right.setVisibility(View.GONE);
            viewHolder.tvTitle.setText(mContent.getSeries_name());
        }else {
            viewHolder.tv_right.setText("国"+lists.get(position).getSTANDARD());
            viewHolder.tvTitle.setText(lists.get(position).getCITY_NAME());
        }
		return view;
	}

	final static class ViewHolder {
		TextView tvTitle,tv_right;
	}
}
