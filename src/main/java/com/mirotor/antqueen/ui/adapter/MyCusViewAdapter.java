/*
 * Binds a two-level expandable list: each group row shows a year and month from a RecordsInfo, and
 * each child row shows one RecordInfo from the parallel list child, whose entry at index g holds
 * the records under group g. The two lists are read in step by index, so child needs an entry for
 * every group or getChildrenCount throws. Rows are inflated once and then reused through holder
 * objects kept in the view's tag, so every bind rewrites each field it shows. A BitmapUtils made
 * from the context loads each record's image into its row.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.RecordInfo;
import com.mirotor.antqueen.info.RecordsInfo;
import com.mirotor.antqueen.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCusViewAdapter extends BaseExpandableListAdapter {
    /**
     * Group headers, one per section; its size is the group count.
     */
    private List<RecordsInfo> group;
    /**
     * Children per group, aligned by index with group.
     */
    private List<List<RecordInfo>> child;
    private Context context;
    /**
     * Image loader, created in the constructor only when a context is given; getChildView calls it
     * for every child row.
     */
    private BitmapUtils bitmapUtils;

    public MyCusViewAdapter(Context context, List<RecordsInfo> group, List<List<RecordInfo>> child) {
        // Logs the group count to standard output; this also dereferences group, so a null list
        // fails at construction.
        System.out.println("groupss:" + group.size());
        this.context = context;
        this.group = group;
        this.child = child;
        if (context != null) {
            bitmapUtils = new BitmapUtils(context);
        }
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is on hand, so the layout is inflated, its
        // views are looked up once and the holder is attached as the tag; on reuse the holder is
        // read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, null);
            holder = new ViewHolder();
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.ll);
            holder.listView = (MyListView) convertView.findViewById(R.id.listview);
            holder.tv_year = (TextView) convertView.findViewById(R.id.tv_year);
            holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_year.setText(group.get(groupPosition).getYear());
        // The month gets the 月 suffix, so a month "3" is shown as "3月".
        holder.tv_month.setText(group.get(groupPosition).getMonth() + "月");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolders holders = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.record_list_item, null);
            holders = new ViewHolders();
            holders.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holders.iv = (ImageView) convertView.findViewById(R.id.img_go);
            holders.record_item_name = (TextView) convertView.findViewById(R.id.record_item_name);
            holders.record_item_state = (TextView) convertView.findViewById(R.id.record_item_state);
            holders.record_item_time = (TextView) convertView.findViewById(R.id.record_item_time);
            holders.record_item_money = (TextView) convertView.findViewById(R.id.record_item_money);
            holders.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            convertView.setTag(holders);
        } else {
            holders = (ViewHolders) convertView.getTag();
        }
        // Prints the record's status to standard output on each child bind.
        System.out.println("groupss:" + child.get(groupPosition).get(childPosition).getStatus());
        // A remark is wrapped in parentheses, so "abc" becomes "(abc)"; null, an empty string and
        // the literal text "null" all clear the field, which also wipes text left over from a
        // recycled row.
        if (child.get(groupPosition).get(childPosition).getRemark() != null) {
            if (!child.get(groupPosition).get(childPosition).getRemark().equals("") && !child.get(groupPosition).get(childPosition).getRemark().equals("null")) {
                holders.tv_remark.setText("(" + child.get(groupPosition).get(childPosition).getRemark() + ")");
            } else {
                holders.tv_remark.setText("");
            }
        } else {
            holders.tv_remark.setText("");
        }
        holders.record_item_name.setText(child.get(groupPosition).get(childPosition).getBrand_name());
        bitmapUtils.display(holders.iv, child.get(groupPosition).get(childPosition).getImg_url());
        // tv_code is hidden when is_read is "1" and shown otherwise; the status checks below run
        // afterwards and hide it again for status "1" and "0", so those two statuses override the
        // read flag.
        if (child.get(groupPosition).get(childPosition).getIs_read().equals("1")) {
            holders.tv_code.setVisibility(View.INVISIBLE);
        } else {
            holders.tv_code.setVisibility(View.VISIBLE);
        }
        // Each status string picks a label, a color and a price text: "1" and "0" give the same
        // gray 查询中 label, "2" a black label chosen by is_text, "3" and "4" red labels with (已退还)
        // after the price, and "5" a black label also with (已退还). Any other status matches no
        // branch, so the state and price keep whatever the recycled row last held.
        if (child.get(groupPosition).get(childPosition).getStatus().equals("1")) {
            holders.tv_code.setVisibility(View.INVISIBLE);
            holders.record_item_state.setText("查询中");
            holders.record_item_state.setTextColor(context.getResources().getColor(R.color.gray));
            holders.record_item_money.setText(child.get(groupPosition).get(childPosition).getQuery_price() + "元");
        } else if (child.get(groupPosition).get(childPosition).getStatus().equals("2")) {
            // is_text "1" selects 文字成功 and any other value selects 图文成功; both branches set the
            // same color and price text.
            if (child.get(groupPosition).get(childPosition).getIs_text().equals("1")) {
                holders.record_item_state.setText("文字成功");
                holders.record_item_state.setTextColor(context.getResources().getColor(R.color.black));
                holders.record_item_money.setText(child.get(groupPosition).get(childPosition).getQuery_price() + "元");
            } else {
                holders.record_item_state.setText("图文成功");
                holders.record_item_state.setTextColor(context.getResources().getColor(R.color.black));
                holders.record_item_money.setText(child.get(groupPosition).get(childPosition).getQuery_price() + "元");
            }
        } else if (child.get(groupPosition).get(childPosition).getStatus().equals("3")) {
            holders.record_item_state.setText("查询失败");
            holders.record_item_state.setTextColor(context.getResources().getColor(R.color.red));
            holders.record_item_money.setText(child.get(groupPosition).get(childPosition).getQuery_price() + "元" + "(已退还)");
        } else if (child.get(groupPosition).get(childPosition).getStatus().equals("4")) {
            holders.record_item_state.setText("订单驳回");
            holders.record_item_state.setTextColor(context.getResources().getColor(R.color.red));
            holders.record_item_money.setText(child.get(groupPosition).get(childPosition).getQuery_price() + "元" + "(已退还)");
        } else if (child.get(groupPosition).get(childPosition).getStatus().equals("0")) {
            holders.tv_code.setVisibility(View.INVISIBLE);
            holders.record_item_state.setText("查询中");
            holders.record_item_state.setTextColor(context.getResources().getColor(R.color.gray));
            holders.record_item_money.setText(child.get(groupPosition).get(childPosition).getQuery_price() + "元");
        } else if (child.get(groupPosition).get(childPosition).getStatus().equals("5")) {
            holders.record_item_state.setText("查询无记录");
            holders.record_item_state.setTextColor(context.getResources().getColor(R.color.black));
            holders.record_item_money.setText(child.get(groupPosition).get(childPosition).getQuery_price() + "元(已退还)");
        }
        // The time string is parsed as whole seconds; it must be numeric and fit in an int, or
        // Integer.valueOf throws NumberFormatException.
        long time = Integer.valueOf(child.get(groupPosition).get(childPosition).getTime()).intValue();
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds become milliseconds through a long multiply by 1000L, so "60" gives 60000 ms
        // without int overflow; SimpleDateFormat formats it in the device's default time zone.
        String date = sdf.format(new Date(time * 1000L));
        holders.record_item_time.setText(date);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Cached views of a group row; getGroupView writes only the year and month fields.
     */
    class ViewHolder {
        RelativeLayout rl;
        MyListView listView;
        TextView tv_year;
        TextView tv_month;
    }

    /**
     * Cached views of a child row, filled once per inflated row and read back from the tag on
     * reuse.
     */
    class ViewHolders {
        TextView tv_code;
        TextView record_item_name;
        ImageView iv;
        TextView record_item_state;
        TextView record_item_time;
        TextView record_item_money;
        TextView tv_remark;
    }

}
