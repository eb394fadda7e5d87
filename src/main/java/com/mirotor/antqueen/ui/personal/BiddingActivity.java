/*
 * Shows the bids placed on one car listing. initView reads the type and carToken extras, builds
 * the list with initRv and then calls initData, which posts both values to the bid-list endpoint.
 * A successful response fills the car header (image, title, view count, city, emission standard,
 * mileage, price) and hands the bid list to the adapter, keeping the same list in mList. Tapping a
 * bid row looks up that bidder's phone in mList and opens a bottom dialog offering to dial it.
 */
package com.mirotor.antqueen.ui.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.adapter.BidListAdapter;
import com.mirotor.antqueen.ui.personal.entity.BidListBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.List;

/*
 *  描述：
 *  车源出价记录界面
 */

public class BiddingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.ll_tittle)
    LinearLayout mLlTittle;
    @BindView(R.id.tv_car_tittle)
    TextView mTvCarTittle;
    @BindView(R.id.iv_car_pic)
    ImageView mIvCarPic;
    @BindView(R.id.iv_dealer)
    ImageView mIvDealer;
    @BindView(R.id.tv_look_counts)
    TextView mTvLookCounts;
    @BindView(R.id.tv_car_area)
    TextView mTvCarArea;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.tv_car_price)
    MyTextView mTvCarPrice;
    @BindView(R.id.rv_bid)
    RecyclerView mRvBid;
    @BindView(R.id.tv_dianyi)
    TextView tv_dianyi;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    private Intent mIntent;
    private String mType, mCarToken;//车源类型  车源token
    private BidListAdapter mBidListAdapter;
    /**
     * Set only by a successful response; row clicks index into it with the adapter position, so it
     * must stay the same list that was given to the adapter.
     */
    private List<BidListBean.DataBean.ListBean> mList;

    @Override
    public int getLayout() {
        return R.layout.bidding_list;
    }

    @Override
    public void onConsumerCreate() {

    }

    @Override
    public void initView() {
        mTvTitles.setText("查看出价");
        mIntent = getIntent();
        mType = mIntent.getStringExtra("type");
        mCarToken = mIntent.getStringExtra("carToken");

        //初始化RecycleView
        initRv();
        // initRv must run first, because the response callback calls setNewData on
        // mBidListAdapter, which initRv creates.
        initData();
    }

    private void initData() {

        VolleyUtil.post(Config.SHOWBIDLIST).setCallBack(new CallBack(){

            @Override
            public void onSuccess(String s) {
                try {
                    // An exception while parsing or filling views, such as a null data section or
                    // a price that is not a number, is caught below and only printed, so
                    // setNewData is skipped and the list keeps showing its empty view.
                    BidListBean bidListBean = JsonUtils.jsonToBean(s,BidListBean.class);
                    if(bidListBean!=null){
                        BidListBean.DataBean mData = bidListBean.getData();
                        mList = mData.getList();


                        //车辆图片
                        GlideUtil.display(mContext, mData.getCarData().getMainImg(), mIvCarPic, 6);
                        //车辆标题
                        mTvCarTittle.setText(mData.getCarData().getTitle());
                        //浏览次数
                        mTvLookCounts.setText(mData.getCarData().getLook_frequency() + "次围观");
                        //车源所在城市
                        mTvCarArea.setText(mData.getCarData().getCityName());
                        //排放标准
                        mTvPf.setText(mData.getCarData().getDischarge_standard());
                        //公里数
                        mTvCarMileage.setText(mData.getCarData().getMileage());
                        //车价
                        if (Double.parseDouble(mData.getCarData().getPrice()) > 0) {
                            // Price parsed as greater than zero, e.g. "12.5": show the price row
                            // and hide tv_dianyi.
                            mTvCarPrice.setText(mData.getCarData().getPrice());
                            ll_price.setVisibility(View.VISIBLE);
                            tv_dianyi.setVisibility(View.GONE);
                        } else {
                            // Zero or negative, e.g. "0": hide the price row and show tv_dianyi in
                            // its place.
                            ll_price.setVisibility(View.GONE);
                            tv_dianyi.setVisibility(View.VISIBLE);
                        }


                        // setNewData replaces the adapter's rows with mList; with no bids the
                        // adapter falls back to the empty view set in initRv.
                        mBidListAdapter.setNewData(mList);
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFaild(VolleyError volleyError) {

            }
        }).build().addParam("carToken",mCarToken).addParam("type",mType).start();
    }

    /**
     * Bound to the back icon; closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBidListAdapter = new BidListAdapter(mContext);
        mBidListAdapter.openLoadAnimation();
        // Shown whenever the adapter holds no rows, both before the response arrives and when the
        // listing has no bids.
        mBidListAdapter.setEmptyView(getEmptyView("未查到相关数据", R.mipmap.null_hezi, Color.parseColor("#f9f9f9")));
        // Adds a 10dp-high spacer between rows in the color_00ffffff colour.
        mRvBid.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff)).height(DisplayUtil.dip2px(mContext, 10)).width(DisplayUtil.dip2px(mContext, 0)).build());
        mRvBid.setLayoutManager(mLinearLayoutManager);
        mRvBid.setAdapter(mBidListAdapter);
        // position matches mList's index because the adapter was given mList itself and no header
        // rows are added.
        mBidListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                //拨打出价人电话
                call(mList.get(position).getPhone());
            }
        });
    }

    /**
     * Builds a bottom dialog whose call button shows the number; both buttons dismiss the dialog,
     * and only the call button leaves the app.
     */
    private void call(final String phone) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_bottom, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        final Button bt_call = (Button) view.findViewById(R.id.bt_call);
        Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
        bt_call.setText("呼叫 "+phone);
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);//创建Dialog并设置样式主题
        dialog.setContentView(view);//将自定义的布局文件设置给dialog
        // Stretches the dialog's root to the full screen width; FrameLayout params are used
        // because the content view sits inside the dialog's FrameLayout content container.
        lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));


        dialog.show();
        bt_call.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, e.g. phone 12345 becomes the URI tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
