/*
 * Shows an invitation screen with a back control, a share action on the title image and a rules
 * popup. init wires the back and rules clicks in code, while the share click is attached by the
 * generated binder through @OnClick. pop_view and setBackgroundAlpha work as a pair: showing the
 * popup dims the whole window, and the popup's dismiss listener restores it.
 */
package com.mirotor.antqueen.ui.home;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.ShareUtil;

/**
 * 邀请好友
 */

public class InvitationActivity extends Activity {
   @BindView(R.id.tv_jiangli_guize)
    TextView tv_jiangli_guize;
    @BindView(R.id.back_linear)
    LinearLayout back_linear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, since it sets listeners on the bound fields.
        init();
    }

    public void init(){
        back_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               InvitationActivity.this.finish();
            }
        });
        tv_jiangli_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_view(view);
            }
        });
    }


    @OnClick(R.id.title_img_right)
    public void fen_xiang(){
        // Builds the share request with this activity as context, a fixed content string and the
        // share icon, then hands it to build_fenxiang.
        ShareUtil.Builder sbuilder=new ShareUtil.Builder();
        sbuilder.setContext(InvitationActivity.this)
                .setTitle("")
                .setContent("蚂蚁女王")
                .setImgResource(R.drawable.share_hold_icon)
                .setURL("")
                .build_fenxiang();
    }

    /*
    * 弹出奖励规则窗口
    * */
    public void pop_view(View view){

        // Inflating with a null root means the popup layout's own root layout_ parameters are
        // ignored; its size comes from the WRAP_CONTENT values on the next line.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_jiangjiguize, null, false);
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches and the back key can close the
        // popup; the colour is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Drops the window's opacity to half while the popup is open. The dismiss listener below
        // is the only place it returns to 1.0, and it runs however the popup closes, by the close
        // icon or by an outside touch.
        setBackgroundAlpha(0.5f);

        ImageView iv_close_yaoqing=(ImageView)contentView.findViewById(R.id.iv_close_yaoqing);

        iv_close_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        //popupWindow关闭监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变回不透明
                setBackgroundAlpha(1.0f);
            }
        });

        // Centred in the window that holds the clicked view, with no offset.
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to this activity's whole window, so everything behind the popup fades,
        // not just one layout.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
