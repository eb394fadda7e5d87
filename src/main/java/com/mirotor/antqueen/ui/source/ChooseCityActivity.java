/*
 * Lets the user pick up to five places from a province list and its city list, or the single
 * nationwide entry, and returns them to the caller. initView reads the earlier pick count and
 * picks from the intent and builds the three lists. It then either restores the province data
 * saved in SharedPreferences under "sel_city" or fetches it over the network. The three click
 * listeners share state: mData holds every province with its cities, checked flags and counts;
 * city is the list on screen; provincePos and count track the shown province; total counts picks
 * across provinces; and selResult mirrors the picks in the bottom strip. Confirm returns the picks
 * with result code 8 and saves mData for the next visit.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.source.adpter.ChooseCityAdapter;
import com.mirotor.antqueen.ui.source.adpter.ChooseProvinceAdapter;
import com.mirotor.antqueen.ui.source.adpter.CityResultAdapter;
import com.mirotor.antqueen.ui.source.entity.CityListBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市页面
 */

public class ChooseCityActivity extends BaseActivity {

    private Intent mIntent;
    /**
     * Picks across all provinces, seeded from the intent extra "cityName"; the city tap handler
     * refuses to add a pick once it reaches 5.
     */
    private int total;
    /**
     * Picks in the province at provincePos; after each city tap it is written back as that
     * province's count.
     */
    private int count;
    /**
     * The city list on screen. It is the same list object as the shown province's city list in
     * mData, so checked flags set through it land in mData.
     */
    private List<CityListBean.DataBean.ListBean.CityBean> city;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.bt_cancle)
    Button mBtCancle;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    private ChooseProvinceAdapter mChooseProvinceAdapter;
    private ChooseCityAdapter mChooseCityAdapter;
    private StringBuilder sbProId;
    private StringBuilder sbCityId;
    private List<String> city_arr;
    /**
     * Index into mData of the province on screen; it starts at 0, which is the nationwide entry
     * once data is loaded.
     */
    private int provincePos;
    @BindView(R.id.rv_resutl)
    RecyclerView mRvResutl;
    @BindView(R.id.rl_result)
    RelativeLayout mRlResult;
    private CityResultAdapter mCityResultAdapter;
    private String proId;
    private String cityId;
    /**
     * True while the nationwide entry is picked; confirm then returns an empty name list and no
     * ids.
     */
    private boolean chooseAll;
    private List<CityListBean.DataBean.ListBean> mSel_city;
    private List<CityListBean.DataBean.ListBean> mData = new ArrayList();
    /**
     * Picks shown in the bottom strip, in tap order. An entry with prov_id above 0 is a checked
     * province row; any other entry is a city or the nationwide entry.
     */
    private List<CityListBean.DataBean.ListBean.CityBean> selResult = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView() {
        mIntent=getIntent();
        // The extra named "cityName" carries the pick count from the last visit; 0 or absent means
        // a fresh start, which makes setCity load from the network.
        total=mIntent.getIntExtra("cityName",0);
        mTvTitles.setText("选择城市");
        initProvinceRv();//初始化左侧省 的RecyclerView
        initCityRv();//初始化右侧的城市RecyclerView
        // All three lists must exist before setCity, because it feeds data straight into their
        // adapters.
        initResultRv();
        setCity();//设置展示方式
    }

    private void initResultRv() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager
                (mContext, LinearLayoutManager.HORIZONTAL, false);
        mCityResultAdapter = new CityResultAdapter();
        mCityResultAdapter.openLoadAnimation();
        mRvResutl.addItemDecoration
                (Divider.builder().color(getResources().getColor(R.color.color_eeeeee)).height(DisplayUtil.dip2px(0)).width(DisplayUtil.dip2px(5)).build());
        mRvResutl.setLayoutManager(mLinearLayoutManager);
        mRvResutl.setAdapter(mCityResultAdapter);
        //适配器的点击事件
        mCityResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CityListBean.DataBean.ListBean.CityBean mCityBean;
                // A province-row pick resets the matching province to count 0 and unchecks its row
                // 0, which holds the province row.
                if (selResult.get(position).getProv_id()>0){
                for (int i = 0; i < mData.size(); i++) {
                    if (selResult.get(position).getProv_id()==mData.get(i).getProv_id()) {
                        mData.get(i).setCount(0);
                        total=total-1;
                        if (i == provincePos) {
                            count = 0;
                        }
                        mData.get(i).getCity().get(0).setChecked(false);
                    }
                }
                }else {
                    for (int i = 0; i < mData.size(); i++) {
                        for (int j = 0; j < mData.get(i).getCity().size(); j++) {
                            mCityBean = mData.get(i).getCity().get(j);
                            // The count is taken from the province being scanned, so the decrement
                            // below applies to that province, and to the one on screen only when it is that province.
                            int provCount=mData.get(i).getCount();
                            if (selResult.get(position).getCity_id() == mCityBean.getCity_id()) {
                                // While the nationwide entry is picked, total was set to 0 when it
                                // was chosen, so only the flag is cleared.
                                if (chooseAll) {
                                    chooseAll = false;
                                } else {
                                    total=total-1;
                                }
                                provCount=  provCount-1;
                                mData.get(i).setCount(provCount);
                                if (i == provincePos) {
                                    count = provCount;
                                }
                                mCityBean.setChecked(false);
                            }
                        }
                    }
                }
                // The strip and the province list are reset from the updated data; the city list
                // only needs a redraw because its rows are the objects just unchecked in mData.
                selResult.remove(selResult.get(position));
                mCityResultAdapter.setNewData(selResult);
                mChooseProvinceAdapter.setNewData(mData);
                mChooseCityAdapter.notifyDataSetChanged();
                if (selResult.size()==0){
                    mRlResult.setVisibility(View.GONE);
                }else {
                    mRlResult.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置展示方式
     */
    private void setCity() {
        // With earlier picks, the strip comes from the intent and the province data from
        // preferences, so checked flags and counts carry over; otherwise fresh data is fetched.
        if (total>0) {
            //获取已选择的数值 （显示在调式结果的RecyclerView中）
            selResult= (List<CityListBean.DataBean.ListBean.CityBean>) mIntent.getSerializableExtra("sel_result");
            mRlResult.setVisibility(View.VISIBLE);
            if (mCityResultAdapter != null) {
                mCityResultAdapter.setNewData(selResult);
            }
            //获取本地数据，看是否存在，存在则直接显示本地数据
            String data = (String) SPUtils.get(mContext, "sel_city", "");
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds ListBean objects
            // instead of generic maps.
            Type listType = new TypeToken<List<CityListBean.DataBean.ListBean>>() {
            }.getType();//获得要转化为的集合类型
            mSel_city = gson.fromJson(data, listType);//把json格式的字符串转为ArrayList<数据的实体类>
            // A null or empty parse result falls back to the network load.
            if (mSel_city !=null&& mSel_city.size()>0) {
                mData=mSel_city;
                // The first province is shown, which matches provincePos 0 and the adapter's click
                // position 0.
                city = mSel_city.get(0).getCity();
                mChooseCityAdapter.setNewData(city);
                mChooseProvinceAdapter.setNewData(mSel_city);
            }else {
                //否则直接请求网络数据
                initData();
            }
        }else {
            //否则直接请求网络数据
            initData();
        }
    }

    @Override
    public void onConsumerCreate() {

    }

    private void initCityRv() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager
                (mContext, LinearLayoutManager.VERTICAL, false);
        mChooseCityAdapter = new ChooseCityAdapter(mContext, mRvCity);
        mChooseCityAdapter.openLoadAnimation();
        mRvCity.addItemDecoration
                (Divider.builder().color(getResources().getColor(R.color.color_eeeeee)).height(DisplayUtil.dip2px(0.5f)).width(DisplayUtil.dip2px(0)).build());
        mRvCity.setLayoutManager(mLinearLayoutManager);
        mRvCity.setAdapter(mChooseCityAdapter);
        //适配器的点击事件
        mChooseCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //如果是全国
                if (TextUtils.equals("全国", city.get(position).getCity_name())) {
                    // Unchecking nationwide clears the flag, its province count and its strip
                    // entry; total needs no change because it stayed 0 while nationwide was
                    // picked.
                    if (city.get(position).isChecked()) {
                        chooseAll = false;
                        city.get(position).setChecked(false);
                        mData.get(provincePos).setCount(0);
                        // Matched by id: picks restored from the intent are copies of the rows.
                        for (int i = 0; i < selResult.size(); i++) {
                            if (city.get(position).getCity_id() == selResult.get(i).getCity_id()) {
                                selResult.remove(selResult.get(i));
                            }
                        }
                        mCityResultAdapter.setNewData(selResult);
                    } else {
                        // Picking nationwide wipes every other pick: all flags and counts are
                        // cleared, total goes to 0, and the strip holds only this entry, so it
                        // never counts against the limit.
                        total = 0;
                        for (int i = 0; i < mData.size(); i++) {
                            for (int j = 0; j < mData.get(i).getCity().size(); j++) {
                                mData.get(i).getCity().get(j).setChecked(false);
                            }
                            mData.get(i).setCount(0);
                        }
                        chooseAll = true;
                        selResult = new ArrayList<>();
                        city.get(position).setChecked(true);
                        mData.get(provincePos).setCount(1);
                        selResult.add(city.get(position));
                        mCityResultAdapter.setNewData(selResult);

                    }
                    mChooseCityAdapter.notifyDataSetChanged();
                    mChooseProvinceAdapter.notifyDataSetChanged();
                } else {
                    //如果全国按钮已经被选中
                    if (mData.get(0).getCity().get(0).isChecked()) {
                        total = 0;
                        chooseAll = false;
                        mData.get(0).getCity().get(0).setChecked(false);
                        mData.get(0).setCount(0);
                        selResult = new ArrayList<CityListBean.DataBean.ListBean.CityBean>();
                        mCityResultAdapter.setNewData(selResult);
                        mRlResult.setVisibility(View.GONE);
                    }

                    // A province row stands for the whole province. While it is checked, its
                    // prov_id is set to its own id (the province id), and it goes back to 0 when
                    // unchecked; the strip handler and confirm use this to tell it from a city.
                    if (position == 0 && hasProvinceRow()) {//如果是"*省"
                        if (city.get(position).isChecked()) {
                            city.get(position).setChecked(false);
                            city.get(position).setProv_id(0);
                            count = count - 1;
                            total = total - 1;
                            if (selResult != null) {
                                // Matched by id: picks restored from the intent are copies of the rows.
                                for (int i = 0; i < selResult.size(); i++) {
                                    if (city.get(position).getCity_id() == selResult.get(i).getCity_id()) {
                                        selResult.remove(selResult.get(i));
                                    }
                                }
                                mCityResultAdapter.setNewData(selResult);
                                if (selResult.size() == 0) {
                                    mRlResult.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Checked cities are cleared before the limit check. Each one lowers
                            // total, so the limit stops the tap only when none of them was checked.
                            for (int i = 1; i < city.size(); i++) {
                                if (city.get(i).isChecked()) {
                                    count = count - 1;
                                    total = total - 1;
                                    for (int j = 0; j < selResult.size(); j++) {
                                        if (city.get(i).getCity_id() == selResult.get(j).getCity_id()) {
                                            selResult.remove(selResult.get(j));
                                        }
                                    }
                                }
                                city.get(i).setChecked(false);
                            }
                            // Example: with total at 5 and two cities of this province checked,
                            // clearing them brings total to 3, so the row is added and total
                            // becomes 4.
                            if (total >= 5) {
                                ToastUtil.showNorToast("最多选5个");
                                return;
                            }
                            city.get(position).setChecked(true);
                            city.get(position).setProv_id(city.get(0).getCity_id());
                            count = count + 1;
                            total = total + 1;
                            if (selResult != null) {
                                selResult.add(city.get(position));
                                mCityResultAdapter.setNewData(selResult);
                                mRlResult.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {//普通的城市点击事件
                        //如果*省被选中
                        if (hasProvinceRow() && city.get(0).isChecked()) {
                            city.get(0).setChecked(false);
                            city.get(position).setChecked(true);
                            if (selResult != null) {
                                for (int i = 0; i < selResult.size(); i++) {
                                    if (city.get(0).getCity_id() == selResult.get(i).getCity_id()) {
                                        selResult.remove(selResult.get(i));
                                    }
                                }
                                selResult.add(city.get(position));
                                mCityResultAdapter.setNewData(selResult);
                                mRlResult.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //如果当前点击item处于选中状态，第二次点击则取消选择
                            if (city.get(position).isChecked()) {
                                city.get(position).setChecked(false);
                                count = count - 1;
                                total = total - 1;
                                if (selResult != null) {
                                    for (int i = 0; i < selResult.size(); i++) {
                                        if (TextUtils.equals(city.get(position).getCity_name(), selResult.get(i).getCity_name())) {
                                            selResult.remove(selResult.get(i));
                                        }
                                    }
                                    mCityResultAdapter.setNewData(selResult);
                                    if (selResult.size() == 0) {
                                        mRlResult.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // The cap applies only when adding: with total at 5 the tap is
                                // refused and nothing changes.
                                if (total >= 5) {
                                    ToastUtil.showNorToast("最多选5个");
                                    return;
                                }
                                city.get(position).setChecked(true);
                                count = count + 1;
                                total = total + 1;
                                if (selResult != null) {
                                    selResult.add(city.get(position));
                                    mCityResultAdapter.setNewData(selResult);
                                    mRlResult.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    Log.e("onItemClick", "selResult: " + selResult.toString());
                    Log.e("onItemClick", "count: " + count + "个");
                    // Writing count back to the shown province lets the province list show its
                    // pick count and lets a later province tap reload it.
                    mData.get(provincePos).setCount(count);
                    mChooseCityAdapter.notifyDataSetChanged();
                    mChooseProvinceAdapter.notifyDataSetChanged();
                }
                // The strip is hidden whenever no picks remain, whatever branch ran above.
                if (selResult.size()==0){
                    mRlResult.setVisibility(View.GONE);
                }else {
                    mRlResult.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * True when row 0 of the shown list is the row initData inserts, named after the province plus
     * "省". It is false for the four municipalities and for the nationwide entry ("全国" differs from
     * "全国省"), so their row 0 is treated as a city.
     */
    private boolean hasProvinceRow() {
        return TextUtils.equals(mData.get(provincePos).getProv_name() + "省", city.get(0).getCity_name());
    }

    private void initProvinceRv() {
        LinearLayoutManager mLinearLayoutManager_ = new LinearLayoutManager
                (mContext, LinearLayoutManager.VERTICAL, false);
        mChooseProvinceAdapter = new ChooseProvinceAdapter(mContext);
        mChooseProvinceAdapter.openLoadAnimation();
        // The first province is highlighted before any tap, which matches provincePos starting at
        // 0.
        mChooseProvinceAdapter.setClickPos(0);
        mRvProvince.addItemDecoration
                (Divider.builder().color(getResources().getColor(R.color.color_eeeeee)).height(DisplayUtil.dip2px(0.5f)).width(DisplayUtil.dip2px(0)).build());
        mRvProvince.setLayoutManager(mLinearLayoutManager_);
        mRvProvince.setAdapter(mChooseProvinceAdapter);
        //适配器的点击事件
        mChooseProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching province reloads count from that province's stored count, so the city
                // tap handler goes on from where it stopped; total is global and is left alone.
                provincePos = position;
                count = mData.get(position).getCount();
                mChooseProvinceAdapter.setClickPos(position);
                mChooseProvinceAdapter.notifyDataSetChanged();
                mChooseCityAdapter.setProvincePos(position);
                mChooseCityAdapter.setNewData(mData.get(position).getCity());
                city = mData.get(position).getCity();
            }
        });
    }

    /**
     * 请求城市数据
     */
    private void initData() {
        // Fetches all provinces and cities and puts a nationwide province, holding one nationwide
        // city with id 0, in front. Every other province except the four municipalities gets a
        // leading row named after it, whose id is the province id.
        VolleyUtil.get(Config.GETCITYALL)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            CityListBean cityListBean = JsonUtils.jsonToBean(response, CityListBean.class);
                            if (cityListBean != null) {
                                mData = cityListBean.getData().getList();
                                if (mData != null && mData.size() > 0) {
                                    for (int i = 0; i < mData.size(); i++) {
                                        // At i == 0 the new province is inserted in front, so the
                                        // former first province moves to index 1. The loop bound
                                        // grows by one, so every original province is still
                                        // visited once in the else branch.
                                        if (i == 0) {
                                            CityListBean.DataBean.ListBean pro = new CityListBean.DataBean.ListBean();
                                            pro.setProv_name("全国");
                                            pro.setProv_id(0);
                                            CityListBean.DataBean.ListBean.CityBean cityBean = new CityListBean.DataBean.ListBean.CityBean();
                                            cityBean.setCity_name("全国");
                                            cityBean.setCity_id(0);
                                            List<CityListBean.DataBean.ListBean.CityBean> cityList = new ArrayList<>();
                                            cityList.add(0, cityBean);
                                            pro.setCity(cityList);
                                            mData.add(0, pro);
                                        } else {
                                            CityListBean.DataBean.ListBean pro = mData.get(i);
                                            CityListBean.DataBean.ListBean.CityBean cityBean = new CityListBean.DataBean.ListBean.CityBean();
                                            // The four municipalities get no province row. For
                                            // them row 0 is an ordinary city, and tap handling
                                            // treats it as one.
                                            switch (pro.getProv_name()) {
                                                case "北京"://4个直辖市的省
                                                case "上海":
                                                case "重庆":
                                                case "天津":
                                                    break;
                                                default://其他为普通 "*省"
                                                    cityBean.setCity_name(pro.getProv_name() + "省");
                                                    cityBean.setCity_id(pro.getProv_id());
                                                    List<CityListBean.DataBean.ListBean.CityBean> cityList = pro.getCity();
                                                    cityList.add(0, cityBean);
                                                    pro.setCity(cityList);
                                                    break;
                                            }
                                        }
                                    }
                                    // The nationwide province is shown first, which matches
                                    // provincePos 0.
                                    city = mData.get(0).getCity();
                                    mChooseCityAdapter.setNewData(city);
                                    mChooseProvinceAdapter.setNewData(mData);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors are logged and shown, and the lists stay empty.
                            e.printStackTrace();
                            ToastUtil.showNorToast("获取城市数据失败");
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.showNorToast("获取城市数据失败");

                    }
                })
                .build().start();
    }


    /**
     * ButterKnife binds this handler to the back, cancel and confirm views.
     */
    @OnClick({R.id.iv_back, R.id.bt_cancle, R.id.bt_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回键
            case R.id.bt_cancle://取消
                finish();
                break;
            case R.id.bt_confirm://确定
                if (chooseAll) {
                    city_arr=new ArrayList<>();
                    setResult(8,new Intent().putExtra("city_name", (Serializable) city_arr).putExtra("sel_result", (Serializable) selResult));
                }else {
                   // Without nationwide and with total 0 nothing is picked, so the user is told
                   // and the screen stays open.
                   if (total==0){
                       ToastUtil.showNorToast("请选择城市");
                       break;
                   }
                    sbProId = new StringBuilder();
                    sbCityId = new StringBuilder();
                    city_arr = new ArrayList<>();
                    // Each pick adds its name to city_arr and its id to one of two lists. Province
                    // rows (prov_id above 0) go to proId and the rest to cityId. Example: a
                    // province row with id 11 and cities 101 and 102 give proId "11,", trimmed
                    // below to "11", and cityId "101,102".
                    for (int i = 0; i < selResult.size(); i++) {
                        city_arr.add(selResult.get(i).getCity_name());
                        if (selResult.get(i).getProv_id()>0){
                            sbProId.append(selResult.get(i).getProv_id()).append(",");
                        }else {
                            sbCityId.append(selResult.get(i).getCity_id()).append(",");
                        }
                    }
                    // The trailing comma is dropped. When a builder is empty its field is left as
                    // it was, so it stays null if it was never set.
                    if (sbCityId.length()>0){
                        cityId = String.valueOf(sbCityId.deleteCharAt(sbCityId.length() - 1));
                    }
                    if (sbProId.length()>0){
                        proId = String.valueOf(sbProId.deleteCharAt(sbProId.length() - 1));
                    }
                    setResult(8,new Intent().putExtra("city_name", (Serializable) city_arr).putExtra("proId",proId).putExtra("cityId",cityId).putExtra("sel_result", (Serializable) selResult));
                }
                //把数据转为json格式
                Gson gson = new Gson();
                // mData, with its checked flags and counts, is saved so that a later visit with a
                // pick count above 0 restores the same state in setCity.
                String data = gson.toJson(mData);
                //把数据放到sp中
                SPUtils.put(mContext, "sel_city", data);
                finish();
                break;
        }
    }

}
