/*
 * Shows an H5 valuation page in a WebView and offers a share action for it. onCreate binds the
 * views, shows a loading dialog, reads the launch extras into fields, then configures the WebView
 * and loads url, so getIntents must run before websetting. The WebViewClient closes the dialog
 * when the page finishes. The title-bar share button reads the same fields to build a ShareUtil
 * share. It uses a bundled drawable when imageurl is null and otherwise a bitmap made from
 * imageurl on a white background (none when that picture can't be had).
 */
package com.mirotor.antqueen.ui.evaluation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.umeng.message.PushAgent;

public class EvaluationSuccessActiviity extends AppCompatActivity {
    @BindView(R.id.title_img_left)
    ImageView title_img_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_tv_right)
    TextView title_tv_right;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.pb)
    ProgressBar pb;
    private String url;
    private String imageurl;//启动参数
    private String datatitle;
    private String monery;
    private String carname;

    LoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //窗口样式
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_success_evaluation);
        // Fills the @BindView fields; tv_title and title_tv_right used just below are still null
        // before this call.
        ButterKnife.bind(this);
        tv_title.setText("示例平台精确估价");
        // Makes the right-hand title text visible, and that text is the share button.
        title_tv_right.setVisibility(View.VISIBLE);


        PushAgent.getInstance(getApplicationContext()).onAppStart();
        progressDialog = new LoadingDialog(this);
        // Stays on screen until onPageFinished in websetting dismisses it.
        progressDialog.show();
        pb.setMax(100);//设置进度条最大值
        getIntents();//启动参数
        websetting();//浏览器设置
    }

    /*
              获取启动参数
            */
    private void getIntents() {
        Intent intent = getIntent();
        // Any extra that was not supplied is left null; a null imageurl later selects the
        // bundled-image share branch.
        if (getIntent() != null) {
            url = intent.getStringExtra("url");//h5的链接地址
            imageurl = intent.getStringExtra("imageurl");//分享图片地址
            datatitle = intent.getStringExtra("datatitle");//分享内容
            monery = intent.getStringExtra("monery");
            carname = intent.getStringExtra("carname");
        }
    }

    @OnClick(R.id.title_img_left)
    void title_img_left(View v) {
        finish();
    }

    //分享
    @OnClick(R.id.title_tv_right)
    void title_tv_right(View v) {
        // With no image URL, the share uses the bundled placeholder drawable, and its content
        // joins carname and datatitle with a line break, e.g. "CarA" and "Report" become "CarA", a
        // new line, then "Report".
        if (imageurl == null) {
            ShareUtil.Builder sbuilder = new ShareUtil.Builder();

            sbuilder.setContext(this).
                    setTitle(monery).
                    setContent(carname + "\n" +datatitle).
                    setImgResource(R.drawable.car_brand_hold).
                    setURL(url).build();
        } else {
            //网络图片分享设置
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap mapBefor=  BitmapUtil.returnBitMap(imageurl);
                    final Bitmap mapAfter= mapBefor == null ? null : BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"),mapBefor);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareUtil.Builder sbuilder = new ShareUtil.Builder();

                            sbuilder.setContext(EvaluationSuccessActiviity.this).
                                    setTitle(monery).
                                    setContent(datatitle).
                                    setBitmapURL(mapAfter).
                                    setURL(url).build();
                        }
                    });
                }
            }).start();
        }


    }


    /*
            设置浏览器
          */
    private void websetting() {
        System.out.println("result:" + url);
        // This is the same object that web.getSettings() returns, so calls made through either
        // reference change one configuration.
        final WebSettings webSettings = web.getSettings();
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);         //显示网络图片 false
        webSettings.setBuiltInZoomControls(true);        // 触摸放大缩小 true
        webSettings.setSupportZoom(true);                // 支持缩放
        webSettings.supportMultipleWindows();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持自适应大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);     // 不使用缓存
        webSettings.setUseWideViewPort(true);            // 支持viewport
        webSettings.setDisplayZoomControls(false);       //不显示webview缩放按钮
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);       //宽度不大于屏幕宽度
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true); // 支持本地缓存
        webSettings.setDatabaseEnabled(true);            //打开数据库

        // setMixedContentMode exists only from API 21, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Setting a client keeps link navigation inside this WebView; onReceivedError only passes
        // through to the default handling.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        // Loading starts only after the client is installed, so the first page's onPageFinished
        // reaches the dialog.
        web.loadUrl(url);


    }
}
