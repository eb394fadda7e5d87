/*
 * Shows a page of common service questions in a WebView loaded from Config.ONLINE_SERVICE_WEB. It
 * also offers a back arrow that closes the screen and a text button that records an analytics
 * event and opens a customer-service session through QiYuServiceUtil. onCreate inflates the
 * layout, binds the three view fields through ButterKnife, then configures and loads the WebView.
 * The click handlers are attached by the binder, not inside this class.
 */
package com.mirotor.antqueen.ui.personal;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.common.QiYuServiceUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心：常见问题
 */

public class OnlineServiceActivity extends AppCompatActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, and they are cleared again
     * by the binder's unbind.
     */
    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.web_service_question)
    WebView webServiceQuestion;
    @BindView(R.id.txt_service_tokefu)
    TextView txtServiceTokefu;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        // Binding must follow setContentView so the ids exist in the view tree, and must precede
        // createwebServiceQuestion, which dereferences webServiceQuestion.
        ButterKnife.bind(this);
        createwebServiceQuestion();
    }

    /**
     * Every setting is applied before loadUrl so that the first page load already uses it.
     */
    private void createwebServiceQuestion() {
        //设置支持javascript脚本
        webServiceQuestion.getSettings().setJavaScriptEnabled(true);
        webServiceQuestion.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //支持自动加载图片
        webServiceQuestion.getSettings().setLoadsImagesAutomatically(true);

        //支持文件操作
        webServiceQuestion.getSettings().setAllowFileAccess(true);

        //设置是否从网络下载图片
        webServiceQuestion.getSettings().setBlockNetworkImage(false);

        /* 不显示内置缩放控件 */
        webServiceQuestion.getSettings().setBuiltInZoomControls(false);
        /* 不支持缩放 */
        webServiceQuestion.getSettings().setSupportZoom(false);


        // A wide viewport together with overview mode makes a page wider than the screen start
        // zoomed out to fit the screen width.
        webServiceQuestion.getSettings().setUseWideViewPort(true);
        webServiceQuestion.getSettings().setLoadWithOverviewMode(true);
        webServiceQuestion.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置缓存模式
        webServiceQuestion.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webServiceQuestion.getSettings().setUseWideViewPort(true);
        webServiceQuestion.getSettings().setDisplayZoomControls(false);//不显示默认的放大缩小按钮
        webServiceQuestion.getSettings().setAllowContentAccess(true);
        webServiceQuestion.getSettings().setLoadWithOverviewMode(true);
        webServiceQuestion.getSettings().setGeolocationEnabled(true);
        webServiceQuestion.getSettings().setAppCacheEnabled(true);
        //开启DomStorage缓存
        webServiceQuestion.getSettings().setDomStorageEnabled(true);
        //开启database storage API功能
        webServiceQuestion.getSettings().setDatabaseEnabled(true);


        /**
         * 5.0 及以上允许 http 与 https 混合内容
         * */
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // setMixedContentMode is only available from API 21, so the check skips the call on older
        // devices; for example, a device on SDK 19 never reaches the next line.
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            webServiceQuestion.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        /* 滚动条覆盖在内容区域内 */
        webServiceQuestion.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //加载页面
        webServiceQuestion.loadUrl(Config.ONLINE_SERVICE_WEB);
    }

    //**************监听事件********************//
    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View view) {
        // Finishing returns the user to whichever activity started this one; no result is set.
        finish();
    }


    @OnClick(R.id.txt_service_tokefu)
    public void serviceToKefuOnClick(View view) {
        // The analytics event is recorded before the service session starts, so the click is
        // counted even if opening the session fails.
        MobclickAgent.onEvent(this, "MY_KEFU_MEN_CLICK");
        // A new QiYuServiceUtil is built for each click and given fixed strings; nothing is kept
        // on this activity.
        new QiYuServiceUtil(this).toService("http://api.service-portal.example", "示例应用", "custom information string");
    }



}
