/*
 * Shows the guarantee orders for the stored user token in a paged, pull-to-refresh list with a
 * keyword search, and sends taps on a row to order tracking, information completion, contract or
 * phone-dial screens. Every load goes through getData, which posts the page number, the token and
 * an optional search key. A successful reply either replaces the shared dataBeans list (page 1) or
 * appends to it (later pages). Refresh, search, load-more and the reply callbacks share
 * currentPage, searchKey and listGeneration, and the generation counter lets a newer page-1
 * request discard stale replies. Each handled reply ends in showNone or hideNone, which pick
 * between the empty image and the list.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.activity.CompleteInformationActivity;
import com.mirotor.antqueen.activity.GuaranteeContractActivity;
import com.mirotor.antqueen.activity.TrackingOrderActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.GuaranteeRecordBean;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.adapter.CommonAdapter;
import com.mirotor.antqueen.ui.common.adapter.ViewHolder;
import com.mirotor.antqueen.ui.common.dialog.CallPhoneDialog;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.util.JsonToBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ViewInter context source, as the click handler for the search and clear icons,
 * and as the list's refresh and load-more listener.
 */
public class GuaranteeRecordFragment extends Fragment implements ViewInter, View.OnClickListener, XRecyclerView.LoadingListener {
    private View mainView;
    private EditText edt_record_header_search;
    private ImageView img_search, img_search_del;
    private XRecyclerView xrlv_insurance_record_list;
    private ImageView img_insurance_none;
    private CommonAdapter commonAdapter;
    /**
     * The adapter is built over this list; getData only clears and appends it in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<GuaranteeRecordBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * One-based number of the last page requested.
     */
    private int currentPage = 1;
    /**
     * Raised when a page-1 request is sent and again when a page-1 success is applied; replies
     * carrying an older value are ignored.
     */
    private int listGeneration;
    /**
     * Key of the latest page-1 request, reused by load-more so later pages keep the same filter;
     * null means no filter.
     */
    private String searchKey;

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads page 1 without a key, dropping an active search and any
        // appended pages. On first display this follows the onRefresh call in onCreateView, and
        // since each page-1 request raises listGeneration, only this later request's reply is
        // applied.
        currentPage = 1;
        getData(currentPage, null);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView(inflater);
        // The dialog must exist before any reply arrives, because showNone and hideNone dismiss it
        // without a null check.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        onRefresh();
        return mainView;
    }

    private void initView(LayoutInflater inflater) {
        // Inflated without a parent; the returned view is attached by the fragment machinery.
        mainView = inflater.inflate(R.layout.fragment_guarantee_record, null);
        edt_record_header_search = (EditText) mainView.findViewById(R.id.edt_record_header_search);
        xrlv_insurance_record_list = (XRecyclerView) mainView.findViewById(R.id.xrlv_insurance_record_list);
        img_insurance_none = (ImageView) mainView.findViewById(R.id.img_insurance_none);
        img_search = (ImageView) mainView.findViewById(R.id.img_search);
        img_search_del = (ImageView) mainView.findViewById(R.id.img_search_del);
        img_search.setOnClickListener(this);
        img_search_del.setOnClickListener(this);

        initAdapter();
        //文本输入监听
        edt_record_header_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only reveals the clear icon; a search runs from the search icon. Emptying
                // the box, by hand or through the clear icon, reloads the unfiltered first page.
                if (editable.length() > 0) {
                    img_search_del.setVisibility(View.VISIBLE);
                } else {
                    currentPage = 1;
                    getData(currentPage, null);
                    img_search_del.setVisibility(View.GONE);
                }
            }
        });

        xrlv_insurance_record_list.setLoadingListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search_del:
                // Setting empty text fires the watcher above, which does the reload, so this case
                // only clears the box.
                edt_record_header_search.setText("");
                break;
            case R.id.img_search:
                //进入搜索
                currentPage = 1;
                // The trimmed text becomes the key, and getData stores it in searchKey so later
                // load-more pages stay filtered.
                getData(currentPage, edt_record_header_search.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is created in onCreateView, so it can still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Ignores the text in the search box, so pulling to refresh while a search is shown
        // reloads the unfiltered list even though the box keeps its text.
        currentPage = 1;
        getData(currentPage, null);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and lowered again if the request fails. An
        // empty reply does not lower it, so the next load-more skips ahead.
        currentPage++;
        getData(currentPage, searchKey);
    }


    private void initAdapter() {
        // The adapter is built once per fragment instance and keeps dataBeans across view
        // recreation; the layout manager and adapter are attached again on each call because
        // initView runs for every new view.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<GuaranteeRecordBean.DataBean>(getActivityContext(), R.layout.item_guarantee_record, dataBeans) {
                @Override
                public void convert(ViewHolder holder, final GuaranteeRecordBean.DataBean dataBean) {
                    String tv;
                    holder.setText(R.id.tv_guarantee_record_title, dataBean.getCar_model());
                    holder.setText(R.id.tv_guarantee_record_vin, dataBean.getVin());
                    holder.setText(R.id.tv_guarantee_record_time, dataBean.getBuy_car_date());
                    holder.setText(R.id.tv_guarantee_record_lichen, dataBean.getMileage() + "公里");
                    holder.setText(R.id.tv_guarantee_record_price, dataBean.getPay_money() + "元");
                    holder.setText(R.id.tv_guarantee_record_oder_time, dataBean.getCreate_time());
                    holder.setText(R.id.tv_guarantee_record_state, dataBean.getStatusMsg());
                    int status = dataBean.getStatus();
                    // Status 8 shows its state text in grey, all others in a darker tone.
                    holder.setTextColor(R.id.tv_guarantee_record_state, status == 8 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
                    // Status 7 shows the bottom layout and hides the top label; 3, 5, 6 and 8 show
                    // "追踪订单" and 4 shows "补全资料". Other statuses hide both the bottom layout
                    // and the top label.
                    switch (status) {
                        case 4:
                            holder.setVisible(R.id.fl_bottom_layout, false);
                            holder.setVisible(R.id.tv_guarantee_record_top, true);
                            tv = "补全资料";
                            holder.setText(R.id.tv_guarantee_record_top, tv);
                            holder.setTextColor(R.id.tv_guarantee_record_top, Color.parseColor("#00ADDF"));
                            holder.setBackgroundRes(R.id.tv_guarantee_record_top, R.drawable.shape_blue_text_bg);
                            break;
                        case 7:
                            holder.setVisible(R.id.fl_bottom_layout, true);
                            holder.setVisible(R.id.tv_guarantee_record_top, false);
                            break;

                        case 3:
                        case 5:
                        case 6:
                        case 8:
                            holder.setVisible(R.id.fl_bottom_layout, false);
                            holder.setVisible(R.id.tv_guarantee_record_top, true);
                            tv = "追踪订单";
                            holder.setText(R.id.tv_guarantee_record_top, tv);
                            holder.setTextColor(R.id.tv_guarantee_record_top, Color.parseColor("#FF920D"));
                            holder.setBackgroundRes(R.id.tv_guarantee_record_top, R.drawable.shape_yellow_text_bg);
                            break;
                        default:
                            holder.setVisible(R.id.fl_bottom_layout, false);
                            holder.setVisible(R.id.tv_guarantee_record_top, false);
                            break;
                    }
                    //点击事件
                    holder.setOnClickListener(R.id.tv_guarantee_record_top, v -> {
                        // The target screen is chosen by the label's displayed text, which the
                        // switch above sets from the status, so the label strings here and there
                        // must stay identical.
                        CharSequence label = ((TextView) v).getText();
                        if ("追踪订单".equals(label)) {
                            Intent intent = new Intent(getActivityContext(), TrackingOrderActivity.class);
                            intent.putExtra("order_token", dataBean.getToken());
                            getActivity().startActivity(intent);
                        } else if ("补全资料".equals(label)) {
                            Intent intent = new Intent(getActivityContext(), CompleteInformationActivity.class);
                            intent.putExtra("order_token", dataBean.getToken());
                            // Only the completion screen also receives is_detector.
                            intent.putExtra("is_detector", dataBean.getIs_detector());
                            getActivity().startActivity(intent);
                        }

                    });
                    holder.setOnClickListener(R.id.tv_guarantee_record_left, v -> {
                        Intent intent = new Intent(getActivityContext(), GuaranteeContractActivity.class);
                        intent.putExtra("order_token", dataBean.getToken());
                        getActivity().startActivity(intent);
                    });
                    holder.setOnClickListener(R.id.tv_guarantee_record_right, v -> {

                        // Kept in a field so the listener callbacks can reach the dialog; each tap
                        // replaces it with a new instance.
                        dialog = new CallPhoneDialog(getActivityContext(), "95518", new CallPhoneDialog.OnBtnClickListener() {
                            @Override
                            public void btnCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void btnCallOk() {
                                Intent intent = new Intent();
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call.
                                intent.setAction("android.intent.action.DIAL");
                                String s_number = "tel:" + "95518";
                                intent.setData(Uri.parse(s_number));
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                    });
                    // The whole row opens tracking whatever the status, unlike the top label,
                    // which depends on it.
                    holder.itemView.setOnClickListener(view -> {
                        Intent intent = new Intent(getActivityContext(), TrackingOrderActivity.class);
                        intent.putExtra("order_token", dataBean.getToken());
                        getActivity().startActivity(intent);
                    });
                }
            };
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrlv_insurance_record_list.setLayoutManager(layoutManager);
        xrlv_insurance_record_list.setAdapter(commonAdapter);
    }

    private void getData(final int page, String key) {
        Log.e("page", page + "");
        // Example: listGeneration is 0 and a refresh sends page 1 tagged 1; a load-more then sends
        // page 2, also tagged 1. When the page-1 reply is applied, listGeneration becomes 2, so
        // the page-2 reply, still tagged 1, is ignored.
        final int generation = page == 1 ? ++listGeneration : listGeneration;
        if (page == 1) searchKey = key;
        VolleyUtil.post(Config.GET_GUARANTEE_LIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                // Ignored replies reach neither showNone nor hideNone, so they leave the
                // indicators untouched.
                if (generation != listGeneration) return;
                try {
                    GuaranteeRecordBean guaranteeRecordBean = JsonToBean.jsonToBean(response, GuaranteeRecordBean.class);
                    if (guaranteeRecordBean.getCode() == 200) {
                        // Page 1 replaces the list, so a refresh, a search or onResume drops rows
                        // from earlier pages; later pages only append. Replies to requests sent
                        // before the latest page-1 request or reply are dropped.
                        if (page == 1) {
                            // Resetting here covers a load-more that raised currentPage while this
                            // page-1 request was in flight; that load-more's reply is dropped by
                            // the generation bump below.
                            currentPage = 1;
                            listGeneration++;
                            dataBeans.clear();
                            commonAdapter.notifyDataSetChanged();
                        }
                        dataBeans.addAll(guaranteeRecordBean.getData());
                        commonAdapter.notifyDataSetChanged();
                        // Tests the whole accumulated list, so an empty later page leaves rows
                        // already shown visible, while an empty first page shows the empty image.
                        if (dataBeans.size() != 0) {
                            hideNone();
                        } else {
                            showNone();
                        }
                    } else {
                        // A non-200 code shows the empty image and a toast made of the code
                        // followed by the message.
                        showNone();
                        ToastUtil.getInstance().showShortToast(getContext(), guaranteeRecordBean.getCode() + guaranteeRecordBean.getMsg());
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // Any exception while parsing or applying the reply also ends in the empty
                    // image.
                    showNone();

                }
            }

            @Override
            public void onFaild(VolleyError volleyError) {
                if (generation != listGeneration) return;
                // Only the newest load-more rolls the page back: currentPage 3 with page 3 failing
                // becomes 2, while a failed page 1, or a page 2 that a later load-more has already
                // passed, leaves currentPage unchanged.
                if (page > 1 && page == currentPage) currentPage = page - 1;
                showNone();
                ToastUtil.getInstance().showShortToast(getContext(), volleyError.getMessage());
            }
        }).build().addParam("user_token", CommonConstant.getUserToken(getActivityContext())).addParam("page", page + "").addParam("search_key", key).start();

    }

    private LoadingDialog loadingDialog;
    CallPhoneDialog dialog;

    /**
     * showNone and hideNone both dismiss the loading dialog and stop the refresh and load-more
     * indicators, so every handled reply, whichever branch it takes, ends the spinners.
     */
    private void showNone() {
        img_insurance_none.setVisibility(View.VISIBLE);
        xrlv_insurance_record_list.setVisibility(View.GONE);
        loadingDialog.dismiss();
        xrlv_insurance_record_list.loadMoreComplete();
        xrlv_insurance_record_list.refreshComplete();
    }

    private void hideNone() {
        // Shows the list and hides the empty image, the reverse of showNone.
        img_insurance_none.setVisibility(View.GONE);
        xrlv_insurance_record_list.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        xrlv_insurance_record_list.loadMoreComplete();
        xrlv_insurance_record_list.refreshComplete();
    }
}
