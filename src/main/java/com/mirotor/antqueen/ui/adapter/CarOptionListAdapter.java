/*
 * Lists car entries (CarOptionModel.DataBean) in adapter_caroption rows for a ListView, with the
 * row's look chosen by target. Values 1 and 2 show the bottom bar with edit and up/down actions
 * and an update time. Value 0 shows a type tag and the creation time. Taps leave through three
 * listeners: CarOptionClickListener for the row, CarListLisener for edit and the up/down toggle,
 * and IOnItemRightClickListener for the right-hand area. Private helpers build the title,
 * date-and-mileage, price, location and update-time texts from each bean. delCarByPosition removes
 * an entry from the shared list and redraws.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.text.Utils.CarListLisener;
import com.mirotor.antqueen.ui.text.Utils.CarOptionClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CarOptionListAdapter extends BaseAdapter {

    Context context;
    List<CarOptionModel.DataBean> carSourceList;
    /**
     * getView also treats 0 as its own mode (type tag plus creation time); any other value skips
     * both the 0 branch and the 1/2 branches.
     */
    int target;//1上架 2下架
    CarOptionClickListener itemClickListener;
    /**
     * Called without a null check from the edit and up/down handlers, which exist only when target
     * is 1 or 2.
     */
    CarListLisener listLisener;
    /**
     * Stays null until setmListener is called; the right-area handler calls it without a null
     * check.
     */
    private IOnItemRightClickListener mListener = null;

    public CarOptionListAdapter(Context context, List<CarOptionModel.DataBean> optionModelList, int target, CarListLisener listLisener) {
        this.listLisener = listLisener;
        this.target = target;
        this.context = context;
        this.carSourceList = optionModelList;
    }

    public void setItemClickListener(CarOptionClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setmListener(IOnItemRightClickListener rightClickListener) {
        this.mListener = rightClickListener;
    }


    /**
     * Removes from the very list the caller passed in, so the caller's list shrinks too; an index
     * outside 0..size-1 makes the list throw IndexOutOfBoundsException. The notify call rebinds
     * every row so click handlers capture the shifted positions.
     */
    public void delCarByPosition(int postion) {
        carSourceList.remove(postion);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_caroption, null);
            holder = new ViewHolder();
            holder.car_option = (RelativeLayout) convertView.findViewById(R.id.car_option);
            holder.tv_carname = (TextView) convertView.findViewById(R.id.tv_carname);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.ren_zheng = (ImageView) convertView.findViewById(R.id.ren_zheng);
            holder.tv_renzheng = (TextView) convertView.findViewById(R.id.txt_collection_4s);
            holder.txtCollectionLocation = (TextView) convertView.findViewById(R.id.txt_collection_location);
            holder.tv_km = (TextView) convertView.findViewById(R.id.tv_km);
            holder.tv_updatetime = (TextView) convertView.findViewById(R.id.tv_updatetime);
            holder.tv_updown = (TextView) convertView.findViewById(R.id.tv_updown);
            holder.rl_bottom = (RelativeLayout) convertView.findViewById(R.id.rl_bottom);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.rllItemRight = (RelativeLayout) convertView.findViewById(R.id.item_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only this row-click handler checks its listener for null; the edit, up/down and
        // right-area handlers do not.
        holder.car_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(position);
                }
            }
        });
        // Final so the right-area click handler can hand this same bean to the listener.
        final CarOptionModel.DataBean carDataBean = carSourceList.get(position);
        holder.tv_carname.setText(setItemCarName(carDataBean));
        holder.tv_km.setText(setItemDate(carDataBean));
        holder.tv_price.setText(setItemPrice(carDataBean));
        // Location text is written when a city or position exists and cleared otherwise.
        if (StringUtils.isNotBlank(setItemPosition(carDataBean))) {
            holder.txtCollectionLocation.setText(setItemPosition(carDataBean));
        } else {
            holder.txtCollectionLocation.setText("");
        }

        // A record of 0 hides this label; modes 1 and 2 later hide it again whatever the record
        // value.
        if (carDataBean.getRecord() == 0) {
            holder.tv_renzheng.setVisibility(View.GONE);
        } else {
            holder.tv_renzheng.setVisibility(View.VISIBLE);
        }

        if (target == 1) {
            // setCompoundDrawables draws nothing without bounds, so each icon is given its own
            // minimum size first.
            Drawable drawable = context.getResources().getDrawable(R.drawable.onshelves_off_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            holder.tv_updown.setCompoundDrawables(drawable, null, null, null);
        } else if (target == 2) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.offshelves_on_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_updown.setCompoundDrawables(drawable, null, null, null);
        }


        // The type tag shows only in mode 0 with a non-null type; every other path sets it GONE so
        // a recycled row cannot keep another entry's tag.
        if (target == 0 && carDataBean.getType() != null) {
            switch (carDataBean.getType()) {
                case "认证":
                    holder.ren_zheng.setVisibility(View.VISIBLE);
                    holder.ren_zheng.setImageResource(R.drawable.renzheng_tag);
                    break;
                case "车商":
                    holder.ren_zheng.setVisibility(View.VISIBLE);
                    holder.ren_zheng.setImageResource(R.drawable.cheshang_tag);
                    break;
                default:
                    holder.ren_zheng.setVisibility(View.GONE);
                    break;
            }
            // In mode 0 the raw creation string is shown; modes 1 and 2 replace this text further
            // down.
            holder.tv_updatetime.setText(carDataBean.getGmtCreateStr());
        } else {
            holder.ren_zheng.setVisibility(View.GONE);
        }

        if (target == 1 || target == 2) {
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listLisener.editClick(position);
                }
            });
        }

        // In mode 1 the toggle takes the entry off the shelf through unlineClick; in mode 2 it
        // puts the entry back through onlineClick, and the label is swapped to match.
        if (target == 1) {
            holder.tv_updown.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listLisener.unlineClick(position);
                }
            });
            holder.tv_renzheng.setVisibility(View.GONE);
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.tv_updatetime.setText("上架时间" + setItemUpdateTime(carDataBean));
            holder.tv_updown.setText("下架");
        } else if (target == 2) {
            holder.tv_updown.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listLisener.onlineClick(position);
                }
            });
            holder.tv_renzheng.setVisibility(View.GONE);
            holder.rl_bottom.setVisibility(View.VISIBLE);
            holder.tv_updatetime.setText("下架时间: " + setItemUpdateTime(carDataBean));
            holder.tv_updown.setText("上架");
        }
        // The image is decoded at a fixed 256 by 182 size, and the placeholder is shown while it
        // loads.
        Glide.with(context)
                .load(carDataBean.getCover_pic_url())
                .fitCenter()
                .override(256, 182)
                .placeholder(R.drawable.source_request_faild)
                .into(holder.iv);

        // The position and bean are fixed at bind time, and mListener must be set before the right
        // area is tapped.
        holder.rllItemRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRightClick(v, position, carDataBean);
            }
        });
        return convertView;
    }

    /**
     * Builds on_time plus a space, then the series alone if present, else brand, vehicle and
     * model, each followed by a space; e.g. on_time "A", blank series, brand "B", blank vehicle,
     * model "M" gives "A B M ".
     */
    private String setItemCarName(CarOptionModel.DataBean carDataBean) {
        StringBuilder title = new StringBuilder();
        if (!StringUtils.isBlank(carDataBean.getOn_time())) {
            title.append(carDataBean.getOn_time());
            title.append(" ");
        }
        if (!StringUtils.isBlank(carDataBean.getSeries())) {
            title.append(carDataBean.getSeries());
        } else {
            if (!StringUtils.isBlank(carDataBean.getBrand())) {
                title.append(carDataBean.getBrand()).append(" ");
            }
            if (!StringUtils.isBlank(carDataBean.getVehicle())) {
                title.append(carDataBean.getVehicle()).append(" ");
            }
            if (!StringUtils.isBlank(carDataBean.getModel())) {
                title.append(carDataBean.getModel()).append(" ");
            }
        }
        return title.toString();
    }

    private String setItemPosition(CarOptionModel.DataBean carDataBean) {
        // Prefers the city, then the position; with both blank it returns null, which getView
        // treats as blank and clears the text.
        return StringUtils.isNotBlank(carDataBean.getCity()) ? carDataBean.getCity() : StringUtils.isNotBlank(carDataBean.getPosition()) ? carDataBean.getPosition() : null;
    }

    /**
     * Returns "--" when the modified string is blank, the value reparsed from yyyy年MM月dd日 into
     * yyyy-MM-dd when parsing succeeds, and null when it is present but does not match.
     */
    private String setItemUpdateTime(CarOptionModel.DataBean carDataBean) {
        String time = null;
        if (StringUtils.isNotBlank(carDataBean.getGmtModifiedStr())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = null;
            try {
                date = simpleDateFormat.parse(carDataBean.getGmtModifiedStr());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (date != null) {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                time = simpleDateFormat.format(date);
            }
        } else {
            time = "--";
        }
        return time;
    }

    /**
     * on_time is read as yyyy年MM月 and rewritten as yyyy-MM followed by " / "; a null or unmatched
     * value throws inside the try, so the date part is left off. Mileage is in units of 万公里: 0.0
     * becomes "--万公里", while 3.5 becomes "3.5万公里".
     */
    private String setItemDate(CarOptionModel.DataBean carDataBean) {
        StringBuilder dateMileageBuilder = new StringBuilder();
        String dateTime = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        Date date = null;
        try {
            date = simpleDateFormat.parse(carDataBean.getOn_time());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date != null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            dateTime = simpleDateFormat.format(date);
        }
        if (StringUtils.isNotBlank(dateTime)) {
            dateMileageBuilder.append(dateTime).append(" / ");
        }
        if (carDataBean.getKilometers() == 0.0) {
            dateMileageBuilder.append("--").append("万公里");
        } else {
            dateMileageBuilder.append(carDataBean.getKilometers()).append("万公里");
        }
        return dateMileageBuilder.toString();
    }

    private String setItemPrice(CarOptionModel.DataBean carDataBean) {
        // Any presell value other than exactly "0" is shown inside the currency sign and unit,
        // e.g. "12.5" gives "￥12.5万元"; "0" gives "-- 万元".
        return !TextUtils.equals("0", carDataBean.getChPresell()) ? "￥" + carDataBean.getChPresell() + "万元" : "-- 万元";
    }


    /**
     * One per inflated row, stored as its tag so views are looked up once.
     */
    static class ViewHolder {
        RelativeLayout car_option;
        ImageView iv;
        ImageView ren_zheng;
        TextView tv_carname;
        TextView tv_price;
        TextView txtCollectionLocation;
        TextView tv_renzheng;
        TextView tv_km;
        TextView tv_updatetime;
        TextView tv_updown;
        RelativeLayout rl_bottom;
        TextView tv_edit;
        RelativeLayout rllItemRight;
        TextView tv_ontime;
        ImageView iv_icon;
    }

    /**
     * Receives the clicked view, the bind-time position and the row's DataBean as obj.
     */
    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position, Object obj);
    }
}
