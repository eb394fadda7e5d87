/*
 * Binds vehicle-inspection bookings to cards in a RecyclerView. Each card shows the plate, booking
 * time, contact and address, and its status code picks a status label, an action-button caption
 * and whether the extra tracking button shows. Taps log an analytics event through MobclickAgent,
 * then open TrackOrdersActivity with the order token, or WebActivity with the report URL for
 * finished orders. The list passed in is held by reference, so the caller's later changes appear
 * once the RecyclerView is notified.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.CarCheckModel;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.othertools.TrackOrdersActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Description:车检记录item的适配器
 */
public class CarCheckItemAdapter extends RecyclerView.Adapter<CarCheckItemAdapter.ViewHolder> {
    private ArrayList<CarCheckModel.DataBean> dataBeans;
    private Context context;

    public CarCheckItemAdapter(Context context, ArrayList<CarCheckModel.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row reports its own type: row 0 gives -1, row 1 gives 0, and so on.
        // onCreateViewHolder ignores the type and inflates the same layout for every row.
        int type = position - 1;
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_check_recored, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes dataBeans directly, so it must lie within the size reported by
        // getItemCount.
        final CarCheckModel.DataBean dataBean = dataBeans.get(position);
        try {
            // The booking time is parsed and formatted back with the same pattern, which zero-pads
            // each field, and parse reads only from the start, so trailing text such as seconds is
            // dropped. If parsing throws, none of the four text fields below are set and a
            // recycled card keeps its earlier values.
            Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dataBean.getReservation_time());
            SimpleDateFormat mothS = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            holder.tv_iten_car_check_plate.setText("车牌号:" + dataBean.getPlate());
            holder.tv_iten_car_check_time.setText("预约时间:" + mothS.format(date1));
            holder.tv_iten_car_check_lian_xi_ren.setText(dataBean.getUser_name());
            holder.tv_iten_car_check_di_zhi.setText(dataBean.getAddress());
        } catch (ParseException e) {
            e.printStackTrace();

        }
        // Status codes are 0 awaiting assignment, 1 awaiting inspection, 2 finished and 3
        // cancelled. Only 2 shows the extra button and captions the main one for viewing the
        // report; any other code leaves the label and buttons as last bound.
        if (dataBean.getStatus() == 0) {
            holder.tv_iten_car_check_fen_pei.setText("待分配");
            holder.tv_iten_car_check_zhui_zhong.setVisibility(View.GONE);
            holder.tv_iten_car_check_cha_kan.setText("追踪订单");
        } else if (dataBean.getStatus() == 1) {
            holder.tv_iten_car_check_fen_pei.setText("待检测");
            holder.tv_iten_car_check_zhui_zhong.setVisibility(View.GONE);
            holder.tv_iten_car_check_cha_kan.setText("追踪订单");
        } else if (dataBean.getStatus() == 2) {
            holder.tv_iten_car_check_fen_pei.setText("已完成");
            holder.tv_iten_car_check_cha_kan.setText("查看报告");
            holder.tv_iten_car_check_zhui_zhong.setVisibility(View.VISIBLE);
            // This listener is set only for finished orders; on other statuses the button is GONE,
            // so a listener left from an earlier binding can't be tapped.
            holder.tv_iten_car_check_zhui_zhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "CAR_TEST_DETAILS_H5");
                    Intent intent = new Intent(context, TrackOrdersActivity.class);
                    intent.putExtra("token", dataBean.getToken());
                    intent.putExtra("url", dataBean.getUrl());
                    intent.putExtra("brand", dataBean.getBrand_url());
                    intent.putExtra("brand_url", dataBean.getBrand());
                    context.startActivity(intent);
                }
            });
        } else if (dataBean.getStatus() == 3) {
            holder.tv_iten_car_check_fen_pei.setText("已取消");
            holder.tv_iten_car_check_cha_kan.setText("追踪订单");
            holder.tv_iten_car_check_zhui_zhong.setVisibility(View.GONE);
        }

        // This listener is replaced on every bind and captures this row's dataBean. The status is
        // read again at tap time, so a finished order opens the report page and every other status
        // opens order tracking with only the token.
        holder.tv_iten_car_check_cha_kan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("CarCheckItemAdapter", "点击的位置" + position);
                if (dataBean.getStatus() == 2) {
                    MobclickAgent.onEvent(context, "JIANCE_RECORD_SEE_BAO_GAO");
                    Intent mIntent = new Intent(context, WebActivity.class);
                    mIntent.putExtra("type", 11);
                    mIntent.putExtra("titles", "星河检测报告");
                    mIntent.putExtra("url", dataBean.getUrl());
                    mIntent.putExtra("imageurl", dataBean.getBrand_url());
                    mIntent.putExtra("datatitle", dataBean.getBrand());
                    mIntent.putExtra("monery", "446项全车检测报告");
                    mIntent.putExtra("carname", "");
                    context.startActivity(mIntent);
                } else {
                    MobclickAgent.onEvent(context, "CAR_TEST_DETAILS_H5");
                    Intent intent = new Intent(context, TrackOrdersActivity.class);
                    intent.putExtra("token", dataBean.getToken());
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are inserted or removed above.
        return position;
    }

    @Override
    public int getItemCount() {

        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Caches the seven text views of item_car_check_recored so that binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_iten_car_check_plate;
        TextView tv_iten_car_check_time;
        TextView tv_iten_car_check_lian_xi_ren;
        TextView tv_iten_car_check_di_zhi;
        TextView tv_iten_car_check_fen_pei;
        TextView tv_iten_car_check_cha_kan;
        TextView tv_iten_car_check_zhui_zhong;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_iten_car_check_plate = (TextView) itemView.findViewById(R.id.tv_iten_car_check_plate);
            tv_iten_car_check_time = (TextView) itemView.findViewById(R.id.tv_iten_car_check_time);
            tv_iten_car_check_lian_xi_ren = (TextView) itemView.findViewById(R.id.tv_iten_car_check_lian_xi_ren);
            tv_iten_car_check_di_zhi = (TextView) itemView.findViewById(R.id.tv_iten_car_check_di_zhi);
            tv_iten_car_check_fen_pei = (TextView) itemView.findViewById(R.id.tv_iten_car_check_fen_pei);
            tv_iten_car_check_cha_kan = (TextView) itemView.findViewById(R.id.tv_iten_car_check_cha_kan);
            tv_iten_car_check_zhui_zhong = (TextView) itemView.findViewById(R.id.tv_iten_car_check_zhui_zhong);

        }

    }
}
