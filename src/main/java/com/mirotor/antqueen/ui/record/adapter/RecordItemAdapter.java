/*
 * Shows a list of vehicle query records as RecyclerView rows and turns each row's flags and status
 * codes into visible text, panels and click actions. For each row, onBindViewHolder first hides
 * every status panel. It then picks one set of views from the package flag and a status code. It
 * loads the brand image with Glide, labels the query as VIN or image, and sets the unread marker
 * and price block. Finally it attaches click handlers that open other activities or call the two
 * listener interfaces. The record list is shared with the caller by reference, and the add and
 * replace methods change it in place and then redraw every row. Set the listeners, isHidePrice and
 * isChildRecord before rows are bound, because binding reads them and nothing here asks for a
 * redraw when they change.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.model.httpdata.MaintenanceRecord;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.record.ChangeRemarkActivity;
import com.mirotor.antqueen.view.BitmapUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * All rows are inflated from the same layout and handled by one ViewHolder type. All row state
 * comes from the record at that position plus the adapter's flags, read again on every bind.
 */
public class RecordItemAdapter extends RecyclerView.Adapter<RecordItemAdapter.ViewHolder> {
    /**
     * When true, the price block is hidden on every row. When false, account values from
     * CommonConstant decide it. The field is public and takes effect only on rows bound after it
     * changes.
     */
    public boolean isHidePrice;
    StringBuilder priceBuilder;
    /**
     * Holds the very list passed to the constructor, so it must be mutable: addAll and clear are
     * called on it, and an unmodifiable list would throw UnsupportedOperationException.
     */
    private List<MaintenanceRecord.DataBean.ListBean> maintenanceRecords;
    /**
     * Both listeners may stay null, and every click handler checks for null before calling them.
     */
    private ItemClickListener itemClickListener;
    private onClickS onClickS;
    private Context context;
    /**
     * Only a true value acts on rows: it makes rl_remark invisible during bind.
     */
    private boolean isChild = false;


    public RecordItemAdapter(List<MaintenanceRecord.DataBean.ListBean> maintenanceRecords, Context context, boolean isHidePrice) {
        this.maintenanceRecords = maintenanceRecords;
        this.context = context;
        this.isHidePrice = isHidePrice;
    }

    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException. It does not
     * notify, so call it before binding or follow it with a redraw.
     */
    public void isChildRecord(Boolean isChild) {
        this.isChild = isChild;
    }

    //list内容数据
    public void addMoreRecordList(List<MaintenanceRecord.DataBean.ListBean> maintenanceRecords) {
        // Appends to the shared list, then redraws every row instead of only the new range. A null
        // argument makes addAll throw.
        this.maintenanceRecords.addAll(maintenanceRecords);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, and changes made through it are not reported to the
     * RecyclerView.
     */
    public List<MaintenanceRecord.DataBean.ListBean> getAllRecordList() {
        return maintenanceRecords;
    }

    /**
     * Clears first and then copies. If newRecordList is this same list object, clear empties it
     * before addAll reads it, so the adapter ends up empty.
     */
    public void setNewRecordList(List<MaintenanceRecord.DataBean.ListBean> newRecordList) {
        maintenanceRecords.clear();
        maintenanceRecords.addAll(newRecordList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public MaintenanceRecord.DataBean.ListBean getRecordItem(int position) {
        return maintenanceRecords.get(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //显示隐藏评价
    public void setOnClickS(onClickS onClickS) {
        this.onClickS = onClickS;
    }

    /**
     * The adapter calls only itemShowClick and passes type 0 when the rating is currently shown or
     * 1 when it is hidden, plus the position and the record.
     */
    public interface onClickS {
        void itemShowClick(int type, int position, Object obj);

        void itemHiddenClick(int type, int position, Object obj);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_maintenance2, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    /**
     * Only "1" counts as read. "0", null or any other value gives false, and StringUtils.equals
     * does not throw on null, so a record with no is_read shows the unread marker.
     */
    private boolean isHadReaded(String is_read) {
        boolean isHasReaded = false;
        if (StringUtils.equals(is_read, "1")) {
            isHasReaded = true;
        } else if (StringUtils.equals(is_read, "0")) {
            isHasReaded = false;
        }
        return isHasReaded;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final MaintenanceRecord.DataBean.ListBean recordItem = maintenanceRecords.get(position);

        holder.tv_query_time.setText(recordItem.getDate());
        holder.tv_model_name.setText(recordItem.getVin_details());
        holder.tv_price.setText("¥" + recordItem.getTotalPrice());
        // Holders are recycled, so all seven panels are reset to GONE before the branches below
        // show exactly one. Without this, a recycled row could still show a panel from the record
        // it last displayed.
        holder.ll_pengzhuang.setVisibility(View.GONE);
        holder.ll_weibao_success.setVisibility(View.GONE);
        holder.ll_all_success.setVisibility(View.GONE);
        holder.ll_all_failed.setVisibility(View.GONE);
        holder.ll_taocan_pengzhuangshibai.setVisibility(View.GONE);
        holder.ll_taocan_weibaoshibai.setVisibility(View.GONE);
        holder.ll_chongdan.setVisibility(View.GONE);


        // A null or empty remark hides the remark line. Otherwise it is shown with a prefix.
        if (StringUtils.isNotEmpty(recordItem.getRemark())) {
            holder.tv_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText("备注：" + recordItem.getRemark());
        } else {
            holder.tv_remark.setVisibility(View.GONE);
        }
        //非套餐
        if (recordItem.getIs_package() == 0) {
            switch (recordItem.getStatus()) {
                case 1:
                    holder.tv_status.setText("查询中");
                    holder.ll_weibao_success.setVisibility(View.VISIBLE);
                    holder.tv_refund.setVisibility(View.GONE);
                    holder.rl_level_status.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tv_refund.setVisibility(View.GONE);
                    holder.tv_status.setText("查询成功");
                    //recordItem.getInsuranceReorder()为1的重查状态
                    if (TextUtils.equals("1", recordItem.getInsuranceReorder())) {
                        holder.ll_chongdan.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_chongdan.setVisibility(View.GONE);
                        holder.ll_weibao_success.setVisibility(View.VISIBLE);
                    }
                    //评论显示
                    if (recordItem.getIsShowButton() == 1) {
                        holder.rl_level_status.setVisibility(View.VISIBLE);
                        if (recordItem.getIs_show_rating() == 1) {
                            holder.iv_eyes.setImageResource(R.mipmap.icon_open_eyes);
                            holder.tv_level_status.setText("隐藏评级");
                        } else {
                            holder.iv_eyes.setImageResource(R.mipmap.icon_close_eyes);
                            holder.tv_level_status.setText("显示评级");
                        }
                    } else {
                        holder.rl_level_status.setVisibility(View.GONE);
                    }
                    break;
                // Statuses 3, 4 and 5 share a layout: a refund line with the full total price,
                // ll_pengzhuang visible and no rating toggle. Only the status text differs.
                case 3:
                    holder.tv_refund.setVisibility(View.VISIBLE);
                    holder.tv_status.setText("查询失败");
                    holder.tv_refund.setText("(已退回¥" + recordItem.getTotalPrice() + ")");
                    holder.ll_pengzhuang.setVisibility(View.VISIBLE);
                    holder.rl_level_status.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tv_refund.setVisibility(View.VISIBLE);
                    holder.tv_status.setText("订单驳回");
                    holder.tv_refund.setText("(已退回¥" + recordItem.getTotalPrice() + ")");
                    holder.rl_level_status.setVisibility(View.GONE);
                    holder.ll_pengzhuang.setVisibility(View.VISIBLE);
                    break;
                case 5:

                    holder.tv_refund.setVisibility(View.VISIBLE);
                    holder.tv_status.setText("查询无记录");
                    holder.tv_refund.setText("(已退回¥" + recordItem.getTotalPrice() + ")");
                    holder.rl_level_status.setVisibility(View.GONE);
                    holder.ll_pengzhuang.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            //套餐
            switch (recordItem.getPackageStatus()) {
                case 0:
                    holder.tv_status.setText("查询中");
                    holder.ll_all_success.setVisibility(View.VISIBLE);
                    holder.tv_refund.setVisibility(View.GONE);
                    holder.rl_level_status.setVisibility(View.GONE);
                    break;
                case 1:
                    //维保和碰撞一起成功1
                    holder.tv_status.setText("查询成功");
                    holder.ll_all_success.setVisibility(View.VISIBLE);
                    holder.tv_refund.setVisibility(View.GONE);
                    if (recordItem.getIsShowButton() == 1) {
                        holder.rl_level_status.setVisibility(View.VISIBLE);
                        if (recordItem.getIs_show_rating() == 1) {
                            holder.iv_eyes.setImageResource(R.mipmap.icon_open_eyes);
                            holder.tv_level_status.setText("隐藏评级");
                        } else {
                            holder.iv_eyes.setImageResource(R.mipmap.icon_close_eyes);
                            holder.tv_level_status.setText("显示评级");
                        }
                    } else {
                        holder.rl_level_status.setVisibility(View.GONE);
                    }
                    break;
                // Partial package failures refund only part of the price. Status 2 puts
                // getMaintenancePrice in the refund line, status 3 puts getInsurance_price, and
                // status 4 further down uses the full total.
                case 2:
                    //维保失败2
                    holder.tv_status.setText("查询成功");
                    holder.tv_refund.setVisibility(View.VISIBLE);
                    holder.tv_refund.setText("(已退回¥" + recordItem.getMaintenancePrice() + ")");
                    holder.ll_taocan_weibaoshibai.setVisibility(View.VISIBLE);
                    holder.rl_level_status.setVisibility(View.GONE);
                    break;

                case 3:
                    //碰撞失败3
                    holder.tv_status.setText("查询成功");
                    holder.tv_refund.setVisibility(View.VISIBLE);
                    holder.tv_refund.setText("(已退回¥" + recordItem.getInsurance_price() + ")");
                    holder.ll_taocan_pengzhuangshibai.setVisibility(View.VISIBLE);
                    //评论显示
                    if (recordItem.getIsShowButton() == 1) {
                        holder.rl_level_status.setVisibility(View.VISIBLE);
                        if (recordItem.getIs_show_rating() == 1) {
                            holder.iv_eyes.setImageResource(R.mipmap.icon_open_eyes);
                            holder.tv_level_status.setText("隐藏评级");
                        } else {
                            holder.iv_eyes.setImageResource(R.mipmap.icon_close_eyes);
                            holder.tv_level_status.setText("显示评级");
                        }
                    } else {
                        holder.rl_level_status.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    //维保和碰撞一起失败
                    holder.tv_status.setText("查询失败");
                    holder.tv_refund.setVisibility(View.VISIBLE);
                    holder.tv_refund.setText("(已退回¥" + recordItem.getTotalPrice() + ")");
                    holder.ll_all_failed.setVisibility(View.VISIBLE);
                    holder.rl_level_status.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        // The request is tied to the adapter's context. If the URL fails to load, the
        // car_brand_hold drawable is shown instead.
        Glide.with(context).load(recordItem.getImg_url()).error(R.drawable.car_brand_hold).into(holder.img_record_item_brand);

        if (StringUtils.isNotEmpty(recordItem.getVin())) {
            if (!recordItem.getVin().contains("://") && recordItem.getVin().length() <= 17) {
                holder.tv_query_type.setText("VIN:" + recordItem.getVin());
            } else {
                holder.tv_query_type.setText("上传图片查询");
            }
        } else {
            holder.tv_query_type.setText("上传图片查询");
        }

        if (isHadReaded(recordItem.getIs_read())) {
            holder.viewRecordIsReaded.setVisibility(View.GONE);
        } else {
            holder.viewRecordIsReaded.setVisibility(View.VISIBLE);
        }

        // If prices are not hidden, a getUserParent of "0" always shows the price block, and any
        // other value defers to getUserIsShowPrice being "1". Both getters must return non-null,
        // because equals is called on their results.
        if (isHidePrice == false) {
            //主账号
            if (CommonConstant.getUserParent(context).equals("0")) {
                holder.ll_price.setVisibility(View.VISIBLE);
            } else {
                //子账户根据权限
                if (CommonConstant.getUserIsShowPrice(context).equals("1")) {
                    holder.ll_price.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_price.setVisibility(View.GONE);
                }
            }
        } else {
            holder.ll_price.setVisibility(View.GONE);
        }

        if (isChild) {
            holder.rl_remark.setVisibility(View.INVISIBLE);
            holder.rl_remark.setClickable(false);
        }

        // The handler is rebuilt on each bind and captures this bind's record and position. The id
        // is turned into a String by concatenating it with an empty string.
        holder.rl_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangeRemarkActivity.class);
                intent.putExtra("query_id", "" + recordItem.getId());//转递查询id给页面 备注修改查询
                intent.putExtra("brand_name", recordItem.getVin_details());
                intent.putExtra("vin", recordItem.getVin());
                intent.putExtra("brand_img", recordItem.getImg_url());
                intent.putExtra("remark", recordItem.getRemark());
                intent.putExtra("item_position", position);
                context.startActivity(intent);
            }
        });
        //显示隐藏评价
        holder.rl_level_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing without an onClickS listener. The listener, not the adapter, is
                // expected to change is_show_rating and rebind the row.
                if (onClickS != null) {
                    if (recordItem.getIs_show_rating() == 1) {//1即是显示状态
                        onClickS.itemShowClick(0, position, recordItem);
                    } else {
                        onClickS.itemShowClick(1, position, recordItem);
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemShortClickListener(holder.itemView, position, recordItem);
                }
            }
        });

        // Returning true consumes the long press, so a short click does not also fire for the same
        // touch.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemLongClickListener(holder.itemView, position, recordItem);
                }
                return true;
            }
        });

        // A vin containing "http" is treated as an image URL and routed to GetVinActivity through
        // a downloaded copy of the image. Any other vin opens InsuranceActivity directly.
        // StringUtils.contains returns false for a null vin, so null takes the direct path.
        holder.ll_pengzhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("RecordItemAdapter", "---vin----" + recordItem.getVin());
                //如果vin是图片地址
                if (StringUtils.contains(recordItem.getVin(), "http") || StringUtils.contains(recordItem.getVin(), "https")) {
                    //跳转到拍照页面
                    Glide.with(context).load(recordItem.getVin())
                            .asBitmap().into(new SimpleTarget<Bitmap>() {
                        // This runs only after the bitmap has loaded. The target overrides no
                        // failure callback, so a failed download starts no activity. The saved
                        // file path, an empty vin and the photo flag are packed into an IMAGE_TYPE
                        // InquiryRecordModel for the next screen.
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            String path = BitmapUtil.saveBitmap2(resource, context);
                            InquiryRecordModel inquiryRecordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
                            inquiryRecordModel.setCompressPhotoPath(path);   //压缩的图片地址
                            inquiryRecordModel.setVin("");
                            inquiryRecordModel.setPhoto(true);
                            context.startActivity(new Intent(context, GetVinActivity.class)
                                    .putExtra("tag", "com.mayi.insurace")
                                    .putExtra("isMaintain", false)
                                    .putExtra("isIntegrated", false)
                                    .putExtra("inquiry_model", inquiryRecordModel));
                        }
                    });

                } else {
                    //跳转到确认vin页面
                    context.startActivity(new Intent(context, InsuranceActivity.class)
                            .putExtra("vin", recordItem.getVin()));
                }

            }
        });

        //重查 //追加订单
        holder.ll_chongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both branches open InsuranceActivity, but an image-URL vin is replaced by an
                // empty string so the next screen gets no URL as a VIN.
                if (StringUtils.contains(recordItem.getVin(), "http") || StringUtils.contains(recordItem.getVin(), "https")) {
                    //跳转到确认vin页面
                    context.startActivity(new Intent(context, InsuranceActivity.class)
                            .putExtra("vin", ""));
                } else {
                    //跳转到确认vin页面
                    context.startActivity(new Intent(context, InsuranceActivity.class)
                            .putExtra("vin", recordItem.getVin()));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size, so it also counts items the caller added directly without
        // notifying.
        return maintenanceRecords.size();
    }

    @Override
    public long getItemId(int position) {
        // Derived only from position: position 0 gives -1 and position 5 gives 4.
        return position - 1;
    }

    /**
     * All child views are looked up once when the holder is created and reused on every bind. Each
     * cast must match the view type declared in item_record_maintenance2, or construction throws
     * ClassCastException.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_query_time;
        TextView tv_remark;
        TextView tv_status;
        TextView tv_model_name;
        TextView tv_query_type;
        TextView tv_price;
        TextView tv_refund;
        TextView tv_level_status;
        ImageView img_record_item_brand;
        ImageView iv_eyes;
        View viewRecordIsReaded;
        RelativeLayout rl_remark;
        RelativeLayout rl_level_status;
        LinearLayout ll_taocan_pengzhuangshibai;
        LinearLayout ll_chongdan;
        LinearLayout ll_pengzhuang;
        LinearLayout ll_all_failed;
        LinearLayout ll_price;
        LinearLayout ll_taocan_weibaoshibai;
        LinearLayout ll_weibao_success;
        LinearLayout ll_all_success;


        ViewHolder(View itemView) {
            super(itemView);
            tv_query_time = (TextView) itemView.findViewById(R.id.tv_query_time);
            rl_remark = (RelativeLayout) itemView.findViewById(R.id.rl_remark);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_model_name = (TextView) itemView.findViewById(R.id.tv_model_name);
            tv_query_type = (TextView) itemView.findViewById(R.id.tv_query_type);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_refund = (TextView) itemView.findViewById(R.id.tv_refund);
            tv_level_status = (TextView) itemView.findViewById(R.id.tv_level_status);
            img_record_item_brand = (ImageView) itemView.findViewById(R.id.img_record_item_brand);
            iv_eyes = (ImageView) itemView.findViewById(R.id.iv_eyes);
            // Looked up as a plain View because binding only toggles its visibility as the unread
            // marker.
            viewRecordIsReaded = itemView.findViewById(R.id.view_record_is_read);
            rl_level_status = (RelativeLayout) itemView.findViewById(R.id.rl_level_status);
            ll_taocan_pengzhuangshibai = (LinearLayout) itemView.findViewById(R.id.ll_taocan_pengzhuangshibai);
            ll_chongdan = (LinearLayout) itemView.findViewById(R.id.ll_chongdan);
            ll_pengzhuang = (LinearLayout) itemView.findViewById(R.id.ll_pengzhuang);
            ll_all_failed = (LinearLayout) itemView.findViewById(R.id.ll_all_failed);
            ll_price = (LinearLayout) itemView.findViewById(R.id.ll_price);
            ll_taocan_weibaoshibai = (LinearLayout) itemView.findViewById(R.id.ll_taocan_weibaoshibai);
            ll_weibao_success = (LinearLayout) itemView.findViewById(R.id.ll_weibao_success);
            ll_all_success = (LinearLayout) itemView.findViewById(R.id.ll_all_success);
        }

    }

}
