/*
 * A four-cell selector strip that inflates its own layout and lets each cell show a caption and an
 * optional badge. setHomeTextView fills the captions and badges from header entries, matching
 * entry types 1–4 to cells 1–4. A tap only reports the cell's index to the registered listener
 * through setSelectedAtIndex. The highlight changes only when setSelectedAtIndex1 or
 * setSelectedAtIndex2 is called; both record currentIndex. setAlphas fades the strip's background
 * and the cell backgrounds together.
 */
package com.mirotor.antqueen.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.home.bean.NewMessageMode;

import org.apache.commons.lang3.StringUtils;

public class HomeSelectedView extends LinearLayout implements View.OnClickListener{

    /**
     * The four tappable cells, numbered 1–4 in the same order as the indexes used by onClick and
     * the selection methods; setSelectedAtIndex1 swaps their backgrounds and setAlphas fades them.
     */
    private RelativeLayout mHomeSeletedView1;
    private RelativeLayout mHomeSeletedView2;
    private RelativeLayout mHomeSeletedView3;
    private RelativeLayout mHomeSeletedView4;

    /**
     * Captions of the four cells; the selected one gets color 0xffff5234 and fake bold, and the
     * others get 0xff999999 without bold.
     */
    private TextView mHomeSeletedTextView1;
    private TextView mHomeSeletedTextView2;
    private TextView mHomeSeletedTextView3;
    private TextView mHomeSeletedTextView4;

    /**
     * Badge containers that setHomeTextView shows or hides per cell: wei_bao goes with type 1,
     * bao_xian with type 2, wei_zhang with type 3 and gu_jia with type 4.
     */
    private RelativeLayout relat_home_seceted_layout_wei_bao;
    private RelativeLayout relat_home_seceted_layout_bao_xian;
    private RelativeLayout relat_home_seceted_layout_wei_zhang;
    private RelativeLayout relat_home_seceted_layout_gu_jia;

    /**
     * Badge texts inside the containers above, filled from each header entry's label.
     */
    private TextView tv_home_seceted_layout_wei_bao;
    private TextView tv_home_seceted_layout_bao_xian;
    private TextView tv_home_seceted_layout_wei_zhang;
    private TextView tv_home_seceted_layout_gu_jia;

    /**
     * Outer layout whose background setAlphas fades; the layout must give it a background
     * drawable, because setAlphas calls setAlpha on it without a null check.
     */
    private LinearLayout rootView;


    /**
     * Receives tapped indexes; while it is null, taps do nothing.
     */
    private HomeSelectedViewLisener mHomeSelectedViewLisener;

    /**
     * Index last applied by setSelectedAtIndex1 or setSelectedAtIndex2, starting at 1; a tap alone
     * does not change it.
     */
    private int currentIndex;

    private boolean isHideSelected;



    /**
     * No colors or backgrounds are set here, so only the bold caption 1 matches the starting
     * currentIndex of 1 until a selection method runs.
     */
    public HomeSelectedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views as children of this view, so
        // every findViewById below has to come after this call.
        LayoutInflater.from(context).inflate(R.layout.home_seleted_layout,this);
        currentIndex=1;
        rootView= (LinearLayout) findViewById(R.id.home_selected_root_view);
         mHomeSeletedView1= (RelativeLayout) findViewById(R.id.home_seleted_view1);
         mHomeSeletedView2= (RelativeLayout) findViewById(R.id.home_seleted_view2);
         mHomeSeletedView3= (RelativeLayout) findViewById(R.id.home_seleted_view3);
         mHomeSeletedView4= (RelativeLayout) findViewById(R.id.home_seleted_view4);

         relat_home_seceted_layout_wei_bao=(RelativeLayout)findViewById(R.id.relat_home_seceted_layout_wei_bao);
         relat_home_seceted_layout_bao_xian=(RelativeLayout)findViewById(R.id.relat_home_seceted_layout_bao_xian);
         relat_home_seceted_layout_wei_zhang=(RelativeLayout)findViewById(R.id.relat_home_seceted_layout_wei_zhang);
         relat_home_seceted_layout_gu_jia=(RelativeLayout)findViewById(R.id.relat_home_seceted_layout_gu_jia);

         tv_home_seceted_layout_wei_bao=(TextView)findViewById(R.id.tv_home_seceted_layout_wei_bao);
         tv_home_seceted_layout_bao_xian=(TextView)findViewById(R.id.tv_home_seceted_layout_bao_xian);
         tv_home_seceted_layout_wei_zhang=(TextView)findViewById(R.id.tv_home_seceted_layout_wei_zhang);
         tv_home_seceted_layout_gu_jia=(TextView)findViewById(R.id.tv_home_seceted_layout_gu_jia);

        // All four cells share this instance as their click listener; onClick tells them apart by
        // view id.
        mHomeSeletedView1.setOnClickListener(this);
        mHomeSeletedView2.setOnClickListener(this);
        mHomeSeletedView3.setOnClickListener(this);
        mHomeSeletedView4.setOnClickListener(this);

         mHomeSeletedTextView1= (TextView) findViewById(R.id.home_seleted_text1);
         mHomeSeletedTextView2= (TextView) findViewById(R.id.home_seleted_text2);
         mHomeSeletedTextView3= (TextView) findViewById(R.id.home_seleted_text3);
         mHomeSeletedTextView4= (TextView) findViewById(R.id.home_seleted_text4);
        // Only caption 1 is made bold here, to match currentIndex = 1.
        TextPaint tp= mHomeSeletedTextView1.getPaint();
        tp.setFakeBoldText(true);


    }

    public void setHomeSelectedViewLisener(HomeSelectedViewLisener homeSelectedViewLisener) {
        mHomeSelectedViewLisener = homeSelectedViewLisener;
    }

    /**
     * Walks the header_content list in order, and each entry's type picks the cell: msg becomes
     * that cell's caption, and a label that is neither null nor zero-length
     * (StringUtils.isNotEmpty) is shown in the badge, otherwise the badge is set GONE. Types other
     * than 1–4 are ignored. When two entries share a type, the later entry wins. A cell whose type
     * is absent keeps its earlier caption and badge. For example, one entry {type 2, msg "A", null
     * label} sets caption 2 to "A", hides the bao_xian badge and leaves the other cells untouched.
     * car_info and its list must be non-null.
     */
    public void setHomeTextView(NewMessageMode.DataBean car_info){
        for (int i=0;i<car_info.getHeader_content().size();i++){
            if (car_info.getHeader_content().get(i).getType()==1){

                if (mHomeSeletedTextView1 != null) {
                    mHomeSeletedTextView1.setText(car_info.getHeader_content().get(i).getMsg());
                }

                if (StringUtils.isNotEmpty(car_info.getHeader_content().get(i).getLabel())){
                    relat_home_seceted_layout_wei_bao.setVisibility(View.VISIBLE);
                    tv_home_seceted_layout_wei_bao.setText(car_info.getHeader_content().get(i).getLabel());
                }else {
                    relat_home_seceted_layout_wei_bao.setVisibility(View.GONE);
                }

            }else if (car_info.getHeader_content().get(i).getType()==2){

                if (mHomeSeletedTextView2 != null) {
                    mHomeSeletedTextView2.setText(car_info.getHeader_content().get(i).getMsg());
                }
                if (StringUtils.isNotEmpty(car_info.getHeader_content().get(i).getLabel())){
                    relat_home_seceted_layout_bao_xian.setVisibility(View.VISIBLE);
                    tv_home_seceted_layout_bao_xian.setText(car_info.getHeader_content().get(i).getLabel());
                }else {
                    relat_home_seceted_layout_bao_xian.setVisibility(View.GONE);
                }

            }else if (car_info.getHeader_content().get(i).getType()==3){

                if (mHomeSeletedTextView3 != null) {
                    mHomeSeletedTextView3.setText(car_info.getHeader_content().get(i).getMsg());
                }
                if (StringUtils.isNotEmpty(car_info.getHeader_content().get(i).getLabel())){
                    relat_home_seceted_layout_wei_zhang.setVisibility(View.VISIBLE);
                    tv_home_seceted_layout_wei_zhang.setText(car_info.getHeader_content().get(i).getLabel());
                }else {
                    relat_home_seceted_layout_wei_zhang.setVisibility(View.GONE);
                }

            }else if (car_info.getHeader_content().get(i).getType()==4){

                if (mHomeSeletedTextView4 != null) {
                    mHomeSeletedTextView4.setText(car_info.getHeader_content().get(i).getMsg());
                }

                if (StringUtils.isNotEmpty(car_info.getHeader_content().get(i).getLabel())){
                    relat_home_seceted_layout_gu_jia.setVisibility(View.VISIBLE);
                    tv_home_seceted_layout_gu_jia.setText(car_info.getHeader_content().get(i).getLabel());
                }else {
                    relat_home_seceted_layout_gu_jia.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Returns the last index applied by a selection method, which is not necessarily the last cell
     * tapped.
     */
    public int getCurrentIndex(){
        return currentIndex;
    }

    /**
     * Only forwards the index to the listener and changes neither the visuals nor currentIndex;
     * onClick routes every tap here.
     */
    public void setSelectedAtIndex(int index) {
        if (mHomeSelectedViewLisener!= null) {
            mHomeSelectedViewLisener.getCurrentSelectedIndex(index);
        }
    }

    /**
     * Records the index and restyles all four cells. The selected cell gets its mipmap background
     * (h_l_t for 1, h_c_t for 2 and 3, h_r_t for 4), and the other cells get R.color.transparent.
     * Captions are recolored and their bold flags reset. For example, index 3 gives cell 3 the
     * h_c_t background and makes caption 3 0xffff5234 and bold, while captions 1, 2 and 4 become
     * 0xff999999 and not bold. An index outside 1–4 is still stored but changes nothing on screen.
     */
    public void setSelectedAtIndex1(int index) {

        currentIndex = index;
        switch (index) {
            case 1:
                mHomeSeletedView1.setBackgroundResource(R.mipmap.h_l_t);
                mHomeSeletedView2.setBackgroundResource(R.color.transparent);
                mHomeSeletedView3.setBackgroundResource(R.color.transparent);
                mHomeSeletedView4.setBackgroundResource(R.color.transparent);
                mHomeSeletedTextView1.setTextColor(0xffff5234);
                mHomeSeletedTextView2.setTextColor(0xff999999);
                mHomeSeletedTextView3.setTextColor(0xff999999);
                mHomeSeletedTextView4.setTextColor(0xff999999);
                // Every case sets the bold flag of all four captions, because setFakeBoldText
                // changes each TextView's own paint and the flag stays until it is set again.
                TextPaint tp= mHomeSeletedTextView1.getPaint();
                tp.setFakeBoldText(true);
                TextPaint tp2= mHomeSeletedTextView2.getPaint();
                tp2.setFakeBoldText(false);
                TextPaint tp3= mHomeSeletedTextView3.getPaint();
                tp3.setFakeBoldText(false);
                TextPaint tp4= mHomeSeletedTextView4.getPaint();
                tp4.setFakeBoldText(false);
                break;
            case 2:

                mHomeSeletedView1.setBackgroundResource(R.color.transparent);
                mHomeSeletedView2.setBackgroundResource(R.mipmap.h_c_t);
                mHomeSeletedView3.setBackgroundResource(R.color.transparent);
                mHomeSeletedView4.setBackgroundResource(R.color.transparent);
                mHomeSeletedTextView2.setTextColor(0xffff5234);
                mHomeSeletedTextView1.setTextColor(0xff999999);
                mHomeSeletedTextView3.setTextColor(0xff999999);
                mHomeSeletedTextView4.setTextColor(0xff999999);
                TextPaint tp5= mHomeSeletedTextView1.getPaint();
                tp5.setFakeBoldText(false);
                TextPaint tp6= mHomeSeletedTextView2.getPaint();
                tp6.setFakeBoldText(true);
                TextPaint tp7= mHomeSeletedTextView3.getPaint();
                tp7.setFakeBoldText(false);
                TextPaint tp8= mHomeSeletedTextView4.getPaint();
                tp8.setFakeBoldText(false);
                break;
            case 3:

                mHomeSeletedView1.setBackgroundResource(R.color.transparent);
                mHomeSeletedView2.setBackgroundResource(R.color.transparent);
                mHomeSeletedView3.setBackgroundResource(R.mipmap.h_c_t);
                mHomeSeletedView4.setBackgroundResource(R.color.transparent);
                mHomeSeletedTextView3.setTextColor(0xffff5234);
                mHomeSeletedTextView2.setTextColor(0xff999999);
                mHomeSeletedTextView1.setTextColor(0xff999999);
                mHomeSeletedTextView4.setTextColor(0xff999999);
                TextPaint tp20= mHomeSeletedTextView1.getPaint();
                tp20.setFakeBoldText(false);
                TextPaint tp21= mHomeSeletedTextView2.getPaint();
                tp21.setFakeBoldText(false);
                TextPaint tp22= mHomeSeletedTextView3.getPaint();
                tp22.setFakeBoldText(true);
                TextPaint tp23= mHomeSeletedTextView4.getPaint();
                tp23.setFakeBoldText(false);

                break;
            case 4:

                mHomeSeletedView1.setBackgroundResource(R.color.transparent);
                mHomeSeletedView2.setBackgroundResource(R.color.transparent);
                mHomeSeletedView3.setBackgroundResource(R.color.transparent);
                mHomeSeletedView4.setBackgroundResource(R.mipmap.h_r_t);
                mHomeSeletedTextView4.setTextColor(0xffff5234);
                mHomeSeletedTextView2.setTextColor(0xff999999);
                mHomeSeletedTextView3.setTextColor(0xff999999);
                mHomeSeletedTextView1.setTextColor(0xff999999);
                TextPaint tp30= mHomeSeletedTextView1.getPaint();
                tp30.setFakeBoldText(false);
                TextPaint tp31= mHomeSeletedTextView2.getPaint();
                tp31.setFakeBoldText(false);
                TextPaint tp32= mHomeSeletedTextView3.getPaint();
                tp32.setFakeBoldText(false);
                TextPaint tp33= mHomeSeletedTextView4.getPaint();
                tp33.setFakeBoldText(true);
                break;
        }
    }


    /**
     * Same currentIndex update and caption styling as setSelectedAtIndex1, but it leaves the cell
     * backgrounds alone, so whatever setSelectedAtIndex1 last set stays in place. For example,
     * setSelectedAtIndex1(1) followed by setSelectedAtIndex2(4) leaves h_l_t behind cell 1 while
     * caption 4 is highlighted.
     */
    public void setSelectedAtIndex2(int index) {

        currentIndex = index;
        switch (index) {
            case 1:

                mHomeSeletedTextView1.setTextColor(0xffff5234);
                mHomeSeletedTextView2.setTextColor(0xff999999);
                mHomeSeletedTextView3.setTextColor(0xff999999);
                mHomeSeletedTextView4.setTextColor(0xff999999);
                TextPaint tp= mHomeSeletedTextView1.getPaint();
                tp.setFakeBoldText(true);
                TextPaint tp2= mHomeSeletedTextView2.getPaint();
                tp2.setFakeBoldText(false);
                TextPaint tp3= mHomeSeletedTextView3.getPaint();
                tp3.setFakeBoldText(false);
                TextPaint tp4= mHomeSeletedTextView4.getPaint();
                tp4.setFakeBoldText(false);
                break;
            case 2:


                mHomeSeletedTextView2.setTextColor(0xffff5234);
                mHomeSeletedTextView1.setTextColor(0xff999999);
                mHomeSeletedTextView3.setTextColor(0xff999999);
                mHomeSeletedTextView4.setTextColor(0xff999999);
                TextPaint tp5= mHomeSeletedTextView1.getPaint();
                tp5.setFakeBoldText(false);
                TextPaint tp6= mHomeSeletedTextView2.getPaint();
                tp6.setFakeBoldText(true);
                TextPaint tp7= mHomeSeletedTextView3.getPaint();
                tp7.setFakeBoldText(false);
                TextPaint tp8= mHomeSeletedTextView4.getPaint();
                tp8.setFakeBoldText(false);
                break;
            case 3:

                mHomeSeletedTextView3.setTextColor(0xffff5234);
                mHomeSeletedTextView2.setTextColor(0xff999999);
                mHomeSeletedTextView1.setTextColor(0xff999999);
                mHomeSeletedTextView4.setTextColor(0xff999999);
                TextPaint tp20= mHomeSeletedTextView1.getPaint();
                tp20.setFakeBoldText(false);
                TextPaint tp21= mHomeSeletedTextView2.getPaint();
                tp21.setFakeBoldText(false);
                TextPaint tp22= mHomeSeletedTextView3.getPaint();
                tp22.setFakeBoldText(true);
                TextPaint tp23= mHomeSeletedTextView4.getPaint();
                tp23.setFakeBoldText(false);

                break;
            case 4:


                mHomeSeletedTextView4.setTextColor(0xffff5234);
                mHomeSeletedTextView2.setTextColor(0xff999999);
                mHomeSeletedTextView3.setTextColor(0xff999999);
                mHomeSeletedTextView1.setTextColor(0xff999999);
                TextPaint tp30= mHomeSeletedTextView1.getPaint();
                tp30.setFakeBoldText(false);
                TextPaint tp31= mHomeSeletedTextView2.getPaint();
                tp31.setFakeBoldText(false);
                TextPaint tp32= mHomeSeletedTextView3.getPaint();
                tp32.setFakeBoldText(false);
                TextPaint tp33= mHomeSeletedTextView4.getPaint();
                tp33.setFakeBoldText(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked cell's id to its index 1–4; only these four cells register this
        // listener, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.home_seleted_view1:
                setSelectedAtIndex(1);
                break;
            case R.id.home_seleted_view2:
                setSelectedAtIndex(2);
                break;
            case R.id.home_seleted_view3:
                setSelectedAtIndex(3);
                break;
            case R.id.home_seleted_view4:
                setSelectedAtIndex(4);
                break;

        }

    }

    /**
     * Applies one alpha to the root background and to each cell background that exists;
     * Drawable.setAlpha takes 0 for fully transparent through 255 for opaque. A cell whose
     * getBackground() returns null is skipped. The alpha goes on the drawables present at the time
     * of the call.
     */
    public void setAlphas(int alphas) {

        rootView.getBackground().setAlpha(alphas);
        if (mHomeSeletedView1.getBackground() != null) {
            mHomeSeletedView1.getBackground().setAlpha(alphas);
        }
        if (mHomeSeletedView2.getBackground() != null) {
            mHomeSeletedView2.getBackground().setAlpha(alphas);
        }
        if (mHomeSeletedView3.getBackground() != null) {
            mHomeSeletedView3.getBackground().setAlpha(alphas);
        }
        if (mHomeSeletedView4.getBackground() != null) {
            mHomeSeletedView4.getBackground().setAlpha(alphas);
        }

    }

    /**
     * Callback that setSelectedAtIndex uses to pass the tapped cell's index, 1 to 4, to the owner;
     * despite the get prefix, it returns nothing.
     */
    public interface HomeSelectedViewLisener {
        void getCurrentSelectedIndex(int index);
    }
}
