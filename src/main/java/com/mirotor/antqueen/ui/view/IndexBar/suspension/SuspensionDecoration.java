/*
 * Item decoration that turns the suspension tags of a data list into section headers for a
 * RecyclerView. getItemOffsets reserves a title-height gap above each entry that opens a section,
 * and onDraw paints the title into that gap beneath the items. onDrawOver paints the first visible
 * entry's title over the items at the top. Adapter positions are shifted by the header view count
 * so they index the data list. The list is read on every layout and draw pass rather than copied.
 */
package com.mirotor.antqueen.ui.view.IndexBar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Section titles for a letter-indexed RecyclerView: a title band above the first entry of each
 * suspension tag, and the current section's title pinned at the top while scrolling.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mHeaderViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        // The title height is 30 dp in pixels, so at density 3 it is 90 px.
        mTitleHeight = (int) (30 * context.getResources().getDisplayMetrics().density);
        mBgPaint.setColor(0xffefefef);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        mBgPaint.setColor(color);
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        mTextPaint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        mTextPaint.setColor(color);
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * Returns null for positions outside the data, such as header rows (negative after the shift)
     * or footers, which callers treat as no section.
     */
    private String tag(int dataPos) {
        if (mDatas == null || dataPos < 0 || dataPos >= mDatas.size()) {
            return null;
        }
        return mDatas.get(dataPos).getSuspensionTag();
    }

    private boolean startsSection(int dataPos) {
        String t = tag(dataPos);
        // An entry opens a section when it is the first entry or its tag differs from the one
        // before it. With tags A, A, B, positions 0 and 2 open sections.
        return t != null && (dataPos == 0 || !t.equals(tag(dataPos - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view) - mHeaderViewCount;
        outRect.set(0, startsSection(pos) ? mTitleHeight : 0, 0, 0);
    }

    private void drawTitle(Canvas c, int left, int right, int bottom, String text) {
        c.drawRect(left, bottom - mTitleHeight, right, bottom, mBgPaint);
        mTextPaint.getTextBounds(text, 0, text.length(), mBounds);
        // The text starts half a title height in from the left, and the baseline centres the text
        // bounds in the band. With a 90 px band and 40 px tall text, the baseline is 25 px above
        // the bottom.
        c.drawText(text, left + mTitleHeight / 2f, bottom - (mTitleHeight - mBounds.height()) / 2f, mTextPaint);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child) - mHeaderViewCount;
            if (startsSection(pos)) {
                drawTitle(c, left, right, child.getTop(), tag(pos));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int pos = parent.getChildAdapterPosition(first) - mHeaderViewCount;
        String t = tag(pos);
        if (t == null) {
            return;
        }
        int bottom = mTitleHeight;
        // push the pinned title up when the next section's title arrives
        if (startsSection(pos + 1) && first.getBottom() < mTitleHeight) {
            bottom = first.getBottom();
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), bottom, t);
    }
}
