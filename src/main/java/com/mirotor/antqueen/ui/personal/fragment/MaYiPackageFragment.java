/*
 * Shows the user's coupon packages in three vertical lists: effective, expired and used.
 * onCreateView inflates and binds the layout, wires one adapter to each of three backing lists,
 * then posts a single request carrying the user token. On a code-200 reply, each category either
 * refills its list and notifies its adapter, or sets an empty flag. An empty expired or used
 * category also hides its heading. tv_none appears only when all three flags are true. Expired and
 * used rows are drawn grey with the use button hidden. Effective rows keep a button that opens
 * NewHomeActivity with a message code chosen by coupon type.
 */
package com.mirotor.antqueen.ui.personal.fragment;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.adapter.CommonAdapter;
import com.mirotor.antqueen.ui.common.adapter.ViewHolder;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.entity.PackageBean;
import com.mirotor.antqueen.util.JsonToBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 蚂蚁优惠券
 */

public class MaYiPackageFragment extends Fragment {

    /**
     * rlv_package_weishiyong shows the reply's effective list, rlv_package_guoqi the expired list
     * and rlv_package_yiyongwan the used list.
     */
    @BindView(R.id.rlv_package_weishiyong)
    RecyclerView rlv_package_weishiyong;
    @BindView(R.id.rlv_package_guoqi)
    RecyclerView rlv_package_guoqi;
    @BindView(R.id.rlv_package_yiyongwan)
    RecyclerView rlv_package_yiyongwan;

    /**
     * These headings sit over the expired and used lists, and each is hidden when its category
     * comes back null or empty.
     */
    @BindView(R.id.yiguoqi_text)
    TextView yiguoqi_text;
    @BindView(R.id.yiyongwan_text)
    TextView yiyongwan_text;
    /**
     * tv_none is made visible only when all three empty flags are set.
     */
    @BindView(R.id.tv_none)
    TextView tv_none;
    View pageView;

    /**
     * Each adapter wraps the list of matching name below. The lists are refilled in place and the
     * adapter then notified, so the list objects themselves must stay the same.
     */
    private CommonAdapter<PackageBean.DataBean.ListBean> weishiyongAdapter;
    private CommonAdapter<PackageBean.DataBean.ListBean> guoqiAdapter;
    private CommonAdapter<PackageBean.DataBean.ListBean> yiyongwanAdapter;
    /**
     * A flag becomes true when its category is null or empty in a code-200 reply. All start false,
     * so tv_none stays hidden until every category has been seen empty.
     */
    boolean weishiyong = false;
    boolean guoqi = false;
    boolean yiyongwan = false;

    private List<PackageBean.DataBean.ListBean> weishiyongList = new ArrayList<>();
    private List<PackageBean.DataBean.ListBean> guoqiList = new ArrayList<>();
    private List<PackageBean.DataBean.ListBean> yiyongwanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes get no parent LayoutParams at inflate
        // time. The fragment container lays the view out when it is attached.
        pageView = inflater.inflate(R.layout.fragment_mayi_package, null);
        // Binding must come before initAdapter, which calls setLayoutManager and setAdapter on the
        // bound RecyclerViews.
        ButterKnife.bind(this, pageView);
        initAdapter();
        // The request starts only after the adapters exist, because its callback calls
        // notifyDataSetChanged on them.
        reqMayiCouponData();
        return pageView;
    }

    private void initAdapter() {
        // Only this adapter passes isGray false, so effective coupons keep normal colours and a
        // visible use button.
        weishiyongAdapter = new CommonAdapter<PackageBean.DataBean.ListBean>(getContext(), R.layout.item_package_fragment, weishiyongList) {

            @Override
            public void convert(ViewHolder holder, final PackageBean.DataBean.ListBean listBean) {
                myConvert(holder,listBean,false);
            }
        };
        guoqiAdapter = new CommonAdapter<PackageBean.DataBean.ListBean>(getContext(), R.layout.item_package_fragment, guoqiList) {

            @Override
            public void convert(ViewHolder holder, final PackageBean.DataBean.ListBean listBean) {
                myConvert(holder,listBean,true);

            }
        };
        yiyongwanAdapter = new CommonAdapter<PackageBean.DataBean.ListBean>(getContext(), R.layout.item_package_fragment, yiyongwanList) {

            @Override
            public void convert(ViewHolder holder, final PackageBean.DataBean.ListBean listBean) {
                myConvert(holder,listBean,true);

            }
        };
        // Every list is vertical and not reversed.
        rlv_package_weishiyong.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlv_package_yiyongwan.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlv_package_guoqi.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rlv_package_weishiyong.setAdapter(weishiyongAdapter);
        rlv_package_guoqi.setAdapter(guoqiAdapter);
        rlv_package_yiyongwan.setAdapter(yiyongwanAdapter);
    }

    /**
     * Fills one coupon row from listBean. Each adapter passes a fixed isGray, so a holder recycled
     * within one list never needs its grey colour undone.
     */
    private void myConvert(ViewHolder holder, final PackageBean.DataBean.ListBean listBean, boolean isGray) {
        //优惠卷里控件不显示状态，如果不显示全部变灰
        if( isGray){
            try{
                // Greying starts at the row's root and recurses through every descendant. A
                // failure is printed and the row is still filled in below.
                setTextColor(holder.itemView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The listener is attached on every row but does something only for type 1 or 2. Type 1
        // logs its analytics event and sends message 816, type 2 sends 813, and any other type
        // does nothing.
        holder.setOnClickListener(R.id.tv_go_to_use, view -> {
            Intent intent = new Intent(getContext(), NewHomeActivity.class);
            if (listBean.getType() == 1) {
                MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_TYPE_1_CLICK");
                intent.putExtra("message", 816);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 如果用户过来时，发现已经存在同样的实例了，那就把它上面的所有实例都清空，再重新激活目标
                startActivity(intent);

            } else if (listBean.getType() == 2) {
                MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_TYPE_2_CLICK");
                intent.putExtra("message", 813);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 如果用户过来时，发现已经存在同样的实例了，那就把它上面的所有实例都清空，再重新激活目标
                startActivity(intent);
            }
        });

        // The use button shows only on rows that were not greyed, which are the effective coupons.
        holder.setVisible(R.id.tv_go_to_use,!isGray);

        holder.setText(R.id.max_money, listBean.getMax_money());
        holder.setText(R.id.max_money, listBean.getMax_money());
        holder.setText(R.id.text, listBean.getText());
        // Each time is cut to its first 10 characters and the two are joined with a separator. A
        // time shorter than 10 characters throws StringIndexOutOfBoundsException here.
        holder.setText(R.id.tv_validity_period, listBean.getStart_time().substring(0, 10) + "至" + listBean.getEnd_time().substring(0, 10));
        // Type 1 gets the first label, and any other type gets the second.
        holder.setText(R.id.type, listBean.getType() == 1 ? "查维保套餐" : "查碰撞套餐");
        // For example, total_num 5 and used_num 2 produce 共5次,已使用2次.
        holder.setText(R.id.tv_used_and_unused, "共" + listBean.getTotal_num() + "次" + ",已使用" + listBean.getUsed_num() + "次");
    }


    /**
     * 递归设置所有的TextView灰色
     * @param view
     */
    private void setTextColor(View view){
        // Only ViewGroups recurse, and only TextViews, including subclasses such as Button, are
        // recoloured. Other leaf views are left as they are.
        if( view instanceof ViewGroup){
            ViewGroup temp = (ViewGroup)view;
            for(int i=0; i<temp.getChildCount();i++){
                setTextColor(temp.getChildAt(i));
            }
        }else if( view instanceof TextView){
            TextView tempText = (TextView)view;
            tempText.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }

    /**
     * This override adds nothing beyond the superclass call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void reqMayiCouponData() {
        // The reply arrives through the CallBack below, and userToken is the only parameter added.
        VolleyUtil.post(Config.USERPACKAGELIST)
                .setCallBack(new CallBack() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Any exception in this block, such as a parse error or a null
                            // getData(), is caught at the end and printed. Views already changed
                            // keep their new state.
                            PackageBean packageBean = JsonToBean.jsonToBean(response, PackageBean.class);
                            // A code other than 200 leaves all lists and flags untouched, but
                            // still reaches the tv_none check with the earlier flags.
                            if (packageBean.getCode() == 200) {

                                // 未使用信息
                                if (packageBean.getData().getEffective() == null || packageBean.getData().getEffective().size() == 0) {
                                    weishiyong = true;
                                } else {
                                    weishiyong = false;
                                    // The list is cleared and refilled in place so the adapter,
                                    // which holds this same list object, sees the new rows.
                                    weishiyongList.clear();
                                    weishiyongList.addAll(packageBean.getData().getEffective());
                                    weishiyongAdapter.notifyDataSetChanged();
                                }
                                // 过期信息
                                if (packageBean.getData().getExpired() == null || packageBean.getData().getExpired().size() == 0) {
                                    guoqi = true;
                                    yiguoqi_text.setVisibility(View.GONE);

                                } else {
                                    yiguoqi_text.setVisibility(View.VISIBLE);
                                    guoqi = false;

                                    guoqiList.clear();
                                    guoqiList.addAll(packageBean.getData().getExpired());
                                    guoqiAdapter.notifyDataSetChanged();
                                }
                                //已使用信息
                                if (packageBean.getData().getUsed() == null || packageBean.getData().getUsed().size() == 0) {
                                    yiyongwan = true;
                                    yiyongwan_text.setVisibility(View.GONE);
                                } else {
                                    yiyongwan_text.setVisibility(View.VISIBLE);
                                    yiyongwan = false;
                                    yiyongwanList.clear();
                                    yiyongwanList.addAll(packageBean.getData().getUsed());
                                    yiyongwanAdapter.notifyDataSetChanged();
                                }

                            }
                            // Each flag reflects its category in the latest successful
                            // response.
                            if (yiyongwan && guoqi && weishiyong) {
                                // For example, effective empty, two expired and used empty give
                                // flags true, false and true, so tv_none goes GONE.
                                tv_none.setVisibility(View.VISIBLE);
                            } else {
                                tv_none.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored, and the lists and views keep whatever they
                    // showed before.
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build().addParam("userToken", CommonConstant.getUserToken(getContext()))
                .start();
    }
}
