/*
 * Backs a grid of picked image paths that holds at most nine images, plus a trailing add cell
 * whenever fewer than nine are held. getCount and isShowAddItem agree on where that add cell sits.
 * getView draws either the add icon or an image loaded through GlideUtil with a delete button, and
 * a delete tap is reported by two local broadcasts carrying the cell position. Calling
 * setShow(true) shows a progress bar on the image cells and starts a shared countdown timer that
 * later turns the flag off again.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.ReceiverUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter{

	private List<String> list;
	private Context mContext;
	/**
	 * Progress value shared by every image cell; nothing in this class resets it, so it keeps
	 * rising across timer runs.
	 */
	private int time = 20;
	private boolean isShow;
	/**
	 * Non-null only while a countdown is running, which stops getView from starting a second timer
	 * on each rebind.
	 */
	private CountDownTimer cdt;

	public ImageAdapter(Context mContext,ArrayList<String> list) {
		this.list = new ArrayList<>();
		this.mContext = mContext;
		this.list = list;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean show) {
		isShow = show;
		notifyDataSetChanged();
	}

	public void setList(List<String> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields only the add cell, and a full list of nine has no add cell; otherwise
		// the add cell is appended, so three paths give four cells.
		return list == null ? 1 : list.size() == 9 ? 9 : list.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// With nine images every position holds an image; otherwise the add cell position equals
		// list.size() and falls through to null.
		if (list != null && list.size() == 9) {
			return list.get(position);
		} else if (list != null && position >= 0 && position < list.size()) {
			return list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, null);
			holder = new ViewHolder();
			holder.item_grida_image = (ImageView) convertView.findViewById(R.id.id_item_image);
			holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
			holder.mProgressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The add cell hides both the delete button and the progress bar, since it has no image to
		// remove or track.
		if (isShowAddItem(position)) {
			holder.item_grida_image.setImageResource(R.mipmap.icon_add);
			holder.iv_delete.setVisibility(View.GONE);
			holder.mProgressBar.setVisibility(View.GONE);
		} else {
			if (isShow){
				final ViewHolder finalHolder = holder;
				holder.mProgressBar.setVisibility(View.VISIBLE);
				holder.mProgressBar.setProgress(time);
				// One three-second timer ticking every second is shared by all image cells while
				// isShow is set.
				if (cdt == null) {
					cdt = new CountDownTimer(3000,1000){
						@Override
						public void onTick(long millisUntilFinished) {
							// time starts at 20 and is shared by all cells, so every tick
							// raises the progress of all of them.
							time++;
							finalHolder.mProgressBar.setProgress(time);
							notifyDataSetChanged();
						}

						@Override
						public void onFinish() {
							// When the timer finishes it clears isShow for the whole adapter,
							// hiding every progress bar on the next rebind.
							isShow = false;
							cdt = null;
							notifyDataSetChanged();
						}
					};
					cdt.start();
				}

			} else {
				holder.mProgressBar.setVisibility(View.GONE);
			}
			if (list.get(position) != null) {
				GlideUtil.displayCenter(mContext, list.get(position), holder.item_grida_image);
			}
			// Image cells show the delete button again because a recycled view may have been the
			// add cell, which hid it.
			holder.iv_delete.setVisibility(View.VISIBLE);
		}
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Two broadcasts with different actions carry the same position, so a receiver of
				// either action learns which picture was tapped for deletion.
				ReceiverUtils.sendBroadcast(mContext, new Intent("delete_pic").putExtra("pos", position));
				ReceiverUtils.sendBroadcast(mContext, new Intent("delete_pos").putExtra("pos", position));
			}
		});
		return convertView;
	}

	private boolean isShowAddItem(int position) {
		// With no list the add cell sits at position 0; otherwise it is one past the last image,
		// for example position 3 for three paths. With nine paths no position reaches 9, so no add
		// cell is drawn.
		int slave = list == null ? 0 : list.size();
		return position == slave;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	class ViewHolder {
		ImageView item_grida_image;
		ImageView iv_delete;
		ProgressBar mProgressBar;
	}
}
