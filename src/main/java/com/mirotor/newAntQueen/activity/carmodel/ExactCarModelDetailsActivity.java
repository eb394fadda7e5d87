/*
 * Loads one car model's details for the given token and fills the screen with a header image, VIN,
 * name, price and one group of parameter rows per category. getIntentData, called from initView,
 * sets the token that getData sends. Most buttons forward the VIN text currently shown in tv_vin
 * to another screen, while the feedback button reads the VIN from the loaded bean. Load and parse
 * failures end in a toast.
 */
package com.mirotor.newAntQueen.activity.carmodel;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.CommonDialog;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.record.ProblemFeedbackActivity;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.mirotor.newAntQueen.bean.ExactCarModelDetailsBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.StringUtils;

import java.util.List;

/**
 * 精确车型详情页面
 */
public class ExactCarModelDetailsActivity extends BaseActivity {

    @InjectView(R.id.iv_car_bg)
    ImageView iv_car_bg;
    @InjectView(R.id.tv_vin)
    TextView tv_vin;
    @InjectView(R.id.tv_model_name)
    TextView tv_model_name;
    @InjectView(R.id.tv_model_price)
    TextView tv_model_price;
    @InjectView(R.id.ll_parent_container)
    LinearLayout ll_parent_container;

    @InjectView(R.id.ll_hint)
    LinearLayout ll_hint;


    private String modelId = "";
    /**
     * getStringExtra replaces this initial value, returning null when the intent has no "token"
     * extra.
     */
    private String token = "";
    /**
     * Kept after loading so that tv_right can read the VIN. It stays null until the first response
     * is parsed.
     */
    private ExactCarModelDetailsBean mExactCarModelDetailsBean;

    @Override
    public int getLayout() {
        return R.layout.activity_exact_car_model_details;
    }


    @Override
    public void initView() {
        getIntentData();

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onConsumerCreate() {

        getData();
    }

    private void getIntentData() {
        token = getIntent().getStringExtra("token");
    }

    private void getData() {
        VolleyUtil.post(Config.CAR_MODEL_DETAIL_V2)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Assigned before the code check, so even a non-200 response replaces the
                        // field; tv_right guards against its data being null.
                        mExactCarModelDetailsBean = JsonUtils.jsonToBean(response, ExactCarModelDetailsBean.class);
                        if (mExactCarModelDetailsBean.getCode() == 200) {
                            // Any exception in building the page is caught and printed, and a toast
                            // tells the user; the screen then stays partly filled.
                            try {
                                List<ExactCarModelDetailsBean.DataBean.ListBean> list = mExactCarModelDetailsBean.getData().getList();

                                // Loaded as a bitmap straight into the header image.
                                Glide.with(mContext)
                                        .load(mExactCarModelDetailsBean.getData().getImgUrl())
                                        .asBitmap()
                                        .into(iv_car_bg);

                                // The text set here is what the repair, collision, evaluation and
                                // testing buttons read back as the VIN.
                                tv_vin.setText(StringUtils.replaceEmpty(mExactCarModelDetailsBean.getData().getVin(), "-"));
                                tv_model_name.setText(StringUtils.replaceEmpty(mExactCarModelDetailsBean.getData().getModelName(), "-"));
                                tv_model_price.setText(StringUtils.replaceEmpty(mExactCarModelDetailsBean.getData().getModelPrice(), "-"));

                                // One group view per parameter category, one row per parameter
                                for (int i = 0; i < list.size(); i++) {

                                    List<ExactCarModelDetailsBean.DataBean.ListBean.ParamListBean> paramList = list.get(i).getParamList();

                                    // Inflated without a parent, so addView later attaches it with
                                    // the container's default layout params and not those of the
                                    // XML root.
                                    View childView = LayoutInflater.from(mContext).inflate(R.layout.item_sub_exact_car_model_details_list, null);
                                    LinearLayout childLinearLayout = (LinearLayout) childView.findViewById(R.id.ll_child_container);
                                    for (int j = 0; j < paramList.size(); j++) {
                                        // Each parameter row is inflated separately and added to
                                        // this group's inner container before the group itself is
                                        // added.
                                        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sub_sub_exact_car_model_details_list, null);
                                        TextView tv_left = (TextView) itemView.findViewById(R.id.tv_left);
                                        TextView tv_right = (TextView) itemView.findViewById(R.id.tv_right);

                                        tv_left.setText(StringUtils.replaceEmpty(paramList.get(j).getName(), "-"));
                                        tv_right.setText(StringUtils.replaceEmpty(paramList.get(j).getValue(), "-"));

                                        childLinearLayout.addView(itemView);
                                    }

                                    ll_parent_container.addView(childView);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.getInstance().showShortToast(mContext, "数据加载出错了");
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.getInstance().showShortToast(mContext, "网络出错了");
                    }
                })
                .build()
                .addParam("isAll", "0")
                .addParam("token", token)
                .addParam("modelId", modelId)
                .start();
    }

    @OnClick(values = R.id.ll_hint)
    private void ll_hint() {
        // Only shows an informational dialog; the tap has no other effect.
        new CommonDialog(this, "温馨提示", "人工校验：通过人工校对得到精准、唯一车型信息")
                .show();
    }

    @OnClick(values = R.id.tv_repair)
    private void tv_repair() {
        // Sends tv_vin's current text, so a tap before loading finishes passes whatever the layout
        // shows.
        startActivity(new Intent(mContext, CarConditionActivity.class).putExtra("vin", tv_vin.getText().toString()));
    }

    @OnClick(values = R.id.tv_collision)
    private void tv_collision() {
        startActivity(new Intent(mContext, InsuranceActivity.class).putExtra("vin", tv_vin.getText().toString()));
    }

    @OnClick(values = R.id.tv_evaluation)
    private void tv_evaluation() {
        Intent intent = new Intent(mContext, NewEvaluationActivity.class);

        // Sends the displayed VIN, like the other buttons, with an int extra under "pos".
        intent.putExtra("vin", tv_vin.getText().toString());
        intent.putExtra("pos", 2);
        startActivity(intent);
    }

    @OnClick(values = R.id.tv_testing)
    private void tv_testing() {
        Intent intent = new Intent(mContext, RelaseWholesaleActivity.class);
        intent.putExtra("vin", tv_vin.getText().toString());
        startActivity(intent);
    }

    @OnClick(values = R.id.tv_right)
    private void tv_right() {
        // Unlike the other buttons, this reads the bean directly. A click before the load
        // completes does nothing.
        if (mExactCarModelDetailsBean == null || mExactCarModelDetailsBean.getData() == null) {
            return;
        }
        // Passes the VIN from the bean with an int type extra, and sends this screen's token under
        // the key "order_token".
        Intent intent = new Intent(mContext, ProblemFeedbackActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("vin", mExactCarModelDetailsBean.getData().getVin());
        intent.putExtra("order_token", token);
        startActivity(intent);
    }


    @OnClick(values = R.id.iv_back)
    private void iv_back() {
        finish();
    }

}
