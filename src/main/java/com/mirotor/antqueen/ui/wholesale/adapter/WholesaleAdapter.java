/*
 * Binds the wholesale feed into a RecyclerView, with one card per WholesModel.Data. Each card
 * shows the seller's avatar, a title built from registration time, title and mileage, the price
 * and the description. It also shows a relative update time from friendlyTime and a nested grid of
 * car photos driven by a new WsImageViewAdapter. Whether the photo grid is expanded is stored on
 * the data item (isShouQI), so the state survives view recycling. Photo taps, phone and share go
 * out through WSItemInterface. setMoreSourceCars appends pages to the current list, and
 * setNewSourceCars replaces it.
 */
package com.mirotor.antqueen.ui.wholesale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mfsj.pictures.baselibrary.widget.NoScrollGridView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.WholesModel;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 批发主界面适配器
 */
public class WholesaleAdapter extends RecyclerView.Adapter<WholesaleAdapter.ViewHolder> {

    /**
     * Held by reference. setMoreSourceCars calls addAll on it, so the list passed in must be
     * modifiable.
     */
    private List<WholesModel.Data> sourceCars;
    private Context context;
    /**
     * The click handlers call this without a check, so it must be set before the user can tap a
     * card.
     */
    private WSItemInterface mWSItemInterface;

    public List<WholesModel.Data> getSourceCars() {
        return sourceCars;
    }

    public WholesaleAdapter(List<WholesModel.Data> sourceCars, Context context) {
        this.sourceCars = sourceCars;
        this.context = context;
    }

    public void setWSItemInterface(WSItemInterface mWSItemInterface) {
        this.mWSItemInterface = mWSItemInterface;
    }

    public interface WSItemInterface {
        void gotoImageInfo(WholesModel.Data data, int position);
        void callphone(WholesModel.Data data);
        void gotoShare(WholesModel.Data data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params, but not attached, because the
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ws_car,parent,false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public void setMoreSourceCars(List<WholesModel.Data> sourceCars) {
        // Appends the new page in place and redraws every item. It does not do a range insert.
        this.sourceCars.addAll(sourceCars);
        notifyDataSetChanged();
    }

    public void setNewSourceCars(List<WholesModel.Data> sourceCars) {
        this.sourceCars = sourceCars;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final WholesModel.Data data = sourceCars.get(position);
        //加载图片
        Glide.with(context).load(data.getPortrait())
                .placeholder(R.mipmap.personal_mayi_default2)
                .error(R.mipmap.personal_mayi_default2)
                .dontAnimate()
                .into(holder.imgHeader);
        // A fresh grid adapter is built on every bind from the item's image array. The array must
        // not be null, because the grid adapter reads its length.
        WsImageViewAdapter wsImageViewAdapter = new WsImageViewAdapter(context,data.getCarImage());
        holder.gridView.setAdapter(wsImageViewAdapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWSItemInterface.gotoImageInfo(data,position);
            }
        });
        // Must run after setAdapter, because it measures the first cell produced by the grid's
        // adapter.
        setGridViewHeightByChildren(holder.gridView);

        // isShouQI 1 means expanded. Any other value shows the grid collapsed and the expand
        // label.
        if (data.getIsShouQI() == 1) {
            holder.gridView.setVisibility(View.VISIBLE);
            holder.ws_c_shouqi.setText("收起");
        } else {
            holder.gridView.setVisibility(View.GONE);
            holder.ws_c_shouqi.setText("查看全部");
        }

        // Falls back to the phone number when the user name is null or empty.
        if (data.getUserName() != null && data.getUserName().length() > 0) {
            holder.phoneTextView.setText(data.getUserName());
        } else {
            holder.phoneTextView.setText(data.getPhoneX());
        }

        TextPaint tp1 = holder.phoneTextView.getPaint();
        tp1.setFakeBoldText(true);
        holder.cityTextView.setText(data.getCarCity());
        holder.timeTextView.setText(friendlyTime(data.getGmtModified()));

        if (data.getVin() != null && data.getVin().length() > 0) {
            holder.ws_c_shouqi_4s.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between cards with and without a VIN.
            holder.ws_c_shouqi_4s.setVisibility(View.INVISIBLE);
        }
        //标题
        holder.titleTextView.setText(data.getRegistrationTime() + "|" + data.getTitle() + "|" + data.getMileage() + "万公里");
        TextPaint tp = holder.titleTextView.getPaint();
        tp.setFakeBoldText(true);
        //价格
        holder.priceTextView.setText(String.valueOf("¥" + data.getPrice() + "万"));
        //详情
        holder.subTitleTextView.setText(data.getCarDesc());

        //拨打电话
        holder.ws_c_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWSItemInterface.callphone(data);
            }
        });

        //分享
        holder.ws_c_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWSItemInterface.gotoShare(data);
            }
        });

        //收起
        holder.ws_c_shouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is written back to the data item so that a later rebind of this
                // card restores it. Only collapsing sends the analytics event.
                if (data.getIsShouQI() == 0) {
                    data.setIsShouQI(1);
                    holder.gridView.setVisibility(View.VISIBLE);
                    holder.ws_c_shouqi.setText("收起");
                } else {
                    //自定义事件统计 收起
                    MobclickAgent.onEvent(context,"PIFA_SHOUQI_CLICK");
                    data.setIsShouQI(0);
                    holder.gridView.setVisibility(View.GONE);
                    holder.ws_c_shouqi.setText("查看全部");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sourceCars.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgHeader;
        NoScrollGridView gridView;
        TextView phoneTextView;
        TextView cityTextView;
        TextView timeTextView;
        TextView titleTextView;
        TextView priceTextView;
        TextView subTitleTextView;
        Button ws_c_shouqi_4s;
        Button ws_c_phone;
        Button ws_c_share;
        Button ws_c_shouqi;

        public ViewHolder(View itemView) {
            super(itemView);
            imgHeader = (RoundedImageView) itemView.findViewById(R.id.ws_head_img_view);
            gridView = (NoScrollGridView) itemView.findViewById(R.id.ws_grid_view);
            ws_c_shouqi_4s = (Button) itemView.findViewById(R.id.ws_c_shouqi_4s);
            phoneTextView = (TextView) itemView.findViewById(R.id.ws_phone_text_view);
            cityTextView = (TextView) itemView.findViewById(R.id.ws_city_text_view);
            timeTextView = (TextView) itemView.findViewById(R.id.ws_time_text_view);
            titleTextView = (TextView) itemView.findViewById(R.id.ws_title_text_view);
            priceTextView = (TextView) itemView.findViewById(R.id.ws_price_text_view);
            subTitleTextView = (TextView) itemView.findViewById(R.id.ws_sub_text_view);
            ws_c_phone = (Button) itemView.findViewById(R.id.ws_c_phone);
            ws_c_shouqi = (Button) itemView.findViewById(R.id.ws_c_shouqi);
            ws_c_share = (Button) itemView.findViewById(R.id.ws_c_share);
            // Set once here because the paint belongs to the view and persists across rebinds.
            priceTextView.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Fixes the grid at three times the height of its first cell, whatever the image count; a
     * grid with no images keeps its height.
     */
    private void setGridViewHeightByChildren(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter != null && listAdapter.getCount() > 0) {
            int xByY = 3; //显示的行数
            int totalHeight;
            // Builds a throwaway first cell with no recycled view. measure(0, 0) passes
            // UNSPECIFIED specs, so the cell reports its natural height; for example, a height of
            // 110 px gives a grid height of 330 px.
            View listItem = listAdapter.getView(0, null, gridView);
            listItem.measure(0, 0);
            int itemHeight = listItem.getMeasuredHeight();
            totalHeight = itemHeight * xByY;
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = totalHeight;
            gridView.setLayoutParams(params);
        }
    }

    /**
     * 根据日期距离当前的时间进行比较，并显示成几秒前，几分钟前……
     */
    public static String friendlyTime(String strDate) {
        // Defaults to the current time, so a null or unparsable string leaves the difference near
        // zero and usually produces the "just now" text.
        Date date = new Date();
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = df.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elapsed whole seconds. A date in the future gives a negative value that skips every
        // range check below and reaches the last line.
        int ct = (int) ((System.currentTimeMillis() - date.getTime()) / 1000);
        if (ct == 0) {
            return "刚刚";
        }

        if (ct > 0 && ct < 60) {
            return ct + "秒前";
        }

        if (ct >= 60 && ct < 3600) {
            return Math.max(ct / 60, 1) + "分钟前";
        }
        if (ct >= 3600 && ct < 86400)
            return ct / 3600 + "小时前";
        // Months count as 30 days and years as 360 days. For example, 90000 s gives 1 day, 5184000
        // s gives 2 months and 31104000 s gives 1 year.
        if (ct >= 86400 && ct < 2592000) { //86400 * 30
            int day = ct / 86400;
            return day + "天前";
        }
        if (ct >= 2592000 && ct < 31104000) { //86400 * 360
            return ct / 2592000 + "月前";
        }
        return ct / 31104000 + "年前";
    }
}
