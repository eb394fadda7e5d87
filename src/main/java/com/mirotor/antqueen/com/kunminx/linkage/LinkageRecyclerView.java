package com.mirotor.antqueen.com.kunminx.linkage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.bean.BaseGroupedItem;
import com.mirotor.antqueen.com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.mirotor.antqueen.com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked lists side by side: on the left the group titles (the header items), on the right
 * all items under their group headers. Tapping a group scrolls the right list to it; scrolling
 * the right list selects the group on top.
 */
public class LinkageRecyclerView extends LinearLayout {

    private final RecyclerView mPrimary;
    private final RecyclerView mSecondary;
    private final LinearLayoutManager mSecondaryManager;
    private final List<String> mGroups = new ArrayList<>();
    private final List<Integer> mGroupPositions = new ArrayList<>();
    private int mSelected;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPrimary = new RecyclerView(context);
        mPrimary.setLayoutManager(new LinearLayoutManager(context));
        addView(mPrimary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mSecondary = new RecyclerView(context);
        mSecondary.setLayoutManager(mSecondaryManager = new LinearLayoutManager(context));
        addView(mSecondary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
    }

    public <T> void init(final List<? extends BaseGroupedItem<T>> items, final ILinkagePrimaryAdapterConfig primaryConfig,
                         final ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        mGroups.clear();
        mGroupPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                mGroups.add(items.get(i).header);
                mGroupPositions.add(i);
            }
        }
        mSelected = 0;
        mPrimary.setAdapter(new RecyclerView.Adapter<LinkagePrimaryViewHolder>() {
            @Override
            public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
                return new LinkagePrimaryViewHolder(v, primaryConfig.getRootViewId());
            }

            @Override
            public void onBindViewHolder(final LinkagePrimaryViewHolder holder, int position) {
                final String title = mGroups.get(position);
                View titleView = holder.itemView.findViewById(primaryConfig.getGroupTitleViewId());
                if (titleView instanceof TextView) {
                    ((TextView) titleView).setText(title);
                }
                primaryConfig.onBindViewHolder(holder, position == mSelected, title, position);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        select(pos);
                        mSecondaryManager.scrollToPositionWithOffset(mGroupPositions.get(pos), 0);
                        primaryConfig.onItemClick(v, title, pos);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mGroups.size();
            }
        });
        mSecondary.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private static final int HEADER = 0;
            private static final int ITEM = 1;

            @Override
            public int getItemViewType(int position) {
                return items.get(position).isHeader ? HEADER : ITEM;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == HEADER) {
                    return new LinkageSecondaryHeaderViewHolder(inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false));
                }
                return new LinkageSecondaryViewHolder(inflater.inflate(secondaryConfig.getLinearLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                BaseGroupedItem<T> item = items.get(position);
                if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                    View header = holder.itemView.findViewById(secondaryConfig.getHeaderTextViewId());
                    if (header instanceof TextView) {
                        ((TextView) header).setText(item.header);
                    }
                    secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item, position);
                } else {
                    secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, item, position);
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        mSecondary.clearOnScrollListeners();
        mSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = mSecondaryManager.findFirstVisibleItemPosition();
                int group = 0;
                for (int i = 0; i < mGroupPositions.size(); i++) {
                    if (mGroupPositions.get(i) <= first) {
                        group = i;
                    }
                }
                if (group != mSelected) {
                    select(group);
                    mPrimary.scrollToPosition(group);
                }
            }
        });
    }

    private void select(int position) {
        int old = mSelected;
        mSelected = position;
        if (mPrimary.getAdapter() != null) {
            mPrimary.getAdapter().notifyItemChanged(old);
            mPrimary.getAdapter().notifyItemChanged(position);
        }
    }
}
