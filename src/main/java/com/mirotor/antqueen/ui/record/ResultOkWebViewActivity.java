package com.mirotor.antqueen.ui.record;

import android.os.Bundle;
import android.text.TextUtils;

import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.common.WebActivity;

/**
 * A finished text-mode (is_text "1") maintenance report shown as its web page. Extras: "id" (the
 * record), "brandname" (shown in the title), "status".
 */
public class ResultOkWebViewActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String brandName = getIntent().getStringExtra("brandname");
        getIntent().putExtra("titles", TextUtils.isEmpty(brandName) ? "维保记录" : brandName + " 维保记录");
        getIntent().putExtra("url", Config.TextWebold + getIntent().getStringExtra("id"));
        super.onCreate(savedInstanceState);
    }
}
