/*
 * Binds a list of AccountInfo records to account_list_item rows in a ListView, one row per record
 * in list order. getView reuses a recycled row when one is passed in. It then fills four text
 * views from the record's type, money, brand name, query id and time. The constructor stores the
 * caller's list reference, so changes made to that list appear only after the adapter is notified.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.AccountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountAdapter extends BaseAdapter {

	
	List<AccountInfo> info_list;
	LayoutInflater inflater;
	Context context;
	public AccountAdapter(Context context, List<AccountInfo> info_list) {
		
		this.context = context;
		this.info_list = info_list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return info_list.size();
	}

	@Override
	public Object getItem(int position) {
		return info_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position, not a field of the record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated without a parent only when no recycled view is given; no holder is
		// kept, so the four views are looked up again on every call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.account_list_item,null);
		}
		TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);
		TextView account_item_state = (TextView) convertView.findViewById(R.id.account_item_state);
		TextView account_item_money = (TextView) convertView.findViewById(R.id.account_item_money);
		TextView account_item_time = (TextView) convertView.findViewById(R.id.account_item_time);
		AccountInfo info = info_list.get(position);
		// Type "0" is an income entry: a non-empty query id marks a referrer reward and clears the
		// brand line, otherwise it is a recharge showing the brand; both get a plus sign. Any type
		// other than "0", "1" or "2" leaves the three texts as the recycled row had them.
		if (info.getType().equals("0")) {
			if (!info.getQuery_id().equals("")) {
				tv_money.setText("");
				account_item_state.setText("推荐人奖励");
				account_item_money.setText("+"+info.getMoney());
			}else {
				tv_money.setText(info.getBrand_name());
				account_item_state.setText("充值");
				account_item_money.setText("+"+info.getMoney());
			}
		}
		if (info.getType().equals("1")) {
			account_item_state.setText("消费");
			tv_money.setText(info.getBrand_name());
			account_item_money.setText("-"+info.getMoney());
		}
		if (info.getType().equals("2")) {
			account_item_state.setText("退还");
			tv_money.setText(info.getBrand_name());
			account_item_money.setText("+"+info.getMoney());
		}
		// The time string holds epoch seconds and is multiplied by 1000 for milliseconds, so
		// "1500000000" becomes 1500000000000 ms, shown in the device's default zone; a non-numeric
		// string makes Integer.valueOf throw NumberFormatException.
		long time = Integer.valueOf(info.getTime());
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date=sdf.format(new Date(time*1000l));
		account_item_time.setText(date);
		
		return convertView;
	}

}
