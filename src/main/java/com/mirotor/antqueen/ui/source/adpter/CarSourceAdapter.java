/*
 * Lists car sources in a RecyclerView. Each row shows a cover image, a title, a date and mileage
 * line, an update time, a price, a location, a 4S label and a type tag. onBindViewHolder takes the
 * row's DataBean and builds each text through the private helpers, which join and reformat bean
 * fields and fall back to "--" where data is missing. setMoreSourceCars appends to the held list
 * and setNewSourceCars replaces it, and both redraw every row. A row tap goes to the
 * ItemClickListener with the row's position and bean.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CarSourceAdapter extends RecyclerView.Adapter<CarSourceAdapter.ViewHolder> {

    /**
     * Held by reference, so appends through setMoreSourceCars go into whichever list was last
     * passed in.
     */
    private List<CarOptionModel.DataBean> sourceCars;
    private Context context;

    @Override
    public CarSourceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //使用LayoutInflater加载器将布局加载进来，变成view。
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source_car, parent, false);
        //创建viewholder将获取的布局降进来
        CarSourceAdapter.ViewHolder holder = new CarSourceAdapter.ViewHolder(view);
        return holder;
    }

    public CarSourceAdapter(List<CarOptionModel.DataBean> sourceCars, Context context) {
        this.sourceCars = sourceCars;
        this.context = context;
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //设置追加的数据
    public void setMoreSourceCars(List<CarOptionModel.DataBean> sourceCars) {
        this.sourceCars.addAll(sourceCars);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the given list itself rather than a copy, so later appends change that list.
     */
    public void setNewSourceCars(List<CarOptionModel.DataBean> sourceCars) {
        this.sourceCars = sourceCars;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CarSourceAdapter.ViewHolder holder, final int position) {
        final CarOptionModel.DataBean sourceCar = sourceCars.get(position);

        //数据的初始化
        Glide.with(context).load(sourceCar.getCover_pic_url()).fitCenter()
                .placeholder(R.drawable.source_req_holder).into(holder.imgSourceCar);

        holder.txtSourceName.setText(setItemCarName(sourceCar));
        holder.txtSourceTime.setText(setItemDate(sourceCar));
        holder.txtSourceUpdateTime.setText(setItemUpdateTime(sourceCar));
        holder.txtSourcePrice.setText(setItemPrice(sourceCar));
        holder.txtSourceLocation.setText(setItemPosition(sourceCar));

        // Only a record value of exactly 1 shows the 4S label. Both branches set visibility
        // because a reused holder would otherwise keep the last car's state.
        if (sourceCar.getRecord() == 1) {
            holder.txtSource4S.setVisibility(View.VISIBLE);
        } else {
            holder.txtSource4S.setVisibility(View.GONE);
        }

        // The emptiness check comes before the switch, because switching on a null String throws
        // NullPointerException. "认证" and "车商" each pick a tag drawable, and any other type hides
        // the tag.
        if (StringUtils.isNotEmpty(sourceCar.getType())) {
            switch (sourceCar.getType()) {
                case "认证":
                    holder.imgSourceTypeTag.setVisibility(View.VISIBLE);
                    holder.imgSourceTypeTag.setImageResource(R.drawable.renzheng_tag);
                    break;
                case "车商":
                    holder.imgSourceTypeTag.setVisibility(View.VISIBLE);
                    holder.imgSourceTypeTag.setImageResource(R.drawable.cheshang_tag);
                    break;
                default:
                    holder.imgSourceTypeTag.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.imgSourceTypeTag.setVisibility(View.GONE);
        }

        //条目点击事件
        holder.rllCarSourceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemShortClickListener(holder.rllCarSourceItem, position, sourceCar);
            }
        });

    }

    //显示的数量
    @Override
    public int getItemCount() {
        return sourceCars.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rllCarSourceItem;
        ImageView imgSourceCar, imgSourceTypeTag;
        TextView txtSourceName, txtSourceTime, txtSourceUpdateTime, txtSourcePrice, txtSourceLocation, txtSource4S;

        public ViewHolder(View view) {
            super(view);

            //进行查找item控件
            rllCarSourceItem = (RelativeLayout) view.findViewById(R.id.rll_carsource_item);
            imgSourceCar = (ImageView) view.findViewById(R.id.img_source_car);
            imgSourceTypeTag = (ImageView) view.findViewById(R.id.img_source_type_tag);
            txtSourceName = (TextView) view.findViewById(R.id.txt_source_name);
            txtSourceTime = (TextView) view.findViewById(R.id.txt_source_time);
            txtSourceUpdateTime = (TextView) view.findViewById(R.id.txt_source_updatetime);
            txtSourcePrice = (TextView) view.findViewById(R.id.txt_source_price);
            txtSourceLocation = (TextView) view.findViewById(R.id.txt_source_location);
            txtSource4S = (TextView) view.findViewById(R.id.txt_source_4s);
        }
    }

    //     数据设置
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

    //数据设置
    private String setItemPosition(CarOptionModel.DataBean carDataBean) {
        StringBuilder positionBuilder = new StringBuilder();
        if (!StringUtils.isBlank(carDataBean.getCity()) && !StringUtils.equals(carDataBean.getPosition(), carDataBean.getCity())) {
            positionBuilder.append(carDataBean.getCity());
        } else {
            positionBuilder.append(carDataBean.getPosition());
        }
        return positionBuilder.toString();
    }

    //数据设置
    private String setItemDate(CarOptionModel.DataBean carDataBean) {
        StringBuilder dateMileageBuilder = new StringBuilder();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy年MM月").parse(carDataBean.getOn_time());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String dateTime = null;
        if (date != null) {
            dateTime = new SimpleDateFormat("yyyy-MM").format(date);
        }
        if (StringUtils.isNotBlank(dateTime)) {
            dateMileageBuilder.append(dateTime).append(" / ");
        }
        // Only an exact 0.0 becomes "--万公里". Any other value is appended as a double, so 3.5 gives
        // "3.5万公里".
        if (carDataBean.getKilometers() == 0.0) {
            dateMileageBuilder.append("--").append("万公里");
        } else {
            dateMileageBuilder.append(carDataBean.getKilometers()).append("万公里");
        }
        return dateMileageBuilder.toString();
    }


    //数据设置
    private String setItemUpdateTime(CarOptionModel.DataBean carDataBean) {
        // With no modified date, or one that will not parse, the text is "--".
        String s = "--";
        String dateTime = null;
        if (StringUtils.isNotBlank(carDataBean.getGmtModifiedStr())) {
            Date date = null;
            try {
                // The expected input form is yyyy年MM月dd日. It is rewritten as yyyy-MM-dd and shown
                // after the "更新时间：" prefix.
                date = new SimpleDateFormat("yyyy年MM月dd日").parse(carDataBean.getGmtModifiedStr());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (date != null) {
                dateTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
            }
            s = dateTime != null ? "更新时间：" + dateTime : "--";
        }
        return s;
    }

    //数据的设置
    private String setItemPrice(CarOptionModel.DataBean carDataBean) {
        return !TextUtils.equals("0", carDataBean.getChPresell()) ?
                "￥" + carDataBean.getChPresell() + "万元" : "-- 万元";
    }

}
