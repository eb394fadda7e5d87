/*
 * Shows a list of the user's own wholesale car entries in a list view, with each row built from
 * one WholesModel.Data and recycled through a ViewHolder. The constructor's target value picks the
 * mode: 1 makes the row's toggle button call unlineClick, 0 makes it call onlineClick, and both
 * modes wire the edit button to editClick on the CarListLisener. Row click and long-click
 * callbacks are optional and set through setters. The right-area callback is set through
 * setmListener. The adapter keeps the caller's list by reference, and setData and delCarByPosition
 * change it and then ask the view to redraw.
 */
package com.mirotor.antqueen.ui.wholesale.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.ui.text.Utils.CarListLisener;
import com.mirotor.antqueen.ui.text.Utils.CarOptionClickListener;
import com.mirotor.antqueen.ui.text.Utils.CarOptionLongClickListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WholesOptionListAdapter extends BaseAdapter {
    Context context;
    List<WholesModel.Data> carSourceList;
    CarOptionClickListener  itemClickListener;
    CarOptionLongClickListener itemLongClickLisener;
    CarListLisener listLisener;
    /**
     * Mode switch read on every bind. For any value other than 0 or 1, the toggle and edit buttons
     * get no new listeners, and the bottom bar keeps whatever state the layout or a recycled row
     * left it in.
     */
    int target;
    /**
     * Stays null until setmListener is called. The right-area click handler calls it directly, so
     * it has to be set before rows can be tapped.
     */
    private IOnItemRightClickListener mListener = null;
    /**
     * The list is stored as given, not copied, so later changes the caller makes to that same list
     * show up after the next notifyDataSetChanged.
     */
    public WholesOptionListAdapter(Context context, List<WholesModel.Data> optionModelList, int target, CarListLisener listLisener) {
        this.listLisener=listLisener;
        this.target=target;
        this.context=context;
        this.carSourceList=optionModelList;
    }

    /**
     * Swapping the reference and notifying makes the host call getCount and getView again against
     * the new list.
     */
    public void setData(List<WholesModel.Data> optionModelList){
        this.carSourceList=optionModelList;
        this.notifyDataSetChanged();
    }
    public void setItemClickListener(CarOptionClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    public void setItemLongClickLisener(CarOptionLongClickListener itemLongClickLisener){
        this.itemLongClickLisener=itemLongClickLisener;
    }
    public void setmListener(IOnItemRightClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The position must be in the range 0 to size minus 1, or List.remove throws. Rows after it
     * move down by one, and the full notify rebinds them so the positions captured in their click
     * listeners stay correct.
     */
    public void delCarByPosition(int position) {
        carSourceList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return carSourceList.size();
    }

    @Override
    public Object getItem(int position) {
        return carSourceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows are removed and are not stable.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are inflated and looked up only when nothing is recycled. Later binds reuse the
        // holder stored as the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_caroption, null);
            holder = new ViewHolder();
            holder.car_option= (RelativeLayout) convertView.findViewById(R.id.car_option);
            holder.tv_carname= (TextView) convertView.findViewById(R.id.tv_carname);
            holder.tv_price= (TextView) convertView.findViewById(R.id.tv_price);
            holder.iv= (ImageView) convertView.findViewById(R.id.iv);
            holder.ren_zheng= (ImageView) convertView.findViewById(R.id.ren_zheng);
            // Hidden once when the view is inflated; nothing in this adapter shows it again.
            holder.ren_zheng.setVisibility(View.GONE);
            holder.tv_renzheng= (TextView) convertView.findViewById(R.id.txt_collection_4s);
            holder.txtCollectionLocation = (TextView) convertView.findViewById(R.id.txt_collection_location);
            holder.audit_text_view = (TextView) convertView.findViewById(R.id.audit_text_view);
            holder.tv_km= (TextView) convertView.findViewById(R.id.tv_km);
            holder.tv_updatetime= (TextView) convertView.findViewById(R.id.tv_updatetime);
            holder.tv_updown= (TextView) convertView.findViewById(R.id.tv_updown);
            holder.rl_bottom= (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            holder.tv_edit= (TextView) convertView.findViewById(R.id.tv_edit);
            holder.rllItemRight=(RelativeLayout)convertView.findViewById(R.id.item_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are attached again on every bind so that a recycled view reports its current
        // position rather than the one it was first built for.
        holder.car_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.itemClickListener(position);
                }
            }
        });
        holder.car_option.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(itemLongClickLisener!=null){
                    itemLongClickLisener.itemClickListener(position);
                }

                // Returning true consumes the long press, so a plain click is not also delivered
                // when the finger lifts.
                return true;
            }
        });
        final WholesModel.Data carDataBean = carSourceList.get(position);
        holder.tv_carname.setText(setItemCarName(carDataBean));
        holder.tv_km.setText(setItemDate(carDataBean));
        holder.tv_price.setText(setItemPrice(carDataBean));
        // The location text is written only when a city is present, and is cleared otherwise.
        if (StringUtils.isNotBlank(setItemPosition(carDataBean))){
            holder.txtCollectionLocation.setText(setItemPosition(carDataBean));
        } else {
            holder.txtCollectionLocation.setText("");
        }
        // Cleared on every bind so a recycled row never shows it.
        holder.tv_renzheng.setVisibility(View.GONE);
        if (target==1){    //上架
            Drawable drawable = context.getResources().getDrawable(R.drawable.onshelves_off_icon);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set to its intrinsic minimum size first, or the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_updown.setCompoundDrawables(drawable, null, null, null);
        } else if(target==0){
            Drawable drawable = context.getResources().getDrawable(R.drawable.offshelves_on_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_updown.setCompoundDrawables(drawable, null, null, null);

        }
        // isAudit 0 shows the pending text and 1 shows the approved text. Any other value, such as
        // 2 or -1, falls through to the failed text.
        if (carDataBean.getIsAudit() == 0){  // 审核中
            holder.audit_text_view.setText("审核中...");
        } else if (carDataBean.getIsAudit() == 1) {  // 审核通过
            holder.audit_text_view.setText("审核通过");
        } else {  // 审核失败
            holder.audit_text_view.setText("审核失败");
        }
        if(target==1||target==0){
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listLisener.editClick(position);
                }
            });
        }
        // With target 1 the toggle is labelled for taking the entry off the shelf and calls
        // unlineClick. With target 0 it is labelled for putting it on the shelf and calls
        // onlineClick, and the bottom bar shows the matching time label.
        if(target==1){ //上架
            holder.tv_updown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listLisener.unlineClick(position);
                }
            });
            holder.tv_renzheng.setVisibility(View.GONE);
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.tv_updatetime.setText("上架时间"+setItemUpdateTime(carDataBean));
            holder.tv_updown.setText("下架");
        }else if(target==0){ //下架
            holder.tv_updown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listLisener.onlineClick(position);
                }
            });
            holder.tv_renzheng.setVisibility(View.GONE);
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.tv_updatetime.setText("下架时间: "+setItemUpdateTime(carDataBean));
            holder.tv_updown.setText("上架");
        }
        // When the image array is null or empty the image view is set to the placeholder.
        if (carDataBean.getCarImage() != null && carDataBean.getCarImage().length > 0){
            // Only the first image in the array is shown. The placeholder covers the view while
            // the load is in progress.
            Glide.with(context)
                    .load(carDataBean.getCarImage()[0])
                    .fitCenter()
                    .placeholder(R.drawable.source_request_faild)
                    .into(holder.iv);
        } else {
            // Clearing cancels any load still pending from a previous row that used this recycled
            // view, so that image cannot arrive later on top of the placeholder.
            Glide.clear(holder.iv);
            holder.iv.setImageResource(R.drawable.source_request_faild);
        }

        // The bound data item is captured in final form and passed along with the position, so the
        // callback gets the entry that was on screen when the row was bound.
        holder.rllItemRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRightClick(v, position, carDataBean);
            }
        });
        return convertView;
    }
    static class ViewHolder{
        RelativeLayout car_option;
        TextView tv_carname;
        TextView tv_price;
        ImageView iv;
        ImageView iv_icon;
        ImageView ren_zheng;
        TextView tv_renzheng;
        TextView txtCollectionLocation;
        private TextView audit_text_view;
        TextView tv_km;
        TextView tv_ontime;
        TextView tv_updown;
        TextView tv_updatetime;
        RelativeLayout rl_bottom;
        TextView tv_edit;
        RelativeLayout rllItemRight;
    }

    /**
     * Uses the title if it is not blank, otherwise the brand, with a trailing space added. If both
     * are blank the result is an empty string.
     */
    private String setItemCarName(WholesModel.Data carDataBean){
        StringBuilder title = new StringBuilder();
        if (!StringUtils.isBlank(carDataBean.getTitle())) {
            title.append(carDataBean.getTitle()).append(" ");
        } else if (!StringUtils.isBlank(carDataBean.getBrand())) {
            title.append(carDataBean.getBrand()).append(" ");
        }
        return title.toString();
    }

    /**
     * Returns null rather than an empty string for a blank city. The caller's isNotBlank check
     * treats null as blank and clears the text.
     */
    private String setItemPosition(WholesModel.Data carDataBean){
        if (StringUtils.isNotBlank(carDataBean.getCarCity())){
            return carDataBean.getCarCity();
        }
        return null;
    }
    /**
     * If the modification time is blank, "--" is shown after the time label.
     */
    private String setItemUpdateTime(WholesModel.Data carDataBean){
        if (StringUtils.isNotBlank(carDataBean.getGmtModified())){
            return carDataBean.getGmtModified();
        }
        return "--";
    }

    /**
     * Registration date "2018-05" with mileage "3.2" gives "2018-05 / 3.2万公里". A blank date drops
     * the prefix, and mileage "0" gives "--万公里". getMileage is called with equals, so it must not
     * return null.
     */
    private String setItemDate(WholesModel.Data carDataBean){ // 上牌日期区域
        StringBuilder dateMileageBuilder = new StringBuilder();
        String dateTime = carDataBean.getOriRegistTime();
        if (StringUtils.isNotBlank(dateTime)){
            dateMileageBuilder.append(dateTime).append(" / ");
        }
        if (carDataBean.getMileage().equals("0")) {
            dateMileageBuilder.append("--").append("万公里");
        } else {
            dateMileageBuilder.append(carDataBean.getMileage()).append("万公里");
        }
        return dateMileageBuilder.toString();
    }
    /**
     * A nonzero price p becomes "￥p万元", and a price of exactly 0 becomes "-- 万元".
     */
    private String setItemPrice(WholesModel.Data carDataBean){
        if (carDataBean.getPrice() != 0){
            return "￥" + carDataBean.getPrice() + "万元";
        }
        return "-- 万元";
    }

    /**
     * Receives the clicked view, the row position and the row's WholesModel.Data passed as an
     * Object.
     */
    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position, Object object);
    }

}
