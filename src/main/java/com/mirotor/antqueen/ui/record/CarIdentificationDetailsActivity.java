/*
 * Shows the model-identification result for one record. onCreate binds the views, reads the token,
 * title and position extras, wires the click handlers in init, and then posts the token to the
 * model-detail endpoint. On a 200 response the JSON is parsed into carModelListBean, and the VIN,
 * precision and model name are shown. For each matching model, initLinkageDatas feeds the two-pane
 * LinkageRecyclerView: the left pane lists group titles and the right pane lists name/value rows.
 * A non-empty title extra switches to a sample-report layout that hides the rule link and the
 * bottom bar and never shows the model-count row. The two static configs give the linkage view its
 * layouts and ids and bind its rows.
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

public class CarIdentificationDetailsActivity extends AppCompatActivity {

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
    ElemeGroupedItem elemeGroupedItem;
    ElemeGroupedItem.ItemInfo itemInfo;
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    private String token;
    private String title;
    /**
     * Not read here except to be passed unchanged to CarModelDetailActivity from the ly_more
     * click.
     */
    private int positions;
    /**
     * Shared between the response handler and initLinkageDatas. It stays 0 until a response
     * matches a model.
     */
    private int selectedModel;
    private static String TAG = "CarIdentificationDetailsActivity";
    private CarIdentificationLeftAdatper carIdentificationLeftAdatper;
    private CarIdentificationRightAdatper carIdentificationRightAdatper;
    private List<ElemeGroupedItem> list = new ArrayList<>();
    private CarModelListBean carModelListBean;
    /**
     * Filled per response. title_name holds group names, and canshu_name and canshu_value hold, at
     * the same index, each group's parameter names and values.
     */
    private List<String> model_name = new ArrayList<>();
    private List<String> title_name = new ArrayList<>();
    private List<List<String>> canshu_name = new ArrayList<>();
    private List<List<String>> canshu_value = new ArrayList<>();
    List<ElemeItem> elemeItems = new ArrayList<>();
    /**
     * Scratch list of plain maps that initLinkageDatas serializes to JSON and reads back as beans.
     */
    List<Map<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_identification_details);
        // Must run before init, because init calls methods on the bound views. The request starts
        // last, after the listeners are in place.
        ButterKnife.bind(this);
        // Concatenating with "" means token is never null; a missing extra becomes the text
        // "null".
        token = getIntent().getStringExtra("token") + "";
        // title is used only as a flag: any non-empty value selects the sample-report mode.
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent.
        positions = getIntent().getIntExtra("position", 0);
        init();
        getCarModelDetail();
    }

    /**
     * Flattens the selected model's parameter groups into header and item maps, then round-trips them
     * through JSON so Gson builds ElemeGroupedItem objects. The keys "header", "isHeader", "info",
     * "content", "group" and "title" must match that bean's field names, or the values come back
     * null. Example: groups A(2 params) and B(1 param) give 5 entries: A header, 2 items, B
     * header, 1 item.
     */
    private void initLinkageDatas(LinkageRecyclerView linkage) {
        Gson gson = new Gson();
        // Reads the model index set as selectedModel in the response loop.
        // listmap is a field, so it is cleared before each rebuild.
        listmap.clear();
        // Group t's name goes on its header map and also on every one of its item maps under
        // "group", which ties each item to its header.
        for (int t = 0; t < carModelListBean.getData().getList().get(selectedModel).getParamList().size(); t++) {
            Map<String, Object> map = new HashMap<>();
            map.put("header", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getName());
            map.put("isHeader", true);
            listmap.add(map);
            for (int n = 0; n < carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getParamList().size(); n++) {
                Map<String, Object> map1 = new HashMap<>();
                Map<String, Object> map2 = new HashMap<>();
                map1.put("content", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getParamList().get(n).getValue());
                map1.put("group", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getName());
                map1.put("title", carModelListBean.getData().getList().get(selectedModel).getParamList().get(t).getParamList().get(n).getName());
                map2.put("isHeader", false);
                map2.put("info", map1);
                listmap.add(map2);
            }
        }
        Log.e(TAG, JSON.toJSONString(listmap));
        // Fastjson writes the maps and Gson reads them back. The TypeToken keeps the element type,
        // so the list holds ElemeGroupedItem objects rather than maps.
        List<ElemeGroupedItem> items = gson.fromJson(JSON.toJSONString(listmap), new TypeToken<List<ElemeGroupedItem>>() {
        }.getType());
        // Each call re-inits the linkage view with the fresh items and new config instances.
        linkage.init(items, new ElemePrimaryAdapterConfig(), new ElemeSecondaryAdapterConfig());
    }

    private void init() {
        // Runs before the request is sent. The response handler checks title again, so in this
        // mode ly_more is never made visible.
        if (StringUtils.isNotEmpty(title)) {
            tv_car_title.setText("样例报告");
            tv_rule.setVisibility(View.GONE);
            ly_bottom.setVisibility(View.GONE);
        }
        img_car_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarIdentificationDetailsActivity.this.finish();
            }
        });
        ly_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this record's token and position on to the model list page.
                Intent intent = new Intent(CarIdentificationDetailsActivity.this, CarModelDetailActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("position", positions);
                startActivity(intent);
            }
        });
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarIdentificationDetailsActivity.this, ProblemFeedbackActivity.class);
                intent.putExtra("type", 5);
                // carModelListBean is only set after a successful response; a tap before that
                // does nothing.
                if (carModelListBean == null) {
                    return;
                }
                // The VIN comes from the parsed response, not from the text shown in tv_vin.
                intent.putExtra("vin", carModelListBean.getData().getVin());
                intent.putExtra("order_token", token);
                startActivity(intent);
            }
        });
        tv_chaweibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tv_chapengzhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() only requests that the activity close, so the startActivity below still
                // runs. Its VIN is read from the text currently in tv_vin.
                CarIdentificationDetailsActivity.this.finish();
                startActivity(new Intent(CarIdentificationDetailsActivity.this, InsuranceActivity.class)
                        .putExtra("vin", tv_vin.getText().toString()));
            }
        });
        tv_chekuangdingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the pricing page with no extras.
                Intent intent = new Intent(CarIdentificationDetailsActivity.this, VehiclePricingActivity.class);
                startActivity(intent);
            }
        });
        tv_cheliangjiance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the vehicle test page with no extras.
                Intent intent = new Intent(CarIdentificationDetailsActivity.this, CarTestActivity.class);
                startActivity(intent);

            }
        });
    }

    private void getCarModelDetail() {
        // The callback is attached before build(). The token and isAll=1 params are added after
        // build(), and start() sends the request.
        VolleyUtil.post(Config.CAR_MODEL_DETAIL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.w("ChangeRemarkActivity", "-----返回的参数----" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException if "code" is missing or not numeric. That is
                    // caught below and leaves the screen unchanged. Any code other than 200 also
                    // changes nothing.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        // The whole response is parsed a second time into CarModelListBean. From
                        // here on, the rule link can read its VIN.
                        carModelListBean = gson.fromJson(response, CarModelListBean.class);
                        tv_vin.setText(carModelListBean.getData().getVin());
                        tv_result_from.setText(carModelListBean.getData().getPrecision());
                        // The count row appears only with more than one model and no title.
                        // Example: 3 models and no title shows the row with getCarNum's value,
                        // while a single model leaves the row as laid out.
                        if (carModelListBean.getData().getList().size() > 1 && !StringUtils.isNotEmpty(title)) {
                            ly_more.setVisibility(View.VISIBLE);
                            tv_more_text.setText("已匹配" + carModelListBean.getData().getCarNum() + "款车型");

                        }
                        // Cleared so that a repeated response does not append to the previous
                        // data.
                        title_name.clear();
                        model_name.clear();
                        canshu_value.clear();
                        canshu_name.clear();
                        for (int m = 0; m < carModelListBean.getData().getList().size(); m++) {
                            // && binds tighter than ||, so a model matches when it has isSelect ==
                            // 1 in a multi-model list, or when the list holds exactly one model,
                            // whatever its flag. Example: a size of 3 with flags 0,1,0 matches
                            // only m=1, and a size of 1 matches m=0.
                            if (carModelListBean.getData().getList().get(m).getIsSelect() == 1 && carModelListBean.getData().getList().size() > 1 || carModelListBean.getData().getList().size() == 1) {
                                // When several models match, the last one's name is the one left
                                // shown.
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
                                    // The group title comes from model m at index n.
                                    title_name.add(carModelListBean.getData().getList().get(m).getParamList().get(n).getName());
                                }
                                model_name.add(carModelListBean.getData().getList().get(m).getModel_name());
                                // Built from canshu_value, which still holds the groups of any
                                // earlier matching model, so it covers every group gathered so
                                // far.
                                List<CarRightListBean> list = new ArrayList<>();
                                for (int i = 0; i < canshu_value.size(); i++) {
                                    for (int j = 0; j < canshu_value.get(i).size(); j++) {
                                        CarRightListBean carRightListBean = new CarRightListBean();
                                        carRightListBean.setCar_value(canshu_value.get(i).get(j));
                                        carRightListBean.setIs_difference(true);
                                        list.add(carRightListBean);
                                    }
                                }
                                // Rebuilt for every matching model, and the data is taken
                                // from model m.
                                selectedModel = m;
                                initLinkageDatas(linkage);
                                Log.e(TAG, "title_name====" + title_name.size() + "  " + title_name.toString());
                                Log.e(TAG, "model_name====" + model_name.size() + "  " + model_name.toString());
                                Log.e(TAG, "canshu_name====" + canshu_name.toString());
                                Log.e(TAG, "carModelListBean====" + carModelListBean.getData().getList().size());
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // On failure only a toast appears. The views keep their current text and
                // carModelListBean keeps its earlier value, so the rule link stays inert if no
                // response has succeeded.
                ToastUtil.getInstance().showShortToast(CarIdentificationDetailsActivity.this, R.string.common_http_error);
            }
        }).build()
                .addParam("token", token)
                .addParam("isAll", "1")
                .start();
    }

    /**
     * Describes the right pane: items use a linear row layout and headers the default header
     * layout, while the grid and footer layout ids are 0.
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

        @Override
        public int getSpanCountOfGridMode() {
            return 2; //GridLayout 的列数
        }

        /**
         * item.info is the ItemInfo that Gson filled from the "info" map, so the row shows the
         * parameter's name ("title") and value ("content").
         */
        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item, int position) {
            TextView tv_identification_name = (TextView) holder.getView(R.id.tv_identification_name);
            TextView tv_identification_value = (TextView) holder.getView(R.id.tv_identification_value);
            tv_identification_name.setText(item.info.getTitle());
            tv_identification_value.setText(item.info.getContent());
        }

        /**
         * item.header is the group name stored under "header" in initLinkageDatas.
         */
        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item, int position) {
            ((TextView) holder.getView(R.id.secondary_header)).setText(item.header);
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, final BaseGroupedItem<ElemeGroupedItem.ItemInfo> item, int position) {

        }
    }

    /**
     * Describes the left pane: one row per group title, styled by whether that group is currently
     * selected.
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

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title, int position) {
            TextView tv_canshu = (TextView) holder.mLayout.findViewById(R.id.tv_canshu);
            LinearLayout ly_top_car = (LinearLayout) holder.mLayout.findViewById(R.id.ly_top_car);
            TextView tv_orange = (TextView) holder.mLayout.findViewById(R.id.tv_orange);
            tv_canshu.setText(title);
            // Selected rows get darker text, a white background and a visible marker. The others
            // get lighter text, a grey background and an INVISIBLE marker, which still takes up
            // space, so row layout does not shift.
            if (selected) {
                tv_canshu.setTextColor(Color.parseColor("#FF333333"));
                ly_top_car.setBackgroundColor(Color.WHITE);
                tv_orange.setVisibility(View.VISIBLE);
            } else {
                tv_canshu.setTextColor(Color.parseColor("#FF666666"));
                ly_top_car.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
                tv_orange.setVisibility(View.INVISIBLE);
            }
            // 通过焦点状态标记选中项
            holder.mLayout.setFocusable(selected);
            holder.mLayout.setFocusableInTouchMode(selected);
        }

        @Override
        public void onItemClick(View view, String title, int position) {

        }
    }

}
