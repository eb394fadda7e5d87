/*
 * Shows a comparison grid of vehicle models: a left column of parameter groups and names, a header
 * row of models with a choose button, and one value column per model in which values that differ
 * between models are highlighted. onCreate binds the views, wires scroll syncing and button
 * listeners in init, and posts a request. Its success callback flattens the response into the
 * shared lists title_name, canshu_name and canshu_value_right, marks differing cells and creates
 * the adapters over those lists. The all and differences buttons rebuild the lists in place from
 * getList or getDiffList and notify the adapters, and isShow collapses or expands one group in
 * every column at once. Choosing a model posts a second request, then either runs a named function
 * and finishes or opens CarModelDetailsActivity2.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.adapter.BaseHeaderAdapter;
import com.mirotor.antqueen.ui.record.adapter.CarLeftAdapter;
import com.mirotor.antqueen.ui.record.adapter.CarRightAdapter;
import com.mirotor.antqueen.ui.record.bean.CarModelListBean;
import com.mirotor.antqueen.ui.record.bean.CarRightListBean;
import com.mirotor.antqueen.ui.record.bean.EventBusBean;
import com.mirotor.antqueen.ui.record.bean.IsShowBean;
import com.mirotor.antqueen.ui.record.bean.PinnedHeaderEntity;
import com.mirotor.antqueen.ui.record.bean.ShowHiddenRightBean;
import com.mirotor.antqueen.ui.record.view.NestedObserverScrollView;
import com.mirotor.antqueen.ui.record.view.NoConflictRecyclerView;
import com.mirotor.antqueen.util.DensityUtil;
import com.mirotor.antqueen.view.SyncHorizontalScrollView;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.activity.carmodel.CarModelDetailsActivity2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapters below are inner classes so they can call chooseCarModel, close loadingDialog and
 * assign the activity's adapter fields.
 */
public class CarModelDetailActivity extends AppCompatActivity {

    private BaseHeaderAdapter mAdapter;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;
    /**
     * Holds only the cell adapter created most recently by
     * CarModelConTrastRightAdpter.onBindViewHolder, so notifying it refreshes one group's cells of
     * one model. It stays null until the first value row is bound.
     */
    private CarModelConTrastRightItemAdpter CarModelConTrastRightItemAdpter;
    /**
     * Holds only the row adapter created by the latest CarModelConTrastAdpter bind, that is, the
     * one for a single model column.
     */
    private CarModelConTrastRightAdpter carModelConTrastRightAdpter;
    String TAG = "CarModelDetailActivity";
    /**
     * Model names in processing order, one per model handled by a build pass, and rebuilt by every
     * pass.
     */
    List<String> model_name = new ArrayList<>();
    /**
     * Group titles, read only from the first model. They label the sticky title text and the
     * header group views, and a group's index here is its index in the other lists.
     */
    List<String> title_name = new ArrayList<>();
    PowerfulStickyDecoration decoration;
    /**
     * Receives one entry per group for every model in turn. Indexes below the group count
     * therefore address the first model's entries, which is what isShow reads.
     */
    List<IsShowBean> canshu_name = new ArrayList<>();
    List<List<String>> canshu_value = new ArrayList<>();
    /**
     * The outer index is the model and the inner index is the group. Each ShowHiddenRightBean
     * holds that group's value cells for that model plus a visibility flag.
     */
    List<List<ShowHiddenRightBean>> canshu_value_right = new ArrayList<>();
    /**
     * Replaced with a new list at the start of each model, so each model's entry in
     * canshu_value_right is a distinct list.
     */
    List<ShowHiddenRightBean> canshu_values = new ArrayList<>();
    List<PinnedHeaderEntity<List<String>>> data = new ArrayList<>();
    /**
     * False while the full list is shown and true while only differences are shown. Each button
     * acts only when tapping it would change this state.
     */
    private boolean diff_all = false;
    private String token;
    @BindView(R.id.left_container_listview)
    NoConflictRecyclerView left_container_listview;
    @BindView(R.id.content_horsv)
    SyncHorizontalScrollView content_horsv;
    @BindView(R.id.title_horsv)
    SyncHorizontalScrollView title_horsv;
    @BindView(R.id.scroll_right)
    NestedObserverScrollView scroll_right;
    @BindView(R.id.tv_all_allocation)
    TextView tv_all_allocation;
    @BindView(R.id.tv_differences_allocation)
    TextView tv_differences_allocation;
    @BindView(R.id.title_img_left)
    ImageView title_img_left;
    @BindView(R.id.right_top_container)
    RecyclerView right_top_container;
    @BindView(R.id.right_container_listview)
    NoConflictRecyclerView right_container_listview;
    @BindView(R.id.ly_more)
    LinearLayout ly_more;
    @BindView(R.id.tv_more_text)
    TextView tv_more_text;
    @BindView(R.id.right_container)
    LinearLayout right_container;
    @BindView(R.id.top_view)
    LinearLayout top_view;
    @BindView(R.id.car_scrollview)
    NestedObserverScrollView car_scrollview;
    @BindView(R.id.tv_canshu_top)
    TextView tv_canshu_top;
    @BindView(R.id.ly_left_title)
    LinearLayout ly_left_title;
    private boolean is_left_scroll = false;
    private boolean is_right_scroll = false;
    CarModelConTrastAdpter carModelConTrastAdpter;
    private CarRightAdapter carRightAdapter;
    CarModelListBean carModelListBean;
    CarLeftAdapter myLeftAdapter;
    CarTopAdatper carTopAdatper;
    /**
     * The launch position from the intent, defaulting to 0. It is sent back in the event posted
     * after a model is chosen.
     */
    private int positions;
    private String model_id;
    /**
     * The response data shared with CarTopAdatper. chooseCarModel edits its isSelect flags and
     * then redraws the header.
     */
    CarModelListBean.DataBean top_list;
    /**
     * An optional intent extra. When present, choosing a model invokes the function registered
     * under this name and closes the screen instead of opening the details screen.
     */
    private String methodName;
    LoadingDialog loadingDialog;
    /**
     * Supplies the sticky group name and group view for a group index, both taken from title_name.
     */
    PowerGroupListener listener;
    private PowerfulStickyDecoration decoration2;
    private PowerGroupListener listener2;
    /**
     * Holds the delayed dismiss of the loading dialog so that onDestroy can cancel it.
     */
    private final Handler dismissHandler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_detail);
        ButterKnife.bind(this);
        methodName = getIntent().getStringExtra("methodName");
        // Appending an empty string turns a missing extra into the text "null" rather than a null
        // reference, so the token parameter always carries a string.
        token = getIntent().getStringExtra("token") + "";
        positions = getIntent().getIntExtra("position", 0);
        loadingDialog = new LoadingDialog(this);
        // The dialog closes at whichever comes first: the binding of the last cell in the last
        // model's last group, the 5-second fallback after a parsed response, a JSON parse error,
        // or a failed request.
        loadingDialog.show();
        Log.e(TAG, " token" + "   " + token);
        // Listeners are wired before the request starts, but the adapters they touch are only
        // created once the response arrives. The toggles do nothing before that point; a tap on a
        // group reaches fields that are still null.
        init();
        getCarModelDetail();
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed first so the delayed dismiss cannot run after the activity is
        // gone. The dialog is then dismissed so its window does not outlive the activity.
        dismissHandler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
        super.onDestroy();
    }

    private void init() {
        //横向滚动
        title_horsv.setScrollView(content_horsv);
        content_horsv.setScrollView(title_horsv);
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switches back to all parameters. It acts only when the differences view is active and a
        // response has been parsed; it then fills this button, outlines the other one and rebuilds
        // the grid from the full list.
        tv_all_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diff_all == true && carModelListBean != null) {
                    diff_all = false;
                    tv_all_allocation.setBackgroundColor(Color.parseColor("#4491E8"));
                    tv_all_allocation.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_differences_allocation.setTextColor(Color.parseColor("#4491E8"));
                    tv_differences_allocation.setBackgroundResource(R.drawable.btn_blue_miaoibian);
                    seeAll(carModelListBean);

                }
            }
        });
        // Mirrors the handler above by switching to the differences list. A repeated tap while
        // already in that view does nothing.
        tv_differences_allocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diff_all == false && carModelListBean != null) {
                    diff_all = true;
                    tv_differences_allocation.setBackgroundColor(Color.parseColor("#4491E8"));
                    tv_differences_allocation.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_all_allocation.setTextColor(Color.parseColor("#4491E8"));
                    tv_all_allocation.setBackgroundResource(R.drawable.btn_blue_miaoibian);
                    setSeeDifferences(carModelListBean);

                }
            }
        });
        // Updates the sticky title from the vertical offset y. height starts at 140 and grows by
        // each laid-out left row's height; once y reaches the running sum after row i, the title
        // becomes group i+1. Example: with rows 300 and 200 high and y = 500, the sum after row 0
        // is 440, so the title is group 1; after row 1 it is 640, above y, so it stays. While y is
        // at most the first row's height, the title is reset to group 0.
        car_scrollview.setNestedScrollViewListener(new NestedObserverScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedObserverScrollView scrollView, int x, int y, int oldx, int oldy) {
                int height = 140;
                try {
                    for (int i = 0; i < left_container_listview.getChildCount(); i++) {
                        height = height + left_container_listview.getChildAt(i).getHeight();
                        if (y >= height && i + 1 < title_name.size()) {
                            // title_name.get(i + 1) is only read while i + 1 is within the list.
                            // The catch below only handles NullPointerException.
                            tv_canshu_top.setText(title_name.get(i + 1));
                        }
                        if (y <= left_container_listview.getChildAt(0).getHeight()) {
                            tv_canshu_top.setText(title_name.get(0));
                        }
                    }
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onOverScrolled(NestedObserverScrollView scrollView, int x, int y, boolean clampedX, boolean clampedY) {

            }
        });
        // Tapping the sticky title toggles the group whose title equals the text shown. If several
        // groups share that title, each of them is toggled.
        ly_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < title_name.size(); i++) {
                    if (tv_canshu_top.getText().toString().equals(title_name.get(i))) {
                        isShow(i);
                    }
                }
            }
        });

        // Forwards the left list's movement to scroll_right only while the left list is being
        // dragged or is settling. Scrolls caused by the listener below leave the left list idle,
        // so they are not sent back and the two views do not feed each other.
        left_container_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    scroll_right.scrollBy(dx, dy);
                }
            }
        });
        scroll_right.setNestedScrollViewListener(new NestedObserverScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedObserverScrollView scrollView, int x, int y, int oldx, int oldy) {
                // This direction applies only while the left list is idle, that is, when the user
                // moves the right side. y - oldy is the step just scrolled; for example, going
                // from 400 to 420 scrolls the left list by 20.
                if (left_container_listview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    left_container_listview.scrollBy(0, y - oldy);
                }
            }

            @Override
            public void onOverScrolled(NestedObserverScrollView scrollView, int x, int y, boolean clampedX, boolean clampedY) {

            }
        });

        // With nested scrolling off, the lists do not pass their scrolls to enclosing scrolling
        // parents, which leaves the paired scrolling to the listeners above.
        left_container_listview.setNestedScrollingEnabled(false);
        right_container_listview.setNestedScrollingEnabled(false);

    }

    private void getCarModelDetail() {
        // Requests the full list (isAll = 1) for this token. On success the whole screen is built
        // from the response; on failure only a toast is shown and the dialog closes.
        VolleyUtil.post(Config.CAR_MODEL_DETAIL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.w("ChangeRemarkActivity", "-----返回的参数----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A response with a code other than 200 builds nothing and shows the server's
                    // msg. The dialog is still closed by the delayed dismiss below.
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        // The whole response is parsed into the bean kept for the buttons' later
                        // rebuilds; the code check above only reads the raw JSON.
                        carModelListBean = gson.fromJson(result, CarModelListBean.class);
                        tv_more_text.setText("已为您匹配" + carModelListBean.getData().getCarNum() + "款车型，请参考差异项选择车型");
                        title_name.clear();
                        model_name.clear();
                        canshu_value.clear();
                        canshu_name.clear();
                        int m = 0;
                        // Builds the cells per model m, group n and parameter t. Each parameter
                        // yields a value cell that starts as not different, and its name goes into
                        // the group's name list. The beans receive their lists inside the
                        // innermost loop, so a group with no parameters keeps beans whose setters
                        // were never called.
                        for (m = 0; m < carModelListBean.getData().getList().size(); m++) {
                            canshu_values = new ArrayList<>();
                            for (int n = 0; n < carModelListBean.getData().getList().get(m).getParamList().size(); n++) {
                                List<String> car_value = new ArrayList<>();
                                List<String> car_name = new ArrayList<>();
                                List<CarRightListBean> list1 = new ArrayList<>();
                                IsShowBean isShowBean = new IsShowBean();
                                ShowHiddenRightBean showHiddenRightBean = new ShowHiddenRightBean();
                                for (int t = 0; t < carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().size(); t++) {

                                    CarRightListBean carRightListBean = new CarRightListBean();
                                    carRightListBean.setCar_value(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getValue());
                                    carRightListBean.setIs_difference(true);
                                    car_value.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getValue());
                                    car_name.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getName());
                                    list1.add(carRightListBean);
                                    isShowBean.setIs_show(true);
                                    isShowBean.setList(car_name);
                                    showHiddenRightBean.setIs_show(true);
                                    showHiddenRightBean.setList(list1);

                                }
                                canshu_values.add(showHiddenRightBean);
                                canshu_name.add(isShowBean);
                                // Titles come only from the first model, so the other models'
                                // groups are matched to them by index n.
                                if (m == 0) {
                                    title_name.add(carModelListBean.getData().getList().get(0).getParamList().get(n).getName());
                                }
                            }
                            model_name.add(carModelListBean.getData().getList().get(m).getModel_name());
                            canshu_value_right.add(m, canshu_values);
                        }
                        ly_left_title.setVisibility(View.VISIBLE);
                        if (title_name.size() > 0) {
                            tv_canshu_top.setText(title_name.get(0));

                        }


                        // Marks differing cells by comparing each adjacent pair of models cell by
                        // cell. Any mismatch at group t, parameter j sets is_difference to false
                        // at that cell in every model, so false means the row differs. Example:
                        // values A, A, B across three models match between models 0 and 1 but not
                        // between 1 and 2, so all three cells become false and get the highlight
                        // colour. Indexes taken from one model are used on all the others, so
                        // every model needs the same group and parameter counts.
                        for (int i = 0; i < canshu_value_right.size() - 1; i++) {
                            List<ShowHiddenRightBean> list1 = canshu_value_right.get(i);
                            List<ShowHiddenRightBean> list2 = canshu_value_right.get(i + 1);
                            for (int t = 0; t < list1.size(); t++) {
                                List<CarRightListBean> list3 = list1.get(t).getList();
                                List<CarRightListBean> list4 = list2.get(t).getList();
                                for (int j = 0; j < list3.size(); j++) {
                                    if (!list3.get(j).getCar_value().equals(list4.get(j).getCar_value())) {
                                        for (m = 0; m < canshu_value_right.size(); m++) {
                                            canshu_value_right.get(m).get(t).getList().get(j).setIs_difference(false);

                                        }
                                    }
                                }


                            }
                        }
                        Log.e(TAG, "title_name====" + title_name.size() + "  " + title_name.toString());
                        Log.e(TAG, "model_name====" + model_name.size() + "  " + model_name.toString());
                        Log.e(TAG, "canshu_values====" + canshu_value_right.size() + "    " + canshu_value_right.toString());
                        Log.e(TAG, "canshu_name====" + canshu_name.toString());
                        Log.e(TAG, "carModelListBean====" + carModelListBean.getData().getList().size());
                        // CarTopAdatper and CarModelConTrastAdpter keep the very lists they are
                        // given, so later in-place rebuilds reach them through
                        // notifyDataSetChanged without new adapters.
                        myLeftAdapter = new CarLeftAdapter(CarModelDetailActivity.this, title_name, canshu_name);
                        top_list = carModelListBean.getData();
                        carTopAdatper = new CarTopAdatper(CarModelDetailActivity.this, top_list);
                        carModelConTrastAdpter = new CarModelConTrastAdpter(CarModelDetailActivity.this, title_name, canshu_value_right);
                        LinearLayoutManager layoutManager1 = new LinearLayoutManager(CarModelDetailActivity.this);
                        LinearLayoutManager layoutmanager4= new LinearLayoutManager(CarModelDetailActivity.this);
                        // Both overrides report vertical scrolling as possible regardless of the
                        // orientation set further down.
                        LinearLayoutManager layoutManager4 = new LinearLayoutManager(CarModelDetailActivity.this){
                            @Override
                            public boolean canScrollVertically() {
                                return true;
                            }
                        };
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(CarModelDetailActivity.this){
                            @Override
                            public boolean canScrollVertically() {
                                return true;
                            }
                        };

                        // Orientations are set after this, but still before any adapter is
                        // attached.
                        left_container_listview.setLayoutManager(layoutManager4);
                        right_container_listview.setLayoutManager(layoutManager2);
                        right_top_container.setLayoutManager(layoutManager1);
                         listener = new PowerGroupListener() {
                            @Override
                            public String getGroupName(int position) {
                                return title_name.get(position);
                            }

                            @Override
                            public View getGroupView(int position) {
                                //获取自定定义的组View
                                View view = getLayoutInflater().inflate(R.layout.item_car_top_view, null, false);
                                TextView tv = (TextView) view.findViewById(R.id.tv_canshu);
                                tv.setText(title_name.get(position));
                                return view;
                            }
                        };


                        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
                        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);


                        right_container_listview.setAdapter(carModelConTrastAdpter);
                        right_top_container.setAdapter(carTopAdatper);


                        // The group height is 46 dp converted to pixels for this device.
                        int h = DensityUtil.dip2px(CarModelDetailActivity.this, 46);

                        // Tapping a group header of this decoration toggles that group through
                        // isShow.
                        decoration = PowerfulStickyDecoration.Builder
                                .init(listener)
                                .setOnClickListener(new OnGroupClickListener() {
                                    @Override
                                    public void onClick(int position, int id) {
                                        isShow(position);

                                    }
                                })
                                .setGroupHeight(h)
                                .setCacheEnable(true)
                                .build();

                        // A tap on a left-column row toggles the group at that index.
                        myLeftAdapter.setOnclickItem(new CarLeftAdapter.SetOnclickItem() {
                            @Override
                            public void setOnItemOnclick(int pos) {
                                isShow(pos);
                            }
                        });

                        // Resets the column list and the vertical scroll to the start, so the
                        // freshly built grid opens at the first group.
                        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) right_container_listview.getLayoutManager();
                        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                        left_container_listview.setAdapter(myLeftAdapter);
                        scroll_right.fullScroll(ScrollView.FOCUS_UP);
                        scroll_right.scrollTo(0, 0);


                        // A fixed size tells each RecyclerView that adapter changes do not alter
                        // its own size, so updates do not relayout the view itself.
                        left_container_listview.setHasFixedSize(true);
                        left_container_listview.setNestedScrollingEnabled(false);

                        right_container_listview.setHasFixedSize(true);
                        right_container_listview.setNestedScrollingEnabled(false);

                    } else {
                        ToastUtil.getInstance().showShortToast(CarModelDetailActivity.this, jsonObject.getString("msg"));
                    }
                    // Fallback that closes the dialog 5 seconds after any parsed response, even if
                    // the last cell was never bound. Posting through dismissHandler lets onDestroy
                    // cancel it.
                    dismissHandler.postDelayed(() -> loadingDialog.dismiss(), 5000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // A failed request shows a generic network error and closes the dialog; nothing is
                // built.
                ToastUtil.getInstance().showShortToast(CarModelDetailActivity.this, R.string.common_http_error);
                loadingDialog.dismiss();
            }
        }).build()
                .addParam("token", token)
                .addParam("isAll", "1")
                .start();
    }

    /**
     * Selects model pos in the header. It posts the token, the model id and the stored user token.
     * On code 200 it marks pos as the one selected entry, redraws the header and posts
     * MessageEvent 700 with the model name and launch position, then continues as methodName
     * decides. It relies on top_list and carTopAdatper, which exist once the first response is
     * built, as is the case for the choose buttons that call it.
     */
    public void chooseCarModel(String model_ids, int pos) {
        VolleyUtil.post(Config.CHOOSE_CAR_MODEL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.e(TAG, result);
                    if (jsonObject.getInt("code") == 200) {
                        // Every entry is cleared first, so exactly one model has isSelect 1
                        // afterwards.
                        for (int i = 0; i < top_list.getList().size(); i++) {
                            top_list.getList().get(i).setIsSelect(0);
                        }
                        top_list.getList().get(pos).setIsSelect(1);
                        EventBusBean eventBusBean = new EventBusBean();
                        eventBusBean.setModel_name((top_list.getList().get(pos).getModel_name()));
                        eventBusBean.setPosition(positions);
                        carTopAdatper.notifyDataSetChanged();
                        EventBus.getDefault().post(new MessageEvent(700, eventBusBean));
                        // With a named function, the screen closes after running it. Otherwise a
                        // details screen opens with the token and the chosen model id, and this
                        // screen is not finished.
                        if (methodName != null) {
                            FunctionManager.getInstance().invokeFunction(methodName);
                            finish();
                        } else {
                            Intent intent = new Intent(CarModelDetailActivity.this, CarModelDetailsActivity2.class);
                            intent.putExtra("token", token);
                            intent.putExtra("modelId", top_list.getList().get(pos).getModel_id());
                            Log.e("token", "选择的token >>>>>" + token);
                            Log.e("modelId", "选择的modelId >>>>>" + top_list.getList().get(pos).getModel_id());
                            startActivity(intent);
                        }

                    } else {
                        // Any other code leaves the selection unchanged and shows the server's
                        // message.
                        ToastUtil.getInstance().showShortToast(CarModelDetailActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showShortToast(CarModelDetailActivity.this, R.string.common_http_error);
                }
            }

            @Override
            public void onFaild(VolleyError error) {

                // Unlike a parse error above, a failed request also closes the loading dialog.
                ToastUtil.getInstance().showShortToast(CarModelDetailActivity.this, R.string.common_http_error);
                loadingDialog.dismiss();


            }
        }).build()
                .addParam("token", token)
                .addParam("model_id", model_ids)
                .addParam("userToken", CommonConstant.getUserToken(this))
                .start();
    }

    /**
     * Rebuilds the shared lists in place from getDiffList, using the same cell building and
     * difference marking as the first load, then refreshes the adapters and scrolls back to the
     * top. Group titles are still read from getList's first model and model names from getList at
     * index m, so getList needs at least as many models as getDiffList.
     */
    public void setSeeDifferences(CarModelListBean carModelListBean) {
        title_name.clear();
        model_name.clear();
        canshu_value.clear();
        canshu_name.clear();
        // canshu_value_right is emptied here too, so add(m, …) below appends one model's list at a
        // time.
        canshu_value_right.clear();
        int m = 0;
        for (m = 0; m < carModelListBean.getData().getDiffList().size(); m++) {
            canshu_values = new ArrayList<>();
            for (int n = 0; n < carModelListBean.getData().getDiffList().get(m).getParamList().size(); n++) {
                List<String> car_value = new ArrayList<>();
                List<String> car_name = new ArrayList<>();
                List<CarRightListBean> carRightListBeanList = new ArrayList<>();

                IsShowBean isShowBean = new IsShowBean();
                ShowHiddenRightBean showHiddenRightBean = new ShowHiddenRightBean();
                for (int t = 0; t < carModelListBean.getData().getDiffList().get(m).getParamList().get(n).getParamList().size(); t++) {
                    CarRightListBean carRightListBean = new CarRightListBean();
                    carRightListBean.setCar_value(carModelListBean.getData().getDiffList().get(m).getParamList().get(n).getParamList().get(t).getValue());
                    carRightListBean.setIs_difference(true);
                    car_value.add(carModelListBean.getData().getDiffList().get(m).getParamList().get(n).getParamList().get(t).getValue());
                    car_name.add(carModelListBean.getData().getDiffList().get(m).getParamList().get(n).getParamList().get(t).getName());
                    carRightListBeanList.add(carRightListBean);
                    isShowBean.setIs_show(true);
                    isShowBean.setList(car_name);
                    showHiddenRightBean.setIs_show(true);
                    showHiddenRightBean.setList(carRightListBeanList);

                }
                canshu_values.add(showHiddenRightBean);
                canshu_name.add(isShowBean);
                if (m == 0) {
                    title_name.add(carModelListBean.getData().getList().get(0).getParamList().get(n).getName());
                }
            }
            model_name.add(carModelListBean.getData().getList().get(m).getModel_name());
            canshu_value_right.add(m, canshu_values);
        }

        for (int i = 0; i < canshu_value_right.size() - 1; i++) {
            //        i 下标  t 一级    j 二级
            List<ShowHiddenRightBean> list1 = canshu_value_right.get(i);
            List<ShowHiddenRightBean> list2 = canshu_value_right.get(i + 1);
            for (int t = 0; t < list1.size(); t++) {

                List<CarRightListBean> list3 = list1.get(t).getList();
                List<CarRightListBean> list4 = list2.get(t).getList();

                for (int j = 0; j < list3.size(); j++) {
                    if (!list3.get(j).getCar_value().equals(list4.get(j).getCar_value())) {
                        for (m = 0; m < canshu_value_right.size(); m++) {
                            canshu_value_right.get(m).get(t).getList().get(j).setIs_difference(false);
                        }
                    }
                }
            }
        }


        // Rebinding the outer column adapter is what rebuilds every row and cell adapter from the
        // new lists. The two inner adapter fields reach only the instances bound last.
        myLeftAdapter.notifyDataSetChanged();
        carTopAdatper.notifyDataSetChanged();
        CarModelConTrastRightItemAdpter.notifyDataSetChanged();
        carModelConTrastRightAdpter.notifyDataSetChanged();
        carModelConTrastAdpter.notifyDataSetChanged();
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) right_container_listview.getLayoutManager();
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        // fullScroll(FOCUS_UP) brings the vertical scroll view to the top, and
        // smoothScrollToPosition(0) animates the left list back to its first row.
        scroll_right.fullScroll(ScrollView.FOCUS_UP);
        left_container_listview.smoothScrollToPosition(0);
    }

    /**
     * Rebuilds the shared lists in place from getList, the full parameter set, and refreshes the
     * adapters. Apart from the source list, it follows setSeeDifferences step by step.
     */
    public void seeAll(CarModelListBean carModelListBean) {
        title_name.clear();
        model_name.clear();
        canshu_value.clear();
        canshu_name.clear();
        canshu_value_right.clear();
        int m = 0;
        for (m = 0; m < carModelListBean.getData().getList().size(); m++) {
            canshu_values = new ArrayList<>();
            for (int n = 0; n < carModelListBean.getData().getList().get(m).getParamList().size(); n++) {
                List<String> car_value = new ArrayList<>();
                List<String> car_name = new ArrayList<>();
                List<CarRightListBean> carRightListBeanList = new ArrayList<>();

                IsShowBean isShowBean = new IsShowBean();
                ShowHiddenRightBean showHiddenRightBean = new ShowHiddenRightBean();

                for (int t = 0; t < carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().size(); t++) {
                    CarRightListBean carRightListBean = new CarRightListBean();
                    carRightListBean.setCar_value(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getValue());
                    carRightListBean.setIs_difference(true);
                    car_value.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getValue());
                    car_name.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getName());
                    carRightListBeanList.add(carRightListBean);
                    isShowBean.setIs_show(true);
                    isShowBean.setList(car_name);
                    showHiddenRightBean.setIs_show(true);
                    showHiddenRightBean.setList(carRightListBeanList);

                }
                canshu_values.add(showHiddenRightBean);
                canshu_name.add(isShowBean);
                if (m == 0) {
                    title_name.add(carModelListBean.getData().getList().get(0).getParamList().get(n).getName());
                }
            }
            model_name.add(carModelListBean.getData().getList().get(m).getModel_name());
            canshu_value_right.add(m, canshu_values);
        }

        for (int i = 0; i < canshu_value_right.size() - 1; i++) {
            //        i 下标  t 一级    j 二级
            List<ShowHiddenRightBean> list1 = canshu_value_right.get(i);
            List<ShowHiddenRightBean> list2 = canshu_value_right.get(i + 1);
            for (int t = 0; t < list1.size(); t++) {

                List<CarRightListBean> list3 = list1.get(t).getList();
                List<CarRightListBean> list4 = list2.get(t).getList();

                for (int j = 0; j < list3.size(); j++) {
                    if (!list3.get(j).getCar_value().equals(list4.get(j).getCar_value())) {
                        for (m = 0; m < canshu_value_right.size(); m++) {
                            canshu_value_right.get(m).get(t).getList().get(j).setIs_difference(false);
                        }
                    }
                }
            }
        }
        myLeftAdapter.notifyDataSetChanged();
        carModelConTrastAdpter.notifyDataSetChanged();
        carTopAdatper.notifyDataSetChanged();
        carModelConTrastRightAdpter.notifyDataSetChanged();
        CarModelConTrastRightItemAdpter.notifyDataSetChanged();

        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) right_container_listview.getLayoutManager();
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        scroll_right.fullScroll(ScrollView.FOCUS_UP);
        left_container_listview.smoothScrollToPosition(0);

    }


    /**
     * Toggles one group. The flag read is canshu_name's entry at that index, which belongs to the
     * first model. The opposite value is written to that entry and to the same group's bean in
     * every model column, so the left label and all value rows switch together. Example: if group
     * 2 is visible, it becomes hidden, and each column's row 2 list is set GONE on its next bind.
     */
    final void isShow(int position) {
        if (canshu_name.get(position).isIs_show()) {
            canshu_name.get(position).setIs_show(false);
            for (int i = 0; i < canshu_value_right.size(); i++) {
                canshu_value_right.get(i).get(position).setIs_show(false);
            }
        } else {
            canshu_name.get(position).setIs_show(true);
            for (int i = 0; i < canshu_value_right.size(); i++) {
                canshu_value_right.get(i).get(position).setIs_show(true);

            }
        }
        myLeftAdapter.notifyDataSetChanged();
        CarModelConTrastRightItemAdpter.notifyDataSetChanged();
        carModelConTrastRightAdpter.notifyDataSetChanged();
        carModelConTrastAdpter.notifyDataSetChanged();

    }

    //一侧列表还在滚动时触摸另一侧，则停止两侧列表的滚动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only single-pointer events are handled; an event with two or more pointers is not
        // dispatched and is reported as consumed.
        boolean b = true;

        if (ev.getPointerCount() < 2) {

            // Touching scroll_right while the left list still moves, or the left list while the
            // right list moves, stops both lists. The event is swallowed by returning true without
            // dispatching it.
            if (left_container_listview.getScrollState() != RecyclerView.SCROLL_STATE_IDLE &&
                    (touchEventInView(scroll_right, ev.getX(), ev.getY()))) {

                left_container_listview.stopScroll();
                right_container_listview.stopScroll();
                // scroll_right is disabled here until the next event that is passed on.
                scroll_right.setEnabled(false);
            } else if (right_container_listview.getScrollState() != RecyclerView.SCROLL_STATE_IDLE &&
                    (touchEventInView(left_container_listview, ev.getX(), ev.getY()))) {

                right_container_listview.stopScroll();
                left_container_listview.stopScroll();
                scroll_right.setEnabled(false);
            } else {
                // Any other touch re-enables scroll_right and goes through normal dispatch, whose
                // result is returned.
                scroll_right.setEnabled(true);
                b = super.dispatchTouchEvent(ev);
            }
        }

        return b;
    }

    //判断触摸的view
    private boolean touchEventInView(View view, float x, float y) {
        // Hit-tests against the view's on-screen rectangle, taken from getLocationOnScreen plus
        // its measured size, with edges included; a null view is never hit. Example: a view at (0,
        // 300) measuring 500 by 800 matches x from 0 to 500 and y from 300 to 1100.
        boolean inView = false;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();
            if (y >= top && y <= bottom && x >= left && x <= right) {
                inView = true;
            }
        }
        return inView;
    }

    /**
     * Header row with one cell per model in the response data, showing the name and either the
     * chosen marker or the choose button depending on isSelect. Each cell is (screen width − 110
     * dp) / 2 wide; for a 1080 px screen where 110 dp is 330 px, that is (1080 − 330) / 2 = 375
     * px.
     */
    public class CarTopAdatper extends RecyclerView.Adapter<CarTopAdatper.ViewHolder> {

        private CarModelListBean.DataBean listBean;
        private Context context;

        public CarTopAdatper(Context context, CarModelListBean.DataBean listBean) {
            this.context = context;
            this.listBean = listBean;
        }


        @Override
        public CarTopAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_top, parent, false);
            CarTopAdatper.ViewHolder viewHolder = new CarTopAdatper.ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(final CarTopAdatper.ViewHolder holder, final int position) {
            holder.tv_model_name.setText(listBean.getList().get(position).getModel_name());
            // isSelect 1 shows tv_choose_0 and 0 shows tv_choose_1. Any other value changes
            // neither, so a recycled cell keeps its previous state.
            if (listBean.getList().get(position).getIsSelect() == 1) {
                holder.tv_choose_0.setVisibility(View.VISIBLE);
                holder.tv_choose_1.setVisibility(View.GONE);
            } else if (listBean.getList().get(position).getIsSelect() == 0) {
                holder.tv_choose_1.setVisibility(View.VISIBLE);
                holder.tv_choose_0.setVisibility(View.GONE);
            }

            int w = (DensityUtil.getW(context) - (DensityUtil.dip2px(context, 110))) / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.ly_top.setLayoutParams(params);
            // The choose button passes the bound position and its model id to chooseCarModel.
            holder.tv_choose_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseCarModel(listBean.getList().get(position).getModel_id(), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return listBean.getList().size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_model_name;
            TextView tv_choose_0;
            TextView tv_choose_1;
            LinearLayout ly_top;


            public ViewHolder(View itemView) {
                super(itemView);

                tv_model_name = itemView.findViewById(R.id.tv_model_name);
                tv_choose_0 = itemView.findViewById(R.id.tv_choose_0);
                tv_choose_1 = itemView.findViewById(R.id.tv_choose_1);
                ly_top = itemView.findViewById(R.id.ly_top);


            }
        }


    }


    /**
     * Rows for one model column, one per group. Each row holds a nested vertical list of that
     * group's value cells, shown or hidden by the group's flag. show_dialog >= 0 marks the last
     * model column; there, only the last group row passes 1 to its cell adapter, so only that one
     * can close the loading dialog.
     */
    public class CarModelConTrastRightAdpter extends RecyclerView.Adapter<CarModelConTrastRightAdpter.ViewHolder> {
        private Context context;
        private List<String> title_name;
        private List<ShowHiddenRightBean> canshu_name;
        private int show_dialog;
        private int dialog_show;


        public CarModelConTrastRightAdpter(Context context, List<String> title_name, List<ShowHiddenRightBean> canshu_name, int show_dialog) {

            this.context = context;
            this.title_name = title_name;
            this.canshu_name = canshu_name;
            this.show_dialog = show_dialog;
        }


        /**
         * With this constructor canshu_name stays null and getItemCount reports 0.
         */
        public CarModelConTrastRightAdpter() {

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public CarModelConTrastRightAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_model_value, parent, false);
            CarModelConTrastRightAdpter.ViewHolder viewHolder = new CarModelConTrastRightAdpter.ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(final CarModelConTrastRightAdpter.ViewHolder holder, final int position) {

            // Example: with 5 groups in the last column, row 4 gets 1 and rows 0 to 3 get -1;
            // every row of the other columns gets -1.
            if (show_dialog >= 0) {

                if (position >= canshu_name.size() - 1) {
                    dialog_show = 1;

                } else {
                    dialog_show = -1;
                }
            } else {
                dialog_show = -1;
            }


            // A new cell adapter is made on every bind and stored in the activity field, which
            // therefore tracks only the latest row.
            CarModelConTrastRightItemAdpter = new CarModelConTrastRightItemAdpter(context, canshu_name.get(position).getList(), canshu_name.get(position).isIs_show(), dialog_show);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.ry_car_model_right.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.ry_car_model_right.setAdapter(CarModelConTrastRightItemAdpter);
            if (canshu_name.get(position).isIs_show()) {
                holder.ry_car_model_right.setVisibility(View.VISIBLE);
            } else {
                holder.ry_car_model_right.setVisibility(View.GONE);
            }
            // tv is hidden on the first row and shown on every other row.
            if (position == 0) {
                holder.tv.setVisibility(View.GONE);
            } else {
                holder.tv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return canshu_name == null ? 0 : canshu_name.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView ry_car_model_right;
            TextView tv;


            public ViewHolder(View itemView) {
                super(itemView);
                ry_car_model_right = itemView.findViewById(R.id.ry_car_model_right);
                tv = itemView.findViewById(R.id.tv);


            }
        }

    }

    /**
     * Value cells for one group of one model. Each cell is (screen width − 111 dp) / 2 wide and 46
     * dp high. It gets the selected_difference background when is_difference is false, meaning the
     * value differs across models.
     */
    public class CarModelConTrastRightItemAdpter extends RecyclerView.Adapter<CarModelConTrastRightItemAdpter.ViewHolder> {
        private List<CarRightListBean> canshu_value;
        private Context context;
        private boolean is_show;
        private int position_f;


        public CarModelConTrastRightItemAdpter(Context context, List<CarRightListBean> canshu_value, boolean is_show, int position_f) {
            this.canshu_value = canshu_value;
            this.context = context;
            this.is_show = is_show;
            this.position_f = position_f;
        }


        /**
         * The no-argument constructor leaves the list null, so getItemCount reports 0.
         */
        public CarModelConTrastRightItemAdpter() {

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public CarModelConTrastRightItemAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_model_right_value, parent, false);
            CarModelConTrastRightItemAdpter.ViewHolder viewHolder = new CarModelConTrastRightItemAdpter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final CarModelConTrastRightItemAdpter.ViewHolder holder, final int position) {

            int w = (DensityUtil.getW(context) - (DensityUtil.dip2px(context, 111))) / 2;
            int h = (DensityUtil.dip2px(context, 46));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            holder.canshu_name.setLayoutParams(params);
            holder.canshu_name.setText(canshu_value.get(position).getCar_value());
            if (!canshu_value.get(position).isIs_difference()) {
                holder.canshu_name.setBackgroundColor(context.getResources().getColor(R.color.selected_difference));

            }
            // Binding the last cell with position_f >= 0 closes the loading dialog, which happens
            // only in the last group of the last model column. The 5-second fallback covers cases
            // where that cell is never bound.
            if (position == canshu_value.size() - 1) {
                if (loadingDialog != null && position_f >= 0) {
                    loadingDialog.dismiss();
                }

            }

        }


        @Override
        public int getItemCount() {
            return canshu_value == null ? 0 : canshu_value.size();

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ly_view;
            TextView canshu_name;


            public ViewHolder(View itemView) {
                super(itemView);
                ly_view = itemView.findViewById(R.id.ly_view);

                canshu_name = itemView.findViewById(R.id.canshu_name);

            }

        }
    }
    /**
     * Outer horizontal list with one column per model, each column a nested vertical list of
     * groups. The last model column gets show_dialog 1 and the others get -1. Every bind makes a
     * new row adapter and stores it in carModelConTrastRightAdpter.
     */
    public class CarModelConTrastAdpter extends RecyclerView.Adapter<CarModelConTrastAdpter.ViewHolder> {

        private Context context;
        private List<String> title_name;
        private List<List<ShowHiddenRightBean>> canshu_name;
        private int show_dialog;


        public CarModelConTrastAdpter(Context context, List<String> title_name, List<List<ShowHiddenRightBean>> canshu_name) {

            this.context = context;
            this.title_name = title_name;
            this.canshu_name = canshu_name;

        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public CarModelConTrastAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_contrast, parent, false);
            CarModelConTrastAdpter.ViewHolder viewHolder = new CarModelConTrastAdpter.ViewHolder(view);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(final CarModelConTrastAdpter.ViewHolder holder, final int position) {
            // Example: with 3 models, column 2 gets 1, and columns 0 and 1 get -1.
            if (position >= canshu_name.size() - 1) {
                show_dialog = 1;
            } else {
                show_dialog = -1;
            }
            carModelConTrastRightAdpter = new CarModelConTrastRightAdpter(context, title_name, canshu_name.get(position), show_dialog);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.right_container_recycler.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.right_container_recycler.setAdapter(carModelConTrastRightAdpter);


        }


        @Override
        public int getItemCount() {
            return canshu_name.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            RecyclerView right_container_recycler;

            public ViewHolder(View itemView) {
                super(itemView);

                right_container_recycler = itemView.findViewById(R.id.right_container_recycler);
            }
        }

    }

}
