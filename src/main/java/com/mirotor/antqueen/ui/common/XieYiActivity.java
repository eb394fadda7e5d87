package com.mirotor.antqueen.ui.common;

import android.os.Bundle;

/**
 * 用户协议: the user agreement page, opened from registration and About.
 */
public class XieYiActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("titles", "蚂蚁女王用户协议");
        getIntent().putExtra("url", "https://company.example/webview/registeRagreement/");
        super.onCreate(savedInstanceState);
    }
}
