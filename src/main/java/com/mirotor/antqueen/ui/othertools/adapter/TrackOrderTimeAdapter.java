/*
 * Shows a tracking record's status entries as rows of a vertical timeline, one row per element of
 * the bean's list. getView reuses each row's views through a ViewHolder kept in the row's tag. It
 * styles the first row as the current step and later rows in grey, and turns each numeric status
 * into a label with an optional action text. It also splits the entry's time string into a
 * month-day line and a time line. Taps on the action text go to the listener interface along with
 * the row position.
 */
package com.mirotor.antqueen.ui.othertools.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.othertools.mode.TrackOrderMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TrackOrderTimeAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount, getItem and getView all index straight into getList() of this bean, so both the
     * bean and its list must be non-null while the adapter is attached.
     */
    private TrackOrderMode.DataBean traceList;
    /**
     * Receives taps on a row's action text; getView calls it without a null check, so it has to be
     * assigned before any action text is tapped.
     */
    private listviewChildviewItemOnlistener itemOnlistener;

    /**
     * Assigns the tap listener on an already built adapter; the two-argument constructor below
     * leaves it unset.
     */
    public void TrackOrderTimeAdapter(listviewChildviewItemOnlistener itemOnlistener) {
        this.itemOnlistener = itemOnlistener;
    }

    /**
     * view is the tapped action text view and position is the index of its row in the bean's list.
     */
    public interface listviewChildviewItemOnlistener {
        void onClick(View view, int position);
    }

    public TrackOrderTimeAdapter(Context context, TrackOrderMode.DataBean traceList) {
        this.context = context;
        this.traceList = traceList;
    }

    @Override
    public int getCount() {
        return traceList.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return traceList.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows row order rather than a particular entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries the holder set on it below, so the findViewById lookups
        // run once per inflated row rather than once per bind.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Inflated against parent for layout params but not attached, since the list attaches
            // returned rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_track_order_adapter, parent, false);
            holder.tv_track_order_year = convertView.findViewById(R.id.tv_track_order_year);
            holder.tv_track_order_minute = convertView.findViewById(R.id.tv_track_order_minute);
            holder.tv_item_track_order_status = convertView.findViewById(R.id.tv_item_track_order_status);
            holder.tv_item_track_order_content = convertView.findViewById(R.id.tv_item_track_order_content);
            holder.tv_item_track_order_phone = convertView.findViewById(R.id.tv_item_track_order_phone);
            holder.tvTopLine = convertView.findViewById(R.id.tvTopLine);
            holder.tvDot = convertView.findViewById(R.id.tvDot);

            convertView.setTag(holder);
        }

        // Both branches set every styled property because a recycled row may still carry the other
        // style. Position 0, the newest entry, hides its top connector, uses dark text and gets
        // the first-dot background.
        if (position == 0) {
            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.tv_track_order_year.setTextColor(Color.parseColor("#FF333333"));
            holder.tv_track_order_minute.setTextColor(Color.parseColor("#FF666666"));
            holder.tv_item_track_order_status.setTextColor(Color.parseColor("#FF333333"));
            holder.tv_item_track_order_content.setTextColor(Color.parseColor("#FF333333"));
            holder.tvDot.setBackgroundResource(R.drawable.timelline_dot_first);
        } else {
            holder.tvTopLine.setVisibility(View.VISIBLE);
            holder.tv_track_order_year.setTextColor(Color.parseColor("#FFCCCCCC"));
            holder.tv_track_order_minute.setTextColor(Color.parseColor("#FFCCCCCC"));
            holder.tv_item_track_order_status.setTextColor(Color.parseColor("#FFCCCCCC"));
            holder.tv_item_track_order_content.setTextColor(Color.parseColor("#FFCCCCCC"));
            holder.tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        }


        // Status 0 is pending assignment and 1 is inspector assigned; both set the label. Status 2
        // is completed and status 3 cancelled. Any other value leaves the status text and action
        // visibility as the recycled row last had them.
        if (traceList.getList().get(position).getStatus() == 0) {
            holder.tv_item_track_order_phone.setVisibility(View.GONE);
            holder.tv_item_track_order_phone.setVisibility(View.GONE);
            holder.tv_item_track_order_status.setText("待分配");
        } else if (traceList.getList().get(position).getStatus() == 1) {
            // Only the first row shows the action text; older entries with the same status keep it
            // hidden.
            if (position == 0) {
                holder.tv_item_track_order_phone.setVisibility(View.VISIBLE);
                holder.tv_item_track_order_phone.setText("400-9698-699");
            } else {
                holder.tv_item_track_order_phone.setVisibility(View.GONE);
                holder.tv_item_track_order_phone.setText("400-9698-699");
            }
            holder.tv_item_track_order_status.setText("已为您分配检测师");
        } else if (traceList.getList().get(position).getStatus() == 2) {
            if (position == 0) {
                holder.tv_item_track_order_phone.setVisibility(View.VISIBLE);
                holder.tv_item_track_order_phone.setText("查看报告");
            } else {
                holder.tv_item_track_order_phone.setVisibility(View.GONE);
                holder.tv_item_track_order_phone.setText("查看报告");
            }
            holder.tv_item_track_order_status.setText("已完成");
        } else if (traceList.getList().get(position).getStatus() == 3) {
            holder.tv_item_track_order_phone.setVisibility(View.GONE);
            holder.tv_item_track_order_status.setText("已取消");
        }
        holder.tv_item_track_order_content.setText(traceList.getList().get(position).getContent());


        // The strict check comes first, so a malformed time string takes the fallback branch below
        // instead of reaching the parse; a null time also lands there because isValidDate catches
        // every exception.
        if (isValidDate(traceList.getList().get(position).getTime(), "yyyy-MM-dd HH:mm:ss")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(sdf.parse(traceList.getList().get(position).getTime()));
                // Calendar.MONTH counts from zero, hence the +1. Months and days below 10 get a
                // leading zero, so month 3 and day 7 become "03" and "07".
                int month = calendar.get(Calendar.MONTH) + 1;
                String moths;
                if (month < 10) {
                    moths = "0" + month;
                } else {
                    moths = "" + month;
                }
                Log.d("TrackOrderTimeAdapter", moths);
                Log.d("TrackOrderTimeAdapter", "month:" + month);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String days;
                if (day < 10) {
                    days = "0" + day;
                } else {
                    days = "" + day;
                }
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                int miunte = calendar.get(Calendar.MINUTE);
                int second = calendar.get(Calendar.SECOND);

                // Gives a zero-padded month-day pair such as "03-07".
                holder.tv_track_order_year.setText(moths + "-" + days);
                // The time parts are not padded, so 9 hours, 5 minutes and 2 seconds show as
                // "9:5:2".
                holder.tv_track_order_minute.setText(hours + ":" + miunte + ":" + second);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Fallback for a time that fails the strict check: it shows the device's current time
            // instead, with no padding on either line, so month 3 and day 7 read "3-7".
            Calendar calendar = Calendar.getInstance();
            int month_now = calendar.get(Calendar.MONTH) + 1;
            int day_now = calendar.get(Calendar.DAY_OF_MONTH);
            int hours_now = calendar.get(Calendar.HOUR_OF_DAY);
            int miunte_now = calendar.get(Calendar.MINUTE);
            int second_now = calendar.get(Calendar.SECOND);
            holder.tv_track_order_year.setText(month_now + "-" + day_now);
            holder.tv_track_order_minute.setText(hours_now + ":" + miunte_now + ":" + second_now);
        }

        // The listener is replaced on every bind so that the captured position always matches the
        // entry the recycled row now shows.
        holder.tv_item_track_order_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnlistener.onClick(holder.tv_item_track_order_phone, position);
            }
        });


        return convertView;
    }

    /**
     * Returns true when the string parses with the template and leniency off. Leniency off rejects
     * out-of-range fields such as month 13 rather than rolling them over. Any exception, including
     * one caused by a null date, yields false.
     */
    private boolean isValidDate(String date, String template) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat(template, Locale.CHINA);
        try {
            format.setLenient(false);
            format.parse(date);
        } catch (Exception e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    /**
     * Caches one row's views. tvDot and tvTopLine are only given backgrounds and visibility, never
     * text.
     */
    static class ViewHolder {
        public TextView tv_track_order_year;
        public TextView tv_track_order_minute;
        public TextView tv_item_track_order_status;
        public TextView tv_item_track_order_content;
        public TextView tv_item_track_order_phone;
        public TextView tvDot;
        public TextView tvTopLine;
    }
}
