package com.mirotor.antqueen.ui.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Wraps an adapter and puts header rows above its items. Each header has a layout and a data
 * object; {@link #onBindHeaderHolder} binds it. Header view types are the layout ids.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Holder of a header row. */
    public static class ViewHolder extends com.mirotor.antqueen.ui.common.adapter.ViewHolder {
        public ViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    private final RecyclerView.Adapter mInnerAdapter;
    /** Header position to layout id and to data. */
    private final SparseArray<int[]> mHeaderLayouts = new SparseArray<>();
    private final SparseArray<Object> mHeaderDatas = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    /** Sets (or replaces) the header at the position with its layout and data. */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        mHeaderLayouts.put(headerPos, new int[]{layoutId});
        mHeaderDatas.put(headerPos, data);
    }

    /** Binds the header at {@code headerPos}, inflated from {@code layoutId}, to its data. */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    private int getHeaderCount() {
        return mHeaderLayouts.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderLayouts.valueAt(position)[0];
        }
        return mInnerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int i = 0; i < mHeaderLayouts.size(); i++) {
            if (mHeaderLayouts.valueAt(i)[0] == viewType) {
                return new ViewHolder(android.view.LayoutInflater.from(parent.getContext())
                        .inflate(viewType, parent, false));
            }
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.valueAt(position)[0],
                    mHeaderDatas.valueAt(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mInnerAdapter.getItemCount();
    }
}
