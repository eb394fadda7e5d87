/*
 * Stands in for LabelsView of the LabelsView library (com.donkingliang.labels), which no registry here
 * serves. Small replacement written from the app's calls: only the members the app uses.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a list of text labels left to right, wrapping onto new lines. Tapping a label selects
 * it (deselecting the others) or, in {@link SelectType#SINGLE}, deselects it if it was selected;
 * in {@link SelectType#SINGLE_IRREVOCABLY} a selected label stays selected. Select changes are
 * reported before the click itself.
 */
public class LabelsView extends ViewGroup {

    /**
     * The library's SelectType also has NONE and MULTI, which this stub leaves out, so a caller
     * here cannot turn off selection or allow several selected labels.
     */
    public enum SelectType {
        /** One label at a time; tapping the selected label deselects it. */
        SINGLE,
        /** One label at a time; tapping the selected label keeps it selected. */
        SINGLE_IRREVOCABLY
    }

    /** Called when a label is tapped, with the item it shows. */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /** Called when a label becomes selected or deselected by a tap. */
    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /** Gives the text shown for an item. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#FF602A");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final List<Object> mData = new ArrayList<>();
    private SelectType mSelectType = SelectType.SINGLE;
    private OnLabelClickListener mClickListener;
    private OnLabelSelectChangeListener mSelectChangeListener;
    private final int mSpacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs goes only to ViewGroup. The library also reads its label attributes from XML,
     * such as text colour and size, background and margins. This stub uses fixed 8dp spacing, 14sp
     * text and the colours above instead, so those XML settings have no effect.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(8);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mData.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            mData.add(data);
            TextView label = makeLabel();
            label.setText(provider.getLabelText(label, i, data));
            final int position = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelTapped((TextView) v, position);
                }
            });
            addView(label);
        }
    }

    private TextView makeLabel() {
        TextView label = new TextView(getContext());
        label.setTextSize(14);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{SELECTED_COLOR, NORMAL_COLOR}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, frame(SELECTED_COLOR));
        background.addState(new int[]{}, frame(Color.parseColor("#DDDDDD")));
        label.setBackground(background);
        return label;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(dp(1), color);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    private void onLabelTapped(TextView label, int position) {
        if (!label.isSelected()) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView other = (TextView) getChildAt(i);
                if (i != position && other.isSelected()) {
                    setSelected(other, i, false);
                }
            }
            setSelected(label, position, true);
        } else if (mSelectType == SelectType.SINGLE) {
            setSelected(label, position, false);
        }
        if (mClickListener != null) {
            mClickListener.onLabelClick(label, mData.get(position), position);
        }
    }

    private void setSelected(TextView label, int position, boolean selected) {
        label.setSelected(selected);
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onLabelSelectChange(label, mData.get(position), selected, position);
        }
    }

    /** Marks exactly these positions as selected (positions out of range are ignored). */
    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int position : positions) {
            list.add(position);
        }
        setSelects(list);
    }

    /** Marks exactly these positions as selected (positions out of range are ignored). */
    public void setSelects(List<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(positions != null && positions.contains(i));
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public void setSelectType(SelectType selectType) {
        mSelectType = selectType;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (lineWidth > 0 && bounded && lineWidth + mSpacing + w > maxWidth) {
                height += lineHeight + mSpacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
