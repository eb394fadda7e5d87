/*
 * Renders the query records as a list grouped by month, and routes a tap on any record to the
 * screen that matches its state. Each row of the outer list is one RecordsInfo group: a year and
 * month header above a nested MyListView. The nested list gets a fresh ListViewItenAdapter over
 * that group's records each time the row is bound. A tap on a nested row reads that record's
 * img_type, status and is_text strings to choose an activity and its extras, or shows a toast
 * instead.
 */
package com.mirotor.antqueen.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.RecordInfo;
import com.mirotor.antqueen.info.RecordsInfo;
import com.mirotor.antqueen.ui.record.AuditActivity;
import com.mirotor.antqueen.ui.record.ResultFailActivity;
import com.mirotor.antqueen.ui.record.ResultOkActivity;
import com.mirotor.antqueen.ui.record.ResultOkWebViewActivity;
import com.mirotor.antqueen.util.Utility;
import com.mirotor.antqueen.view.MyListView;
import com.mirotor.antqueen.view.XListView;

import java.util.List;

public class RecordAdapter extends BaseAdapter {

    Context context;
    /**
     * Outer rows, one per group; each group supplies the year, the month and the inner record list
     * shown under its header.
     */
    List<RecordsInfo> list;
    List<RecordInfo> list_str;
    ListViewItenAdapter adapter;
    XListView record_list;
    int index;
    int count;
    int scrolledX;
    int scrolledY;
    int position;

    public RecordAdapter(Context context, List<RecordsInfo> list,
                         List<RecordInfo> list_str, int index, XListView record_list) {
        super();
        this.context = context;
        this.record_list = record_list;
        this.list = list;
        this.list_str = list_str;
        this.index = index;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter can be attached before any data is loaded.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns null instead of throwing, matching the zero count above.
        if (list != null) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Measures every row the list's adapter produces and sets the ListView's layout height to
     * their sum plus the dividers between them; a list with no adapter is left unchanged.
     */
    public void setListViewHeight(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {// 获取子item的view
            // Each row is built fresh with no recycled view, so its measured height reflects only
            // that row's content.
            View listItem = listAdapter.getView(i, null, listView);
            // 测量子view的宽高
            listItem.measure(0, 0);
            // 获取子view的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // 设置参数
        listView.setLayoutParams(params);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int groupPosition, View convertView, ViewGroup parent) {
        // A new row inflates the header layout and caches the year and month views in a
        // ViewHolder; a recycled row reuses them through its tag.
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
            holder = new ViewHolder();
            holder.tv_year = (TextView) view.findViewById(R.id.tv_year);
            holder.tv_month = (TextView) view.findViewById(R.id.tv_month);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The nested list is not cached in the holder, so it is looked up again and given a new
        // adapter on every bind, whether or not the row was recycled.
        MyListView listView = (MyListView) view.findViewById(R.id.listview);
        adapter = new ListViewItenAdapter(context, list.get(groupPosition)
                .getList());
        listView.setAdapter(adapter);
        // This runs only after setAdapter, so the helper receives the nested list already holding
        // this group's records.
        Utility.setListViewHeightBasedOnChildren(listView);
        // Holds the group position of the most recently bound row; nothing else in this class
        // reads it.
        count = groupPosition;
        // The click listener is replaced on every bind; groupPosition is captured from this bind,
        // and position is the index inside that group's records.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent();
                // Image-type "3" with status "2" takes priority over the status checks below and
                // opens the OK result with type 3, the id and the image url.
                if (list.get(groupPosition).getList().get(position).getImg_type()
                        .equals("3") && list.get(groupPosition).getList().get(position).getStatus().equals("2")) {
                    intent.setClass(context, ResultOkActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("id", list.get(groupPosition).getList().get(position).getId());
                    intent.putExtra("url", list.get(groupPosition).getList().get(position).getImg_url());
                    context.startActivity(intent);
                } else {
                    // Otherwise the status string decides: "1" and "0" only show a toast, "2"
                    // through "5" each open an activity, and any other value does nothing.
                    if (list.get(groupPosition).getList().get(position).getStatus().equals("1")) {
                        Toast.makeText(context, "查询中", Toast.LENGTH_SHORT).show();
                    } else if (list.get(groupPosition).getList().get(position).getStatus().equals("2")) {
                        // A finished record with is_text "1" opens the web-view result with the
                        // brand under the key "brandname"; any other is_text value opens the image
                        // result with the url and the brand under "brand_name".
                        if (list.get(groupPosition).getList().get(position).getIs_text().equals("1")) {
                            intent.setClass(context, ResultOkWebViewActivity.class);
                            intent.putExtra("status", 2);
                            intent.putExtra("brandname", list.get(groupPosition).getList().get(position).getBrand_name());
                            intent.putExtra("id", list.get(groupPosition).getList().get(position).getId());
                            context.startActivity(intent);
                        } else {
                            intent.setClass(context, ResultOkActivity.class);
                            intent.putExtra("status", 2);
                            intent.putExtra("url", list.get(groupPosition).getList().get(position).getImg_url());
                            intent.putExtra("brand_name", list.get(groupPosition).getList().get(position).getBrand_name());
                            intent.putExtra("id", list.get(groupPosition).getList().get(position).getId());
                            context.startActivity(intent);
                        }
                    } else if (list.get(groupPosition).getList().get(position).getStatus().equals("3")) {
                        // Status "3" opens the failure screen with only the status and the id.
                        intent.setClass(context, ResultFailActivity.class);
                        intent.putExtra("status", 3);
                        intent.putExtra("id", list.get(groupPosition).getList().get(position).getId());
                        context.startActivity(intent);
                    } else if (list.get(groupPosition).getList().get(position).getStatus().equals("4")) {
                        // Status "4" opens the audit screen with only the status and the id.
                        intent.setClass(context, AuditActivity.class);
                        intent.putExtra("status", 4);
                        intent.putExtra("id", list.get(groupPosition).getList().get(position).getId());
                        context.startActivity(intent);
                    } else if (list.get(groupPosition).getList().get(position).getStatus().equals("0")) {
                        Toast.makeText(context, "此订单正在查询中", Toast.LENGTH_SHORT).show();
                    } else if (list.get(groupPosition).getList().get(position).getStatus().equals("5")) {
                        // Status "5" reuses the OK result screen but passes status 5 with the url
                        // and the id, and no brand name.
                        intent.setClass(context, ResultOkActivity.class);
                        intent.putExtra("url", list.get(groupPosition).getList().get(position).getImg_url());
                        intent.putExtra("status", 5);
                        intent.putExtra("id", list.get(groupPosition).getList().get(position).getId());
                        context.startActivity(intent);
                    }
                }
            }
        });
        holder.tv_year.setText(list.get(groupPosition).getYear());
        System.out.println("month:" + list.get(groupPosition).getMonth());
        // The month text gets the 月 suffix appended, so a month value of "7" is shown as "7月".
        holder.tv_month.setText(list.get(groupPosition).getMonth() + "月");
        return view;
    }

    static class ViewHolder {
        TextView tv_year, tv_month;
        MyListView listView;
        RelativeLayout rl;
    }
}
