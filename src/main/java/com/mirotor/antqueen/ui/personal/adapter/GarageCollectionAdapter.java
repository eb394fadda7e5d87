/*
 * Lists collected cars in a RecyclerView, with an optional selection mode in which each row shows
 * a checkbox over a mask. Each row's texts come from helper methods that format the car's title,
 * date and mileage, update time, price and location from its CarOptionModel.DataBean. Selection is
 * kept three ways at once: the entity's own select flag, a list of checked positions and a list of
 * selected entities. Checkbox changes update all three and report the selected list to the
 * ItemCheckListener. A row tap goes to IOnItemClickListener only while isToCarInfo is true.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.personal.entity.GarageCollectionEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 车库收藏列表
 */
public class GarageCollectionAdapter extends RecyclerView.Adapter<GarageCollectionAdapter.ViewHolder> {

    private Context context;
    /**
     * Entities checked through their checkboxes. This same list object is handed to
     * ItemCheckListener on every change, and both clearData and setIsAllSelect empty it.
     */
    private List<GarageCollectionEntity> selectedCollectionEntities;
    /**
     * Positions of rows checked through their checkboxes, stored as Integers so they compare by
     * value with the Integer held in each checkbox tag.
     */
    private List<Integer> checkPositionList;
    private List<GarageCollectionEntity> collectionEntities;
    /**
     * Selection mode: when true every row shows its checkbox and mask; it does not select anything
     * by itself.
     */
    private boolean isSelectAll;
    /**
     * When false, row taps are ignored rather than reported.
     */
    private boolean isToCarInfo = true;
    private ItemCheckListener itemCheckListener;


    public GarageCollectionAdapter(List<GarageCollectionEntity> collectionEntities, Context context) {
        this.collectionEntities = collectionEntities;
        this.context = context;
        checkPositionList = new ArrayList<>();
        selectedCollectionEntities = new ArrayList<>();
    }

    /**
     * 跳转回调
     */
    public interface IOnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    private IOnItemClickListener mListener = null;


    public void setmListener(IOnItemClickListener rightClickListener) {
        this.mListener = rightClickListener;
    }

    /**
     * 重设数据
     */
    public void clearData(){
        // The entity list is the caller's own list, so this empties it for the caller too; the
        // selection state goes with it because its positions would no longer match any row.
        collectionEntities.clear();
        checkPositionList.clear();
        selectedCollectionEntities.clear();
        notifyDataSetChanged();
    }
    public void setMoreData(List<GarageCollectionEntity> collectionEntities) {
        // Appends the next page. Positions already in checkPositionList stay valid because new
        // rows only go after them.
        this.collectionEntities.addAll(collectionEntities);
        notifyDataSetChanged();
    }


    /**
     * 点击全选按钮
     * 不取消已经选择的值
     */
    public void setSelectAll(boolean isSelectAll){
        // Only toggles selection mode. Entity flags and both selection lists are left as they are,
        // so choices made earlier survive leaving and re-entering the mode.
        this.isSelectAll = isSelectAll;
        notifyDataSetChanged();
    }

    /**
     * item点击选择
     */
    public void setItemCheckListener(ItemCheckListener itemCheckListener){
        this.itemCheckListener = itemCheckListener;
    }

    public List<GarageCollectionEntity> getAllDatas(){
        // Returns the live list, not a copy, so changes made through it affect the rows shown.
        return collectionEntities;
    }

    /**
     * 转换全选状态
     */
    public void setIsAllSelect(boolean isSelect){
        // Both lists are cleared while each entity's flag is set, so after this call the selected
        // entities are known only by their flags. The itemCheckListener is called directly, so one
        // must be set before this runs.
        checkPositionList.clear();
        selectedCollectionEntities.clear();
        for (GarageCollectionEntity carMode : collectionEntities) {
            carMode.setSelect(isSelect);
        }
        notifyDataSetChanged();
        // Rebinding fires no check callbacks, so the listener is told of the new selection here.
        itemCheckListener.itemCheckListener(null, isSelect, selectedCollectionEntities);
    }

    public boolean isSelectAll(){
        return this.isSelectAll;
    }

    public void isToCarInfoActivity(boolean isTo){
        this.isToCarInfo = isTo;
    }


    @Override
    public GarageCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_garage,parent,false);
        return new GarageCollectionAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GarageCollectionAdapter.ViewHolder holder, final int position) {
        final GarageCollectionEntity collectionEntity = collectionEntities.get(position);
        final CarOptionModel.DataBean carModel = collectionEntity.getCarModel();
        Glide.with(context)
                .load(carModel.getCover_pic_url())
                .into(holder.imgCarDisplay);

        //设置车辆标题及行驶里程  -----------------------
        holder.txtCollectionName.setText(setItemCarName(carModel));
        holder.txtCollectionTime.setText(setItemDate(carModel));  //设置时间

        holder.txtCollectionUpdataTime.setText(setItemUpdateTime(carModel));
        holder.txtCollectionPrice.setText(setItemPrice(carModel));
        // Location text is written when a city or position exists and cleared otherwise.
        if (StringUtils.isNotBlank(setItemPosition(carModel))) {
            holder.txtCollectionLocation.setText(setItemPosition(carModel));
        } else {
            holder.txtCollectionLocation.setText("");
        }
        // Only a record value of exactly 1 shows the 4S label; any other value hides it, which
        // also resets a recycled row.
        if (carModel.getRecord() == 1) {
            holder.txtCollection4S.setVisibility(View.VISIBLE);
        } else {
            holder.txtCollection4S.setVisibility(View.GONE);
        }

        // The tag image depends on the exact type text: "认证" shows renzheng_tag, "车商" shows
        // cheshang_tag, and any other text hides the tag.
        switch (carModel.getType()) {
            case "认证":
                holder.imgRenzheng.setVisibility(View.VISIBLE);
                holder.imgRenzheng.setImageResource(R.drawable.renzheng_tag);
                break;

            case "车商":
                holder.imgRenzheng.setVisibility(View.VISIBLE);
                holder.imgRenzheng.setImageResource(R.drawable.cheshang_tag);
                break;
            default:
                holder.imgRenzheng.setVisibility(View.GONE);
                break;
        }

        //设置点击勾选-----------------
        holder.cbSelectCheck.setTag(new Integer(position));
        holder.cbSelectCheck.setOnCheckedChangeListener(null);
        if (checkPositionList != null) {
            // The checkbox mirrors the entity's flag, so a row checked before scrolling away comes
            // back checked.
            holder.cbSelectCheck.setChecked(collectionEntity.isSelect());
        } else {
            holder.cbSelectCheck.setChecked(false);
        }
        // The old listener is removed before setChecked and the new one attached after, so restoring
        // a recycled row's state does not fire selection callbacks.
        onchecked(holder, position);
        // In selection mode the box is shown and made focusable. Leaving the mode hides the box
        // and the mask but clears no selection.
        if (isSelectAll) {
            holder.viewSelectMask.setVisibility(View.VISIBLE);
            holder.cbSelectCheck.setVisibility(View.VISIBLE);
            holder.cbSelectCheck.setFocusable(true);
        } else {
            holder.viewSelectMask.setVisibility(View.GONE);
            holder.cbSelectCheck.setVisibility(View.GONE);
        }
        //整项跳转
        holder.carOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while isToCarInfo is false; otherwise the car model, not the
                // whole entity, is passed as data.
                if (isToCarInfo) {
                    mListener.onItemClick(v, position, collectionEntity.getCarModel());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return collectionEntities.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout carOption;
        ImageView imgCarDisplay;
        ImageView imgRenzheng;
        TextView txtCollectionName;
        TextView txtCollectionTime;
        TextView txtCollectionUpdataTime;
        TextView txtCollectionPrice;
        TextView txtCollectionLocation;
        TextView txtCollection4S;
        View viewSelectMask;
        CheckBox cbSelectCheck;
        public ViewHolder(View itemView) {
            super(itemView);
            carOption = (RelativeLayout) itemView.findViewById(R.id.car_option);
            imgCarDisplay = (ImageView) itemView.findViewById(R.id.iv);
            imgRenzheng = (ImageView) itemView.findViewById(R.id.ren_zheng);
            viewSelectMask = itemView.findViewById(R.id.view_select_mask);
            cbSelectCheck = (CheckBox) itemView.findViewById(R.id.cb_select_check);

            txtCollectionName = (TextView) itemView.findViewById(R.id.txt_collection_name);
            txtCollectionTime = (TextView) itemView.findViewById(R.id.txt_collection_time);
            txtCollectionUpdataTime = (TextView) itemView.findViewById(R.id.txt_collection_updatetime);
            txtCollectionUpdataTime = (TextView) itemView.findViewById(R.id.txt_collection_updatetime);
            txtCollectionPrice = (TextView) itemView.findViewById(R.id.txt_collection_price);
            txtCollectionLocation = (TextView) itemView.findViewById(R.id.txt_collection_location);
            txtCollection4S = (TextView) itemView.findViewById(R.id.txt_collection_4s);
        }
    }

    /**
     * Builds the title from on_time and a space, then either the series alone or, if the series is
     * blank, brand, vehicle and model, each followed by a space. For example, on_time "X", a blank
     * series, brand "B", a blank vehicle and model "M" give "X B M "; a blank part is skipped
     * along with its space.
     */
    private String setItemCarName(CarOptionModel.DataBean carDataBean) {
        //年份（on_time） 品牌（brand） 系列（series）车型（vehicle） 型号（model）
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

    /**
     * Prefers city over position and returns null when both are blank, which makes the bind step
     * clear the location text.
     */
    private String setItemPosition(CarOptionModel.DataBean carDataBean) {
        String txtLocation = null;
        if (StringUtils.isNotBlank(carDataBean.getCity())) {
            txtLocation = carDataBean.getCity();
        } else if (StringUtils.isNotBlank(carDataBean.getPosition())) {
            txtLocation = carDataBean.getPosition();
        }

        return txtLocation;
    }

    /**
     * 设置上牌时间
     */
    private String setItemDate(CarOptionModel.DataBean carDataBean) {
        StringBuilder dateMileageBuilder = new StringBuilder();
        String dateTime;

        Date date = null;
        try {
            // Reads on_time in the yyyy年MM月 form. Any parse failure, including a missing value, is
            // caught and only drops the date part. parse reads just a leading match, so text after
            // the month is ignored.
            date = new SimpleDateFormat("yyyy年MM月").parse(carDataBean.getOn_time());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date != null) {
            // The month is rewritten in yyyy-MM form and followed by " / " before the mileage.
            dateTime = new SimpleDateFormat("yyyy-MM").format(date);
        } else {
            dateTime = null;
        }

        if (StringUtils.isNotBlank(dateTime)) {
            dateMileageBuilder.append(dateTime).append(" / ");
        }

        //行驶里程
        if (carDataBean.getKilometers() == 0.0) {
            // Mileage is in 万公里, and a value of exactly 0.0 shows "--" in its place. So a missing
            // date with zero mileage gives "--万公里", while a parsed date with 3.5 gives the yyyy-MM
            // text, then " / 3.5万公里".
            dateMileageBuilder.append("--").append("万公里");
        } else {
            dateMileageBuilder.append(carDataBean.getKilometers()).append("万公里");
        }

        return dateMileageBuilder.toString();
    }

    /**
     * 设置更新时间
     */
    private String setItemUpdateTime(CarOptionModel.DataBean carDataBean) {
        String txtCollectionUpdateTime;
        // A blank modified time shows "--" without any attempt to parse it. Otherwise the same
        // yyyy年MM月 to yyyy-MM rewrite as setItemDate is used, prefixed with "更新时间：".
        if (StringUtils.isNotBlank(carDataBean.getGmtModifiedStr())) {
            String dateTime;

            Date date = null;
            try {
                // An unparsable modified time shows "--".
                date = new SimpleDateFormat("yyyy年MM月").parse(carDataBean.getGmtModifiedStr());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (date != null) {
                dateTime = new SimpleDateFormat("yyyy-MM").format(date);
            } else {
                dateTime = null;
            }
            txtCollectionUpdateTime = dateTime != null ? "更新时间：" + dateTime : "--";
        } else {
            txtCollectionUpdateTime = "--";
        }

        return txtCollectionUpdateTime;
    }

    /**
     * 设置价格
     */
    private String setItemPrice(CarOptionModel.DataBean carDataBean) {
        String txtPrice;
        // Only the exact text "0" counts as no price and shows "-- 万元". Any other value is shown
        // as given, so "12.5" becomes "￥12.5万元".
        if (TextUtils.equals("0",carDataBean.getChPresell())){
            txtPrice = "-- 万元";
        }else {
            txtPrice = "￥" + carDataBean.getChPresell() + "万元";
        }

        return txtPrice;
    }

    /**
     * Receives the checkbox, or null when called from setIsAllSelect, together with the new
     * checked state and the current selected-entity list.
     */
    public interface ItemCheckListener {
        void itemCheckListener(View view, boolean isSelect, Object data);
    }

    /**
     * position是当前item位置，check的处理
     */
    private void onchecked(final ViewHolder viewHolder, final int position) {
        // The listener captures this bind's position, so every rebind must replace it to keep the
        // position in step with the recycled holder.
        viewHolder.cbSelectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GarageCollectionEntity entity = collectionEntities.get(position);
                if (isChecked) {

                    // The tag holds this row's position as an Integer, so the lookup matches by
                    // value. An entity is added only if its position is not yet recorded, so
                    // checking twice cannot list it twice.
                    if (!checkPositionList.contains(viewHolder.cbSelectCheck.getTag())) {
                        selectedCollectionEntities.add(entity);
                        checkPositionList.add(new Integer(position));
                        entity.setSelect(true);
                    }
                } else {
                    // An entity counts as selected if its position is recorded or if its flag is
                    // set. The flag covers rows selected by setIsAllSelect, which leaves
                    // checkPositionList empty.
                    if (checkPositionList.contains(viewHolder.cbSelectCheck.getTag()) || entity.isSelect()) {
                        selectedCollectionEntities.remove(entity);
                        // new Integer picks the remove(Object) overload, dropping the position by
                        // value; a bare int would remove by index instead.
                        checkPositionList.remove(new Integer(position));
                        entity.setSelect(false);
                    }

                }
                // Every change is reported, even one that left the lists unchanged, and the same
                // list object is passed each time.
                itemCheckListener.itemCheckListener(viewHolder.cbSelectCheck, isChecked, selectedCollectionEntities);
            }
        });
    }
}
