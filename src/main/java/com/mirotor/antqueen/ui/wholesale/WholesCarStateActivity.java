/*
 * Shows the user's wholesale cars, either the online or the offline list depending on the "type"
 * extra, in a swipe list with pull-to-refresh and push-to-load-more. Each refresh or load-more
 * posts to the same query endpoint with a page number. CarListRefresh replaces the shared
 * carOptionModelList and the adapter, while CarListAddMore appends to that list. Row actions from
 * the adapter edit a car in WholeReleaseActivity, delete it, or switch its online state.
 * Afterwards they either reload the whole list or remove the row and signal listUpdatehandler to
 * redraw. initView must run before the first request, because it sets Adaptertype, which gates
 * every request and is sent as isOnline.
 */
package com.mirotor.antqueen.ui.wholesale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.text.Utils.CarListLisener;
import com.mirotor.antqueen.ui.view.SuperSwipeRefreshLayout;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.widget.SwipeListView;
import com.mirotor.antqueen.ui.wholesale.adapter.WholesOptionListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WholesCarStateActivity extends AppCompatActivity implements View.OnClickListener {
    
    WholesOptionListAdapter adapter;
    /**
     * Shared list behind the adapter: a refresh replaces it with the server's list, load-more
     * appends to it, and online or offline changes remove from it.
     */
    List<WholesModel.Data> carOptionModelList = new ArrayList<>();
    /**
     * Page most recently requested; a refresh resets it to 1, and an accepted push raises it
     * before sending.
     */
    int currentPageNum = 1;
    /**
     * Sent as isOnline: 1 for the online list and 0 for the offline list. Requests are made only
     * when it is 1 or 0.
     */
    int Adaptertype;
    String vehicleStr;
    @BindView(R.id.innerListView)
    SwipeListView innerListView;

    @BindView(R.id.record_list)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.view_record_mask)
    View viewRecordMask;
    @BindView(R.id.source_request_fail)
    ImageView requestFail;
    /**
     * ON_SHELVES is the isOnline value sent when onlineClick puts a car back online.
     */
    private static final String ON_SHELVES = "1";
    private static final String OFF_SHELVES = "2";
    /**
     * Request kinds passed to carOptionListReqest: refreshType reloads page 1, and addMoreType
     * fetches currentPageNum.
     */
    private int refreshType = 1;
    private int addMoreType = 2;
    private int firstRequestType = 3;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    PopupWindow searchTypePop;
    RecyclerView searchTypeList;
    PopSearchListAdapter sortTypeAdapter;
    //刷新列表状态
    Handler listUpdatehandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // What 1 is sent only by the online and offline callbacks after they remove a car from
            // the shared list. The Handler was built without a Looper argument, so it runs on the
            // thread that constructed the activity. Returning false lets the Handler's own
            // handleMessage see the message too.
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    String sortType_String = "默认排序";
    String brandStr = "全部品牌";
    TextView tv_updown;
    /**
     * Time in ms of the last accepted load-more; because it starts at 0, the first push always
     * passes the 1000 ms check.
     */
    long lastTime;
    Intent intent;
    TextView
            tv_title;
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholes_car_state);
        // Binding must come before initView, which calls methods on innerListView.
        ButterKnife.bind(this);
        initView();


        setRefreshLayoutListener();
        // The first load uses refreshType, so it starts from page 1 and builds the adapter.
        carOptionListReqest(refreshType);


    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        // These look up the same ids that ButterKnife bound to ivBack and tvTitle; the listener
        // set here makes the back arrow finish the activity through onClick.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        intent = getIntent();
        tv_updown = (TextView) findViewById(R.id.tv_updown);
        // Maps the "type" extra to Adaptertype. 1 stays 1 (online list), 2 becomes 0 (offline
        // list), and a missing extra defaults to 0. Any other value is left as it is, so
        // carOptionListReqest sends nothing and the title keeps its layout text.
        Adaptertype = intent.getIntExtra("type", 0);
        if (Adaptertype == 1) {
            tv_title.setText("在线车辆");

        } else if (Adaptertype == 2) {
            Adaptertype = 0;
            tv_title.setText("下架车辆");

        }
        innerListView.setDivider(getResources().getDrawable(R.drawable.line_special_gradent));
        // Divider height and right view width are given in dp and converted to pixels for this
        // screen.
        innerListView.setDividerHeight(UIUtil.dip2px(this, 5));
        innerListView.setRightViewWidth(UIUtil.dip2px(this, 80));
    }


    private void setRefreshLayoutListener() {
        // The header and footer inflate the same layout separately, so each keeps its own title
        // TextView, which the listeners below relabel as the pull or push state changes.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_foot_refresh_layout, null);
        final TextView headerTitle = (TextView) headerView.findViewById(R.id.txt_refresh_title);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setTargetScrollWithLayout(true);
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                headerTitle.setText(getResources().getString(R.string.common_search_is_refreshed));
                // The spinner started by this pull is stopped by CarListRefresh when either the
                // response or the error arrives.
                carOptionListReqest(refreshType);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
                if (enable) {
                    headerTitle.setText(getResources().getString(R.string.common_search_can_refresh));
                } else {
                    headerTitle.setText(getResources().getString(R.string.common_search_pull_refresh));
                }
            }
        });

        View footView = LayoutInflater.from(this).inflate(R.layout.header_foot_refresh_layout, null);
        final TextView footTitle = (TextView) footView.findViewById(R.id.txt_refresh_title);
        refreshLayout.setFooterView(footView);
        refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footTitle.setText(getResources().getString(R.string.common_search_is_load));
                // The page number goes up only when the throttle check accepts the call, so a call
                // dropped within 1000 ms does not skip a page.
                long currentTime = new Date().getTime();
                if (currentTime - lastTime > 1000) {
                    lastTime = currentTime;
                    currentPageNum = currentPageNum + 1;
                    carOptionListReqest(addMoreType);
                } else {
                    // A dropped call must still end the load-more state, otherwise the footer
                    // would stay in loading.
                    refreshLayout.setLoadMore(false);
                }
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                if (enable) {
                    footTitle.setText(getResources().getString(R.string.common_search_can_load_more));
                } else {
                    footTitle.setText(getResources().getString(R.string.common_search_load_more));
                }
            }
        });
    }


    private void carOptionListReqest(final int requestType) {
        // pageSize is fixed at 10, and isOnline carries Adaptertype as a string.
        if (Adaptertype == 1 |Adaptertype == 0) {
            //判断刷新类型
            if (requestType == refreshType) {
                // A refresh always starts over at page 1 so that later pushes count from there.
                // For example, after pages 1 to 3 were loaded, a refresh sets 1 and the next push
                // asks for page 2.
                currentPageNum = 1;
                VolleyUtil.post("https://car.example/car/api/v1/car/queryMyWholesale")
                        .setCallBack(new CarListRefresh())
                        .build()
                        .addParam("uid", CommonConstant.getUserID(this))
                        .addParam("pageNum", "1")
                        .addParam("isOnline", Adaptertype + "")
                        .addParam("pageSize", "10")
                        .start();
            } else if (requestType == addMoreType) {
                // currentPageNum was already raised by onLoadMore; CarListAddMore lowers it again
                // if the request fails.
                VolleyUtil.post("https://car.example/car/api/v1/car/queryMyWholesale")
                        .setCallBack(new CarListAddMore())
                        .build()
                        .addParam("uid", CommonConstant.getUserID(this))
                        .addParam("pageNum", currentPageNum + "")
                        .addParam("isOnline", Adaptertype + "")
                        .addParam("pageSize", "10")
                        .start();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends only the car token. When the success flag is true, the whole list is reloaded from
     * page 1 instead of the row being removed locally.
     */
    private void deleteCar(WholesModel.Data currentCarData, final int position) {

        VolleyUtil.post("https://car.example/car/api/v1/car/deleteWholesaleSource")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            boolean isSuccess = object.getBoolean("success");
                            if (isSuccess) {
                                // Reloading replaces both the list and the adapter, so the deleted
                                // row disappears along with any later pages that had been loaded.
                                carOptionListReqest(refreshType);
                            } else {
                                Toast.makeText(WholesCarStateActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Toast.makeText(WholesCarStateActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("carToken", currentCarData.getToken())
                .start();


    }

    /**
     * Asks for confirmation before taking the car offline by sending isOnline "0". On success the
     * row holding that car is removed from the list, if it is still there.
     */
    private void checkCarOffLine(final WholesModel.Data carOptionData, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WholesCarStateActivity.this);
        builder.setTitle("下架提示");
        builder.setMessage("确认下架 " + carOptionData.getTitle() + "?");
        builder.setPositiveButton("确认下架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String requestUpdate = "0";
                VolleyUtil.post("https://car.example/car/api/v1/car/updateOnline")
                        .setCallBack(new CallBack() {
                            @Override
                            public void onSuccess(String response) {
                                Log.i("下架", response);
                                try {
                                    JSONObject object = new JSONObject(response);
                                    boolean isSuccess = object.getBoolean("success");
                                    if (isSuccess) {
                                        Toast.makeText(WholesCarStateActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                                        // The adapter was built around this same list object, so
                                        // removing the car here and then posting what 1 to
                                        // listUpdatehandler is what updates the visible rows.
                                        carOptionModelList.remove(carOptionData);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        listUpdatehandler.sendMessage(msg);
                                    } else {
                                        Toast.makeText(WholesCarStateActivity.this, "下架失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFaild(VolleyError error) {
                                Toast.makeText(WholesCarStateActivity.this, "下架失败", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .build()
                        .addParam("uid", CommonConstant.getUserID(WholesCarStateActivity.this))
                        .addParam("carToken", carOptionData.getToken())
                        .addParam("isOnline", requestUpdate)
                        .start();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    private class carItemRightClickListener implements WholesOptionListAdapter.IOnItemRightClickListener {
        @Override
        public void onRightClick(View v, int position, Object object) {
            // position indexes carOptionModelList, which lines up with the adapter's rows because
            // both share that list.
            WholesModel.Data currentCarData = carOptionModelList.get(position);
            Logger.d("删除操作" + currentCarData.getToken() + " " + position);
            deleteCar(currentCarData, position);
        }
    }

    private class CarUpdateListener implements CarListLisener {


        @Override
        public void editClick(int position) {
            // Opens the release screen in edit mode (intentType 1), passing the selected car as a
            // Serializable under CitySelcetBean.
            Intent intent = new Intent(WholesCarStateActivity.this, WholeReleaseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CitySelcetBean", carOptionModelList.get(position));
            intent.putExtra("intentType", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onlineClick(final int position) {
            // The Data object is captured before the request, so the success handler removes that
            // same car rather than whatever row sits at position later.
            final WholesModel.Data wholesModel = carOptionModelList.get(position);
            VolleyUtil.post("https://car.example/car/api/v1/car/updateOnline")
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            Log.i("上架", response);

                            try {
                                JSONObject object = new JSONObject(response);
                                // success is read as a string, and getString turns a JSON boolean
                                // true into "true", so either form matches. On failure the
                                // server's message field is shown.
                                String success = object.getString("success");
                                if (success.equals("true")) {
                                    Toast.makeText(WholesCarStateActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                                    carOptionModelList.remove(wholesModel);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    listUpdatehandler.sendMessage(msg);
                                } else {
                                    Toast.makeText(WholesCarStateActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFaild(VolleyError error) {
                            Toast.makeText(WholesCarStateActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .build()
                    .addParam("uid", CommonConstant.getUserID(WholesCarStateActivity.this))
                    .addParam("carToken", wholesModel.getToken())
                    .addParam("isOnline", ON_SHELVES)
                    .start();
        }

        @Override
        public void unlineClick(int position) {
            // Unlike onlineClick, taking a car offline asks for confirmation first.
            checkCarOffLine(carOptionModelList.get(position), position);
        }

    }

    /**
     * Handles page-1 responses. A non-empty data array becomes the new shared list and gets a new
     * adapter; an empty one clears any rows shown and shows the failure image.
     */
    private class CarListRefresh implements CallBack {

        @Override
        public void onSuccess(String response) {
            Log.i("车源请求", "成功" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean isSuccess = jsonObject.getBoolean("success");
                if (isSuccess) {
                    Gson gson = new Gson();
                    WholesModel carOptionModel = gson.fromJson(response, WholesModel.class);
                    // A null data array is treated the same as an empty one.
                    if (carOptionModel.getData() != null && carOptionModel.getData().size() > 0) {
                        carOptionModelList = carOptionModel.getData();
                        adapter = new WholesOptionListAdapter(WholesCarStateActivity.this, carOptionModel.getData(), Adaptertype, new CarUpdateListener());
                        innerListView.setAdapter(adapter);
                        adapter.setmListener(new carItemRightClickListener());
                        requestFail.setVisibility(View.GONE);
                    } else {
                        // Clearing only when rows exist avoids calling notifyDataSetChanged on an
                        // adapter that was never created because nothing was loaded.
                        if (carOptionModelList.size() > 0) {
                            carOptionModelList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        requestFail.setVisibility(View.VISIBLE);
                        Toast.makeText(WholesCarStateActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A false success flag leaves the current list unchanged; only the spinner is
                    // stopped below.
                    Logger.d("请求失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The refresh spinner is stopped after both success and parse failure, and onFaild
            // stops it on a network error.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onFaild(VolleyError error) {
            Log.i("车源请求", "错误" + error);
            // On a network error the failure image is shown, but the current list is kept.
            requestFail.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);

        }
    }

    /**
     * Handles later pages by appending rows to the shared list. An empty page keeps currentPageNum
     * raised: if page 3 comes back empty, the counter stays at 3 and the next accepted push asks
     * for 4.
     */
    private class CarListAddMore implements CallBack {

        @Override
        public void onSuccess(String response) {
            Log.i("车源请求", response);
            try {
                JSONObject object = new JSONObject(response);
                boolean isSuccess = object.getBoolean("success");
                if (isSuccess) {
                    Gson gson = new Gson();
                    WholesModel carOptionModel = gson.fromJson(response, WholesModel.class);
                    if (carOptionModel.getData() != null && carOptionModel.getData().size() > 0) {
                        // If no earlier refresh created the adapter, it is created here around
                        // this same list.
                        carOptionModelList.addAll(carOptionModel.getData());
                        if (adapter == null) {
                            adapter = new WholesOptionListAdapter(WholesCarStateActivity.this, carOptionModelList, Adaptertype, new CarUpdateListener());
                            innerListView.setAdapter(adapter);
                            adapter.setmListener(new carItemRightClickListener());
                            requestFail.setVisibility(View.GONE);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(WholesCarStateActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A false success flag also keeps currentPageNum raised, unlike a network
                    // failure.
                    Logger.d("请求失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Ends the load-more state on every success path, including a parse failure.
            refreshLayout.setLoadMore(false);
        }

        @Override
        public void onFaild(VolleyError error) {
            // Undoing the increment from onLoadMore makes the next push ask for the same page
            // again. For example, if page 3 fails, the counter drops to 2 and the next accepted
            // push asks for 3.
            currentPageNum = currentPageNum - 1;
            refreshLayout.setLoadMore(false);
            Toast.makeText(WholesCarStateActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

}
