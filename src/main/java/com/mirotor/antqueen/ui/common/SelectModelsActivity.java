/*
 * Shows a three-level car picker (brand, series, model) and returns the choice to the caller
 * through setResult(1, ...) and finish. onCreate binds the views, shows a progress dialog and
 * attaches a floating letter hint for the side bar. When the caller passes a select_model_type
 * other than 4, it also adds header rows to the three lists; it then calls httpDate to load and
 * sort the brands. A brand tap calls TwoLevelMenu, whose response refills SeriesList and slides
 * brand_list_1 in through setSeriesList; a series tap calls ThreeLevelMenu, whose response refills
 * ModelTypeList and slides brand_list_2 in through setModelTypeList. The fields selectModelType,
 * brand_name, cheBrandModel and seriesListMedel are shared across these callbacks and decide what
 * goes into the result Intent.
 */
package com.mirotor.antqueen.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.SeriesListMedel;
import com.mirotor.antqueen.model.httpdata.CheBrandModel;
import com.mirotor.antqueen.ui.adapter.ModelTypeListAdapter;
import com.mirotor.antqueen.ui.adapter.SelectModelAdapter;
import com.mirotor.antqueen.ui.adapter.SeriesListAdapter;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.antqueen.view.CharacterParser;
import com.mirotor.antqueen.view.SelectPinyinComparator;
import com.mirotor.antqueen.view.SideBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车系页面
 */
public class SelectModelsActivity extends Activity {

    @BindView(R.id.brand_list)
    ListView brand_list;

    @BindView(R.id.view_first_bg)
    View viewFirstBg;

    @BindView(R.id.brand_list_1)
    ListView brand_list_1;

    @BindView(R.id.view_second_bg)
    View viewSecondBg;

    @BindView(R.id.brand_list_2)
    ListView brand_list_2;

    @BindView(R.id.brand_sideBar)
    SideBar brand_sideBar;

    @BindView(R.id.back_linear)
    LinearLayout back_linear;
    /**
     * Shown in onCreate before the brand request. It is dismissed when that request succeeds or
     * fails, or in onDestroy.
     */
    ProgressDialog progressDialog;

    /**
     * Added to the WindowManager in onCreate, handed to the side bar, and removed in onDestroy.
     */
    TextView mDialogText;//这是给实现右侧查询的tv，不用理会

    /**
     * Brands shown in brand_list, filled by the brand response and sorted with
     * SelectPinyinComparator before being bound to the adapter and the side bar.
     */
    private List<CheBrandModel> DateList;

    /**
     * Holds the SeriesListAdapter of brand_list_1. It is created on the first series response and
     * only notified afterwards.
     */
    BaseAdapter adapter;//品牌的一级菜单适配

    /**
     * Holds the ModelTypeListAdapter of brand_list_2. It is created on the first model response
     * and only notified afterwards.
     */
    BaseAdapter adapter2;//品牌的二级菜单适配

    /**
     * Hot brands from the optional hot_list array; PutDatehead is the only method that reads them.
     */
    List<CheBrandModel> hot_list = new ArrayList<CheBrandModel>();

    /**
     * Backing list of the series adapter; each series response clears and refills it in place, so
     * the adapter created once keeps seeing current data.
     */
    private List<SeriesListMedel> SeriesList = new ArrayList<SeriesListMedel>();

    /**
     * Backing list of the model adapter, refilled in place by each model response for the same
     * reason as SeriesList.
     */
    private List<ModelType.ModelListBean> ModelTypeList = new ArrayList<>();

    /**
     * Set by each brand-list tap and put into the result Bundle when a model row is tapped.
     */
    CheBrandModel cheBrandModel = new CheBrandModel();//品牌的实体

    /**
     * Starts as an empty model rather than null, and is not replaced when the series header row is
     * tapped.
     */
    SeriesListMedel seriesListMedel = new SeriesListMedel();//车系的实体

    private CharacterParser characterParser;

    /**
     * Kept so onDestroy can remove the hint view that onCreate added.
     */
    private WindowManager mWindowManager;

    /**
     * 选择车系的状态,4为默认状态,1为全部品牌,2为不限车系
     */
    int selectModelType = 4;//默认状态下的值为4,由传递过来的值覆盖

    /**
     * Bound to the back control by the view binder; it leaves without calling setResult, so the
     * caller gets the default canceled result.
     */
    @OnClick(R.id.back_linear)
    void back_linear(View view) {//页面返回
        onBackPressed();
    }

    /**
     * The Umeng page resume here pairs with the pause reported in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above is accepted only before content is set, so the order of these
        // two calls matters.
        setContentView(R.layout.activity_select_models);

        PushAgent.getInstance(getApplicationContext()).onAppStart();//友盟统计日活跃

        // Binding must come before any use of brand_list, brand_sideBar or the other bound views
        // below, which are null until then.
        ButterKnife.bind(this);//Butter Knife注册
        progressDialog = new ProgressDialog(SelectModelsActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Called after show so the custom loading layout replaces the content the dialog builds
        // when it is first shown.
        progressDialog.setContentView(R.layout.layout_my_progress);//这是progressDialog的加载动画

        //这几个是给侧边拉字母的时候出现文字
        mDialogText = (TextView) LayoutInflater.from(this).inflate(R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Not focusable and not touchable, so the letter hint floats over the lists without taking
        // input; it starts INVISIBLE until the side bar shows it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);//侧边字母提示的窗口参数
        // Lives in its own window rather than the layout, which is why onDestroy must remove it
        // explicitly.
        mWindowManager.addView(mDialogText, lp);
        brand_sideBar.setTextView(mDialogText);//这几个是给侧边拉字母的时候出现文字

        DateList = new ArrayList<CheBrandModel>();//这是保存品牌列表的数据

        //选择车系的状态,4为默认状态,1为全部品牌,2为不限车系
        selectModelType = getIntent().getIntExtra("select_model_type", 4);//获得传递过来的选择状态,默认为4
        // Each header shifts its list's positions by one, so position 0 in the click handlers
        // means the header row whenever selectModelType is not 4.
        if (selectModelType != 4) {//非默认状态时添加头部
            //添加全部品牌,不限车系,不限型号的那个头部
            brand_list.addHeaderView(setListHeader(0));
            brand_list_1.addHeaderView(setListHeader(1));
            brand_list_2.addHeaderView(setListHeader(2));
        }

        // Starts the brand request; the dialog shown above stays up until the request answers.
        httpDate();
    }

    //从网络获取品牌列表
    private void httpDate() {
        // Posts with no parameters. The success body is expected to hold status, an optional
        // hot_list array and a brand_list array, and JsonToBean turns each element into a
        // CheBrandModel.
        HttpUtil.post(Config.Search_e_models, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Dismissed before parsing, so the dialog closes even when the body then fails to
                // parse.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                JSONObject json;
                try {
                    json = new JSONObject(new String(bytes));
                    if (json.has("status")) {
                        if (json.getString("status").equals("1")) {
                            System.out.println("status:" + new String(bytes));
                            //获取热门品牌还有全部品牌然后有解析成列表，添加到适配器里面
                            if (json.toString().indexOf("hot_list") != -1) {
                                JSONArray jsonArray = new JSONArray(json.getString("hot_list"));
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    CheBrandModel cheBrandModel = JsonToBean.jsonToBean(jsonArray.getString(j), CheBrandModel.class);
                                    hot_list.add(cheBrandModel);
                                }
                            }

                            // getString throws JSONException when brand_list is absent, which
                            // jumps to the catch and skips PutData.
                            JSONArray jsonArraylist = new JSONArray(json.getString("brand_list"));
                            // With an empty array the adapter and side bar are set here, and
                            // PutData below sets them again on the same empty DateList.
                            if (jsonArraylist.length() == 0) {
                                //品牌列表为空时直接设置空的适配器
                                brand_list.setAdapter(new SelectModelAdapter(SelectModelsActivity.this, DateList));
                                brand_sideBar.setListViewSelect(brand_list, SelectModelsActivity.this, DateList);
                            } else {
                                for (int j = 0; j < jsonArraylist.length(); j++) {
                                    CheBrandModel cheBrandModel = JsonToBean.jsonToBean(jsonArraylist.getString(j), CheBrandModel.class);
                                    DateList.add(cheBrandModel);
                                }
                                // Sorted before PutData hands DateList to the adapter and the side
                                // bar.
                                Collections.sort(DateList, new SelectPinyinComparator());
                            }
                        }
                        // Runs whenever a status key exists, even when it is not "1", so
                        // brand_list always gets an adapter in that case, possibly over an empty
                        // list.
                        PutData();
                    }
                } catch (JSONException e) {
                    // Any parse error ends here: PutData is not reached, and a toast reports the
                    // failure.
                    e.printStackTrace();
                    Toast.makeText(SelectModelsActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On failure only the dialog is closed; brand_list gets no adapter, so it shows no
                // rows.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing here is dismissed so it does not outlive the activity's window.
        if (progressDialog != null) {//关闭弹出框
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Pairs with the addView in onCreate; the hint lives in its own window, so destroying the
        // activity does not remove it.
        mWindowManager.removeView(mDialogText);//移除侧边字母提示
    }

    //填充数据
    private void PutData() {
        PutDateListView();
    }

    //把热门品牌写到里面
    private void PutDatehead() {
        // Builds a header of hot-brand tiles, each with a name and a loaded image, and each
        // opening its brand's series like a list tap. Adding it with addHeaderView shifts
        // brand_list positions by one more row.
        View view = LayoutInflater.from(this).inflate(R.layout.header_select_linearlayout, null);
        LinearLayout item_header_select_linearlayout1 = (LinearLayout) view.findViewById(R.id.item_header_select_linearlayout1);
        LinearLayout item_header_select_linearlayout2 = (LinearLayout) view.findViewById(R.id.item_header_select_linearlayout2);

        for (int i = 0; i < hot_list.size(); i++) {
            View child = LayoutInflater.from(this).inflate(R.layout.child_header_select_linearlayout, null);
            ImageView image = (ImageView) child.findViewById(R.id.image);
            TextView text = (TextView) child.findViewById(R.id.text);
            final CheBrandModel cheBrandModel = hot_list.get(i);
            text.setText(cheBrandModel.getBrand_name());
            //下載圖片的封包
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)//設置記憶體緩存
                    .cacheOnDisc(true)//設置本地緩存
                    .build();
            //開啟下載
            ImageLoader.getInstance().displayImage(cheBrandModel.getImage(), image, options, null);
            //点击就进入进入车系
            child.setOnClickListener((v)->{
                // The request is asynchronous, so brand_id and brand_name are set before its
                // response is handled, and setModelTypeList later reads this brand_name.
                TwoLevelMenu(cheBrandModel.getBrand_id());
                brand_id = cheBrandModel.getBrand_id();
                brand_name = cheBrandModel.getBrand_name();
            });
            // Example: with six hot brands, indices 0 to 3 go into the first row and indices 4 and
            // 5 into the second.
            if (i < 4) {
                item_header_select_linearlayout1.addView(child);
            } else {
                item_header_select_linearlayout2.addView(child);
            }
        }
        brand_list.addHeaderView(view);
    }

    //填充品牌的显示列表的点击事件
    private void PutDateListView() {
        brand_list.setAdapter(new SelectModelAdapter(this, DateList));
        brand_sideBar.setListViewSelect(brand_list, this, DateList);//侧边点击能对象滑动到具体的listview的那一行
        brand_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position counts header rows, because getItem goes through the list's
                // header-aware adapter.
                cheBrandModel = (CheBrandModel) parent.getAdapter().getItem(position);//拿到品牌
                //选择车系的状态,4为默认状态,1为全部品牌,2为不限车系
                if (selectModelType != 4 && position == 0) {//有头部时点击了第一项
                    selectModelType = 1;
                }
                if (selectModelType != 1) {//不是选择全部品牌的时候,进去二级菜单
                    TwoLevelMenu(cheBrandModel.getBrand_id());
                    brand_id = cheBrandModel.getBrand_id();
                    brand_name = cheBrandModel.getBrand_name();
                }
                if (selectModelType == 1) {//这是全部品牌,把标志返回就好了
                    Intent intent = new Intent();
                    intent.putExtra("brand_name", "全部品牌");
                    // Every result this activity sets uses code 1; the extras tell the paths
                    // apart.
                    setResult(1, intent);
                    finish();

                }

            }
        });

        //监听changlistview的滑动状态,隐藏二三级列表
        brand_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // GONE is set only when the exit animation ends, so state changes before then each
                // start a new exit from x = 0.
                if (brand_list_1.getVisibility() != View.GONE) {
                    float curTranslationX = brand_list_1.getTranslationX();//获得view当前的X坐标
                    setTranslationAnimation(brand_list_1, curTranslationX, false);
                    //隐藏填充背景
                    viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 1f, 0, false));
                }
                if (brand_list_2.getVisibility() != View.GONE) {
                    brand_list_2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Written by every brand tap; brand_name is read by both the series-level and model-level
     * result paths.
     */
    String brand_id;
    String brand_name;

    //获取2级列表数据也就是车系

    /**
     * 获取车品牌的二级列表数据
     *
     * @param brand_id 品牌id
     */
    private void TwoLevelMenu(String brand_id) {
        // Posts brand_id. A status "1" body must carry series_list, whose elements replace
        // SeriesList before setSeriesList shows the panel. Any other status, or none, shows the
        // msg field, and getString throws into the catch when msg is absent.
        RequestParams params = new RequestParams();
        params.put("brand_id", brand_id);
        HttpUtil.post(Config.Search_TwoLevel, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.has("status")) {
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("series_list");
                            // Cleared in place, not replaced, because the adapter created on the
                            // first load holds this same list.
                            SeriesList.clear();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                SeriesListMedel seriesListMedel = JsonToBean.jsonToBean(jsonArray.getString(j), SeriesListMedel.class);
                                SeriesList.add(seriesListMedel);
                            }

                            setSeriesList();

                        } else {
                            Toast.makeText(SelectModelsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SelectModelsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                // A failed request only shows a toast; the panel and its data stay as they were.
                Toast.makeText(SelectModelsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //传车系(二级菜单列表)数据填充
    private void setSeriesList() {

        // Example: at translationX 0, or 240dp after a slide-out, the value is below the screen
        // width on a typical phone, so the panel slides from 240dp to 0.
        float curTranslationX = brand_list_1.getTranslationX();//获得view当前的X坐标
        Logger.d(curTranslationX);
        setTranslationAnimation(brand_list_1, curTranslationX, true);
        //显示背景
        viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 0, 1.0f, true));
        //第一层背景与点击关闭
        viewFirstBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float curTranslationX = brand_list_1.getTranslationX();//获得view当前的X坐标
                setTranslationAnimation(brand_list_1, curTranslationX, false);
                viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 1.0f, 0, false));
                viewFirstBg.setOnTouchListener(null);
                return true;
            }
        });

        // After the first load the adapter is only notified, because SeriesList was refilled in
        // place.
        if (brand_list_1.getAdapter() != null) {//已有适配器时
            adapter.notifyDataSetChanged();
        } else {
            adapter = new SeriesListAdapter(this, SeriesList);
            brand_list_1.setAdapter(adapter);
        }

        brand_list_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //选择车系的状态,4为默认状态,1为全部品牌,2为不限车系
                //有头部时点击第一项,表示是不限车系
                if (selectModelType != 4 && position == 0) {
                    selectModelType = 2;
                } else {//正常状态下
                    seriesListMedel = (SeriesListMedel) parent.getAdapter().getItem(position);
                }

                if (selectModelType == 2) {//不限车系,返回值1
                    Intent intent = new Intent();
                    intent.putExtra("brand_name", brand_name);
                    if (seriesListMedel != null) {
                        // removeStart drops the brand name only when the series name begins with
                        // it, e.g. brand "Ab" and series "AbCd" give "Cd"; otherwise the name is
                        // kept whole.
                        String series_name = StringUtils.removeStart(seriesListMedel.getSeries_name(),
                                brand_name);
                        intent.putExtra("vehicle", series_name);
                    }
                    setResult(1, intent);
                    finish();

                } else {//进入三级菜单
                    // The series name passed here becomes the names extra of the final result.
                    ThreeLevelMenu(seriesListMedel.getSeries_id(), seriesListMedel.getSeries_name());

                }
            }
        });
        //监听changlistview的滑动状态
        brand_list_1.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (brand_list_2.getVisibility() != View.GONE) {
                    brand_list_2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 获取车品牌的三级列表数据
     *
     * @param series_id 车系id
     * @param name      车系名称
     */
    private void ThreeLevelMenu(String series_id, String name) {

        // Posts series_id; a status "1" body is parsed whole with Gson into ModelType, and its
        // model_list replaces ModelTypeList.
        RequestParams params = new RequestParams();
        params.put("series_id", series_id);
        HttpUtil.post(Config.Search_ThreeLevel, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(new String(bytes));
                    System.out.println("resutl:" + new String(bytes));
                    if (jsonObject.has("status")) {
                        if (jsonObject.getString("status").equals("1")) {
                            // Cleared in place so the adapter created once keeps seeing the
                            // current models.
                            ModelTypeList.clear();
                            Gson gson = new Gson();
                            ModelType modelType = gson.fromJson(new String(bytes), ModelType.class);
                            ModelTypeList.addAll(modelType.getModel_list());

                            // Passes the series name captured when this request was made, not a
                            // field read later.
                            setModelTypeList(name);

                        } else {
                            Toast.makeText(SelectModelsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SelectModelsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                Toast.makeText(SelectModelsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //填充型号(第三列表)数据
    private void setModelTypeList(String names) {

        // Opening takes four steps: the model list slides in, the second backdrop fades in, the
        // first backdrop fades to GONE, and the series list shifts 60dp left.
        float curTranslationX = brand_list_2.getTranslationX();//获得view当前的X坐标
        Logger.d(curTranslationX);
        //brand_list_2进入动画
        setTranslationAnimation(brand_list_2, curTranslationX, true);
        //显示第二层背景
        viewSecondBg.setAnimation(setBackgroundAnimation(viewSecondBg, 0, 1.0f, true));
        // Only viewSecondBg stays visible while the models are open; the touch handler below fades
        // viewFirstBg back in.
        viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 0.7f, 0, false));
        setTwoLevelMove(true);//二级菜单移动动画
        //第二层背景与点击关闭
        viewSecondBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float curTranslationX = brand_list_2.getTranslationX();//获得view当前的X坐标
                setTranslationAnimation(brand_list_2, curTranslationX, false);
                //第二层背景退出动画
                viewSecondBg.setAnimation(setBackgroundAnimation(viewSecondBg, 1.0f, 0, false));
                setTwoLevelMove(false);//二级菜单移动动画
                viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 0, 1.0f, true));
                viewSecondBg.setOnTouchListener(null);
                return true;
            }
        });

        // After the first load the adapter is only notified, because ModelTypeList was refilled in
        // place.
        if (brand_list_2.getAdapter() != null) {//已有适配器时
            adapter2.notifyDataSetChanged();
        } else {
            adapter2 = new ModelTypeListAdapter(this, ModelTypeList);
            brand_list_2.setAdapter(adapter2);
        }

        brand_list_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                // Example: with 4 the bundle carries the tapped ModelListBean plus brand and
                // series data; with any other value ModelType is left out, so every row, header
                // included, returns only brand and series data.
                if (selectModelType == 4) {//选择车型的正常操作状态
                    ModelType.ModelListBean modelType = (ModelType.ModelListBean) parent.getAdapter().getItem(position);
                    mBundle.putSerializable("ModelType", modelType);
                }
                mBundle.putSerializable("cheBrandModel", cheBrandModel);
                mBundle.putString("brand_name", brand_name);
                mBundle.putString("names", names);
                mBundle.putSerializable("seriesListMedel", seriesListMedel);
                Logger.d(brand_name + "    " + names);
                intent.putExtras(mBundle);
                setResult(1, intent);
                finish();
            }
        });

    }


    //列表移动动画

    /**
     * listview移动动画
     *
     * @param view         要移动的view
     * @param currLocation 当前的X坐标
     * @param isIn         true为进入动画
     */
    private void setTranslationAnimation(final View view, float currLocation, final boolean isIn) {
        // Entering goes from 240dp to 0 when the current x is below the screen width, and
        // otherwise from 0 to -240dp. Exiting always goes from 0 to 240dp and then sets GONE.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        float screenWidth = UIUtil.getScreenWidth(SelectModelsActivity.this);//获取屏幕宽度
        float moveToLocation;
        float moveFromLocation;
        if (isIn) {//进入
            if (currLocation < screenWidth) {
                moveFromLocation = UIUtil.dip2px(SelectModelsActivity.this, 240);
                moveToLocation = 0;
            } else {
                moveFromLocation = 0;
                moveToLocation = -UIUtil.dip2px(SelectModelsActivity.this, 240);//向左移动
            }
        } else {
            moveFromLocation = 0;
            moveToLocation = UIUtil.dip2px(SelectModelsActivity.this, 240);
        }

        ObjectAnimator moveInAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                moveFromLocation, moveToLocation);//平移动画
        // Same 500ms as setTwoLevelMove, so the series shift and the model slide-in finish
        // together.
        moveInAnim.setDuration(500);//设置动画时间
        moveInAnim.addListener(new AnimatorListenerAdapter() {//动画监听事件
            @Override
            public void onAnimationEnd(Animator animation) {//动画结束时
                super.onAnimationEnd(animation);
                // GONE at the end means the panel that has slid out no longer takes touches or
                // layout space.
                if (!isIn) {//逆向动画，移动到头后。Gone
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {//动画开始时
                super.onAnimationStart(animation);
                // Made VISIBLE at the start so the panel can be seen while it slides in.
                if (isIn) {//进入动画，开始前设置VISIBLE
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        moveInAnim.start();//开始动画
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    /**
     * 背景透明度动画
     *
     * @param view          要执行动画的view
     * @param moveFromAlpha 开始的透明度
     * @param moveToAlpha   要到达的透明度
     * @param isIn          true为进入动画
     */
    private AlphaAnimation setBackgroundAnimation(final View view, float moveFromAlpha, float moveToAlpha, final boolean isIn) {
        // Returned rather than started; each caller attaches it with setAnimation. Its 300ms is
        // shorter than the 500ms slides.
        AlphaAnimation animation = new AlphaAnimation(moveFromAlpha, moveToAlpha);//透明度动画
        animation.setDuration(300);//设置动画时间
        animation.setAnimationListener(new Animation.AnimationListener() {//动画监听事件
            @Override
            public void onAnimationStart(Animation animation) {//开始时
                if (isIn) {//进入动画，开始前设置VISIBLE
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {//结束时
                if (!isIn) {//逆向动画，移动到头后，gone
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    /**
     * 设置二级菜单列表的移动动画
     *
     * @param isMoveToRight true时向左移动60dp,false时回到原位
     */
    private void setTwoLevelMove(boolean isMoveToRight) {
        // Starts from the current x, so a close during the open animation continues from where the
        // list is. true targets -60dp and false returns to 0.
        float currLocation = brand_list_1.getTranslationX();
        float moveToLocation;
        if (isMoveToRight) {
            moveToLocation = -UIUtil.dip2px(SelectModelsActivity.this, 60);
        } else {
            moveToLocation = 0;
        }
        Logger.d(moveToLocation);

        ObjectAnimator TwoLevelMoveAnim = ObjectAnimator.ofFloat(brand_list_1, View.TRANSLATION_X,
                currLocation, moveToLocation);
        TwoLevelMoveAnim.setDuration(500);
        TwoLevelMoveAnim.start();
    }

    // 设置三个头部的内容
    // :0为全部品牌,1为不限车系,2为不限型号
    private View setListHeader(int type) {
        // Reuses the row layout with its pinyin catalog hidden; a type outside 0 to 2 leaves the
        // title as inflated.
        View list_header = LayoutInflater.from(this).inflate(R.layout.item, null);

        TextView catalog = ((TextView) list_header.findViewById(R.id.catalog));//隐藏选中的拼音
        catalog.setVisibility(View.GONE);
        TextView title = (TextView) list_header.findViewById(R.id.title);
        switch (type) {
            case 0://0为全部品牌,
                title.setText("全部品牌");
                break;
            case 1://1为不限车系
                title.setText("不限车系");
                break;
            case 2://2为不限型号
                title.setText("不限型号");
                break;
        }
        return list_header;
    }
}
