/*
 * Shows a swipeable gallery of car images whose URLs and start index arrive in the launching
 * Intent, with a "page/total" indicator, a back button and a save button. onCreate binds views,
 * then reads the extras, then builds the pager, then writes the first indicator text; the extras
 * must be read first because both later steps use the URL list and position. currentPosition is
 * the shared state: the page listener updates it on every swipe and saveImage reads it to pick
 * which URL to download.
 */
package com.mirotor.antqueen.ui.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.HackyViewPager;

import java.util.List;

public class CarInfoImageActivity extends FragmentActivity {

    @BindView(R.id.img_back)
    ImageView backImg;
    @BindView(R.id.indicator_text)
    TextView indicatorText;
    @BindView(R.id.carinfo_img_viewpager)
    HackyViewPager carInfoImgPager;

    List<String> imgURLList;
    int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info_image);
        ButterKnife.bind(this);

        getCarInfoIntent();
        setCarInfoImgPager();
        // Runs after the pager is built because the page listener is added after setCurrentItem
        // and so never reports the start page; this call writes the text for it.
        setInitialView();
    }

    @OnClick(R.id.img_back)
    public void toBack(View view) {
        this.finish();
    }

    @OnClick(R.id.txt_save_image)
    public void saveImage(View view) {
        // Glide fetches the image asynchronously and the bitmap is saved only when onResourceReady
        // fires; the URL is chosen at tap time, so swiping during the download does not change
        // what is saved.
        Glide.with(this).load(imgURLList.get(currentPosition)).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapUtil.saveBitmap(resource,CarInfoImageActivity.this);
            }
        });
    }

    private void getCarInfoIntent() {
        Intent intent = this.getIntent();
        imgURLList = intent.getStringArrayListExtra("imgURLList");
        currentPosition = intent.getIntExtra("current_position", 0);
    }

    private void setInitialView() {
        // Both branches give the same text, the 1-based position over the list size; with
        // currentPosition 2 and five URLs it reads "3/5".
        if (currentPosition == 0) {
            indicatorText.setText("1/" + imgURLList.size());
        } else {
            indicatorText.setText((currentPosition + 1) + "/" + imgURLList.size());

        }

    }

    /*
    * 图片滑动选择器
    * */
    private void setCarInfoImgPager() {
        PagerAdapter imagePageAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imgURLList, 0);
        carInfoImgPager.setAdapter(imagePageAdapter);
        carInfoImgPager.setCurrentItem(currentPosition);
        carInfoImgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the first of four pages shows "1/4".
                indicatorText.setText((position + 1) + "/" + imgURLList.size());
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Creates one ImageDetailFragment per URL on demand; as a state pager adapter it may destroy
     * fragments for pages off screen and keep only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<String> img_urls;
        public int code;

        public ImagePagerAdapter(FragmentManager fm, List<String> paths, int code) {
            super(fm);
            img_urls = paths;
            this.code = code;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return img_urls == null ? 0 : img_urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = img_urls.get(position);
            // code (0 from setCarInfoImgPager) and the constant 1 are passed to the fragment
            // unchanged.
            return ImageDetailFragment.newInstance(url, code, 1);
        }
    }
}
