/*
 * Shows a push message in a dialog-style screen with a single OK button that closes it. The text
 * comes from the "content" intent extra; if that extra is missing, the layout's own text stays.
 * Resume and pause are reported to MobclickAgent for session tracking, and PushAgent's onAppStart
 * is called on creation.
 */
package com.mirotor.antqueen.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class JpushDialogActivity extends FragmentActivity implements View.OnClickListener {
    private Animation mAnimation = null;
    private Button okBtn;
    private View view;
    private TextView contentTxt;

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session calls are paired, with onResume here and onPause below, so the
        // time on this screen is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.jpush_dialog);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        initView();
    }

    public void initView() {
        okBtn = (Button) findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
        contentTxt = (TextView) findViewById(R.id.contentTxt);
        String content = getIntent().getStringExtra("content");
        // A null check keeps the layout's default text when the screen is opened without a
        // "content" extra.
        if (content != null) {
            contentTxt.setText(content);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        okBtn = null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                finish();
                break;
        }
    }


}
