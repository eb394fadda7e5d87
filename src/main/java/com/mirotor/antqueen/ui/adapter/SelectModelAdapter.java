/*
 * Backs an alphabetical list with letter headers, working in one of two modes chosen by tag. With
 * tag other than 1 it shows car brands from CheBrandModel items grouped by initial. With tag 1 it
 * shows provinces from AreaLeft items grouped by LETTER. A row shows its letter header only when
 * it is the first row of its section, as found by a linear scan of the data.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.CheBrandModel;
import com.mirotor.antqueen.util.AreaLeft;

import java.util.List;

public class SelectModelAdapter extends BaseAdapter implements SectionIndexer {
    Context context;
    List<CheBrandModel> list;
    List<AreaLeft> lists;
    int tag;
    /**
     * Leaves tag at 0, which selects brand mode; the area list stays null.
     */
    public SelectModelAdapter(Context context, List<CheBrandModel> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Passing tag 1 selects area mode; any other value falls back to brand mode, which reads the
     * brand list that this constructor leaves null.
     */
    public SelectModelAdapter(Context context, List<AreaLeft> lists, int tag) {
        this.context = context;
        this.lists = lists;
        this.tag = tag;
    }

    /**
     * Replaces only the brand list, so it affects what is shown only in brand mode.
     */
    public void updateListView(List<CheBrandModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        if (tag !=1){
            return this.list.size();
        }else {
            return this.lists.size();
        }
    }

    public Object getItem(int position) {
        if (tag !=1){
            return list.get(position);
        }else {
            return lists.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        // In area mode there is no brand item, and mContent stays null.
        final CheBrandModel mContent = tag!=1?list.get(position):null;
        ViewHolder viewHolder ;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.iv= (ImageView) view.findViewById(R.id.iv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            if (tag !=1){
                viewHolder.tvLetter.setText(mContent.getInitial());
            }else {
                viewHolder.tvLetter.setText(lists.get(position).getLETTER());
            }
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        if (tag !=1){
            viewHolder.tvTitle.setText(this.list.get(position).getBrand_name());
        }else {
            viewHolder.tvTitle.setText(this.lists.get(position).getPROVINCE());
        }
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView iv;
    }

    /**
     * Returns the first character of the brand initial, or of the area LETTER, as its char code;
     * the province 重庆 is always put under 'C' whatever its LETTER says.
     */
    public int getSectionForPosition(int position) {
        if (tag !=1){
            return list.get(position).getInitial().charAt(0);
        }else {
            return lists.get(position).getPROVINCE().equals("重庆")?"C".charAt(0):lists.get(position).getLETTER().charAt(0);
        }
    }

    /**
     * Returns the first index whose key, uppercased, starts with the given char code, so the cost
     * grows with the list size; -1 means no row starts that section.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr ;
            if (tag!=1){
                sortStr  = list.get(i).getInitial();
            }else {
                sortStr  = lists.get(i).getLETTER();
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the uppercased first character of the trimmed text when it is a letter A to Z, and
     * "#" for anything else; text that is empty after trimming throws.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * No section objects are provided; only the position and section lookups above are
     * implemented.
     */
    @Override
    public Object[] getSections() {
        return null;
    }
}
