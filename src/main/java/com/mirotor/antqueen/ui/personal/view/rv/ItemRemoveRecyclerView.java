/*
 * Follows one touch at a time. ACTION_DOWN records the start point, the row under it and that
 * row's delete width. ACTION_MOVE turns a mostly horizontal drag past the slop into a swipe that
 * scrolls the row's content. ACTION_UP or CANCEL snaps the row fully open or shut. A short tap
 * goes to onTap, which closes the open row and reports a delete if the tap hit its delete area, or
 * reports a row tap when no row is open. mOpenRow remembers the last row snapped open, across
 * touches.
 */
package com.mirotor.antqueen.ui.personal.view.rv;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mirotor.antqueen.R;

/**
 * List whose rows slide left to uncover their delete area ({@code rl_delete}, laid out right of
 * the row's full-width content). A tap on an open row's delete area reports
 * {@link OnItemClickListener#onDeleteClick(int)}; a tap elsewhere on a row reports
 * {@link OnItemClickListener#onItemClick(View, int)}.
 */
public class ItemRemoveRecyclerView extends RecyclerView {

    /** Row taps and delete taps. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);
    }

    private OnItemClickListener mListener;
    /**
     * mRow is the row under this touch's ACTION_DOWN, or null when the touch started between or
     * below rows.
     */
    private View mRow;
    private View mOpenRow;
    private int mDeleteWidth;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    /**
     * The touch slop of 8dp in pixels, for example 24px at density 3. Moves inside it count as a
     * tap; moves beyond it may start a swipe.
     */
    private final int mSlop;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mSwiping = false;
                mRow = findChildViewUnder(e.getX(), e.getY());
                View delete = mRow == null ? null : mRow.findViewById(R.id.rl_delete);
                // A row without rl_delete, or one not laid out yet, gives width 0, which turns off
                // swiping for this touch.
                mDeleteWidth = delete == null ? 0 : delete.getWidth();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = mDownX - e.getX();
                // dx is positive when the finger moves left. Before the swipe starts, dx must pass
                // the slop and exceed the vertical move. Once mSwiping is set, the row keeps
                // following the finger even if the drag turns vertical.
                if (mRow != null && mDeleteWidth > 0 && (mSwiping || (Math.abs(dx) > mSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)))) {
                    mSwiping = true;
                    // An already open row starts from mDeleteWidth, so dragging it right brings
                    // the scroll back toward 0.
                    int start = mRow == mOpenRow ? mDeleteWidth : 0;
                    // Clamped to 0..mDeleteWidth. With width 200, a closed row dragged by dx 250
                    // shows 200, and an open row dragged by dx −50 shows 150.
                    mRow.scrollTo((int) Math.max(0, Math.min(mDeleteWidth, start + dx)), 0);
                    // Consumed here without calling super, so the list itself does not scroll
                    // while a row is being swiped.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    // Snaps at the halfway point with integer division: for width 200, scrollX 101
                    // opens and 100 closes.
                    boolean open = mRow.getScrollX() > mDeleteWidth / 2;
                    mRow.scrollTo(open ? mDeleteWidth : 0, 0);
                    // A row that snaps shut clears mOpenRow only if it was the recorded one.
                    // Swiping a different row shut leaves the earlier open row recorded.
                    mOpenRow = open ? mRow : (mOpenRow == mRow ? null : mOpenRow);
                    mSwiping = false;
                    return true;
                }
                // A tap is an UP that stays within the slop on both axes, over a row found at
                // DOWN. CANCEL never counts as a tap.
                if (e.getAction() == MotionEvent.ACTION_UP && mRow != null
                        && Math.abs(e.getX() - mDownX) < mSlop && Math.abs(e.getY() - mDownY) < mSlop) {
                    onTap(e);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void onTap(MotionEvent e) {
        // NO_POSITION is returned for a row no longer bound to an adapter position; both reports
        // are skipped then.
        int position = getChildAdapterPosition(mRow);
        if (mOpenRow != null) {
            View delete = mOpenRow.findViewById(R.id.rl_delete);
            boolean onDelete = false;
            // A delete counts only when the tap lands on the open row itself. A tap on any other
            // row just closes the open one and reports nothing.
            if (mOpenRow == mRow && delete != null) {
                Rect r = new Rect();
                delete.getGlobalVisibleRect(r);
                int[] me = new int[2];
                getLocationOnScreen(me);
                // The delete area's rect comes in global coordinates. So the event's list-relative
                // x and y are shifted by the list's location on screen before the containment
                // test.
                onDelete = r.contains((int) e.getX() + me[0], (int) e.getY() + me[1]);
            }
            // The open row closes on every tap, delete or not, before any report goes out.
            mOpenRow.scrollTo(0, 0);
            mOpenRow = null;
            if (onDelete && mListener != null && position != NO_POSITION) {
                mListener.onDeleteClick(position);
            }
            return;
        }
        if (mListener != null && position != NO_POSITION) {
            mListener.onItemClick(mRow, position);
        }
    }
}
