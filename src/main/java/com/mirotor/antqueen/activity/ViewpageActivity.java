/*
 * Full-screen image viewer: a ViewPager shows one or several pictures, each page zoomable through
 * PhotoViewAttacher and with a button that saves the picture to external storage. The intent's
 * code extra picks the source: 1 and 3 show a single path, and anything else shows the urls list
 * starting at pos. code also decides how each page loads: 0 and 3 prefix the server upload folder
 * and fetch through Volley in GetImage, while the rest hand the path to BitmapUtils. A shared
 * progressDialog is shown before loading and dismissed by whichever load path finishes.
 */
package com.mirotor.antqueen.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.photoview.PhotoViewAttacher;
import com.mirotor.antqueen.view.BitmapCache;
import com.mirotor.antqueen.view.GameView;
import com.mirotor.antqueen.view.SDCardUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewpageActivity extends Activity {
    private List<View> pageViews;
    ImageView img_back;
    ProgressDialog progressDialog;
    ViewPager img_vp;
    GameView mGameView;
    /**
     * Source mode read in onCreate; the adapter checks it for every page to choose the loader and
     * the save behaviour.
     */
    int code;

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired: onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        SamplePagerAdapter adapter = (SamplePagerAdapter) img_vp.getAdapter();
        if (adapter != null) {
            adapter.mQueue.stop();
        }
        DisProgress();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_viewpage);
        PushAgent.getInstance(getApplicationContext()).onAppStart();

        img_back = (ImageView) findViewById(R.id.img_back);
        img_vp = (ViewPager) findViewById(R.id.img_vp);
        pageViews = new ArrayList<>();

        img_back.setOnClickListener(click);
        // The dialog is created before any adapter exists, so instantiateItem can call isShowing
        // on it without a null check.
        ShowProgress(this);
        Intent intent = getIntent();
        code = intent.getIntExtra("code", 0);
        // Codes 1 and 3 wrap the single path extra in a one-item list, so the pager has exactly
        // one page.
        if (code == 1) {
            String path = intent.getStringExtra("path");
            Log.i("TAG", path);
            List<String> img_urls = new ArrayList<String>();
            img_urls.add(path);
            img_vp.setAdapter(new SamplePagerAdapter(img_urls, this));
        } else if (code == 3) {
            String path = intent.getStringExtra("path");
            Log.i("TAG", path);
            List<String> img_urls = new ArrayList<String>();
            img_urls.add(path);
            img_vp.setAdapter(new SamplePagerAdapter(img_urls, this));
        } else {
            // Any other code, including the default 0 when the extra is absent, expects a urls
            // list and an optional start page that defaults to the first.
            int pos = intent.getIntExtra("pos", 0);
            List<String> img_urls = intent.getStringArrayListExtra("urls");
            img_vp.setAdapter(new SamplePagerAdapter(img_urls, this));
            img_vp.setCurrentItem(pos);
        }
    }

    /**
     * Volley decodes into RGB_565, two bytes per pixel instead of four, and a max width and height
     * of 0 mean the bitmap is not scaled down. Both callbacks dismiss the progress dialog, and a
     * failure shows the image_loader drawable instead.
     */
    public void GetImage(final ImageView img, String img_url, RequestQueue mQueue) {
        ImageRequest imageRequest = new ImageRequest(
                img_url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                DisProgress();
                img.setImageBitmap(response);
            }
        }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DisProgress();
                img.setImageResource(R.drawable.image_loader);
            }
        });
        mQueue.add(imageRequest);
    }

    public class SamplePagerAdapter extends PagerAdapter {
        List<String> img_urls;
        Context context;
        BitmapUtils utils;
        BitmapDisplayConfig config;
        File file;
        RequestQueue mQueue;
        String url;
        ImageLoader imageLoader;

        /**
         * Each adapter makes its own Volley queue and BitmapUtils; the loading and failure
         * drawables are empty BitmapDrawables, so nothing is shown until an image arrives.
         */
        public SamplePagerAdapter(List<String> img_urls, Context context) {
            this.img_urls = img_urls;
            this.context = context;
            utils = new BitmapUtils(context);
            config = new BitmapDisplayConfig();
            config.setLoadingDrawable(new BitmapDrawable());
            config.setLoadFailedDrawable(new BitmapDrawable());
            mQueue = Volley.newRequestQueue(context);
            imageLoader = new ImageLoader(mQueue, new BitmapCache());
        }

        @Override
        public int getCount() {
            return img_urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // A fresh page is inflated for each position; ViewPager also builds neighbouring
            // pages, so several loads can run at once.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.vp_item_layout, null);
            ImageView mImageView = (ImageView) view.findViewById(R.id.vp_photo);
            PhotoViewAttacher mAttacher = new PhotoViewAttacher(mImageView);
            // With edge interception off, the parent ViewPager does not take over a drag when the
            // zoomed image reaches its border.
            mAttacher.setAllowParentInterceptOnEdge(false);
            // Every callback returns false, so none of the tap events are consumed here.
            mAttacher.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });
            // ShowProgress replaces the field with a new dialog, so a later DisProgress dismisses
            // only this newest one.
            if (!progressDialog.isShowing()) {
                ShowProgress(context);
            }
            // Codes 0 and 3 treat the entry as a file name under the upload folder, so "a.jpg" is
            // loaded from that folder. Other codes pass the entry straight to BitmapUtils and
            // dismiss the dialog at once, without waiting for the image.
            if (code == 0 || code == 3) {
                GetImage(mImageView, "http://files.app.example/Uploads/" + img_urls.get(position), mQueue);
            } else {
                utils.display(mImageView, img_urls.get(position));
                DisProgress();
            }
            Button btn = (Button) view.findViewById(R.id.vp_bc);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SDCardUtils.isSDCardEnable()) {
                        // Only codes 0 and 3 download. The file name is the text after the last slash,
                        // so ".../Uploads/2/x.jpg" is saved as "x.jpg" in the app's folder on the
                        // card.
                        if (code == 0 || code == 3) {
                            url = "http://files.app.example/Uploads/" + img_urls.get(position);
                            String img_name = url.substring(url.lastIndexOf("/") + 1, url.length());
                            String path = SDCardUtils.getSDCardPath() + "antaueen/" + img_name;
                            Dowimg(url, path);
                        } else {
                            Toast.makeText(ViewpageActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ViewpageActivity.this,"SD卡不可用",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The page is added at full size, and the same view is returned as the key that
            // isViewFromObject compares and destroyItem removes.
            container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Each call creates a new indeterminate dialog that cannot be cancelled. setContentView
     * follows show() so the custom layout replaces the dialog's own layout once it has been
     * created.
     */
    public void ShowProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.my_progressbar_img);
    }

    public void DisProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Downloads url to path on a background task through xUtils HttpUtils; the two true flags are
     * its auto-resume and auto-rename options, and the outcome is reported only by a toast.
     */
    public void Dowimg(String url, String path) {
        HttpUtils http = new HttpUtils();
        http.download(url, path, true, true, new RequestCallBack<File>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                Toast.makeText(ViewpageActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(ViewpageActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
