/*
 * Runs a ListView of CityInfoBean rows and shows a letter header above the first row of each
 * letter group. A row's section is the char code of the first character of its sort letters.
 * getView asks getPositionForSection for the first row with that code and shows the header only
 * when that row is the current one. A header therefore appears once per letter, above its first
 * occurrence, and groups read correctly only when the list is sorted by those letters.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.entity.CityInfoBean;

import java.util.List;

public class CityAdapter2 extends BaseAdapter implements SectionIndexer {
    private List<CityInfoBean> mCityInfoBeanList;
    private LayoutInflater inflater;

    public CityAdapter2(Context context, List<CityInfoBean> list) {
        this.mCityInfoBeanList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCityInfoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityInfoBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private class ViewHolder {
        TextView tv_letter;
        TextView tv_name;
        LinearLayout ll_tittle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views cached once, and recycled rows take the cached
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_list_item, null);

            holder.tv_letter = (TextView) convertView
                    .findViewById(R.id.tv_contact_index_letter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_contact_name);
            holder.ll_tittle = (LinearLayout) convertView.findViewById(R.id.ll_tittle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            CityInfoBean bean = mCityInfoBeanList.get(position);
        int section = getSectionForPosition(position);
        int i = getPositionForSection(section);

        // Example: with sort letters A, A, B, the first row with 'A' is 0 and the first with 'B'
        // is 2, so rows 0 and 2 show a header and row 1 hides it.
        if (position == i) {
            holder.ll_tittle.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(String.valueOf(bean.getSortLetters().charAt(0)));
        } else {
            holder.ll_tittle.setVisibility(View.GONE);
        }

            holder.tv_name.setText(bean.getCity());

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionTitle) {
        // Scans from the top on every call, so the cost of each getView grows with the list
        // length, and -1 comes back when no row has the section.
        for (int i = 0; i < getCount(); i++) {
            int sectionName = getSectionForPosition(i);
            if (sectionTitle == sectionName) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Needs a non-empty sort-letters string, and the section is the char code itself, for
        // example 'A' gives 65.
        return mCityInfoBeanList.get(position).getSortLetters().charAt(0);
    }

    /** 当ListView数据发生变化时,调用此方法来更新ListView */
    public void updateCityInfoBeanList(List<CityInfoBean> list) {
        this.mCityInfoBeanList = list;
        notifyDataSetChanged();
    }
}
