/*
 * Gives a list one row for each inner list in canshu_value. Each row is inflated from
 * layout_right_item and tagged with a ViewHolder whose right_layout is never set, so no item data
 * is written into the rows.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.mirotor.antqueen.R;

import java.util.List;
import java.util.Map;

public class MyRightAdapter extends BaseAdapter {
    private Context context;
    private List<String> title_name;
    private List<String> canshu_name;
    private List<List<String>> canshu_value;
    public MyRightAdapter(Context context, List<List<String>> canshu_value, List<String> title_name, List<String> canshu_name) {
        this.context = context;
        this.title_name = title_name;
        this.canshu_value = canshu_value;
        this.canshu_name = canshu_name;
    }

    /**
     * Only calls notifyDataSetChanged. The rows then redraw from the lists held since
     * construction.
     */
    public void nodfiyData(Map<String, List<String>> rightMap) {

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return canshu_value.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the inner list at this position, or null when canshu_value is null.
        return canshu_value != null ? canshu_value.get(position) : null;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view gets a fresh holder in its tag. A reused view's holder is read back but not
        // used for binding.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_right_item, null);
            convertView.setTag(holder);
        } else {
            ViewHolder tag = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }
    class ViewHolder{
        LinearLayout right_layout;
    }
}
