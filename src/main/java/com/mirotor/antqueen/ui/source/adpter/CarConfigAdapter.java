/*
 * Shows a car model's configuration in an expandable list. Each category is a group headed by its
 * name, and its parameters are child rows with the name on the left and the value on the right.
 * Both kinds of row are built in code the first time they are needed and then reused, so later
 * calls only set their text again. Ids are plain positions and no child row can be selected, so
 * the list is only for reading.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.ui.source.entity.CarConfigBean;
import com.mirotor.antqueen.util.DisplayUtil;

import java.util.List;

/**
 * The configuration of a car model: one group per category (e.g. basic parameters) whose children
 * are the parameters, name on the left and value on the right. Rows are built in code.
 */
public class CarConfigAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * May be null, in which case getGroupCount reports no groups and the per-group lookups are not
     * reached.
     */
    private final List<CarConfigBean.DataBean.CarParamBean> groups;

    public CarConfigAdapter(Context context, List<CarConfigBean.DataBean.CarParamBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Returns null for a category that has no parameters; getChildrenCount counts that as zero
     * children.
     */
    private List<CarConfigBean.DataBean.CarParamBean.ParamListBean> children(int groupPosition) {
        return groups.get(groupPosition).getParamList();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CarConfigBean.DataBean.CarParamBean.ParamListBean> children = children(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so an id only names a row until the data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group view is always a TextView built below, so it is reused as it is and
        // only its text changes.
        TextView title = (TextView) convertView;
        if (title == null) {
            title = new TextView(context);
            int pad = DisplayUtil.dip2px(context, 12);
            title.setPadding(DisplayUtil.dip2px(context, 36), pad, pad, pad);
            title.setTextSize(15);
            title.setTextColor(Color.parseColor("#333333"));
            title.setBackgroundColor(Color.parseColor("#F5F5F5"));
            title.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        title.setText(groups.get(groupPosition).getName());
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // A recycled child row comes back with its two TextViews, name first and value second, so
        // the setup below runs only for a new row.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int pad = DisplayUtil.dip2px(context, 12);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(context);
            name.setTextSize(13);
            name.setTextColor(Color.parseColor("#999999"));
            // With zero width and weights 2 and 3, the name takes two fifths of the space left
            // after padding and the value takes three fifths. For example, 500px of space splits
            // into 200px and 300px.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
            TextView value = new TextView(context);
            value.setTextSize(13);
            value.setTextColor(Color.parseColor("#333333"));
            row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
        }
        // Child 0 is the name and child 1 is the value because that is the order in which they
        // were added. Reordering the addView calls would swap the columns.
        CarConfigBean.DataBean.CarParamBean.ParamListBean param = children(groupPosition).get(childPosition);
        ((TextView) row.getChildAt(0)).setText(param.getName());
        ((TextView) row.getChildAt(1)).setText(param.getValue());
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Parameter rows cannot be selected; they only display values.
        return false;
    }
}
