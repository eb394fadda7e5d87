/*
 * Shows a vehicle history report as fifteen tappable items in four sections, each able to open an
 * inline detail panel filled from a DetailBean. The host passes a response to setData; only a code
 * of 200 stores the bean, fills the rating header and declaration, and gives each ItemView its
 * status. A tap runs onClick, which collapses every arrow and panel. showContent then fills either
 * the shared abnormal-word view or the lazily built mileage view and moves it into that section's
 * FrameLayout. The two delegate classes draw the rows of the shared list by matching each IdBean
 * to a maintenance or insurance record.
 */
package com.mirotor.newAntQueen.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.adapter.CommonAdapter;
import com.mirotor.antqueen.ui.common.adapter.ViewHolder;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity;
import com.mirotor.newAntQueen.bean.DetailBean;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.mirotor.newAntQueen.util.RichTextUtil;
import com.mirotor.newAntQueen.util.StringUtils;
import com.mirotor.newAntQueen.widget.ItemView;
import com.mirotor.newAntQueen.widget.JustifyTextView;
import com.mirotor.newAntQueen.widget.MyNestedScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be MaintenanceDetailActivity, because its nsv_list is read by a cast.
 * setData must run after onCreateView, since it writes to views found there. It must also run
 * before any item or rule tap, because both paths dereference mDetailBean.
 */
public class GradeFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of fragment_grade. Every arrow and content FrameLayout is looked up through it each
     * time it is needed, rather than held in a field.
     */
    public View mainView;
    private LinearLayout ll_top;
    private ImageView tv_level;
    private LinearLayout ll_shengming;
    private TextView tv_shengming;
    private JustifyTextView tv_shengmingxiangqing;
    /**
     * This scroll view belongs to the host activity, not to this fragment's layout. The fragment
     * saves and restores its offset around every expand or collapse.
     */
    private MyNestedScrollView nsv_list;
    private TextView tv_shuoming;
    /**
     * Stays null until setData receives a response with code 200. Any tap before that fails when
     * the click paths dereference it.
     */
    private DetailBean mDetailBean;
    /**
     * Part of contentView. It holds the numbered abnormal-word rows and the optional warning line,
     * and is cleared on each initItemContentView call.
     */
    private LinearLayout ll_container;
    private RecyclerView sub_list;//日保养子列表
    private RecyclerView rv_list;//里程记录子列表
    //==里程记录
    private TextView tv_licheng_max;
    private TextView tv_yichang_num;
    //==里程记录
    private FrameLayout container;
    /**
     * One inflated view shared by all fourteen non-mileage items. Only its contents are rebuilt
     * per tap, so only one such panel can be shown at a time.
     */
    private View contentView;
    /**
     * Built once, on the first mileage tap, from the mDetailBean of that moment. A later setData
     * does not rebuild it.
     */
    private View contentLichengView;
    private TextView tv_fragment_title;
    /**
     * 平级说明
     */
    private TextView tv_pingjishuoming;
    /**
     * Indexed in the same order as mItemId. initStatus relies on that order: for example, mItem[3]
     * is the mileage item and mItem[14] is item_index_4_3.
     */
    private ItemView[] mItem;
    /**
     * Scroll offset taken at tap time. showContent scrolls back to it after panels change
     * visibility, so the page does not jump.
     */
    private int scrollPosition = 0;
    private int isShowWarning;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework attaches the returned view itself.
        mainView = inflater.inflate(R.layout.fragment_grade, container, false);
        tv_level = mainView.findViewById(R.id.tv_level);
        ll_top = mainView.findViewById(R.id.ll_top);
        // Allocated with the same length as mItemId, so each id found by indexOf is a valid index
        // here.
        mItem = new ItemView[mItemId.length];
        for (int i = 0; i < mItemId.length; i++) {
            mItem[i] = mainView.findViewById(mItemId[i]);
            mItem[i].setOnClickListener(this);
        }
        tv_pingjishuoming = mainView.findViewById(R.id.tv_pingjishuoming);
        // Opens the rule page in WebActivity, passing type 7, a title and the URL from the stored
        // bean. It needs setData to have run first.
        tv_pingjishuoming.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("type", 7);//规则解析页面
            intent.putExtra("web_title", "规则解析");
            intent.putExtra("url", mDetailBean.getData().getRuleUrl());
            startActivity(intent);
        });
        // Takes the host activity's scroll view. A ClassCastException follows if the fragment is
        // placed in any other activity.
        nsv_list = ((MaintenanceDetailActivity) getActivity()).nsv_list;
        tv_shuoming = mainView.findViewById(R.id.tv_shuoming);
        ll_shengming = mainView.findViewById(R.id.ll_shengming);
        tv_shengming = mainView.findViewById(R.id.tv_shengming);
        tv_shengmingxiangqing = mainView.findViewById(R.id.tv_shengmingxiangqing);
        tv_fragment_title = mainView.findViewById(R.id.tv_fragment_title);

        return mainView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the adapter and shared panel exist before any view
        // lookup or tap. The adapter is built over idBeans, which initItemContentView later
        // refills in place.
        if (adapter == null) {
            adapter = new MultiItemTypeAdapter<>(getContext(), idBeans);
        }
        // The two delegates split the list by IdBean types: 0 is drawn as a maintenance row, 1 as
        // an insurance row.
        adapter.addItemViewDelegate(new MaintenanceItemDelagate());
        adapter.addItemViewDelegate(new InsuranceItemDelagate());
        // Inflated with no parent so the view can be attached to whichever section frame
        // showContent picks.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_item_content, null);
        ll_container = contentView.findViewById(R.id.ll_container);
        sub_list = contentView.findViewById(R.id.sub_list);
        // With nested scrolling off, the outer scroll view handles all scrolling and the list lays
        // out at full height inside it.
        sub_list.setNestedScrollingEnabled(false);
        sub_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        sub_list.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {
        // Arrows and all four frames are hidden first, so at most one panel is visible after the
        // tap.
        int id = view.getId();
        hideAllJiantou();
        hideAllContentFramLayout();
        // Read before any layout change so the position can be restored at the end of showContent.
        scrollPosition = nsv_list.getScrollY();
        // Only an item whose ItemView mTag is false expands. For an item whose mTag is true, the
        // tap just leaves everything collapsed.
        if (!getItemView(id).mTag) {//没有就去判断点击的是哪一项
            showContent(id);
        }

    }


    private ItemView getItemView(int id) {
        // indexOf returns -1 for an id not in mItemId, which would throw
        // ArrayIndexOutOfBoundsException here; only views registered from mItemId get this
        // listener, so the id is always found.
        return mItem[indexOf(mItemId, id)];
    }

    /**
     * 根据点击的id显示对应的content
     */
    private void showContent(int id) {
        // mItemId and mJiantouId are parallel arrays, so the tapped item's index also picks its
        // arrow. For example, item_index_2_1 is at index 4, which gives iv_index_2_1, and its
        // panel goes into fl_content_2.
        int jiantouId = mJiantouId[indexOf(mItemId, id)];
        int contentId = 0;
        switch (id) {
            case R.id.item_index_1_1:
                contentId = R.id.fl_content_1;
                // Each case passes the item's abnormal words, its record ids and its special field
                // into the shared contentView. Items of the same section share one FrameLayout.
                initItemContentView(mDetailBean.getData().getTopHot().getWater().getAbnormalWord(),
                        mDetailBean.getData().getTopHot().getWater().getId(),
                        mDetailBean.getData().getTopHot().getWater().getSpecialField());
                break;
            case R.id.item_index_1_2:
                contentId = R.id.fl_content_1;
                initItemContentView(mDetailBean.getData().getTopHot().getFire().getAbnormalWord(),
                        mDetailBean.getData().getTopHot().getFire().getId(),
                        mDetailBean.getData().getTopHot().getFire().getSpecialField());
                break;
            case R.id.item_index_1_3:
                contentId = R.id.fl_content_1;
                initItemContentView(mDetailBean.getData().getTopHot().getBodyPart().getAbnormalWord(),
                        mDetailBean.getData().getTopHot().getBodyPart().getId(),
                        mDetailBean.getData().getTopHot().getBodyPart().getSpecialField());
                break;
            case R.id.item_index_1_4:
                contentId = R.id.fl_content_1;
                // The mileage panel is filled only on its first tap. Later taps reuse the same
                // view and the same values.
                if (contentLichengView == null) {
                    initItemLichengView();
                }
                break;
            case R.id.item_index_2_1:
                contentId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getEngine().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getEngine().getId(),
                        mDetailBean.getData().getImportant().getEngine().getSpecialField());
                break;
            case R.id.item_index_2_2:
                contentId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getAirbag().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getAirbag().getId(),
                        mDetailBean.getData().getImportant().getAirbag().getSpecialField());
                break;
            case R.id.item_index_2_3:
                contentId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getGearbox().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getGearbox().getId(),
                        mDetailBean.getData().getImportant().getGearbox().getSpecialField());
                break;
            case R.id.item_index_2_4:
                contentId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getChassis().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getChassis().getId(),
                        mDetailBean.getData().getImportant().getChassis().getSpecialField());
                break;
            case R.id.item_index_3_1:
                contentId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getAirConditioner().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getAirConditioner().getId(),
                        mDetailBean.getData().getImportant().getAirConditioner().getSpecialField());
                break;
            case R.id.item_index_3_2:
                contentId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getCarDoor().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getCarDoor().getId(),
                        mDetailBean.getData().getImportant().getCarDoor().getSpecialField());
                break;
            case R.id.item_index_3_3:
                contentId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getFender().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getFender().getId(),
                        mDetailBean.getData().getImportant().getFender().getSpecialField());
                break;
            case R.id.item_index_3_4:
                contentId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getBumper().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getBumper().getId(),
                        mDetailBean.getData().getImportant().getBumper().getSpecialField());
                break;
            case R.id.item_index_4_1:
                contentId = R.id.fl_content_4;
                initItemContentView(mDetailBean.getData().getImportant().getMachineCover().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getMachineCover().getId(),
                        mDetailBean.getData().getImportant().getMachineCover().getSpecialField());
                break;
            case R.id.item_index_4_2:
                contentId = R.id.fl_content_4;
                initItemContentView(mDetailBean.getData().getImportant().getCarRoof().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getCarRoof().getId(),
                        mDetailBean.getData().getImportant().getCarRoof().getSpecialField());
                break;
            case R.id.item_index_4_3:
                contentId = R.id.fl_content_4;
                initItemContentView(mDetailBean.getData().getImportant().getOther().getAbnormalWord(),
                        mDetailBean.getData().getImportant().getOther().getId(),
                        mDetailBean.getData().getMaintenanceSpecialField());
                break;
            default:
                break;
        }
        // A View can have only one parent, and addView throws if the child is still attached
        // elsewhere. So the panel is removed from the previous frame before the new frame adopts
        // it.
        if (container != null) {
            container.removeAllViews();
        }
        container = mainView.findViewById(contentId);
        container.removeAllViews();
        //如果点击的是里程值详情，就显示对应的View
        if (id == R.id.item_index_1_4) {
            container.addView(contentLichengView);
        } else {
            container.addView(contentView);
        }

        ItemView itemView = getItemView(id);
        // The tapped item closes if its panel was marked open. Otherwise it opens, and all other
        // items' flags are cleared first, so only the tapped item is marked open. A second tap on
        // the same item therefore closes it.
        if (itemView.isShowContent) {//如果现在是显示状态，就点击后隐藏
            mainView.findViewById(jiantouId).setVisibility(View.INVISIBLE);
            container.setVisibility(View.GONE);
            itemView.isShowContent = false;
        } else {//如果点击时隐藏状态，就点击后显示
            mainView.findViewById(jiantouId).setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
            resetAllItemView();
            itemView.isShowContent = true;
        }
        // Returns to the offset saved in onClick. Otherwise the change in content height could
        // move the page away from the tapped item.
        nsv_list.smoothScrollTo(0, scrollPosition);
    }


    /**
     * 初始化异常view
     */
    private void initItemContentView(List<DetailBean.AbnormalWordBean> list, List<DetailBean.IdBean> ids, String specialField) {
        // Rebuilds the panel contents from scratch each time, so rows from the previously opened
        // item never carry over.
        int size = list.size();
        ll_container.removeAllViews();
        for (int i = 0; i < size; i++) {
            View item_top = LayoutInflater.from(getContext()).inflate(R.layout.item_dot, null);
            TextView tv_index = item_top.findViewById(R.id.tv_index);
            // Numbering starts at one. The int is converted by concatenation, so the first row
            // shows "1".
            tv_index.setText(i + 1 + "");
            TextView tv_text_1 = item_top.findViewById(R.id.tv_text_1);
            tv_text_1.setText(list.get(i).getPositionName());
            TextView tv_text_2 = item_top.findViewById(R.id.tv_text_2);
            tv_text_2.setText(list.get(i).getAbnormalWord());
            ll_container.addView(item_top);
        }
        // When the response flag is 1, a small grey note is added after the last abnormal-word
        // row. Its left margin is 20dp, converted to pixels for the current screen.
        if (mDetailBean.getData().getIsShowWarning() == 1) {
            //添加显示不完整提示
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(getContext());
            textView.setText("提示：异常词可能未被收录完整，请仔细查看以下记录");
            textView.setTextColor(Color.parseColor("#9b9b9b"));
            textView.setTextSize(11);
            layoutParams.leftMargin = DisplayUtils.dip2px(getContext(), 20f);
            textView.setLayoutParams(layoutParams);
            ll_container.addView(textView);
        }

        // Each IdBean gets this item's special field written into it. The delegates later split
        // that field to choose which words to highlight.
        for (int i = 0; i < ids.size(); i++) {
            ids.get(i).setSpecialField(specialField);
        }
        // The list is cleared and refilled in place rather than replaced, and the adapter is then
        // told that the whole data set changed.
        idBeans.clear();
        idBeans.addAll(ids);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化里程记录View
     */
    private void initItemLichengView() {
        // Inflated with no parent, like contentView, so showContent can attach it to the first
        // section's frame.
        contentLichengView = LayoutInflater.from(getContext()).inflate(R.layout.view_lichengjilu, null);
        tv_licheng_max = contentLichengView.findViewById(R.id.tv_licheng_max);
        tv_yichang_num = contentLichengView.findViewById(R.id.tv_yichang_num);
        // Maximum mileage and the count of entries are shown with their units appended as text.
        tv_licheng_max.setText(mDetailBean.getData().getTopHot().getMileageData().getMaxMileage() + "公里");
        tv_yichang_num.setText(mDetailBean.getData().getTopHot().getMileageData().getNum() + "条");
        rv_list = contentLichengView.findViewById(R.id.rv_list);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(new CommonAdapter<DetailBean.DataBean.TopHotBean.MileageDataBean.ListBean>(getContext(), R.layout.item_licheng,
                mDetailBean.getData().getTopHot().getMileageData().getList()) {
            @Override
            public void convert(ViewHolder holder, DetailBean.DataBean.TopHotBean.MileageDataBean.ListBean listBean) {
                // A row with status 0 gets the first colour on both columns; any other status gets
                // the second.
                holder.setTextColor(R.id.tv_left, Color.parseColor(listBean.getStatus() == 0 ? "#FF732F" : "#555555"));
                holder.setTextColor(R.id.tv_right, Color.parseColor(listBean.getStatus() == 0 ? "#FF732F" : "#555555"));
                holder.setText(R.id.tv_left, listBean.getDate());
                holder.setText(R.id.tv_right, listBean.getMileage() + "公里");
            }
        });

    }


    /**
     * 查看一个对对应的id在数组中的位置，找不到时返回-1
     */
    public int indexOf(int[] arry, int id) {
        // Linear search that returns the first matching index, or -1 if the id is absent.
        for (int i = 0; i < arry.length; i++) {
            if (arry[i] == id)
                return i;
        }
        return -1;
    }

    /**
     * 由于点击一个后，显示item没有显示其他item的箭头就重置所有箭头
     */
    private void hideAllJiantou() {
        // Walks every arrow id, so exactly none are visible once it returns.
        for (int i = 0; i < mJiantouId.length; i++) {
            mainView.findViewById(mJiantouId[i]).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 由于点击一个后，显示item没有显示其他item的内容
     */
    private void hideAllContentFramLayout() {
        // Collapses all four section frames; showContent then reopens only the one it needs.
        mainView.findViewById(R.id.fl_content_1).setVisibility(View.GONE);
        mainView.findViewById(R.id.fl_content_2).setVisibility(View.GONE);
        mainView.findViewById(R.id.fl_content_3).setVisibility(View.GONE);
        mainView.findViewById(R.id.fl_content_4).setVisibility(View.GONE);
    }

    /**
     * 重置所有ItemView的显示状态
     */
    private void resetAllItemView() {
        // Clears the open flag of every item. showContent calls it just before marking the tapped
        // item open.
        for (int i = 0; i < mItem.length; i++) {
            mItem[i].isShowContent = false;
        }
    }


    /**
     * Backing list of the shared adapter. It holds the record ids of the item whose panel was
     * filled last.
     */
    List<DetailBean.IdBean> idBeans = new ArrayList<>();

    public void setData(DetailBean detailBean) {
        // Any code other than 200 leaves mDetailBean, the header and every item state exactly as
        // they were.
        if (detailBean.getCode() == 200) {//=====================初始化ItemView的状态
            this.mDetailBean = detailBean;
            //=====================初始化评级
            ll_top.setVisibility(mDetailBean.getData().getIsShowRating() == 1 ? View.VISIBLE : View.GONE);
            tv_pingjishuoming.setVisibility(mDetailBean.getData().getIsShowRating() == 1 ? View.VISIBLE : View.GONE);
            tv_fragment_title.setText(mDetailBean.getData().getIsShowRating() == 1 ? "青禾历史车况综合评级" : "青禾历史车况综合检测");
            // Levels 1 to 5 map to five icons in order; any other value, including 0 or a negative
            // one, falls back to the same icon as level 5.
            int level = detailBean.getData().getCarLevel();
            tv_level.setImageResource(level == 1 ? R.mipmap.icon_a_plus :
                    level == 2 ? R.mipmap.icon_a :
                            level == 3 ? R.mipmap.icon_b :
                                    level == 4 ? R.mipmap.icon_c :
                                            level == 5 ? R.mipmap.icon_d :
                                                    R.mipmap.icon_d);
            //=====================初始化评级
            //=====================初始化平级声明
            tv_shengming.setText(mDetailBean.getData().getAgreement().getTitle());
            // The declaration title and body come from the response's agreement object.
            tv_shengmingxiangqing.setText(mDetailBean.getData().getAgreement().getInfo());
            initStatus(detailBean);
        }
    }

    /**
     * 初始化状态
     */
    private void initStatus(DetailBean detailBean) {


        // The top-level group covers the first four items; the other eleven read from
        // getImportant().
        DetailBean.DataBean.TopHotBean topHot = detailBean.getData().getTopHot();
        //绕车检测
        mItem[0].setTag(topHot.getWater().getStatus() == 1);//水泡
        mItem[1].setTag(topHot.getFire().getStatus() == 1);//烧纹
        mItem[2].setTag(topHot.getBodyPart().getStatus() == 1);//车身部件
        // Unlike the other items, this one is tagged with a drawable id chosen by status, not with
        // a boolean.
        mItem[3].setTag(topHot.getMileageData().getStatus() == 1 ? R.mipmap.chakan : R.mipmap.chakanyichang);//里程记录
        //核心部件
        mItem[4].setTag(detailBean.getData().getImportant().getEngine().getStatus() == 1);//发动机
        mItem[5].setTag(detailBean.getData().getImportant().getAirbag().getStatus() == 1);//安全气囊
        mItem[6].setTag(detailBean.getData().getImportant().getGearbox().getStatus() == 1);//变速箱
        mItem[7].setTag(detailBean.getData().getImportant().getChassis().getStatus() == 1);//底盘
        //电器
        mItem[8].setTag(detailBean.getData().getImportant().getAirConditioner().getStatus() == 1);//空调
        mItem[9].setTag(detailBean.getData().getImportant().getCarDoor().getStatus() == 1);//车门
        mItem[10].setTag(detailBean.getData().getImportant().getFender().getStatus() == 1);
        mItem[11].setTag(detailBean.getData().getImportant().getBumper().getStatus() == 1);//保险杠
        //其他
        mItem[12].setTag(detailBean.getData().getImportant().getMachineCover().getStatus() == 1);//机盖
        mItem[13].setTag(detailBean.getData().getImportant().getCarRoof().getStatus() == 1);//车顶
        mItem[14].setTag(detailBean.getData().getImportant().getOther().getStatus() == 1);


    }

    //数据ItemView的对应
    private int[] mItemId = {R.id.item_index_1_1, R.id.item_index_1_2, R.id.item_index_1_3, R.id.item_index_1_4,
            R.id.item_index_2_1, R.id.item_index_2_2, R.id.item_index_2_3, R.id.item_index_2_4,
            R.id.item_index_3_1, R.id.item_index_3_2, R.id.item_index_3_3, R.id.item_index_3_4,
            R.id.item_index_4_1, R.id.item_index_4_2, R.id.item_index_4_3};
    //数据ItemView和箭头的对应
    private int[] mJiantouId = {R.id.iv_index_1_1, R.id.iv_index_1_2, R.id.iv_index_1_3, R.id.iv_index_1_4,
            R.id.iv_index_2_1, R.id.iv_index_2_2, R.id.iv_index_2_3, R.id.iv_index_2_4, R.id.iv_index_3_1,
            R.id.iv_index_3_2, R.id.iv_index_3_3, R.id.iv_index_3_4, R.id.iv_index_4_1, R.id.iv_index_4_2, R.id.iv_index_4_3};


    /**
     * Created once in onCreate and shared by the single sub_list inside contentView.
     */
    MultiItemTypeAdapter<DetailBean.IdBean> adapter;

    /**
     * 日保养的多Item布局
     */
    public class MaintenanceItemDelagate implements ItemViewDelegate<DetailBean.IdBean> {

        /**
         * Layout used for rows whose IdBean types is 0.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_item_content_sub;
        }

        @Override
        public boolean isForViewType(DetailBean.IdBean item, int position) {
            // The adapter picks the delegate whose test matches, so rows of type 0 come here.
            return item.getTypes() == 0;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DetailBean.IdBean idBean, int position) {
            // Repeats the type test, so a row of any other type leaves the holder untouched.
            if (!(idBean.getTypes() == 0)) {//注意判断类型
                return;
            }
            // The field is split on a literal "|"; the backslashes are needed because a bare |
            // means alternation in a regex. For example, "a|b" gives ["a", "b"].
            String[] subSplit = idBean.getSpecialField().split("\\|");//red
            DetailBean.DataBean.MaintenanceDataBean maintenanceDataBean = null;
            // Linear search for the record with the same id; the first match wins.
            List<DetailBean.DataBean.MaintenanceDataBean> maintenanceData = mDetailBean.getData().getMaintenanceData();
            for (int i = 0; i < maintenanceData.size(); i++) {
                if (maintenanceData.get(i).getId().equals(idBean.getId())) {
                    maintenanceDataBean = maintenanceData.get(i);
                    break;
                }
            }
            // With no matching record, the row shows a toast and is not bound, so its views keep
            // whatever they last showed.
            if (maintenanceDataBean == null) {//设置没有获取到，直接返回
                ToastUtil.getInstance().showShortToast(getContext(), "数据出错");
                return;
            }
            // The connector line above the first row is hidden, so the timeline starts at that
            // row.
            holder.getView(R.id.view_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.setText(R.id.tv_date, maintenanceDataBean.getDate());
            holder.setText(R.id.tv_mileage, maintenanceDataBean.getMileage() + "公里");

            TextView tvTemp1 = holder.getView(R.id.tv_project);
            tvTemp1.setText(RichTextUtil.getColorString(maintenanceDataBean.getProject(), subSplit, "#FE3838"));

            TextView tvTemp2 = holder.getView(R.id.tv_material);
            tvTemp2.setText(RichTextUtil.getColorString(maintenanceDataBean.getMaterial(), subSplit, "#FE3838"));

            TextView tvTemp3 = holder.getView(R.id.tv_other);
            tvTemp3.setText(RichTextUtil.getColorString(maintenanceDataBean.getOther(), subSplit, "#FE3838"));

            // The placeholder shows on every row except the last. With three ids, layout position
            // 2 hides it.
            holder.setVisible(R.id.view_placeholder, holder.getLayoutPosition() != idBeans.size() - 1);

        }

    }

    /**
     * 保险维修的多Item布局
     */
    public class InsuranceItemDelagate implements ItemViewDelegate<DetailBean.IdBean> {

        /**
         * Layout used for rows whose IdBean types is 1.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_item_content_sub2;
        }

        @Override
        public boolean isForViewType(DetailBean.IdBean item, int position) {
            // Rows of type 1 are routed to this delegate.
            return item.getTypes() == 1;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DetailBean.IdBean idBean, int position) {
            if (!(idBean.getTypes() == 1)) {//注意判断类型
                return;
            }
            // Same split as the maintenance row. The resulting terms are coloured inside the
            // project, description and material texts.
            String[] subSplit = idBean.getSpecialField().split("\\|");//red
            DetailBean.DataBean.InsuranceDataBean insuranceDataBean = null;
            // Matches the row to an insurance record by id; the first match is used.
            List<DetailBean.DataBean.InsuranceDataBean> insuranceDataBeans = mDetailBean.getData().getInsuranceData();
            for (int i = 0; i < insuranceDataBeans.size(); i++) {
                if (insuranceDataBeans.get(i).getId().equals(idBean.getId())) {
                    insuranceDataBean = insuranceDataBeans.get(i);
                    break;
                }
            }
            // A missing record leaves the row unbound and shows the same error toast.
            if (insuranceDataBean == null) {//设置没有获取到，直接返回
                ToastUtil.getInstance().showShortToast(getContext(), "数据出错");
                return;
            }
            // Hides the top connector on the first row only.
            holder.getView(R.id.view_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.setText(R.id.tv_date, insuranceDataBean.getDate());

            TextView tvTemp1 = holder.getView(R.id.tv_project);
            tvTemp1.setText(RichTextUtil.getColorString(insuranceDataBean.getProject(), subSplit, "#FE3838"));

            TextView tvTemp2 = holder.getView(R.id.tv_description);
            tvTemp2.setText(RichTextUtil.getColorString(insuranceDataBean.getDescription(), subSplit, "#FE3838"));

            TextView tvTemp3 = holder.getView(R.id.tv_material);
            tvTemp3.setText(RichTextUtil.getColorString(insuranceDataBean.getMaterial(), subSplit, "#FE3838"));

            TextView tv_damage_money = holder.getView(R.id.tv_damage_money);
            // Each amount line is built as label plus value, then passed with that value and a
            // colour to StringUtils.heightLight.
            tv_damage_money.setText(StringUtils.heightLight("碰撞金额（元）：" + insuranceDataBean.getDamage_money(), insuranceDataBean.getDamage_money(), "#FE3838"));
            TextView tv_repair_money = holder.getView(R.id.tv_repair_money);
            tv_repair_money.setText(StringUtils.heightLight("维修金额（元）：" + insuranceDataBean.getRepair_money(), insuranceDataBean.getRepair_money(), "#FE3838"));
            TextView tv_renewal_amount = holder.getView(R.id.tv_renewal_amount);
            tv_renewal_amount.setText(StringUtils.heightLight("换件金额（元）：" + insuranceDataBean.getRenewal_amount(), insuranceDataBean.getRenewal_amount(), "#FE3838"));
            TextView tv_other_amount = holder.getView(R.id.tv_other_amount);
            tv_other_amount.setText(StringUtils.heightLight("其他金额（元）：" + insuranceDataBean.getOther_amount(), insuranceDataBean.getOther_amount(), "#FE3838"));
            // Hides the placeholder only on the last row of idBeans.
            holder.setVisible(R.id.view_placeholder, holder.getLayoutPosition() != idBeans.size() - 1);
        }

    }
}
