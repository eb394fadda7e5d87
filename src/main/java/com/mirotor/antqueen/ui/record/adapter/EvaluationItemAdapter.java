/*
 * Binds a list of evaluation records to rows of one layout, and sends a tap on a row to a detail
 * or progress screen chosen by the record's type and status. The constructor takes the context,
 * the record list and a show-price flag. onBindViewHolder fills each row, decides whether the
 * price block is visible, and sets a click listener that reads the same record again by position.
 * The type values "0", "1" and "2" set both the row labels and the click target. setIntent handles
 * the still-querying case of type "1" by passing the record's fields to the querying screen.
 */
package com.mirotor.antqueen.ui.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.model.reqdata.EvaluationRecord;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.evaluation.QueryingEvaluationActivity;
import com.mirotor.newAntQueen.activity.evaluation.AccurateEvaDetailActivity;
import com.mirotor.newAntQueen.activity.evaluation.ChargeEvaluationDetailsActivity2;
import com.mirotor.newAntQueen.activity.evaluation.FreeEvaluationDetailsActivity2;

import java.util.ArrayList;

/**
 * 查档记录
 */
public class EvaluationItemAdapter extends RecyclerView.Adapter<EvaluationItemAdapter.ViewHolder> {

    /**
     * Backing list; getItemCount returns 0 when it is null, so no row is bound for a null list.
     */
    private ArrayList<EvaluationRecord.DataBean> evaluationRecord;
    private Context context;
    /**
     * "1" shows the price block, but it is only consulted when the stored user parent value is
     * "0".
     */
    private String is_show_price;

    /**
     * Shared by every setIntent call and replaced each time, so it only holds the last
     * querying-screen intent.
     */
    private Intent intent = null;
    public static String tag = "com.mayi.EvaluationItemAdapter";
    private ItemClickListener itemClickListener;


    public EvaluationItemAdapter(Context contexts, ArrayList<EvaluationRecord.DataBean> evaluationRecords, String is_show_price) {

        this.context = contexts;
        this.evaluationRecord = evaluationRecords;
        this.is_show_price = is_show_price;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so a row's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own type, with position 0 giving -1; onCreateViewHolder ignores
        // the type and always inflates the same layout.
        return position - 1;
    }

    @Override
    public EvaluationItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_recored2, parent, false);

        EvaluationItemAdapter.ViewHolder viewHolder = new EvaluationItemAdapter.ViewHolder(itemView);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(EvaluationItemAdapter.ViewHolder holder, int position) {
        //设置数据
        final EvaluationRecord.DataBean dataBean = evaluationRecord.get(position);
        //查询时间
        holder.tv_query_time.setText(dataBean.getCreate_time());

        // The type picks the label. For type "1" the status text follows the status: "1" shows
        // querying and "2" shows success.
        switch (dataBean.getType()) {
            case "0"://免费
                holder.tv_status.setText("查询成功");
                holder.tv_type.setText("免费估价：");
                break;
            case "1"://车况定价
                if (TextUtils.equals("1", dataBean.getStatus())) {
                    holder.tv_status.setText("查询中");
                } else if (TextUtils.equals("2", dataBean.getStatus())) {
                    holder.tv_status.setText("查询成功");
                }
                holder.tv_type.setText("车况定价：");
                break;
            case "2"://精准估价
                holder.tv_status.setText("查询成功");
                holder.tv_type.setText("精准估价：");
                break;
        }
        //图片
        Glide.with(context).load(dataBean.getImg_url()).error(R.drawable.car_brand_hold).into(holder.img_record_item_brand);
        //车型
        holder.tv_model_name.setText(dataBean.getModel_name());
        //城市
        holder.tv_area.setText(dataBean.getCity_name());
        //上牌时间
        holder.tv_regist_time.setText(dataBean.getBuy_car_date());
        //行驶里程
        holder.tv_mileage.setText(dataBean.getMileage() + "万公里");
        //排放标准
        holder.tv_pf.setText(dataBean.getDischarge_standard());

        //经销商最高购车
        holder.tv_eva_price.setText(dataBean.getDealer_buy_price());
        // The price is prefixed with the yuan sign, e.g. a price of 12.5 shows as ¥12.5.
        holder.tv_price.setText("¥" + dataBean.getPrice());

        // Price-block visibility is decided only for records with a non-empty discharge standard.
        // A user parent value of "0" uses the adapter's is_show_price flag, and any other parent
        // value uses the user's stored show-price flag. Either flag must equal "1" to show the
        // block, e.g. parent "2" with a stored flag of "0" hides it.
        if (!evaluationRecord.get(position).getDischarge_standard().equals("")) {
            if (CommonConstant.getUserParent(context).equals("0")) {
                if (is_show_price.equals("1")) {
                    holder.llPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.llPrice.setVisibility(View.GONE);
                }
            } else {
                if (CommonConstant.getUserIsShowPrice(context).equals("1")) {
                    holder.llPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.llPrice.setVisibility(View.GONE);
                }
            }
        }

        // The lambda captures dataBean and the bound position. Types "0" and "2" open detail
        // screens keyed by the record token, type "1" branches on status, and any other type does
        // nothing on tap.
        holder.rlItemOnclick.setOnClickListener(view -> {
            switch (dataBean.getType()) {
                case "0"://免费估价
                    Intent intent = new Intent(context, FreeEvaluationDetailsActivity2.class);
                    intent.putExtra("token", evaluationRecord.get(position).getToken());
                    context.startActivity(intent);
                    break;
                case "1"://车况定价
                    if (TextUtils.equals("1", dataBean.getStatus())) {
                        setIntent(position);
                    } else if (TextUtils.equals("2", dataBean.getStatus())) {
                        context.startActivity(new Intent(context, ChargeEvaluationDetailsActivity2.class).putExtra("token", evaluationRecord.get(position).getToken()));
                    } else if (TextUtils.equals("3", dataBean.getStatus())) {
                        // Status "3" is a failed evaluation: only a toast appears and no screen
                        // opens.
                        ToastUtils.toastMsg(context, "车况估价失败");
                    }
                    break;
                case "2"://精准估价
                    context.startActivity(new Intent(context, AccurateEvaDetailActivity.class).putExtra("token", evaluationRecord.get(position).getToken()));
                    break;
            }
        });
    }

    /**
     * Builds the querying-screen intent from the record at position, passing model, image, VIN,
     * purchase date, mileage, discharge standard, series and city as extras, then starts it from
     * the adapter's context.
     */
    private void setIntent(int position) {
        intent = new Intent(context, QueryingEvaluationActivity.class);//查询中
        intent.putExtra("car_name", evaluationRecord.get(position).getModel_name());
        intent.putExtra("image_url", evaluationRecord.get(position).getImg_url());
        intent.putExtra("vin", evaluationRecord.get(position).getVin());
        intent.putExtra("buy_date", evaluationRecord.get(position).getBuy_car_date());
        intent.putExtra("km", evaluationRecord.get(position).getMileage());
        intent.putExtra("discharge_standard", evaluationRecord.get(position).getDischarge_standard());
        intent.putExtra("series_name", evaluationRecord.get(position).getSeries_name());
        intent.putExtra("city", evaluationRecord.get(position).getCity_name());//上牌城市
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return evaluationRecord == null ? 0 : evaluationRecord.size();
    }

    /**
     * Looks up the row's views once at creation so binding does not search the view tree each
     * time; relat_fragment_item_evaluation is the tappable row container and ll_price is the price
     * block.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_query_time;
        TextView tv_status;
        TextView tv_model_name;
        TextView tv_area;
        TextView tv_regist_time;
        TextView tv_mileage;
        TextView tv_pf;
        TextView tv_type;
        TextView tv_eva_price;
        TextView tv_price;
        ImageView img_record_item_brand;
        LinearLayout rlItemOnclick;
        LinearLayout llPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_query_time = (TextView) itemView.findViewById(R.id.tv_query_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_model_name = (TextView) itemView.findViewById(R.id.tv_model_name);
            tv_area = (TextView) itemView.findViewById(R.id.tv_area);
            tv_regist_time = (TextView) itemView.findViewById(R.id.tv_regist_time);
            tv_mileage = (TextView) itemView.findViewById(R.id.tv_mileage);
            tv_pf = (TextView) itemView.findViewById(R.id.tv_pf);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_eva_price = (TextView) itemView.findViewById(R.id.tv_eva_price);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            img_record_item_brand = (ImageView) itemView.findViewById(R.id.img_record_item_brand);
            llPrice = (LinearLayout) itemView.findViewById(R.id.ll_price);
            rlItemOnclick = (LinearLayout) itemView.findViewById(R.id.relat_fragment_item_evaluation);


        }
    }
}
