/*
 * Shows the signed-in user's coupons in a pull-to-refresh list and hands the chosen one back to
 * the activity that started it. onCreate builds the views through initView, which ends by calling
 * reqUserCouponData. That method posts the user id to Config.myTicket_V3; on a code 200 reply with
 * data, it stores the Gson-parsed AntModel in antModel and attaches a new NewAntAdatper that
 * reports row taps to xiOnclickListener. A row tap and the no-coupon text both finish with result
 * code 2 and the same three extras, so the caller reads one shape of result. Row taps index into
 * antModel, so they depend on an earlier successful reply.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.AntModel;
import com.mirotor.antqueen.ui.adapter.NewAntAdatper;
import com.mirotor.antqueen.util.XIOnclickListener;
import com.mirotor.antqueen.view.XListView;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择优惠券
 */
public class SelectAntStampActivity extends Activity{
    /**
     *返回
     */
    ImageView iv_back;
    /**
     *不使用优惠券
     */
    TextView  txtCouponNoUser;
    /**
     *不使用优惠券布局
     */
    RelativeLayout rllCouponNoUser;
    NewAntAdatper adatper;
    XListView listView;
    /**
     * Last reply whose data list was non-null. It stays null until then and is replaced on each
     * later successful refresh, always together with the adapter built from it.
     */
    AntModel antModel;
    Intent intent;
    int tag=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_selectantstamp);
        initView();
    }

    XIOnclickListener xiOnclickListener = new XIOnclickListener() {
        @Override
        public void onClick(int posiion) {
            // The position comes from the adapter built from this same antModel, so position 0
            // maps to the first coupon in the reply's data list.
            AntModel.DataBean couponItem = antModel.getData().get(posiion);
            Intent intent = new Intent();
            intent.putExtra("ticket_id",couponItem.getTicket_id());
            intent.putExtra("rule_desc",couponItem.getRule_desc());
            intent.putExtra("rule_money",couponItem.getMoney());
            Logger.d(couponItem.getMoney());
            setResult(2,intent);
            finish();
        }
    };
    /**
     * initView
     */
    private void initView(){
        intent = getIntent();
        iv_back= (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(click);

        rllCouponNoUser= (RelativeLayout)findViewById(R.id.rll_coupon_noUser);

        txtCouponNoUser = (TextView) findViewById(R.id.txt_coupon_noUse);
        txtCouponNoUser.setOnClickListener(click);

        listView = (XListView)findViewById(R.id.listview);
        // Only pull-down refresh is wired; onLoadMore below is left empty, so the list is loaded
        // in one request.
        listView.setPullLoadEnable(false);//关闭上拉加载
        listView.setPullRefreshEnable(true);//开启下拉刷新
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                reqUserCouponData();
                listView.stopRefresh();
            }
            @Override
            public void onLoadMore() {
            }
        });
        reqUserCouponData();
    }
    private View.OnClickListener click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.txt_coupon_noUse:
                    Intent intent = new Intent();
                    // A ticket_id of "-1" with empty rule_desc and rule_money marks the choice of
                    // no coupon. It uses the same keys and result code 2 that a picked coupon
                    // uses.
                    intent.putExtra("ticket_id","-1");
                    intent.putExtra("rule_desc","");
                    intent.putExtra("rule_money","");
                    setResult(2,intent);
                    finish();
                    break;
            }
        }
    };
    public void reqUserCouponData(){
        RequestParams params = new RequestParams();
        // The server picks the coupons by this user id alone; no paging or filter parameter is
        // sent.
        params.put("user_id", CommonConstant.getUserID(this));
        HttpUtil.post(Config.myTicket_V3, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The no-coupon row is shown on any HTTP success before parsing, so it stays
                    // visible if parsing throws. It is hidden again only when code is not 200.
                    rllCouponNoUser.setVisibility(View.VISIBLE);
                    JSONObject json = new JSONObject(new String(responseBody));
                    Logger.d(new String(responseBody));
                    if(json.getInt("code")==200){
                        Gson gson=new Gson();
                        AntModel parsedModel = gson.fromJson(new String(responseBody),AntModel.class);
                        // With null data the previous antModel and adapter are kept, so a refresh
                        // that returns nothing leaves the old list on screen.
                        if(parsedModel.getData()!=null){
                            antModel = parsedModel;
                            adatper = new NewAntAdatper(SelectAntStampActivity.this,antModel,"0",xiOnclickListener);
                            listView.setAdapter(adatper);
                        }
                    }else{
                        rllCouponNoUser.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure changes nothing: the list and the no-coupon row keep their current
            // state.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
