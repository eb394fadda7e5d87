/*
 * Lists vehicle entries with a type and a result, and in selection mode shows a checkbox on each
 * row. Checked states are kept by position so recycled rows show the right tick. Checking a box
 * reports the position to one listener and unchecking reports it to the other. When the public
 * isShow flag is true, the checkboxes are hidden and every stored selection is dropped as rows are
 * bound.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.SelectCarInfo;

import java.util.List;

/**
 * 车辆列表数据
 */
public class SelectCarAdapter extends BaseAdapter {

    Context context;
    List<SelectCarInfo> list;

    /**
     * Either listener may be null; the checkbox callback tests each one before calling it.
     */
    public SelectCarAdapter(Context context, List<SelectCarInfo> list, OnItemIconClickListener iconlistener, OnItemDeleteClickListener deletelistener) {
        iconClickListener = iconlistener;
        itemDeleteClickListener = deletelistener;
        this.context = context;
        this.list = list;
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

    /**
     * True means display mode with no checkboxes; the change shows only on rows bound after it is
     * set, so the list has to be redrawn for it to take effect everywhere.
     */
    public Boolean isShow = true;
    private OnItemIconClickListener iconClickListener = null;
    private OnItemDeleteClickListener itemDeleteClickListener = null;
    /**
     * Position to checked flag; a position with no entry reads as false, so new rows start
     * unticked in selection mode.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Called with the checkbox and the position when a box becomes checked.
     */
    public interface OnItemIconClickListener {
        void onIconClick(View v, int position);
    }

    /**
     * Called with the checkbox and the position when a box becomes unchecked.
     */
    public interface OnItemDeleteClickListener {
        void onIconClicks(View v, int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final int thisPosition = position;
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_selectcar, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_result = (TextView) view.findViewById(R.id.tv_result);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The listener from the previous bind is detached first, so restoring the checked state on a
        // recycled row fires no callback for the position that row showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        // In selection mode the box is restored from the stored flag and made visible.
        if (!isShow) {
            holder.checkBox.setChecked(checkedStates.get(position));
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            // In display mode every bind clears the whole selection, so switching back to
            // selection mode starts with all boxes unticked.
            checkedStates.clear();
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state is stored before either listener runs, so a listener that reads
                // back through the adapter sees it.
                checkedStates.put(thisPosition, isChecked);
                if (isChecked) {
                    if (iconClickListener != null) {
                        iconClickListener.onIconClick(buttonView, thisPosition);
                    }
                } else {
                    if (itemDeleteClickListener != null) {
                        itemDeleteClickListener.onIconClicks(buttonView, thisPosition);
                    }
                }
            }
        });
        // Text is set on every bind, whether the row is new or recycled.
        holder.tv_type.setText(list.get(position).getType());
        holder.tv_result.setText(list.get(position).getResult());
        return view;
    }

    static class ViewHolder {

        CheckBox checkBox;
        TextView tv_type;
        TextView tv_result;
    }

}
