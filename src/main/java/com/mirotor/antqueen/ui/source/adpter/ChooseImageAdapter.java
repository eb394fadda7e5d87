/*
 * Grid adapter for image paths in which each image can be toggled on or off. The status array runs
 * parallel to the path list and starts all true. selectList is kept in step with status both when
 * a row is drawn and when changeState flips an entry. Each row's icon shows whether that image is
 * chosen.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list = new ArrayList<String>();
    private List<String> selectList;
    /**
     * One flag per path at the same index as list, fixed in size at construction, so the path list
     * must keep that length.
     */
    private boolean []status;
    private int perPos = -1;
    private boolean isCheck;


    public ChooseImageAdapter(Context mContext, ArrayList<String> imagePaths) {
        this.mContext = mContext;
        this.list = imagePaths;
        this.selectList = new ArrayList<>();
        // Every image starts chosen. selectList stays empty until rows are drawn or toggled.
        status = new boolean[imagePaths.size()];
        for (int i = 0; i < status.length; i++) {
            status[i] = true;
        }
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Replaces the list that getView and changeState add paths to and remove paths from.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only when no recycled view is passed in. The holder is
        // stored as the view's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pic, null);
            holder = new ViewHolder();
            holder.item_grida_image= (ImageView) convertView.findViewById(R.id.iv_image);
            holder.iv_status= (ImageView) convertView.findViewById(R.id.iv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtil.display(mContext, holder.item_grida_image, list.get(position));
        // Drawing a row syncs selectList with its flag: a chosen path is added only if absent, and
        // an unchosen one is removed. Paths of rows never drawn stay out of selectList.
        if(status[position]){
            if(!selectList.contains(list.get(position))) {
                selectList.add(list.get(position));
            }
        }else {
            if(selectList.contains(list.get(position))) {
                selectList.remove(list.get(position));
            }
        }
        holder.iv_status.setImageResource(status[position] ? R.mipmap.icon_cb_choice2 : R.mipmap.icon_cb_normal);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Flips the flag and updates selectList at once. For example, toggling position 2 off removes
     * its path, and toggling it on again appends it at the end, so selectList follows toggle order
     * rather than grid order.
     */
    public void changeState(int position) {
        if(status[position]){
            status[position] = false;
            selectList.remove(list.get(position));
        }else {
            status[position] = true;
            selectList.add(list.get(position));
        }
        notifyDataSetChanged();
    }


    class ViewHolder {
        ImageView item_grida_image;
        ImageView iv_status;
    }
}
