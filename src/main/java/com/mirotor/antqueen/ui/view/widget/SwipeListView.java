package com.mirotor.antqueen.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mirotor.antqueen.view.XListView;

/**
 * List whose rows slide left to uncover a right-hand button area of {@code rightViewWidth} px
 * (each row is laid out as content at full width followed by that area). A row left more than
 * half open snaps open, otherwise it closes; touching another row closes the open one.
 */
public class SwipeListView extends XListView {

    private int mRightViewWidth;
    private View mRow;
    private View mOpenRow;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightViewWidth(int width) {
        mRightViewWidth = width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
            mRow = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
            if (mOpenRow != null && mOpenRow != mRow) {
                mOpenRow.scrollTo(0, 0);
                mOpenRow = null;
            }
        } else if (sideways(ev)) {
            mSwiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean sideways(MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_MOVE && mRow != null && mRightViewWidth > 0
                && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY) * 2 && Math.abs(ev.getX() - mDownX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwiping && sideways(ev)) {
            // a row that takes no DOWN leaves the moves to the list itself, past onInterceptTouchEvent
            mSwiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSwiping || mRow == null) {
            return super.onTouchEvent(ev);
        }
        int start = mRow == mOpenRow ? mRightViewWidth : 0;
        int x = (int) Math.max(0, Math.min(mRightViewWidth, start + mDownX - ev.getX()));
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            mRow.scrollTo(x, 0);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            boolean open = x > mRightViewWidth / 2;
            mRow.scrollTo(open ? mRightViewWidth : 0, 0);
            mOpenRow = open ? mRow : null;
            mSwiping = false;
        }
        return true;
    }
}
