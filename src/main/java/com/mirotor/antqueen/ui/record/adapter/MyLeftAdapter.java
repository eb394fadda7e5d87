/*
 * Builds an outer list with one row per title. Each row shows its title and an inner ListView that
 * lists every entry of canshu_name, so all rows show the same inner list. After the inner adapter
 * is attached, DensityUtil is handed the inner ListView. The shared viewHolder field always points
 * at the holder of the row bound most recently, and setVisi acts on that row.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.DensityUtil;

import java.util.List;

public class MyLeftAdapter extends BaseAdapter {

    private Context context;
    private List<String> title_name;
    private List<String> canshu_name;
     /**
      * This is a field, not a local, so it keeps the holder of the last row passed through
      * getView. It is null until getView first runs.
      */
     ViewHolder viewHolder = null;

    /**
     * Sets only the context. Both lists stay null.
     */
    public MyLeftAdapter(Context context){
        this.context = context;
    }
    public MyLeftAdapter(Context context, List<String> title_name, List<String> canshu_name) {
        this.context = context;
        this.title_name = title_name;
        this.canshu_name = canshu_name;
    }

    @Override
    public int getCount() {
        // The outer row count comes from the titles alone. The size of canshu_name only sets the
        // length of each inner list.
        return title_name.size();
    }

    @Override
    public Object getItem(int position) {
        return title_name.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate( R.layout.item_choose_chexing,null);
            viewHolder = new ViewHolder();
            viewHolder.lv_canshu = (ListView) convertView.findViewById(R.id.lv_canshu);
            viewHolder.ly_left = (LinearLayout) convertView.findViewById(R.id.ly_left);
            viewHolder.lv_top = (LinearLayout) convertView.findViewById(R.id.lv_top);
            viewHolder.tv_canshu = (TextView) convertView.findViewById(R.id.tv_canshu);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Logs each title at error level every time a row is bound.
        Log.e("TAG ==  ",  title_name.get(position) + " ");
        viewHolder.tv_canshu.setText(title_name.get(position));
        // A new inner adapter is made on every bind. Each one reads the same canshu_name list held
        // by the outer adapter.
        viewHolder.lv_canshu.setAdapter(new NewCanShuAdapter());
        DensityUtil.setListViewHeightBasedOnChildren( viewHolder.lv_canshu);
        return convertView;
    }
    /**
     * Shows lv_top only in the row whose holder was bound last, not in every row. If no row has
     * been bound yet, viewHolder is null and this call throws.
     */
    public void setVisi(){
        viewHolder.lv_top.setVisibility(View.VISIBLE);
    }
    /**
     * One holder type serves both adapters. Outer rows fill lv_canshu, ly_left, lv_top and
     * tv_canshu, while inner rows fill only canshu_name.
     */
    class ViewHolder {
        TextView canshu_name;
        ListView lv_canshu;
        TextView tv_canshu;
        LinearLayout ly_left,lv_top;
    }
    class NewCanShuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return canshu_name.size();
        }
        @Override
        public Object getItem(int position) {
            return canshu_name.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This local variable hides the outer field, so binding inner rows never changes which
            // row setVisi targets.
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_canshu, null);
               viewHolder =  new ViewHolder();
               viewHolder.canshu_name = (TextView) convertView.findViewById(R.id.canshu_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.canshu_name.setText(canshu_name.get(position));
            return convertView;
        }
    }

}
