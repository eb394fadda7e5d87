/*
 * Shows the record list from a detail bean that the host activity already holds. onCreateView
 * inflates the layout and binds its views, then wires a button that opens another activity with
 * the host's token. It then reads the host's bean and hands it to setData. setData acts only when
 * the bean's code is 200. It fills the agreement text and splits a special-field string into
 * keywords. It then shows either a highlighted record list or an empty state that depends on the
 * isPackage flag. The host must be a MaintenanceDetailActivity, since both the click handler and
 * onCreateView cast to it.
 */
package com.mirotor.newAntQueen.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.util.StringUtils;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity;
import com.mirotor.newAntQueen.activity.collision.CollisionWithMainMiddleActivity;
import com.mirotor.newAntQueen.bean.DetailBean;
import com.mirotor.newAntQueen.util.RichTextUtil;
import com.mirotor.newAntQueen.widget.JustifyTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PengzhuangFragment extends Fragment {
    private View mainView;
    DetailBean mDetailBean;
    private RecyclerView rv_pengzhuang_list;
    private LinearLayout ll_empty;
    private LinearLayout ll_list_bg;
    private TextView tv_empty;
    private ImageView iv_empty;
    private LinearLayout ll_shengming;
    private TextView tv_shengming;
    private JustifyTextView tv_shengmingxiangqing;
    /**
     * Keywords from the maintenance special field. setData fills this before it sets the adapter,
     * and every convert call reads it to colour matching text.
     */
    private String[] split;
    private TextView tv_chapengzhuang;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_pengzhuang, container, false);
        rv_pengzhuang_list = mainView.findViewById(R.id.rv_pengzhuang_list);
        ll_empty = mainView.findViewById(R.id.ll_empty);
        tv_empty = mainView.findViewById(R.id.tv_empty);
        iv_empty = mainView.findViewById(R.id.iv_empty);
        ll_list_bg = mainView.findViewById(R.id.ll_list_bg);
        tv_chapengzhuang = mainView.findViewById(R.id.tv_chapengzhuang);
        // The host's token is read when the button is clicked, not when the view is created. So
        // the value passed is whatever the activity holds at that moment.
        tv_chapengzhuang.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CollisionWithMainMiddleActivity.class);
            intent.putExtra("token", ((MaintenanceDetailActivity) getActivity()).token);
            startActivity(intent);
        });
        ll_shengming = mainView.findViewById(R.id.ll_shengming);
        tv_shengming = mainView.findViewById(R.id.tv_shengming);
        tv_shengmingxiangqing = mainView.findViewById(R.id.tv_shengmingxiangqing);

        // The bean is read once, when the view is created. Later changes to the host's bean show
        // up only if the view is created again.
        mDetailBean = ((MaintenanceDetailActivity) getActivity()).mDetailBean;
        setData(mDetailBean);
        return mainView;
    }

    /**
     * The parameter shadows the field of the same name. If the code is not 200, nothing here runs,
     * and every view keeps the state its layout gives it.
     */
    private void setData(DetailBean mDetailBean) {
        if (mDetailBean.getCode() == 200) {
            this.mDetailBean = mDetailBean;
            tv_shengming.setText(this.mDetailBean.getData().getAgreement().getTitle());
            tv_shengmingxiangqing.setText(this.mDetailBean.getData().getAgreement().getInfo());
            // split takes a regex, so the pipe is escaped. For example "A|B" gives ["A", "B"].
            // This must run before the adapter is set, because convert reads split.
            split = this.mDetailBean.getData().getMaintenanceSpecialField().split("\\|");
            // A null list and an empty list both lead to the empty-state branch.
            if (mDetailBean.getData().getInsuranceData() != null && mDetailBean.getData().getInsuranceData().size() != 0) {
                ll_shengming.setVisibility(View.VISIBLE);
                rv_pengzhuang_list.setVisibility(View.VISIBLE);
                ll_list_bg.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                // With nested scrolling off, the list doesn't take scroll gestures on its own, so
                // an enclosing scrolling parent can move it as a whole.
                rv_pengzhuang_list.setNestedScrollingEnabled(false);
                rv_pengzhuang_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                rv_pengzhuang_list.setAdapter(new CommonAdapter<DetailBean.DataBean.InsuranceDataBean>(getContext(), R.layout.item_item_content_sub2, this.mDetailBean.getData().getInsuranceData()) {
                    @Override
                    protected void convert(ViewHolder holder, DetailBean.DataBean.InsuranceDataBean insuranceDataBean, int position) {
                        // The first row hides its top line with INVISIBLE rather than GONE, so the
                        // line's space stays and rows line up.
                        holder.getView(R.id.view_top_line).setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
                        holder.setBackgroundColor(R.id.ll_bg, Color.parseColor("#FBFBFB"));
                        holder.setText(R.id.tv_date, insuranceDataBean.getDate());
                        TextView tvTemp1 = holder.getView(R.id.tv_project);
                        // Any keyword from split found in the project text is coloured red. The
                        // description and material fields below get the same treatment.
                        tvTemp1.setText(RichTextUtil.getColorString(insuranceDataBean.getProject(), split, "#FE3838"));
                        TextView tvTemp2 = holder.getView(R.id.tv_description);
                        tvTemp2.setText(RichTextUtil.getColorString(insuranceDataBean.getDescription(), split, "#FE3838"));
                        TextView tvTemp3 = holder.getView(R.id.tv_material);
                        tvTemp3.setText(RichTextUtil.getColorString(insuranceDataBean.getMaterial(), split, "#FE3838"));
                        TextView tv_damage_money = holder.getView(R.id.tv_damage_money);
                        // The label is joined to the amount, and then only the amount part is
                        // highlighted. For example, an amount of "500" gives the label followed by
                        // "500", with "500" in red.
                        tv_damage_money.setText(StringUtils.heightLight("碰撞金额（元）：" + insuranceDataBean.getDamage_money(), insuranceDataBean.getDamage_money(), "#FE3838"));
                        TextView tv_repair_money = holder.getView(R.id.tv_repair_money);
                        tv_repair_money.setText(StringUtils.heightLight("维修金额（元）：" + insuranceDataBean.getRepair_money(), insuranceDataBean.getRepair_money(), "#FE3838"));
                        TextView tv_renewal_amount = holder.getView(R.id.tv_renewal_amount);
                        tv_renewal_amount.setText(StringUtils.heightLight("换件金额（元）：" + insuranceDataBean.getRenewal_amount(), insuranceDataBean.getRenewal_amount(), "#FE3838"));
                        TextView tv_other_amount = holder.getView(R.id.tv_other_amount);
                        tv_other_amount.setText(StringUtils.heightLight("其他金额（元）：" + insuranceDataBean.getOther_amount(), insuranceDataBean.getOther_amount(), "#FE3838"));
                        // The last row hides its bottom placeholder, and every other row shows it.
                        // The size comes from the fragment's field, which setData set to this same
                        // bean.
                        holder.setVisible(R.id.view_placeholder, position == PengzhuangFragment.this.mDetailBean.getData().getInsuranceData().size() - 1 ? false : true);
                    }
                });
            } else {
                ll_shengming.setVisibility(View.GONE);
                rv_pengzhuang_list.setVisibility(View.GONE);
                ll_list_bg.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                // When isPackage is 1, the button is hidden and the empty text and icon use their
                // first choice. Any other value shows the button with the alternate text and icon.
                tv_chapengzhuang.setVisibility(this.mDetailBean.getData().getIsPackage() != 1 ? View.VISIBLE : View.GONE);
                tv_empty.setText(this.mDetailBean.getData().getIsPackage() == 1 ? "未查到碰撞记录" : "试试查碰撞，保障购车安全");
                iv_empty.setBackgroundResource(this.mDetailBean.getData().getIsPackage() == 1 ? R.mipmap.icon_wu : R.mipmap.icon_pengz);
            }
        }
    }
}
