package com.mirotor.antqueen.activity;

import android.os.Bundle;

import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.common.WebActivity;

/**
 * 延保合同: the contract of a completed extended-warranty order ("order_token"), as a web page.
 */
public class GuaranteeContractActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("titles", "延保合同");
        getIntent().putExtra("url", Config.WEB + "guarantee_contract?order_token=" + getIntent().getStringExtra("order_token"));
        super.onCreate(savedInstanceState);
    }
}
