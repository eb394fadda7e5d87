/*
 * Shows the vehicle model detail returned for an order token. onCreate reads the intent extras,
 * init wires the header and bottom links, and then a POST request fetches the detail. On a 200
 * response the JSON is parsed into carModelListBean and the header text views are filled. For each
 * matching model, its parameter groups are flattened into header and item maps, turned into
 * ElemeGroupedItem objects by a JSON round trip, and handed to the LinkageRecyclerView. Two static
 * configs tell that view how to draw the left group column and the right name/value rows.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.com.kunminx.linkage.LinkageRecyclerView;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.mirotor.antqueen.com.kunminx.linkage.bean.BaseGroupedItem;
import com.mirotor.antqueen.com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.mirotor.antqueen.com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.VehiclePricingActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.record.adapter.CarIdentificationLeftAdatper;
import com.mirotor.antqueen.ui.record.adapter.CarIdentificationRightAdatper;
import com.mirotor.antqueen.ui.record.bean.CarModelListBean;
import com.mirotor.antqueen.ui.record.bean.CarRightListBean;
import com.mirotor.antqueen.ui.record.bean.ElemeGroupedItem;
import com.mirotor.antqueen.ui.record.bean.ElemeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CarModelDetailYangLiActivity extends AppCompatActivity {

    @BindView(R.id.img_car_back)
    ImageView img_car_back;
    @BindView(R.id.tv_vin)
    TextView tv_vin;
    @BindView(R.id.tv_result_from)
    TextView tv_result_from;
    @BindView(R.id.ly_more)
    LinearLayout ly_more;
    @BindView(R.id.tv_more_text)
    TextView tv_more_text;
    @BindView(R.id.tv_car_model_name)
    TextView tv_car_model_name;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_chaweibao)
    TextView tv_chaweibao;
    @BindView(R.id.tv_chapengzhuang)
    TextView tv_chapengzhuang;
    @BindView(R.id.tv_chekuangdingjia)
    TextView tv_chekuangdingjia;
    @BindView(R.id.tv_cheliangjiance)
    TextView tv_cheliangjiance;
    @BindView(R.id.tv_car_title)
    TextView tv_car_title;
    @BindView(R.id.ly_bottom)
    LinearLayout ly_bottom;

    /**
     * Log tag for this screen. The raw response log in getCarModelDetail uses its own literal tag
     * instead.
     */
    private static String TAG = "CarIdentificationDetailsActivity";
    /**
     * Order token from the launching intent. It is sent as a request parameter and forwarded to
     * screens opened from here.
     */
    private String token;
    /**
     * Value of the "position" extra, or 0 when it is absent. It is passed on unchanged when the
     * more link opens CarModelDetailActivity.
     */
    private int positions;

    private CarIdentificationLeftAdatper carIdentificationLeftAdatper;
    private CarIdentificationRightAdatper carIdentificationRightAdatper;
    /**
     * Parsed response, replaced on each 200 response. The VIN for the feedback link is read from
     * here.
     */
    private CarModelListBean carModelListBean;
    private List<ElemeGroupedItem> list = new ArrayList<>();
    /**
     * model_name, title_name, canshu_name and canshu_value are filled from the response.
     * model_name gets one name per matching model. For each parameter group, the other three get
     * one title, one list of names and one list of values at the same index.
     */
    private List<String> model_name = new ArrayList<>();
    private List<String> title_name = new ArrayList<>();
    private List<List<String>> canshu_name = new ArrayList<>();
    private List<List<String>> canshu_value = new ArrayList<>();
    private String title;
    /**
     * Index into data.list of the model that initLinkageDatas shows. It is set in the response
     * loop just before each call.
     */
    private int selectedModel;
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    List<ElemeItem> elemeItems = new ArrayList<>();
    ElemeGroupedItem elemeGroupedItem;
    ElemeGroupedItem.ItemInfo itemInfo;
    /**
     * Flat list of header and item maps that initLinkageDatas rebuilds on each call.
     */
    List<Map<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_detail_yang_li);
        ButterKnife.bind(this);
        // Appending "" turns a missing extra into the string "null" rather than a null reference,
        // so later putExtra and addParam calls always get a non-null token.
        token = getIntent().getStringExtra("token") + "";
        // A non-empty title makes init hide the feedback link and the bottom bar.
        title = getIntent().getStringExtra("title");
        positions = getIntent().getIntExtra("position", 0);
        init();
        // The request runs after init(), so every listener exists first, but carModelListBean
        // stays null until a 200 response arrives; tapping tv_rule before that does nothing.
        getCarModelDetail();
    }

    /**
     * Builds the grouped list for the linkage view from the selected model (index selectedModel).
     * Each group becomes one header entry followed by one entry per parameter.
     */
    private void initLinkageDatas(LinkageRecyclerView linkage) {
        Gson gson = new Gson();
        // Assumes data.list has at least one entry; an empty list throws IndexOutOfBoundsException
        // here. listmap is a field, so it is cleared before each rebuild.
        listmap.clear();
        // Example: a model with groups Engine (2 params) and Body (1 param) yields five maps in
        // order: header Engine, two Engine items, header Body, one Body item. Each header is added
        // before its items, so a group's rows follow its title.
        for (int t = 0; t < carModelListBean.getData().getList().get(selectedModel).getParamList().size(); t++) {
            Map<String, Object> map = new HashMap<>();
            map.put("header", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getName());
            map.put("isHeader", true);
            listmap.add(map);

            // Each item map nests its data under "info": content is the parameter value, title is
            // its name, and group repeats the owning group's name.
            for (int n = 0; n < carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getParamList().size(); n++) {
                Map<String, Object> map2 = new HashMap<>();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("content", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getParamList().get(n).getValue());
                map1.put("group", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getName());
                map1.put("title", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getParamList().get(n).getName());
                map2.put("isHeader", false);
                map2.put("info", map1);
                listmap.add(map2);
            }
        }

        Log.e(TAG, JSON.toJSONString(listmap));
        // The maps are written out with fastjson and read back with Gson. Gson fills
        // ElemeGroupedItem by matching JSON keys to field names, so the keys above have to match
        // that class's fields.
        List<ElemeGroupedItem> items = gson.fromJson(JSON.toJSONString(listmap), new TypeToken<List<ElemeGroupedItem>>() {
        }.getType());

        // Hands the items to the linkage view together with the two configs below, which draw the
        // left group column and the right rows.
        linkage.init(items, new ElemePrimaryAdapterConfig(), new ElemeSecondaryAdapterConfig());
    }

    private void init() {
        // StringUtils.isNotEmpty is false for both null and "", so the two views stay visible when
        // the title extra is missing or blank.
        if (StringUtils.isNotEmpty(title)) {
            tv_rule.setVisibility(View.GONE);
            ly_bottom.setVisibility(View.GONE);
        }
        img_car_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarModelDetailYangLiActivity.this.finish();
            }
        });
        ly_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CarModelDetailActivity with the same token and position this screen
                // received.
                Intent intent = new Intent(CarModelDetailYangLiActivity.this, CarModelDetailActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("position", positions);
                startActivity(intent);
            }
        });
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carModelListBean == null) {
                    return;
                }
                Intent intent = new Intent(CarModelDetailYangLiActivity.this, ProblemFeedbackActivity.class);
                intent.putExtra("type", 5);
                // The VIN sent here comes from the parsed data, not from tv_vin as in the
                // insurance link.
                intent.putExtra("vin", carModelListBean.getData().getVin());
                intent.putExtra("order_token", token);
                CarModelDetailYangLiActivity.this.startActivity(intent);
            }
        });
        tv_chaweibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarModelDetailYangLiActivity.this, NewHomeActivity.class);
                intent.putExtra("message", 816);
                // If a NewHomeActivity is already in this task, the activities above it, this one
                // included, are finished rather than a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        tv_chapengzhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the VIN from tv_vin at click time, so before the response fills that view
                // the extra is the view's initial text.
                startActivity(new Intent(CarModelDetailYangLiActivity.this, InsuranceActivity.class).putExtra("vin", tv_vin.getText().toString()));
            }
        });
        tv_chekuangdingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarModelDetailYangLiActivity.this, VehiclePricingActivity.class);
                startActivity(intent);
            }
        });
        tv_cheliangjiance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarModelDetailYangLiActivity.this, CarTestActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getCarModelDetail() {
        // Posts token and isAll=1 to Config.CAR_MODEL_DETAIL. The callback is registered first,
        // the parameters are added after build, and start sends the request.
        VolleyUtil.post(Config.CAR_MODEL_DETAIL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.w("ChangeRemarkActivity", "-----返回的参数----" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 200 is handled; any other code leaves the screen unchanged with no
                    // message. A body that is not JSON, or has no integer code, throws
                    // JSONException, which is caught below.
                    if (object.getInt("code") == 200) {
                        Gson gson = new Gson();
                        carModelListBean = gson.fromJson(response, CarModelListBean.class);
                        tv_vin.setText(carModelListBean.getData().getVin());
                        tv_result_from.setText(carModelListBean.getData().getPrecision());
                        // These lists are cleared once per response, not once per model. When
                        // several models match, their groups build up in order.
                        title_name.clear();
                        model_name.clear();
                        canshu_value.clear();
                        canshu_name.clear();
                        for (int m = 0; m < carModelListBean.getData().getList().size(); m++) {
                            // && binds tighter than ||, so a model matches when it is flagged
                            // selected in a list of two or more, or when it is the only model
                            // whatever its flag. Example: flags [0, 1, 0] match only index 1; a
                            // single model with flag 0 still matches; flags [0, 0] match nothing,
                            // and the linkage view is never filled.
                            if (carModelListBean.getData().getList().get(m).getIsSelect() == 1 && carModelListBean.getData().getList().size() > 1 || carModelListBean.getData().getList().size() == 1) {
                                // With several matches, the name left showing is the last matching
                                // model's, since each match overwrites the text.
                                tv_car_model_name.setText(carModelListBean.getData().getList().get(m).getModel_name());
                                for (int n = 0; n < carModelListBean.getData().getList().get(m).getParamList().size(); n++) {
                                    List<String> car_value = new ArrayList<>();
                                    List<String> car_name = new ArrayList<>();
                                    for (int t = 0; t < carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().size(); t++) {
                                        car_value.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getValue());
                                        car_name.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getParamList().get(t).getName());
                                    }
                                    canshu_value.add(car_value);
                                    canshu_name.add(car_name);
                                    // The group name comes from model m at index n.
                                    title_name.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getName());
                                }
                                model_name.add(carModelListBean.getData().getList().get(m).getModel_name());
                                List<CarRightListBean> list = new ArrayList<>();
                                for (int i = 0; i < canshu_value.size(); i++) {
                                    for (int j = 0; j < canshu_value.get(i).size(); j++) {
                                        CarRightListBean carRightListBean = new CarRightListBean();
                                        carRightListBean.setCar_value(canshu_value.get(i).get(j));
                                        carRightListBean.setIs_difference(true);
                                        list.add(carRightListBean);
                                    }
                                }
                                // Runs once for every matching model, and each call rebuilds
                                // listmap.
                                selectedModel = m;
                                // initLinkageDatas reads the model through selectedModel rather
                                // than a parameter, so this assignment must come right before the
                                // call.
                                initLinkageDatas(linkage);

                                Log.e(TAG, "title_name====" + title_name.size() + "  " + title_name.toString());
                                Log.e(TAG, "model_name====" + model_name.size() + "  " + model_name.toString());
                                Log.e(TAG, "canshu_name====" + canshu_name.toString());
                                Log.e(TAG, "carModelListBean====" + carModelListBean.getData().getList().size());
                            }
                        }

                    }
                } catch (JSONException e) {
                    // The exception is only printed, so the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // Network or HTTP failures show a generic error toast; the request is not retried.
                ToastUtil.getInstance().showShortToast(CarModelDetailYangLiActivity.this, R.string.common_http_error);
            }
        })
                .build()
                .addParam("token", token)
                .addParam("isAll", "1")
                .start();
    }

    /**
     * Static, so the config holds no reference to the activity; it keeps only the Context given to
     * setContext.
     */
    private static class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_car_identification_left;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_group;
        }

        @Override
        public int getRootViewId() {
            return R.layout.item_car_identification_left;
        }

        /**
         * Styles one row of the left group list. The selected group gets dark text on white with
         * the orange marker shown; the others get grey text on a light grey background.
         */
        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title, int position) {
            TextView tv_canshu = holder.mLayout.findViewById(R.id.tv_canshu);
            LinearLayout ly_top_car = holder.mLayout.findViewById(R.id.ly_top_car);
            TextView tv_orange = holder.mLayout.findViewById(R.id.tv_orange);
            tv_canshu.setText(title);
            if (selected) {
                tv_canshu.setTextColor(Color.parseColor("#FF333333"));
                ly_top_car.setBackgroundColor(Color.WHITE);
                tv_orange.setVisibility(View.VISIBLE);
            } else {
                tv_canshu.setTextColor(Color.parseColor("#FF666666"));
                ly_top_car.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                // INVISIBLE rather than GONE keeps the marker's space, so row layout does not
                // shift when the selection moves.
                tv_orange.setVisibility(View.INVISIBLE);
            }

            // Only the selected row is made focusable, which ties focus to the highlighted group.
            holder.mLayout.setFocusable(selected);
            holder.mLayout.setFocusableInTouchMode(selected);
        }

        @Override
        public void onItemClick(View view, String title, int position) {

        }
    }

    /**
     * Draws the right-hand list from R.layout.adapter_eleme_secondary_linear, with headers from
     * default_adapter_linkage_secondary_header. Its item data is the ElemeGroupedItem.ItemInfo
     * built in initLinkageDatas.
     */
    private static class ElemeSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<ElemeGroupedItem.ItemInfo> {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getGridLayoutId() {
            return 0;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.adapter_eleme_secondary_linear;
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.default_adapter_linkage_secondary_header;
        }

        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.secondary_header;
        }

        /**
         * Applies only in grid mode; this config supplies no grid layout id.
         */
        @Override
        public int getSpanCountOfGridMode() {
            return 2;
        }

        /**
         * Fills one parameter row. title is the parameter name and content its value, as stored
         * under info in initLinkageDatas.
         */
        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item, int position) {
            ((TextView) holder.getView(R.id.tv_identification_name)).setText(item.info.getTitle());
            ((TextView) holder.getView(R.id.tv_identification_value)).setText(item.info.getContent());
        }

        /**
         * The header text is the group name stored under "header" when the maps were built.
         */
        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item, int position) {
            ((TextView) holder.getView(R.id.secondary_header)).setText(item.header);
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item, int position) {
        }
    }
}
