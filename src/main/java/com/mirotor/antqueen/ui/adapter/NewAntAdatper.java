/*
 * Lists coupon entries from an AntModel's data list, drawing each as a card with its whole-number
 * amount, expiry, rule texts and count. The card whose ticket id equals the one passed to the
 * constructor gets a red border. Tapping any card reports its position to the supplied
 * XIOnclickListener.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.AntModel;
import com.mirotor.antqueen.util.XIOnclickListener;

import java.util.List;

public class NewAntAdatper extends BaseAdapter {
    Context context;
    /**
     * Rows, taken from data.getData() when the adapter is built.
     */
    List<AntModel.DataBean> list;
    /**
     * Ticket id of the coupon to highlight; it must be non-null because getView calls equals on
     * it.
     */
    String ticket_id;
    XIOnclickListener xiOnclickListener;

    public NewAntAdatper(Context context, AntModel data, String ticket_id, XIOnclickListener xiOnclickListener) {
        this.context = context;
        this.list = data.getData();
        this.ticket_id = ticket_id;
        this.xiOnclickListener = xiOnclickListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up only when a row is inflated and kept in a holder stored as the tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_newant, null);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_m = (TextView) convertView.findViewById(R.id.tv_m);
            holder.tv_user = (TextView) convertView.findViewById(R.id.tv_user);
            holder.tv_mayiquan = (TextView) convertView.findViewById(R.id.tv_mayiquan);
            holder.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_gb);
            holder.rllCouponBorder = (LinearLayout) convertView.findViewById(R.id.lly_coupon_border);
            holder.txtCouponNum = (TextView) convertView.findViewById(R.id.txt_coupon_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every bind, not only on inflation, so a recycled row
        // reports its current position rather than the one it was first built for.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiOnclickListener.onClick(position);
            }
        });

        // Highlights the matching coupon; the else branch removes the border so a recycled row
        // that was highlighted does not keep it.
        if (ticket_id.equals(list.get(position).getTicket_id())) {
            holder.rllCouponBorder.setBackground(context.getDrawable(R.drawable.bg_largecorner_red_b_a_s));
        } else {
            holder.rllCouponBorder.setBackground(null);
        }

        // Cuts the amount at its last '.', so "20.00" is shown as "20"; an amount with no '.',
        // such as "20", is shown whole.
        String money = list.get(position).getMoney();
        int num = money.contains(".") ? money.lastIndexOf(".") : money.length();
        StringBuilder moneyNum = new StringBuilder(money).delete(num, money.length());
        holder.tv_price.setText(moneyNum.toString());
        holder.tv_date.setText("有效期至：" + list.get(position).getEnd_time());
        holder.tv_user.setText(list.get(position).getRule_desc());
        holder.tv_mayiquan.setText(list.get(position).getRule_title());
        // The count is placed inside the 共 … 张 text, so a count of 3 gives "共 3 张".
        holder.txtCouponNum.setText("共 " + list.get(position).getNum() + " 张");
        return convertView;
    }

    /**
     * Static holder, so it keeps no reference to the adapter.
     */
    static class ViewHolder {
        TextView tv_date, tv_m, tv_user, tv_price, tv_mayiquan, txtCouponNum;
        RelativeLayout rl_bg;
        LinearLayout rllCouponBorder;
    }
}
