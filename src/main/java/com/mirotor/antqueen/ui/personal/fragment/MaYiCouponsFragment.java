/*
 * Shows the user's coupons as two lists inside a pager page: when the view is created it binds its
 * views, registers the page with the pager as position 1, and posts the user's token to the
 * coupon-list endpoint. A 200 response is parsed into a model whose effective coupons feed one
 * list and whose invalid coupons feed the other, and the label for the invalid ones is shown only
 * when there are some. Tapping use on an effective coupon routes by its type through useType to
 * another screen; tapping see opens a detail screen filled from that coupon.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.AntCouponsModel;
import com.mirotor.antqueen.ui.carstate.CarStateActivity;
import com.mirotor.antqueen.ui.home.CarDistinguishActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.CouponDescActivity;
import com.mirotor.antqueen.ui.personal.adapter.MayiEffectiveAdapter;
import com.mirotor.antqueen.ui.personal.adapter.MayiInvalidAdapter;
import com.mirotor.antqueen.ui.view.ViewPagerForScrollView;
import com.mirotor.antqueen.util.RecyclerViewOnItemClickListener;
import com.mirotor.antqueen.util.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MaYiCouponsFragment extends Fragment {

    /**
     * Pager that hosts this page; set by the one-argument constructor, or taken from the container
     * in onCreateView when the fragment was made with the empty one.
     */
    private ViewPagerForScrollView mViewPagerForScrollView;

    /**
     * Filled by the view binder; once data arrives this list is given the adapter for invalid
     * coupons.
     */
    @BindView(R.id.rlv_coupons_userd)
    RecyclerView rlvCouponsUserd;
    /**
     * Filled by the view binder; once data arrives this list is given the adapter for effective
     * coupons, whose items can be used or viewed.
     */
    @BindView(R.id.rlv_coupons_unuserd)
    RecyclerView rlvCouponsUnuserd;
    /**
     * Label for the invalid coupons, visible only when the response holds at least one.
     */
    @BindView(R.id.yishixiao_text)
    TextView yishixiao_text;
    View pageView;

    public MaYiCouponsFragment() {
    }

    @SuppressLint("ValidFragment")
    public MaYiCouponsFragment(ViewPagerForScrollView viewPagerForScrollView) {
        mViewPagerForScrollView = viewPagerForScrollView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageView = inflater.inflate(R.layout.fragment_mayi_coupons, null);
        // Binding must come before the request below, since its success callback writes to the
        // bound lists and label.
        ButterKnife.bind(this, pageView);
        // Registers this page as position 1 with the pager so it can size itself to the page's
        // content.
        // Recreated through the empty constructor, it takes the pager from its container.
        if (mViewPagerForScrollView == null) {
            mViewPagerForScrollView = (ViewPagerForScrollView) container;
        }
        mViewPagerForScrollView.setObjectForPosition(pageView, 1);
        // A new request goes out each time the view is created, so the lists are refilled whenever
        // the page view is rebuilt.
        reqMayiCouponData();
        return pageView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void reqMayiCouponData() {
        // An analytics event is logged for every request, before the request is built.
        MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_LIST_CLICK");
        // 优惠券列表
        VolleyUtil.post(Config.YOUHUOQUAN_LIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("MaYiCouponsFragment", "优惠券的=========" + response);
                    // The response is read twice: first with org.json just to check the code, then
                    // with fastjson into the model; any other code leaves the lists empty, and
                    // malformed JSON is only printed.
                    if (jsonObject.getInt("code") == 200) {
                        final AntCouponsModel antCouponsModel = JSON.parseObject(response, AntCouponsModel.class);
                        MayiInvalidAdapter mayiinvralid = new MayiInvalidAdapter(antCouponsModel.getData().getInvalid(), getContext());
                        MayiEffectiveAdapter mayifulu = new MayiEffectiveAdapter(antCouponsModel.getData().getEffective(), getContext(), new RecyclerViewOnItemClickListener() {
                            @Override
                            public void onClickUse(View view, int position) {
                                // Looks the coupon up again by adapter position in the effective
                                // list, so the position must stay in step with that list.
                                useType(antCouponsModel.getData().getEffective().get(position).getType());
                            }

                            @Override
                            public void onClickSee(View view, int position) {
                                // Every extra is a string built from the tapped coupon; for
                                // example a coupon_number of 3 becomes "3张", and the validity
                                // reads start time, then 至, then end time.
                                Intent intent = new Intent(getActivity(), CouponDescActivity.class);
                                intent.putExtra("wei_bao_quan", antCouponsModel.getData().getEffective().get(position).getTitle());
                                intent.putExtra("zhang_quan", antCouponsModel.getData().getEffective().get(position).getCoupon_number() + "张");
                                intent.putExtra("ke_yong", antCouponsModel.getData().getEffective().get(position).getPrice_msg());
                                intent.putExtra("wei_bao_qian", antCouponsModel.getData().getEffective().get(position).getPrice() + "");
                                intent.putExtra("wei_bao_shi_jian", antCouponsModel.getData().getEffective().get(position).getStart_time() + "至" + antCouponsModel.getData().getEffective().get(position).getEnd_time());
                                intent.putExtra("wei_bao_xiang_qing", antCouponsModel.getData().getEffective().get(position).getDesc());
                                intent.putExtra("wei_bao_type", antCouponsModel.getData().getEffective().get(position).getType() + "");
                                getActivity().startActivity(intent);
                            }
                        });
                        // Both lists report that they cannot scroll vertically, so they do not
                        // scroll on their own and leave vertical scrolling to the views that
                        // contain them.
                        rlvCouponsUnuserd.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        rlvCouponsUserd.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        // rlvCouponsUserd receives the invalid coupons and rlvCouponsUnuserd the
                        // effective ones.
                        rlvCouponsUserd.setAdapter(mayiinvralid);
                        rlvCouponsUnuserd.setAdapter(mayifulu);
                        // Recyclerview的分割线
                        Map<String, Integer> map = new HashMap<>();
                        map.put("top_decoration", 12);//top padding
                        map.put("bottom_decoration", 12);//bottom padding
                        map.put("left_decoration", 0);//left padding
                        map.put("right_decoration", 0);//right padding
                        rlvCouponsUserd.addItemDecoration(new SpaceItemDecoration(map));
                        rlvCouponsUnuserd.addItemDecoration(new SpaceItemDecoration(map));
                        // An empty invalid list hides the label with GONE, so it also takes no
                        // space in the layout.
                        if (antCouponsModel.getData().getInvalid().size() > 0) {
                            yishixiao_text.setVisibility(View.VISIBLE);
                        } else {
                            yishixiao_text.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored: nothing is logged and the lists stay as they were.
            @Override
            public void onFaild(VolleyError error) {

            }
        }).
                build().
                addParam("user_token", CommonConstant.getUserToken(MaYiCouponsFragment.this.getContext())).
                start();
    }


    /**
     * 点击使用
     */
    void useType(int type) {
        // Maps a coupon type to a screen: types 0 to 3 open NewHomeActivity with message codes 5,
        // 816, 813 and 815, type 4 opens CarStateActivity with 814, type 5 opens
        // CarDistinguishActivity with no extras, and any other type does nothing. Each of types 0
        // to 4 also logs its own analytics event.
        Intent intent = new Intent(getContext(), NewHomeActivity.class);
        switch (type) {
            case 0:
                MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_TYPE_0_CLICK");
                intent.putExtra("message", 5);
                // With CLEAR_TOP, if NewHomeActivity is already in the task, the activities above
                // it are closed rather than another copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_TYPE_1_CLICK");
                intent.putExtra("message", 816);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_TYPE_2_CLICK");
                intent.putExtra("message", 813);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_TYPE_3_CLICK");
                intent.putExtra("message", 815);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 4:
                MobclickAgent.onEvent(getContext(), "YOU_HUI_QUAN_TYPE_4_CLICK");
                // This branch starts intent1, which carries the message code and CLEAR_TOP flag
                // to CarStateActivity.
                Intent intent1 = new Intent(getActivity(), CarStateActivity.class);
                intent1.putExtra("message", 814);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case 5://车辆识别
                // Unlike the other branches this one logs no event, adds no message code and sets
                // no flag.
                Intent intent2 = new Intent(getActivity(), CarDistinguishActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
