/*
 * Fills a pop-up list of search filter options and reports each tap with the item's raw title, its
 * position and the list's popType. popType picks the rendering: source and sort lists show an icon
 * plus the title, while types 4 and 3 rewrite numeric titles into year and price labels. Every
 * type marks the selected entry with a check image and orange text. setItemSelect only changes the
 * entity flags and does not notify the adapter, so the caller must refresh the list afterwards.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;

import java.util.ArrayList;

public class PopSearchListAdapter extends RecyclerView.Adapter<PopSearchListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SearchListEntity> searchEntities;
    private PopSearchClickListener searchClickListener;
    /**
     * Fixed for the adapter's lifetime; 1 and 2 come from PopSearchListType, while 3 and 4 are
     * matched as bare numbers in onBindViewHolder.
     */
    private int popType;

    public PopSearchListAdapter(ArrayList<SearchListEntity> searchEntitys, Context context, int popType) {
        super();
        this.context = context;
        this.searchEntities = searchEntitys;
        this.popType = popType;
    }

    public void setSearchClickListener(PopSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    /**
     * Position must lie within the list; all flags are cleared first, so exactly one entity ends
     * up selected.
     */
    public void setItemSelect(int position) {
        for (SearchListEntity entity : searchEntities) {
            entity.setSelect(false);
        }
        searchEntities.get(position).setSelect(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_search_list, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SearchListEntity itemEntity = searchEntities.get(position);
        // Source and sort rows take both their icon and their title straight from the entity.
        if (popType == PopSearchListType.CARSOURCE || popType == PopSearchListType.CARSORT) {
            holder.popItemType.setImageDrawable(itemEntity.getDrawable(context));
            holder.popItemTitle.setText(itemEntity.getTitle());
            if (itemEntity.getIsSelect()) {
                holder.popItemSelect.setVisibility(View.VISIBLE);
                holder.popItemTitle.setTextColor(context.getResources().getColor(R.color.tc_orange_681));
            } else {
                holder.popItemSelect.setVisibility(View.INVISIBLE);
                holder.popItemTitle.setTextColor(context.getResources().getColor(R.color.tc_black_333));
            }
        } else {
            if (popType == 4) {
                // Titles are matched as exact strings: "10" becomes "10年以上", "0" becomes "全部", a
                // range such as "3-5" becomes "3-5年", and any other value such as "3" becomes
                // "3年内".
                if (itemEntity.getTitle().equals("10")) {
                    holder.popItemTitle.setText("10年以上");
                } else {
                    if (itemEntity.getTitle().equals("0")) {
                        holder.popItemTitle.setText("全部");
                    } else if (itemEntity.getTitle().contains("-")) {
                        holder.popItemTitle.setText(itemEntity.getTitle() + "年");
                    } else {
                        holder.popItemTitle.setText(itemEntity.getTitle() + "年内");
                    }
                }
            } else if (popType == 3) {
                // "0" shows "全部", "100" shows "100万以上", and anything else gets the 万 suffix, for
                // example "20" becomes "20万".
                if (itemEntity.getTitle().equals("0")) {
                    holder.popItemTitle.setText("全部");
                } else {
                    if (itemEntity.getTitle().equals("100")) {
                        holder.popItemTitle.setText("100万以上");
                    } else {
                        holder.popItemTitle.setText(itemEntity.getTitle() + "万");
                    }
                }
            }
            // Selection styling runs for every type other than source and sort, after any label
            // rewrite above.
            if (itemEntity.getIsSelect()) {
                holder.popItemSelect.setVisibility(View.VISIBLE);
                holder.popItemTitle.setTextColor(context.getResources().getColor(R.color.tc_orange_681));
            } else {
                holder.popItemSelect.setVisibility(View.INVISIBLE);
                holder.popItemTitle.setTextColor(context.getResources().getColor(R.color.tc_black_333));
            }
        }

        holder.popItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw title, not the rewritten label, is passed on, for example "10" rather
                // than "10年以上"; the listener must be set before any tap.
                searchClickListener.clickListener(itemEntity.getTitle(), position, popType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout popItem;
        ImageView popItemType;
        TextView popItemTitle;
        ImageView popItemSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            popItem = (RelativeLayout) itemView.findViewById(R.id.rll_pop_item);
            popItemType = (ImageView) itemView.findViewById(R.id.img_pop_search_type);
            popItemTitle = (TextView) itemView.findViewById(R.id.txt_pop_search_title);
            popItemSelect = (ImageView) itemView.findViewById(R.id.img_pop_search_selected);
        }
    }

    /**
     * Receives the raw entity title, its list position and the adapter's popType.
     */
    public interface PopSearchClickListener {
        void clickListener(String title, int searchPosition, int searchType);
    }
}
