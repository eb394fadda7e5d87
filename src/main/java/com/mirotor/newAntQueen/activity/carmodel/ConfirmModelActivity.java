/*
 * Shows the option tags from the server in a three-column grid and the car models in a list below
 * it. Tapping tags narrows the list to the models whose ids appear in every selected tag's model
 * list. getData fills gridData and listData. selectList is the filtered copy that the list adapter
 * binds, and selectModelList holds the model-id list of each selected tag. The intent must be read
 * before the request is sent, because the request carries the token. Tapping a model opens its
 * details and closes this screen, and update swaps the token and reloads.
 */
package com.mirotor.newAntQueen.activity.carmodel;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.CarModelDetailActivity;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.bean.ConfirmModelBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.StringUtils;
import com.mirotor.newAntQueen.widget.GridItemDecoration;
import com.mirotor.newAntQueen.widget.ListItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 确定车型
 */
public class ConfirmModelActivity extends BaseActivity {
    @InjectView(R.id.tv_select_num)
    TextView tv_select_num;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.rv_grid)
    RecyclerView rv_grid;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Grid entries, each carrying the model ids it covers; the click handler compares those ids
     * with each model's getModel_id.
     */
    private List<ConfirmModelBean.DataBean.DiffDataBean> gridData = new ArrayList<>();
    /**
     * Full model list from the last successful load; it is never bound directly, only copied or
     * filtered into selectList.
     */
    private List<ConfirmModelBean.DataBean.ModelListBean> listData = new ArrayList<>();
    /**
     * Backing list of the list adapter, so list positions index into this filtered list and not
     * into listData.
     */
    private List<ConfirmModelBean.DataBean.ModelListBean> selectList = new ArrayList<>();
    private CommonAdapter<ConfirmModelBean.DataBean.DiffDataBean> gridCommonAdapter;
    private CommonAdapter<ConfirmModelBean.DataBean.ModelListBean> listCommonAdapter;
    private String token;
    private String title;
    /**
     * One entry per selected grid cell, holding that cell's own model-id list; deselecting removes
     * it by List.equals.
     */
    private List<List<String>> selectModelList = new ArrayList<>();
    /**
     * Scratch buffer for the intersection, cleared and rebuilt on every grid click.
     */
    private List<String> temp = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_confirm_model;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onConsumerCreate() {
        // Must run first: tv_title is set here, and getData sends the token read here.
        initIntentData();
        initRv();
        getData();
    }

    private void initIntentData() {
        token = getIntent().getStringExtra("token");

        title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the default heading.
        if (title != null && !TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("确定车型");
        }
    }

    private void initRv() {
        // Each grid cell's view tag holds its selected state as a Boolean. Binding resets it to
        // false with the gray background and dark text, so any rebind clears the visual selection;
        // only a data reload also clears selectModelList.
        gridCommonAdapter = new CommonAdapter<ConfirmModelBean.DataBean.DiffDataBean>(mContext, R.layout.item_confirm_model_grid, gridData) {
            @Override
            protected void convert(ViewHolder holder, ConfirmModelBean.DataBean.DiffDataBean diffDataBean, int position) {
                holder.getConvertView().setTag(false);
                holder.setBackgroundRes(R.id.tv_text, R.drawable.shape_gray_text_bg_solid);
                ((TextView) holder.getView(R.id.tv_text)).setTextColor(Color.parseColor("#333333"));

                holder.setText(R.id.tv_text, diffDataBean.getName());
            }
        };
        gridCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads the state from before this click. The cast relies on convert having stored
                // a Boolean tag when the cell was bound.
                boolean isSelect = (boolean) view.getTag();
                TextView childView = (TextView) view.findViewById(R.id.tv_text);
                // The model-id list of the tapped option; it is added to or removed from the
                // selection depending on the old state.
                List<String> modelList = gridData.get(position).getModelList();
                if (isSelect) {
                    childView.setBackgroundResource(R.drawable.shape_gray_text_bg_solid);
                    childView.setTextColor(Color.parseColor("#333333"));
                    selectModelList.remove(modelList);
                } else {
                    childView.setBackgroundResource(R.drawable.shape_orange_text_bg_solid);
                    childView.setTextColor(Color.parseColor("#FFFFFF"));
                    selectModelList.add(modelList);
                }

                // Intersect the model ids of all selected options
                temp.clear();
                selectList.clear();
                // Example: selected lists [a,b,c] and [b,c,d] leave temp as [b,c]; selecting a
                // third list [c,e] narrows it to [c].
                for (int i = 0; i < selectModelList.size(); i++) {
                    if (i == 0) {
                        temp.addAll(selectModelList.get(i));
                    } else {
                        temp.retainAll(selectModelList.get(i));
                    }
                }
                // With nothing selected every model is shown. Selections that share no model id
                // leave temp empty and show no model.
                if (selectModelList.isEmpty()) {
                    selectList.addAll(listData);
                } else {
                    // Walks listData in the outer loop, so selectList keeps the server's order.
                    // Example: with temp [b,c] and models a,b,c,d in that order, selectList
                    // becomes b,c.
                    for (int i = 0; i < listData.size(); i++) {
                        String model_id = listData.get(i).getModel_id();
                        for (int j = 0; j < temp.size(); j++) {
                            if (model_id.equals(temp.get(j))) {
                                selectList.add(listData.get(i));
                            }
                        }
                    }
                }
                // Flipped only after filtering, so the next tap on this cell reverses this one.
                view.setTag(!isSelect);

                listCommonAdapter.notifyDataSetChanged();
                // The count shown is the size of the filtered selectList, with the number picked
                // out in the given colour.
                tv_select_num.setText(StringUtils.heightLight("已配置" + selectList.size() + "款车型", selectList.size() + "", "#FF602A"));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Three columns with 20dp spacing, converted to pixels for the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_grid.setLayoutManager(gridLayoutManager);
        rv_grid.addItemDecoration(new GridItemDecoration(DisplayUtils.dip2px(mContext, 20)));
        rv_grid.setAdapter(gridCommonAdapter);


        //list
        listCommonAdapter = new CommonAdapter<ConfirmModelBean.DataBean.ModelListBean>(mContext, R.layout.item_confirm_model_list, selectList) {
            @Override
            protected void convert(ViewHolder holder, ConfirmModelBean.DataBean.ModelListBean modelListBean, int position) {
                holder.setText(R.id.tv_text, modelListBean.getModel_name());
            }
        };
        listCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is in the filtered selectList, which is the adapter's data, so the
                // id matches the row that was tapped.
                String modelId = selectList.get(position).getModel_id();
                Intent intent = new Intent(mContext, CarModelDetailsActivity2.class);
                intent.putExtra("token", token);
                intent.putExtra("modelId", modelId);
                mContext.startActivity(intent);
                // Closing here means Back from the details screen does not return to this
                // selection.
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_list.addItemDecoration(new ListItemDecoration(DisplayUtils.dip2px(mContext, 20)));
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(listCommonAdapter);


    }

    /**
     * Posts the user token and this screen's token. Only code 200 replaces both lists; any other
     * code leaves the screen as it was and shows no message.
     */
    private void getData() {
        VolleyUtil.post(Config.SELECT_CAR_MODEL)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ConfirmModelBean confirmModelBean = JsonUtils.jsonToBean(response, ConfirmModelBean.class);
                        if (confirmModelBean.getCode() == 200) {
                            gridData.clear();
                            gridData.addAll(confirmModelBean.getData().getDiffData());
                            // Rebinding runs convert for every cell, which resets each tag to
                            // false to match the cleared selectModelList below.
                            gridCommonAdapter.notifyDataSetChanged();

                            listData.clear();
                            listData.addAll(confirmModelBean.getData().getModelList());
                            // A reload shows every model again and clears the selections, in step
                            // with the rebound grid.
                            selectModelList.clear();
                            selectList.clear();
                            selectList.addAll(listData);

                            tv_select_num.setText(StringUtils.heightLight("已配置" + selectList.size() + "款车型", selectList.size() + "", "#FF602A"));

                            listCommonAdapter.notifyDataSetChanged();


                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A network failure only shows a toast; previously loaded lists stay on
                        // screen.
                        ToastUtil.getInstance().showShortToast(mContext, "网络出错了");
                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(mContext))
                .addParam("token", token)
                .start();
    }

    @OnClick(values = R.id.iv_back)
    private void iv_back() {
        finish();
    }

    @OnClick(values = R.id.tv_contrast)
    private void tv_contrast() {
        // Opens the comparison screen with the token only; the current selection is not passed.
        Intent intent = new Intent(mContext, CarModelDetailActivity.class);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    /**
     * Reloads with a new token. Because getData clears the selections, the user's filter is lost.
     */
    @FunctionAnnotation
    private void update(String token) {
        this.token = token;
        getData();
    }
}
