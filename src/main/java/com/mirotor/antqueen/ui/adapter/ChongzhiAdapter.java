/*
 * Binds ChongzhiInfo entries to chongzhi_adapter rows for a ListView, each showing a title, a
 * money text and a background chosen by the entry's isClick flag. getView caches the three views
 * in a ViewHolder tag on inflation. On every bind it writes each text or clears it when blank, so
 * a recycled row never keeps an earlier entry's text. The highlight follows isClick, so changing
 * that flag on an entry and notifying the adapter is what moves it.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.ChongzhiInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChongzhiAdapter extends BaseAdapter {

	Context context;
	List<ChongzhiInfo> list;
	
	public ChongzhiAdapter(Context context, List<ChongzhiInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.chongzhi_adapter, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.rllRechargeBg = (RelativeLayout) convertView.findViewById(R.id.rll_recharge_bg);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// isNotBlank rejects null, empty and whitespace-only values, so all three clear the text
		// instead of showing it.
		if (StringUtils.isNotBlank(list.get(position).getTitle())) {
			holder.tv_title.setText(list.get(position).getTitle());
		}else {
			holder.tv_title.setText("");
		}
		if (StringUtils.isNotBlank(list.get(position).getMoney())) {
			holder.tv_money.setText(list.get(position).getMoney());
		}else {
			holder.tv_money.setText("");
		}
		// Both branches set a background, so a recycled row always shows the look of its current
		// entry rather than the previous one.
		if (list.get(position).isClick()) {
			holder.rllRechargeBg.setBackground(context.getResources().getDrawable(R.drawable.bg_recharge_preferential));
		} else {
			holder.rllRechargeBg.setBackground(context.getResources().getDrawable(R.drawable.bg_recharge_preferential_no));
		}

		return convertView;
	}

	/**
	 * Attached to each inflated row as its tag so findViewById runs once per row.
	 */
	static class ViewHolder{
		TextView tv_title;
		TextView tv_money;
		TextView tv_messege;
		RelativeLayout rllRechargeBg;
	}
	
}
