/*
 * Generic adapter for one section of a vlayout DelegateAdapter: it hands back the given
 * LayoutHelper, inflates every item from a single layout resource into a BaseViewHolder, and
 * reports the list's size as its item count. onBindViewHolder binds nothing, so items show only
 * what the inflated layout holds.
 */
package com.mirotor.newAntQueen.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<T> mList;
    private LayoutHelper mLayoutHelper;
    private int mLayoutId = -1;
    private int mViewTypeItem = -1;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<T> list) {
        mLayoutHelper = layoutHelper;
        mList = list;
        mLayoutId = layoutId;
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //返回布局器
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the view its layout params but leaves
        // adding it to the RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is read live, so changes show after the adapter is
        // notified.
        return mList.size();
    }
}
