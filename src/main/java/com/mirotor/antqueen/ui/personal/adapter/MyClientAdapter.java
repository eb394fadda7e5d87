/*
 * Feeds a ListView with client rows from item_client, using the convertView and tag pattern so
 * each inflated row keeps one ViewHolder. Each row shows the name (or -- when empty), phone, and a
 * Glide-loaded avatar. It also shows either a LabelsView built from a comma-separated label string
 * or the tv_null placeholder. A letter header appears only on the first row of each letter group,
 * found by scanning the list from the top, so the list is expected to arrive sorted by sort
 * letters.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.ClientBean;
import com.mirotor.antqueen.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyClientAdapter extends BaseAdapter {
    private List<ClientBean.DataBean> mList;
    private Context mContext;
    /**
     * Scratch array shared across getView calls; it only holds the most recent split result.
     */
    private String[] mSplit;

    public MyClientAdapter(Context context, List<ClientBean.DataBean> strList) {
        this.mContext = context;
        this.mList = strList;
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params of item_client are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_client, null);
            holder = new ViewHolder();
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.iv_user_icon = (CircleImageView) convertView.findViewById(R.id.iv_user_icon);
            holder.tv_user_phone = (TextView) convertView.findViewById(R.id.tv_user_phone);
            holder.tv_null=convertView.findViewById(R.id.tv_null);
            holder.user_labels = convertView.findViewById(R.id.user_labels);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder from its tag; every view below is reset so nothing
            // from the previous row remains.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(TextUtils.isEmpty(mList.get(position).getUsername()) ? "--" : mList.get(position).getUsername());

        if (!TextUtils.isEmpty(mList.get(position).getLabel())) {
            List<String> labels = new ArrayList<>();
            // String.split drops trailing empty pieces, so "a,b," gives [a, b] while "a,,b" keeps
            // an empty label between them; without a comma the whole string becomes the single
            // label.
            if (mList.get(position).getLabel().contains(",")) {
                mSplit = mList.get(position).getLabel().split(",");
                for (int i = 0; i < mSplit.length; i++) {
                    labels.add(mSplit[i]);
                }
            } else {
                labels.add(mList.get(position).getLabel());
            }
            holder.user_labels.setLabels(labels);
            holder.user_labels.setVisibility(View.VISIBLE);
            holder.tv_null.setVisibility(View.GONE);
        } else {
            holder.user_labels.setVisibility(View.GONE);
            holder.tv_null.setVisibility(View.VISIBLE);
        }
        // 根据position获取分类的首字母的Char ASCII值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Worked example: sort letters A, A, B give headers on rows 0 and 2, because row 1's
            // section 'A' maps back to row 0.
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(mList.get(position).getSortLetters());
        } else {
            // Must be hidden explicitly because a recycled row may have shown a header before.
            holder.tv_letter.setVisibility(View.GONE);
        }

        holder.tv_user_phone.setText(mList.get(position).getPhone());
        // The same default drawable is used while loading and when loading fails.
        Glide.with(mContext).load(mList.get(position).getAvatar()).placeholder(R.drawable.personal_mayi_default).error(R.drawable.personal_mayi_default).into(holder.iv_user_icon);
        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the raw first character as an int, e.g. 'B' gives 66; an empty or null sort
        // string throws here.
        return mList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @SuppressLint("DefaultLocale")
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each call costs time proportional to the list size; since
        // the stored character is upper-cased before comparing, a match needs the section to equal
        // that upper-case form, e.g. 'B'.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a row position, so no header is shown when no row matches.
        return -1;
    }

    /**
     * Static so it holds no reference to the adapter; one instance is stored as each row's tag.
     */
    public static class ViewHolder {
        private TextView tv_letter;   //分类的首字母
        CircleImageView iv_user_icon;//头像
        private TextView tv_name;//名字
        private TextView tv_user_phone;
        private TextView tv_null;
        LabelsView user_labels;
    }
}
