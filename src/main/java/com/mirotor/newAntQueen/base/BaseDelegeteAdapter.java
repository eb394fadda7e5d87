package com.mirotor.newAntQueen.base;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * {@link BaseDelegateAdapter} for a section given by its item count instead of a list; the
 * subclass binds each of the count items in onBindViewHolder.
 */
public class BaseDelegeteAdapter extends BaseDelegateAdapter<Object> {
    private int mCount;

    public BaseDelegeteAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count) {
        super(context, layoutHelper, layoutId, null);
        mCount = count;
    }

    /**
     * Changes the number of items; the caller notifies the adapter.
     */
    public void setItemCount(int count) {
        mCount = count;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
