/*
 * Renders clue list items into item_my_clue rows via BaseQuickAdapter, showing HTML-formatted
 * content, city, mileage, emission text and creation time. The constructor's position sets the
 * iv_call icon for every row. Clicks on that icon are routed to the base adapter's child click
 * listener.
 */
package com.mirotor.antqueen.ui.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.entity.MyClueListBean;

public class MyClueAdapter extends BaseQuickAdapter<MyClueListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * List state fixed at construction: 0 shows the dial icon, any other value the delete icon.
     */
    private int position = -1;

    /**
     * 我的线索
     *
     * @param position 0 已接受  1，已拒绝
     */
    public MyClueAdapter(Context mContext, int position) {
        super(R.layout.item_my_clue);
        this.context = mContext;
        this.position = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyClueListBean.DataBean.ListBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // Html.fromHtml turns tags in the content into styled text instead of showing raw markup.
        tvContent.setText(Html.fromHtml(item.getContent()));

        helper.setText(R.id.tv_area, item.getCar_city());
        helper.setText(R.id.tv_mileage, item.getMileage() + "万公里");
        helper.setText(R.id.tv_pf, item.getDischarge_standard());
        helper.setText(R.id.tv_time, "询价时间: " + item.getCreated_at());

        // Registers iv_call as a child view whose clicks reach the adapter's
        // OnItemChildClickListener together with the row position.
        helper.addOnClickListener(R.id.iv_call);
        if (position == 0) {
            helper.setImageResource(R.id.iv_call, R.mipmap.icon_dial4);
        } else {

            helper.setImageResource(R.id.iv_call, R.mipmap.icon_del);
        }
    }

}
