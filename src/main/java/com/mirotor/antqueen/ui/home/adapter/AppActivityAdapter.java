/*
 * Feeds a RecyclerView with promotional activity cards, one for each entry of the list passed in.
 * Each bind fills the title, poster and time range. Entries whose status is "0" get a visible mask
 * and are made unclickable, and the share button shows only for type "0". Taps on the card or its
 * share button go to the listener set through setItemOnClickListener. That listener must be set
 * before the user taps, because both handlers call it directly with the row position and entry.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.AppActivityModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AppActivityAdapter extends RecyclerView.Adapter<AppActivityAdapter.ViewHolder>{

    private List<AppActivityModel.DataBean> activityModels;
    private Context context;
    private ActivityItemOnClickListener itemOnClickListener;

    public AppActivityAdapter (Context context, List<AppActivityModel.DataBean> data) {
        this.activityModels = data;
        this.context = context;
    }

    public void setItemOnClickListener(ActivityItemOnClickListener listener) {
        this.itemOnClickListener = listener;
    }

    @Override
    public AppActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_push, parent, false);
        AppActivityAdapter.ViewHolder vh = new AppActivityAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position and activityData are captured final so the click listeners created below report
        // the row as it was at bind time.
        final AppActivityModel.DataBean activityData = activityModels.get(position);
        holder.txtActivityTitle.setText(activityData.getTitle());
        Glide.with(context).load(createActivityImg(activityData)).into(holder.imgActivityPoster);
        holder.txtActivityTime.setText(createActivityTime(activityData));
        if(StringUtils.equals(activityData.getStatus(), "0")) {
            holder.viewActivityMask.setVisibility(View.VISIBLE);
            holder.txtActivityShare.setClickable(false);
            holder.rllActivity.setClickable(false);
        } else if (StringUtils.equals(activityData.getStatus(), "1")) {
            holder.viewActivityMask.setVisibility(View.GONE);
        }
        if (StringUtils.equals(activityData.getType(), "0")) {
            holder.txtActivityShare.setVisibility(View.VISIBLE);
        } else {
            holder.txtActivityShare.setVisibility(View.GONE);
        }

        holder.txtActivityShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.itemShareOnClick(position, activityData);
            }
        });
        holder.rllActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.itemOnClick(position, activityData);
            }
        });
        // View.setOnClickListener makes a view clickable again, so the unclickable state for
        // status "0" is set a second time after the listeners are attached; without this repeat,
        // masked cards would still react to taps.
        if (StringUtils.equals(activityData.getStatus(), "0")) {
            holder.txtActivityShare.setClickable(false);
            holder.rllActivity.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return activityModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rllActivity;
        TextView txtActivityTitle;
        ImageView imgActivityPoster;
        TextView viewActivityMask;
        TextView txtActivityTime;
        TextView txtActivityShare;

        public ViewHolder (View view ) {
            super(view);
            rllActivity = (RelativeLayout) view.findViewById(R.id.rll_activity);
            txtActivityTitle = (TextView) view.findViewById(R.id.txt_activity_title);
            imgActivityPoster = (ImageView) view.findViewById(R.id.img_activity_poster);
            viewActivityMask = (TextView) view.findViewById(R.id.view_activity_mask);
            txtActivityTime = (TextView) view.findViewById(R.id.txt_activity_time);
            txtActivityShare = (TextView) view.findViewById(R.id.txt_activity_share);
        }
    }

    /**
     * Builds the poster address by appending the entry's img value to a fixed upload base address;
     * for img "a.jpg" the result is the base followed by "a.jpg", and a null img appends the text
     * "null".
     */
    private String createActivityImg(AppActivityModel.DataBean activityData) {

        String url = "http://images.example/Uploads/" +
                activityData.getImg();
        return url;
    }

    /**
     * Joins the leading label, the start value, a joining character and the end value into one
     * string; for stime S and etime E it reads as the label, then S, the joining character, then
     * E, and a missing value prints as null.
     */
    private String createActivityTime(AppActivityModel.DataBean activityData) {
        String time = "活动时间: " + activityData.getStime() + "至" +activityData.getEtime();
        return time;
    }

    /**
     * Both callbacks receive the row position and the bound AppActivityModel.DataBean typed as
     * Object, so receivers must cast it back.
     */
    public interface ActivityItemOnClickListener {
        void itemOnClick(int position, Object object);
        void itemShareOnClick(int position, Object object);
    }

}
