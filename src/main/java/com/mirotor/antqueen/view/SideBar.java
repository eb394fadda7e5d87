/*
 * Draws the 27 letters in equal horizontal bands and maps the y of a touch to one of them. Each of
 * the set methods binds a list and copies each row's initial, in row order, into mRowLetters. The
 * touch handler searches those initials for the first match and turns it into a list position.
 * mChoose carries the highlighted band from touch to draw. The hint view shows while a letter is
 * held and hides on release or cancel.
 */
package com.mirotor.antqueen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirotor.antqueen.info.BrandInfo;
import com.mirotor.antqueen.model.InsuranceCompanyModel;
import com.mirotor.antqueen.model.httpdata.CheBrandModel;
import com.mirotor.antqueen.util.AreaLeft;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter strip A-Z and # beside a sorted list. Touching a letter shows it in the hint text view
 * and moves the bound list to the first row with that initial.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the highlighted letter, or -1 when nothing is touched.
     */
    private int mChoose = -1;
    private TextView mTextView;
    private ListView mListView;
    /**
     * Must follow the adapter's row order, because an index found here is used directly as a list
     * position.
     */
    private final List<String> mRowLetters = new ArrayList<>();

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Sized at 12 scaled pixels, so the letters follow the user's font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The hint view that shows the touched letter. */
    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    /**
     * Each setter replaces both the earlier row letters and the earlier list.
     */
    public void setListView(ListView listView, Context context, List<BrandInfo> list) {
        mListView = listView;
        mRowLetters.clear();
        for (BrandInfo b : list) {
            mRowLetters.add(b.getLetter());
        }
    }

    public void setListViewSelect(ListView listView, Context context, List<CheBrandModel> list) {
        mListView = listView;
        mRowLetters.clear();
        for (CheBrandModel b : list) {
            mRowLetters.add(b.getInitial());
        }
    }

    public void setCityListView(ListView listView, Context context, List<AreaLeft> list) {
        mListView = listView;
        mRowLetters.clear();
        for (AreaLeft a : list) {
            mRowLetters.add(a.getLETTER());
        }
    }

    public void setListViewNewInsuranceBrand(ListView listView, Context context, List<InsuranceCompanyModel> list) {
        mListView = listView;
        mRowLetters.clear();
        for (InsuranceCompanyModel m : list) {
            mRowLetters.add(m.getLetter());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal band of the height; a view 540px tall gives 20px per band.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            // The baseline sits a third of the text size below the band's middle, so the glyph
            // looks centred.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2f + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same banding as onDraw: y=250 in a 540px view gives 250/540*27 = 12.5,
        // truncated to 12, which is "M". A touch above the view gives a negative index and one
        // below gives 27 or more; both are ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextView != null) {
                mTextView.setVisibility(INVISIBLE);
            }
        } else if (index >= 0 && index < LETTERS.length && index != mChoose) {
            mChoose = index;
            String letter = LETTERS[index];
            if (mTextView != null) {
                mTextView.setText(letter);
                mTextView.setVisibility(VISIBLE);
            }
            // Finds the first row with that initial. A letter with no rows leaves the list where
            // it is.
            int row = mRowLetters.indexOf(letter);
            if (row >= 0 && mListView != null) {
                // Header views come before the data rows in ListView positions, so their count is
                // added.
                mListView.setSelection(row + mListView.getHeaderViewsCount());
            }
        }
        invalidate();
        // Consumes every touch so that the move and release events keep arriving.
        return true;
    }
}
