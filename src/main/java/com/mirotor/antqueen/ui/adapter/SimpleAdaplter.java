/*
 * Fills each row of a sub-account list from four parallel lists indexed by row position. list
 * holds the account string and sets the row count, is_show_price and list_status drive the two
 * checkboxes and which controls are visible, and list_count supplies optional count text. getView
 * reuses rows through a ViewHolder kept in the view's tag, then rebinds every value and click
 * listener, and each of the four tappable areas hands its row's value and position to the
 * ListItemClickAdapter callback.
 */
package com.mirotor.antqueen.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.ListItemClickAdapter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SimpleAdaplter extends BaseAdapter {
	Context context;
	List<String> list,list_status,list_count;
	ListItemClickAdapter clickAdapter;
	List<Integer> is_show_price;
	/**
	 * is_show_price and list_status are read at every position below list.size(), so they must be
	 * at least as long as list; list_count may be shorter or empty.
	 */
	public SimpleAdaplter(Context context,List<Integer> is_show_price,List<String> list, List<String> list_status,List<String> list_count,ListItemClickAdapter c) {
		this.context=context;
		this.list_count=list_count;
		this.list=list;
		this.list_status=list_status;
		this.clickAdapter=c;
		this.is_show_price=is_show_price;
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

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the row layout's own root layout params are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_simple, null);
			holder=new ViewHolder();
			holder.cb_dong_jie_zhang_hao=(CheckBox) convertView.findViewById(R.id.cb_dongjiezhaohao);
			holder.cb_show_jia_ge=(CheckBox) convertView.findViewById(R.id.cb_search_jiage);
			holder.tv_count=(TextView) convertView.findViewById(R.id.tv_count);
			holder.tv_show_jiage=(TextView) convertView.findViewById(R.id.tv_show_sarch_jiage);
			holder.rltBtn=(RelativeLayout) convertView.findViewById(R.id.relat_cb_dongjiezhanghao);
			holder.tv_zhanghao=(TextView) convertView.findViewById(R.id.tv_zhanghao);
			holder.tv_gaimima=(TextView) convertView.findViewById(R.id.tv_change_password);
			holder.rltBtnShowjiage=(RelativeLayout) convertView.findViewById(R.id.rlt_btn_show_jiage);
			holder.llsimple_count_report=(LinearLayout) convertView.findViewById(R.id.simple_count_report);
			holder.tv_simple_count_fen=(TextView) convertView.findViewById(R.id.simple_count_fen);
			// Storing the holder in the tag lets recycled rows skip the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		String userPhone = list.get(position);
		if(StringUtils.isNotEmpty(userPhone)){
			// Shows only the last two characters followed by a fixed label, e.g. "13812345678"
			// becomes "78子账号".
			holder.tv_zhanghao.setText(userPhone.substring(userPhone.length()-2) + "子账号");
		}
		Log.e("OnLineManagerActivity","is_show_price:======"+is_show_price.get(position)+"");
		// Only the value 1 checks the price box; any other number, such as 0 or 2, leaves it
		// unchecked.
		if(1==is_show_price.get(position)){
			holder.cb_show_jia_ge.setChecked(true);
		}else{
			holder.cb_show_jia_ge.setChecked(false);
		}
		// Status "0" checks the freeze box and hides the price controls and the change-password
		// text; any other status unchecks it and shows them again, which a recycled row needs
		// because it may still carry the other state.
		if("0".equals(list_status.get(position))){
			//隐藏显示报价
			holder.cb_show_jia_ge.setVisibility(View.GONE);
			holder.tv_show_jiage.setVisibility(View.GONE);
			holder.tv_gaimima.setVisibility(View.GONE);
			holder.cb_dong_jie_zhang_hao.setChecked(true);
		}else{
			holder.cb_dong_jie_zhang_hao.setChecked(false);
			//显示报价
			holder.cb_show_jia_ge.setVisibility(View.VISIBLE);
			holder.tv_show_jiage.setVisibility(View.VISIBLE);
			holder.tv_gaimima.setVisibility(View.VISIBLE);
		}
		if(list_count.size()==0){
			holder.tv_simple_count_fen.setCompoundDrawables(null, null, null, null);
		}
		// Rows past the end of list_count show no count text.
		if(position<list_count.size()){
			holder.tv_count.setText(list_count.get(position));
		}else{
			holder.tv_count.setText("");
		}
			// Listeners are replaced on every bind so a recycled row reports its new position; the
			// value passed is read from the list at click time, not at bind time.
			holder.rltBtnShowjiage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					clickAdapter.onClickShow(is_show_price.get(position), position);

				}
			});
		
		holder.rltBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clickAdapter.onClicks(list_status.get(position), position);
			}

		});
		
		holder.llsimple_count_report.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				clickAdapter.onClick(list.get(position), position);
				
			}
		});
		
		holder.tv_gaimima.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clickAdapter.changePasswordOnClick(list.get(position), position);

			}
		});

		return convertView;
	}
	/**
	 * Caches a row's child views so each inflated row looks them up only once.
	 */
	static class ViewHolder{
		CheckBox cb_show_jia_ge,cb_dong_jie_zhang_hao;
		TextView tv_count,tv_simple_count_fen,tv_show_jiage,tv_zhanghao,tv_gaimima;
		RelativeLayout rltBtn,rltBtnShowjiage;
		LinearLayout llsimple_count_report;
	}
}
