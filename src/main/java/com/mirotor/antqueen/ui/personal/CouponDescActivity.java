/*
 * Shows one coupon's details, which arrive as Intent string extras. When the use button is
 * pressed, it logs an analytics event and opens a screen chosen by the coupon's type code.
 * onCreate inflates the layout, binds the views through ButterKnife, sets the title, then calls
 * initData. initData copies the extras into the text views and keeps the type in wei_bao_type.
 * useType reads that field on click, so initData must have run before any click is handled.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.carstate.CarStateActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.umeng.analytics.MobclickAgent;

public class CouponDescActivity extends AppCompatActivity {
    @BindView(R.id.title_img_left)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_effective_money)
    TextView tv_effective_money;
    @BindView(R.id.tv_effective_keyong_man_qian)
    TextView tv_effective_keyong_man_qian;
    @BindView(R.id.tv_effective_name)
    TextView tv_effective_name;
    @BindView(R.id.tv_effective_zhang)
    TextView tv_effective_zhang;
    @BindView(R.id.tv_effective_data)
    TextView tv_effective_data;
    @BindView(R.id.tv_coupon_xiangqing)
    TextView tv_coupon_xiangqing;
    @BindView(R.id.btn_coupon_lijishiyong)
    Button btn_coupon_lijishiyong;

    /**
     * Type code copied from the "wei_bao_type" extra in initData and read only by useType; it
     * stays null if the Intent has no such extra.
     */
    private String wei_bao_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_desc);
        // Binding must come before the setText calls below, because the annotated view fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        tv_title.setText("详细说明");
        initData();
    }

    void initData() {
        Intent intent = getIntent();
        // The extras are passed to the views unchanged, with no formatting or checks, so whatever
        // text the caller put in each key is what appears.
        if (intent != null) {
            String wei_bao_quan = intent.getStringExtra("wei_bao_quan");
            String zhang_quan = intent.getStringExtra("zhang_quan");
            String ke_yong = intent.getStringExtra("ke_yong");
            String wei_bao_qian = intent.getStringExtra("wei_bao_qian");
            String wei_bao_shi_jian = intent.getStringExtra("wei_bao_shi_jian");
            String wei_bao_xiang_qing = intent.getStringExtra("wei_bao_xiang_qing");
            wei_bao_type = intent.getStringExtra("wei_bao_type");
            tv_effective_money.setText(wei_bao_qian);
            tv_effective_keyong_man_qian.setText(ke_yong);
            tv_effective_name.setText(wei_bao_quan);
            tv_effective_zhang.setText(zhang_quan);
            tv_effective_data.setText(wei_bao_shi_jian);
            tv_coupon_xiangqing.setText(wei_bao_xiang_qing);


        }
    }

    @OnClick(R.id.title_img_left)
    void title_img_left(View view) {
        finish();
    }

    @OnClick(R.id.btn_coupon_lijishiyong)
    void btn_coupon_lijishiyong(View view) {
        useType();
    }

    /**
     * Picks the destination from wei_bao_type. Codes "0" to "3" open NewHomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP and an int "message" extra of 5, 816, 813 or 815. CLEAR_TOP brings
     * an existing NewHomeActivity in the task forward and finishes the activities above it. Code
     * "4" opens CarStateActivity instead, and any other code matches no case, so the click does
     * nothing.
     */
    void useType() {
        Intent intent = new Intent(this, NewHomeActivity.class);
        switch (wei_bao_type) {
            case "0":
                // Each branch records its own MobclickAgent event id before starting the activity,
                // so the analytics show which coupon type was used.
                MobclickAgent.onEvent(this,"YOU_HUI_QUAN_TYPE_0_CLICK");
                intent.putExtra("message", 5);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case "1":
                MobclickAgent.onEvent(this,"YOU_HUI_QUAN_TYPE_1_CLICK");
                intent.putExtra("message", 816);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case "2":
                MobclickAgent.onEvent(this,"YOU_HUI_QUAN_TYPE_2_CLICK");
                intent.putExtra("message", 813);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case "3":
                MobclickAgent.onEvent(this,"YOU_HUI_QUAN_TYPE_3_CLICK");
                intent.putExtra("message", 815);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                break;
            case "4":
                MobclickAgent.onEvent(this,"YOU_HUI_QUAN_TYPE_4_CLICK");
                // This branch starts CarStateActivity through intent3, with no extras.
                Intent intent3 = new Intent(this, CarStateActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                break;
        }
    }


}
