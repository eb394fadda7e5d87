/*
 * Shows a list of brands with a letter side bar and hands both views to an INewInsuranceBrand
 * presenter, which sets up the side bar and loads the list data. Views are bound in onCreate, the
 * back row finishes the screen, and MobclickAgent is told of each resume and pause.
 */
package com.mirotor.antqueen.ui.insurance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.Presenter.INewInsuranceBrand;
import com.mirotor.antqueen.Presenter.impl.NewInsuranceBrandImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.SideBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class NewInsuranceBrandActiviy extends Activity {

    /**
     * Created with the activity, so it exists before onCreate calls into it.
     */
    INewInsuranceBrand newInsuranceBrand = new NewInsuranceBrandImpl();
    @BindView(R.id.back_linear)
    LinearLayout back_linear;

    @BindView(R.id.new_heard_title)
    TextView newHeardTitle;

    @BindView(R.id.brand_list)
    ListView brand_list;//品牌的集合listview
    @BindView(R.id.brand_sideBar)
    SideBar brand_sideBar;//品牌首字母导航

    @Override
    protected void onResume() {
        super.onResume();
        // Must be paired with the onPause call below so the session duration is counted.
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_insurance_brand_activiyt);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        // Binding must follow setContentView, because the views are looked up in the content
        // layout just set; until then every bound field is null.
        ButterKnife.bind(this);
        newHeardTitle.setText("碰撞公司");
        // The side bar is configured before the data load, which receives the list, the side bar
        // and this activity both as context and as a fourth argument.
        newInsuranceBrand.setSideBar(this, brand_sideBar);
        newInsuranceBrand.getData(this, brand_list, brand_sideBar, this);
    }

    @OnClick(R.id.back_linear)
    void setBack_linear(View view) {
        finish();
    }

}
