/*
 * Hosts a two-tab certification screen in which a ViewPager shows two certification fragments and
 * two header text views act as tabs whose backgrounds mark the selected page. Tab taps and page
 * swipes both go through setTextColors and update current_index, the page the header reflects.
 * initImageView must run before the page listener is built, because that listener reads offset and
 * lineWidth once, when it is created. Back goes either to the home activity or to the caller,
 * depending on the "type" extra, and a help icon opens a web page.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.apache.commons.lang3.StringUtils;

public class CarCertificationActivity extends FragmentActivity implements
        View.OnClickListener {

    private TextView text1, text2;
    /**
     * Both fields are static, so the values computed by the most recent instance are shared by
     * every instance of this activity.
     */
    private static int offset = 0;//  间隔
    private static int lineWidth = 0;
    /**
     * Index of the page the header shows, 0 or 1; onPageSelected reads it as the previous page
     * before overwriting it.
     */
    private int current_index = 0;
    private static final int TAB_COUNT = 2;

    private ImageView iv_back;

    private ViewPager vPager = null;
    Fragment left, right;
    /**
     * Taken from the launching intent; when non-empty, back opens the home screen instead of only
     * finishing.
     */
    private String type;

    /**
     * Centres the indicator image within half the screen width: a 1080 px screen and a 200 px
     * image give (540 - 200) / 2 = 170; an image wider than half the screen gives a negative
     * offset.
     */
    private void initImageView() {
        lineWidth = BitmapFactory.decodeResource(getResources(),
                R.drawable.aline1).getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        Matrix matrix = new Matrix();
        offset = (int) ((screenWidth / 2.0F - lineWidth) / 2.0F);
        matrix.postTranslate(offset, 0);
    }


    /**
     * Only 0 and 1 change anything: the selected tab gets plain white and the other gets a
     * drawable cornered on its own side.
     */
    public void setTextColors(int index) {
        if (index == 0) {
            text1.setBackgroundColor(getResources().getColor(
                    R.color.main_white));
            text2.setBackground(getResources().getDrawable(
                    R.drawable.bg_lb_corner_g_s));
        } else if (index == 1) {
            text1.setBackground(getResources().getDrawable(
                    R.drawable.bg_rb_corner_g_s));
            text2.setBackgroundColor(getResources().getColor(
                    R.color.main_white));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_certification);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        initImageView();
        // Null when the extra is absent; StringUtils.isNotEmpty in onClick treats null as empty.
        type = getIntent().getStringExtra("type");
        // Created up front so getItem hands out these same instances; its null checks only rebuild
        // a fragment if a field has been cleared.
        left = new LeftCertifacationFragment();
        right = new RightCertifacationFragment();

        text1 = (TextView) findViewById(R.id.text1);
        text1.setOnClickListener(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        text2 = (TextView) findViewById(R.id.text2);
        text2.setOnClickListener(this);


        ImageView imgHelp = (ImageView) findViewById(R.id.img_certification_help);
        imgHelp.setOnClickListener(this);

        vPager = (ViewPager) findViewById(R.id.vPager);
        vPager.setAdapter(new FragmentPagerAdapter(
                getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int pos) {
                Fragment fragment = null;
                switch (pos) {
                    case 0:
                        if (left == null)
                            left = new LeftCertifacationFragment();
                        fragment = left;
                        break;
                    case 1:
                        if (right == null)
                            right = new RightCertifacationFragment();
                        fragment = right;
                        break;
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return TAB_COUNT;
            }

        });
        vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Distance between the two tab positions; with the numbers above, 170 * 2 + 200 = 540,
            // exactly half the screen.
            int one = offset * 2 + lineWidth; // 页卡1 -> 页卡2 偏移量

            @Override
            public void onPageSelected(int pos) {
                setTextColors(pos);
                Animation animation = new TranslateAnimation(one * current_index, one * pos, 0, 0);
                animation.setFillAfter(true);//True:图片停在动画结束位置
                animation.setDuration(300);
                vPager.setCurrentItem(pos);
                // Updated last, so the animation above starts from the page that was shown before
                // this selection.
                current_index = pos;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 2 is at least the page count, so neither fragment is destroyed while
        // switching tabs.
        vPager.setOffscreenPageLimit(TAB_COUNT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent sees each visible period of this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        int one = offset * 2 + lineWidth;
        switch (v.getId()) {
            case R.id.text1:
                // Skips all work when the tab is already shown; current_index is set before
                // setCurrentItem, so the onPageSelected call that follows sees 0 as both the old
                // and new page.
                if (current_index != 0) {
                    setTextColors(0);
                    current_index = 0;
                    Animation animation = new TranslateAnimation(one * 1, current_index * one, 0, 0);
                    animation.setFillAfter(true);
                    animation.setDuration(300);
                    vPager.setCurrentItem(current_index);
                }
                break;
            case R.id.text2:
                if (current_index != 1) {
                    setTextColors(1);
                    current_index = 1;
                    Animation animation = new TranslateAnimation(one * 0, current_index * one, 0, 0);
                    animation.setFillAfter(true);
                    animation.setDuration(300);
                    vPager.setCurrentItem(current_index);
                }
                break;
            case R.id.iv_back:
                // A non-empty type means the screen was opened with that extra, so back starts the
                // home activity before finishing instead of just returning to the caller.
                if (StringUtils.isNotEmpty(type)) {
                    Intent intent = new Intent(this, NewHomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            // Passes the help URL, a numeric type code and a page title to WebActivity.
            case R.id.img_certification_help: {
                //  里面启动一个 webView
                Intent intent = new Intent();
                intent.setClass(this, WebActivity.class);
                intent.putExtra("url", Config.CERTIFICATION_HELP_WEB);
                intent.putExtra("type", 10002);
                intent.putExtra("web_title", "认证说明");
                startActivity(intent);
            }
            break;
        }
    }
}
