/*
 * Shows the title, status and detail of each check item, and expands or collapses an item's detail
 * when its row is tapped. Each tap is recorded by position, so the state survives row recycling,
 * and the caller is told through the ItemInteface callback.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.Item;
import com.mirotor.antqueen.util.ItemInteface;
import com.mirotor.antqueen.view.MyListView;

import java.util.List;

/**
 * 合格状态的详情界面
 */
public class ResultAdapter extends BaseAdapter {

	List<Item> list;
	Context context;
	ItemInteface item;
	MyListView listView;
	/**
	 * The status string and the detail text come from the item, and detail visibility is kept per
	 * position.
	 */
	int i = 0;
	/**
	 * Maps a list position to the visibility last chosen by a tap; positions never tapped have no
	 * entry.
	 */
	private final SparseIntArray detailVisibility = new SparseIntArray();
	/**
	 * Fallback for positions with no entry; it is overwritten with the detail view's visibility as
	 * inflated from the layout each time a new row is created.
	 */
	private int defaultDetailVisibility = View.GONE;

	public ResultAdapter(List<Item> list, Context context, ItemInteface inteface) {
		super();
		this.list = list;
		this.context = context;
		this.item = inteface;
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

	/**
	 * Visibility is restored on bind from the per-position state, so a recycled row shows the
	 * expanded or collapsed state of the item it now shows.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoler holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.resultok_item, null);
			holder = new ViewHoler();
            holder.tv_licheng = (TextView) convertView.findViewById(R.id.tv_licheng);
            holder.tv_detail = (TextView) convertView.findViewById(R.id.result_km);
            holder.tv_status= (TextView) convertView.findViewById(R.id.tv_km);
			holder.rl=(RelativeLayout) convertView.findViewById(R.id.rl);
			// Reading the visibility before any bind changes it captures the layout's own starting
			// state for the detail text.
			defaultDetailVisibility = holder.tv_detail.getVisibility();
			convertView.setTag(holder);
		} else {
			holder = (ViewHoler) convertView.getTag();
		}
		holder.tv_licheng.setText(list.get(position).getTitle());
		holder.tv_status.setText(list.get(position).getStatus());
		holder.tv_detail.setText(list.get(position).getDetail());
		holder.tv_detail.setVisibility(detailVisibility.get(position, defaultDetailVisibility));
		final ViewHoler finalHolder = holder;
		// A new listener is set on every bind, so the captured position and holder always belong
		// to the item the row currently shows.
		holder.rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only GONE expands; VISIBLE or INVISIBLE both collapse to GONE, so an INVISIBLE
				// detail becomes GONE on the first tap.
				if (finalHolder.tv_detail.getVisibility()== View.GONE){
					finalHolder.tv_detail.setVisibility(View.VISIBLE);
				}else {
					finalHolder.tv_detail.setVisibility(View.GONE);
				}
				// The state is stored after the toggle so a later bind of this position restores
				// what the user now sees.
				detailVisibility.put(position, finalHolder.tv_detail.getVisibility());
				// The callback runs after both the view and the stored state are updated.
				item.onclick();
			}
		});
		return convertView;
	}

	static class ViewHoler {
		TextView tv_licheng, tv_status, tv_detail;
		RelativeLayout rl;
	}
}
