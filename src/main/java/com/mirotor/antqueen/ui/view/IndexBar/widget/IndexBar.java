/*
 * Vertical letter strip that drives a list of index beans through a LinearLayoutManager.
 * setmSourceDatas runs DataHelper.fillTags to give each pinyin entry its tag. When
 * setNeedRealIndex(true) was called first, it also rebuilds the strip from the tags present in the
 * data; otherwise the strip is the fixed 27-label set. Touch down or move picks a strip cell from
 * the finger's height, shows that tag in the hint view and scrolls the list to the first entry
 * carrying it. Any other action hides the hint. DataHelper.sortSourceDatas fills the tags and
 * sorts the list in place.
 */
package com.mirotor.antqueen.ui.view.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;
import com.mirotor.antqueen.view.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Letter strip beside a RecyclerView of {@link BaseIndexPinyinBean}s. Touching a letter shows it in
 * the hint view and scrolls the list to the first entry with that tag. With
 * {@code setNeedRealIndex(true)} only the tags present in the data are shown.
 */
public class IndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataHelper mDataHelper = new DataHelper();
    private List<String> mIndexes = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private boolean mNeedRealIndex;
    private int mHeaderViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        for (String l : LETTERS) {
            mIndexes.add(l);
        }
    }

    public DataHelper getDataHelper() {
        return mDataHelper;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        mDataHelper.fillTags(sourceDatas);
        if (mNeedRealIndex) {
            mIndexes = new ArrayList<>();
            for (BaseIndexPinyinBean b : sourceDatas) {
                // Tags are collected in order of first appearance, with duplicates and null tags
                // skipped, so a list sorted beforehand gives an A to Z strip ending in #.
                if (b.getBaseIndexTag() != null && !mIndexes.contains(b.getBaseIndexTag())) {
                    mIndexes.add(b.getBaseIndexTag());
                }
            }
        }
        requestLayout();
        return this;
    }

    private float cell() {
        // An empty strip returns 1 instead of dividing by zero. With a 540 px height and 27
        // labels, each cell is 20 px.
        return mIndexes.isEmpty() ? 1 : getHeight() / (float) mIndexes.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        for (int i = 0; i < mIndexes.size(); i++) {
            // The baseline sits a third of the text size below the cell centre, which roughly
            // centres capital letters vertically.
            canvas.drawText(mIndexes.get(i), getWidth() / 2f, cell * i + cell / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast truncates toward zero, so y 45 in 20 px cells gives index 2. A finger up to one
        // cell above the top still maps to index 0.
        int index = (int) (event.getY() / cell());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index >= 0 && index < mIndexes.size()) {
                    String tag = mIndexes.get(index);
                    if (mPressedShowTextView != null) {
                        mPressedShowTextView.setVisibility(VISIBLE);
                        mPressedShowTextView.setText(tag);
                    }
                    scrollTo(tag);
                }
                break;
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                break;
        }
        // Returning true keeps the later move and up events of the gesture coming to this view.
        return true;
    }

    private void scrollTo(String tag) {
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // The header view count is added back because data indexes exclude the rows before
                // the data, and offset 0 puts the entry at the top. A tag with no entry leaves the
                // list where it is.
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }

    /** Gives entries their pinyin and index tag, and sorts them A to Z with "#" last. */
    public static class DataHelper {

        void fillTags(List<? extends BaseIndexPinyinBean> datas) {
            for (BaseIndexPinyinBean b : datas) {
                // Headers keep the tag they set themselves.
                if (!b.isNeedToPinyin()) {
                    continue;
                }
                String pinyin = CharacterParser.getInstance().getSelling(b.getTarget()).toUpperCase();
                b.setBaseIndexPinyin(pinyin);
                String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                // The tag is the first letter of the upper-cased spelling when that letter is A to
                // Z. Otherwise it is #, so a spelling that starts with a digit, or an empty one,
                // gets #.
                b.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
        }

        public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null || datas.isEmpty()) {
                return;
            }
            fillTags(datas);
            Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
                @Override
                public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                    // Entries without pinyin sort before all others and tie with each other.
                    // Collections.sort is stable, so they keep their relative order.
                    if (!o1.isNeedToPinyin() || !o2.isNeedToPinyin()) {
                        if (o1.isNeedToPinyin() == o2.isNeedToPinyin()) {
                            return 0;
                        }
                        return o1.isNeedToPinyin() ? 1 : -1;
                    }
                    boolean h1 = "#".equals(o1.getBaseIndexTag());
                    boolean h2 = "#".equals(o2.getBaseIndexTag());
                    // # entries go after lettered ones, and within the same group entries are
                    // ordered by their full upper-cased spelling.
                    if (h1 != h2) {
                        return h1 ? 1 : -1;
                    }
                    return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
                }
            });
        }
    }
}
