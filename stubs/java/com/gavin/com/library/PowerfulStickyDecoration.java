/*
 * Stands in for PowerfulStickyDecoration of the StickyDecoration library (com.gavin.com.library), which
 * no registry here serves. Small replacement written from the app's calls: only the members the app
 * uses.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Item decoration for a vertical list split into groups (a new group starts where
 * {@link PowerGroupListener#getGroupName} changes): leaves room above each group's first row and
 * draws the group's header view there; the header of the group at the top stays pinned until the
 * next group's header pushes it away. Taps on a header go to the {@link OnGroupClickListener}.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener mGroupListener;
    private final OnGroupClickListener mClickListener;
    private final int mGroupHeight;
    private final boolean mCacheEnable;
    private final SparseArray<View> mViewCache = new SparseArray<>();
    /** Where each header was drawn in the last frame, by the position of its group's first row. */
    private final SparseArray<Rect> mDrawn = new SparseArray<>();
    private RecyclerView mAttached;

    private PowerfulStickyDecoration(Builder builder) {
        mGroupListener = builder.groupListener;
        mClickListener = builder.clickListener;
        mGroupHeight = builder.groupHeight;
        mCacheEnable = builder.cacheEnable;
    }

    public static class Builder {
        private final PowerGroupListener groupListener;
        private OnGroupClickListener clickListener;
        private int groupHeight = 120;
        private boolean cacheEnable;

        private Builder(PowerGroupListener listener) {
            this.groupListener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /** Height in pixels of every group header. */
        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        /** Keeps each group's header view once built instead of asking for it on every frame. */
        public Builder setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = mGroupListener.getGroupName(position);
        return name != null && !name.equals(mGroupListener.getGroupName(position - 1));
    }

    /** Position of the first row of the group holding position. */
    private int groupStart(int position) {
        while (position > 0 && !isFirstInGroup(position)) {
            position--;
        }
        return position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && mGroupListener.getGroupName(position) != null && isFirstInGroup(position)) {
            outRect.top = mGroupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        listenForTaps(parent);
        mDrawn.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || mGroupListener.getGroupName(position) == null) {
                continue;
            }
            if (i != 0 && !isFirstInGroup(position)) {
                continue;
            }
            int start = groupStart(position);
            int bottom;
            if (i == 0) {
                // Pinned header: at the top, pushed up by the next group's first row.
                bottom = Math.max(mGroupHeight, child.getTop());
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int p = parent.getChildAdapterPosition(next);
                    if (p != RecyclerView.NO_POSITION && isFirstInGroup(p)) {
                        bottom = Math.min(bottom, next.getTop() - mGroupHeight);
                        break;
                    }
                }
            } else {
                bottom = child.getTop();
            }
            Rect rect = new Rect(left, bottom - mGroupHeight, right, bottom);
            drawHeader(c, start, rect);
            mDrawn.put(start, rect);
        }
    }

    private View headerView(int position, int width) {
        View view = mCacheEnable ? mViewCache.get(position) : null;
        if (view == null) {
            view = mGroupListener.getGroupView(position);
            if (view == null) {
                return null;
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(width, mGroupHeight));
            if (mCacheEnable) {
                mViewCache.put(position, view);
            }
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, mGroupHeight);
        return view;
    }

    private void drawHeader(Canvas c, int position, Rect rect) {
        View view = headerView(position, rect.width());
        if (view == null) {
            return;
        }
        c.save();
        c.translate(rect.left, rect.top);
        view.draw(c);
        c.restore();
    }

    private void listenForTaps(final RecyclerView parent) {
        if (mAttached == parent || mClickListener == null) {
            return;
        }
        mAttached = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < mDrawn.size(); i++) {
                    Rect rect = mDrawn.valueAt(i);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        int position = mDrawn.keyAt(i);
                        View header = headerView(position, rect.width());
                        int id = header == null ? View.NO_ID
                                : idAt(header, (int) e.getX() - rect.left, (int) e.getY() - rect.top);
                        mClickListener.onClick(position, id);
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    /** Id of the innermost view with an id under (x, y) in view's coordinates. */
    private static int idAt(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    int id = idAt(child, x - child.getLeft(), y - child.getTop());
                    if (id != View.NO_ID) {
                        return id;
                    }
                }
            }
        }
        return view.getId();
    }
}
