/*
 * A banner on BaseIndicatorBanner whose pages show an image and an optional caption from the
 * inherited list of BannerItems. The two overrides, onCreateItemView and onTitleSlect, branch on
 * the static ExampleApplication.codes. When codes is 1, each page shows its own caption and loads
 * its image through xUtils BitmapUtils at screen width and a fixed height. Otherwise the image
 * goes through Glide, its URL is recorded in urlList, and the caption goes into the title view
 * passed to onTitleSlect. readBitMap is a standalone helper that decodes a raw resource at reduced
 * size.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.BannerItem;
import com.mirotor.antqueen.model.ViewFindUtils;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.flyco.banner.widget.Banner.BaseIndicatorBanner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 简单的Banner样式
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerItem, SimpleImageBanner> {
    /**
     * Grows by one URL on each Glide-branch call of onCreateItemView, so a page that is created
     * again adds its URL again.
     */
    List<String> urlList = new ArrayList<>();

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onTitleSlect(TextView tv, int position) {
        // Checks for a null or empty list before indexing by position.
        if (list != null && list.size() > 0) {
            ExampleApplication.getInstance();
            // The title is set here only when codes is not 1, because in that mode each page
            // already shows its caption inside its own view.
            if (ExampleApplication.codes != 1) {
                final BannerItem item = list.get(position);
                tv.setText(item.title);
            }
        }
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //缩小为一半尺寸解码
        opt.inSampleSize = 2;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // closing failed; the decoded bitmap is still returned
            }
        }
    }

    @Override
    public View onCreateItemView(int position) {
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        BitmapDisplayConfig config = new BitmapDisplayConfig();
        // The same bg_select drawable shows while the image loads and when loading fails.
        config.setLoadFailedDrawable(getResources().getDrawable(R.drawable.bg_select));
        config.setLoadingDrawable(getResources().getDrawable(R.drawable.bg_select));
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_simple_image, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tv_car);
        ImageView iv = (ImageView) ViewFindUtils.find(inflate, R.id.iv);
        // Empty defaults keep the page buildable when the list is empty; the image is then
        // requested with an empty URL.
        String imgUrl = "";
        String tvs = "";
        if (list != null && list.size() > 0) {
            final BannerItem item = list.get(position);
            imgUrl = item.imgUrl;
            if (item.title != null) {
                tvs = item.title;
            } else {
                // A null title hides the caption, and in the codes == 1 branch the resulting empty
                // text hides it again.
                tv.setVisibility(View.GONE);
            }
        }
        // dm is inherited, so the page image is exactly as wide as the screen in pixels.
        int itemWidth = dm.widthPixels;
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ExampleApplication.getInstance();
        if (ExampleApplication.codes == 1) {
            if (tvs != null && !tvs.equals("")) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(tvs);
            } else {
                tv.setVisibility(View.GONE);
            }
            // The height is 190 passed through UIUtil.dip2px, so it stays the same on every page
            // in this mode.
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, UIUtil.dip2px(getContext(), 190));
            iv.setLayoutParams(layoutParams);
            bitmapUtils.display(iv, imgUrl, config);
        } else {
            // No layout params are set on this path, so the image keeps the layout's size, and the
            // FIT_XY set above still stretches it.
            Glide.with(context).load(imgUrl).crossFade().into(iv);
            urlList.add(imgUrl);
        }

        return inflate;
    }
}
