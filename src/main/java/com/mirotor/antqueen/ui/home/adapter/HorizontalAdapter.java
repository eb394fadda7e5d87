/*
 * Binds a list of HomeStarBean.Data entries into RecyclerView rows, each showing an avatar, a text
 * label, a car count and a nested grid of car images fed by GridAdapter. Callers hand over the
 * list through the constructor or setDatas and register a HomeCarStarInterface through
 * setHomeCarStarInterface. Taps on a whole row and taps on any grid cell are both forwarded to
 * that listener with the row's position. The list is kept by reference, not copied, and
 * getItemCount reads it directly.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mfsj.pictures.baselibrary.bean.HomeStarBean;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.adapter.GridAdapter;
import com.mirotor.antqueen.view.MyGradView;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {

    /**
     * Shared with the caller by reference, so changes made outside show only after a notify call
     * such as the one in setDatas.
     */
    private List<HomeStarBean.Data> mDatas;
    private Context mContext;
    /**
     * Called on every click with no null check, so it must be set before the user can tap a row.
     */
    private HomeCarStarInterface homeCarStarInterface;

    public void setHomeCarStarInterface(HomeCarStarInterface homeCarStarInterface) {
        this.homeCarStarInterface = homeCarStarInterface;
    }

    /**
     * homeCarOnClick fires for a tap on the row, homeCarImageOnClick for a tap on a grid cell;
     * both receive the row position, never the index of the tapped cell.
     */
    public interface  HomeCarStarInterface{
         void homeCarOnClick(View view, int position);
         void homeCarImageOnClick(View view, int position);
    }

    /**
     * Swaps the list and redraws every row with notifyDataSetChanged, since no finer change
     * information is tracked.
     */
    public void setDatas(List<HomeStarBean.Data> mDatas){
        this.mDatas=mDatas;
        notifyDataSetChanged();
    }

    public HorizontalAdapter(List<HomeStarBean.Data> datas , Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_home_star_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // Listeners are set again on each bind so they capture the position i being bound for this
        // row.
        viewHolder.relate_home_car_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeCarStarInterface.homeCarOnClick(v,i);
            }
        });

        viewHolder.my_gradview_old.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                homeCarStarInterface.homeCarImageOnClick(view,i);
            }
        });
        HomeStarBean.Data starData =mDatas.get(i);
        // A new GridAdapter is built on each bind from this entry's image URL list, so a recycled
        // row shows only the current entry's images.
        viewHolder.my_gradview_old.setAdapter(new GridAdapter(mContext ,starData.getCarImgUrls()));
        // The number is turned into text by string concatenation with a fixed unit suffix.
        viewHolder.home_start_max_car_number.setText(starData.getMaxCarNumber()+"辆");
        // With no avatar the default picture is shown.
        if (starData.getAvatar()!= null && starData.getAvatar().length()>0){
            // Placeholder and error image are both the default picture, so a slow or failed load
            // still shows it; dontAnimate turns off Glide's transition.
            Glide.with(mContext).load(starData.getAvatar()).placeholder(R.mipmap.personal_mayi_default2).error(R.mipmap.personal_mayi_default2).dontAnimate().into(viewHolder.avatarImageView);
        }else {
            Glide.with(mContext).load(R.mipmap.personal_mayi_default2).dontAnimate().into(viewHolder.avatarImageView);
        }
        // Label priority is dealer market, then name, then phone. If all three are missing the
        // text is cleared.
        if (starData.getDealerMarket()!=null && starData.getDealerMarket().length()>0){
            viewHolder.textView.setText(starData.getDealerMarket());
        }else if (starData.getName() !=null && starData.getName().length()>0){
            viewHolder.textView.setText(starData.getName());
        }else if (starData.getPhone()!=null){
            viewHolder.textView.setText(starData.getPhone());
        }else {
            viewHolder.textView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // size() on a null list throws, so the constructor and setDatas must get a non-null list.
        return mDatas.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImageView;
        public TextView textView;
        public MyGradView my_gradview_old;
        public TextView home_start_max_car_number;
        public LinearLayout relate_home_car_star;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the layout to use RoundedImageView for this id, even though the
            // field is typed as ImageView.
            avatarImageView = (RoundedImageView) itemView.findViewById(R.id.home_star_head_view);
            textView = (TextView) itemView.findViewById(R.id.home_start_content_view);
            my_gradview_old=(MyGradView) itemView.findViewById(R.id.my_gradview_old);
            home_start_max_car_number=(TextView)itemView.findViewById(R.id.home_start_max_car_number);
            relate_home_car_star= (LinearLayout) itemView.findViewById(R.id.relate_home_car_star);
        }
    }
}
