/*
 * Shows a share poster. On creation it fetches a ShareBean with a GET to GETSHAREDPOSTERURL behind
 * a loading dialog, keeps data.url in mUrl, and loads that image into mIvPic with Glide. The save
 * button loads the bitmap again from mUrl and passes it to BitmapUtil.saveBitmap. The circle
 * button loads it, caches it in mBitmap and posts it to WeChat Moments through the Umeng
 * controller created in initView. Both buttons close the screen and depend on mUrl having been set
 * by the earlier request.
 */
package com.mirotor.antqueen.ui.personal;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.personal.entity.ShareBean;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;

public class ShareActivity extends BaseActivity {


    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.bt_circle)
    Button mBtCircle;
    @BindView(R.id.bt_save)
    Button mBtSave;
    private ShareBean mShareBean;
    private UMSocialService mController;
    private String mUrl;
    private LoadingDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        // Later used by the circle button to set the share media and post it.
        mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    }



    @Override
    public void onConsumerCreate() {
        // Starts the poster request when BaseActivity calls this hook.
        initData();
    }

    private void initData() {
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        VolleyUtil.get(Config.GETSHAREDPOSTERURL)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Dismissed before parsing, so the dialog closes even when the response
                        // holds no usable data.
                        progressDialog.dismiss();
                        mShareBean = JsonUtils.jsonToBean(response, ShareBean.class);
                        // If the bean, its data or the url is missing, mIvPic stays empty and mUrl
                        // may remain null for the buttons.
                        if (mShareBean != null && mShareBean.getData() != null) {
                            mUrl = mShareBean.getData().getUrl();
                            if (!TextUtils.isEmpty(mUrl)) {
                                Glide.with(mContext)
                                        .load(mUrl)
                                        .asBitmap()
                                        .skipMemoryCache(true)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                // A SimpleTarget receives the decoded bitmap and
                                                // sets it on the view directly.
                                                mIvPic.setImageBitmap(resource);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        progressDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(mContext, "网络错误");
                    }
                })
                .build()
                .start();
    }

    private Bitmap mBitmap;

    @Override
    @OnClick({R.id.bt_save, R.id.bt_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Bound to the application context, so the load can still finish and save after
                // finish() below closes the activity.
                Glide.with(getApplicationContext())
                        .load(mUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                BitmapUtil.saveBitmap(resource, mContext);
                            }
                        });
                finish();
                break;
            case R.id.bt_circle:
                // A null mBitmap means no share has been posted yet; in that case the image is
                // loaded and shared before the screen closes.
                if (mBitmap == null) {
                    Glide.with(this)
                            .load(mUrl)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    mBitmap = resource;


                                    UMWXHandler wxCircleHandler = new UMWXHandler(mContext, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
                                    // setToCircle sends the share to Moments rather than to a
                                    // chat.
                                    wxCircleHandler.setToCircle(true);
                                    wxCircleHandler.addToSocialSDK();

                                    CircleShareContent circleMedia = new CircleShareContent();

                                    // Wraps the loaded bitmap as the Umeng share image.
                                    circleMedia.setShareImage(new UMImage(mContext, mBitmap));
                                    mController.setShareMedia(circleMedia);

                                    // Both callbacks are empty, so the result of the share is not
                                    // reported.
                                    mController.postShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, new SocializeListeners.SnsPostListener() {
                                        @Override
                                        public void onStart() {
                                        }
                                        @Override
                                        public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                                        }
                                    });
                                    // Closes the screen right after postShare returns, without
                                    // waiting for onComplete.
                                    finish();
                                }
                            });
                } else {
                    // With a bitmap already cached, the button only closes the screen.
                    finish();
                }
                break;

        }
    }

    private String buildTransaction(final String type) {
        // Joins type with the current time in milliseconds; for example, type "img" at 1234 ms
        // gives "img1234", and a null type gives "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
