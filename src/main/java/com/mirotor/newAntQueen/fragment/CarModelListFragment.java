/*
 * Shows a paged list of the user's car model query records, fetched by HTTP POST through one
 * shared RequestParams that carries the token, the page number and an optional search remark. Each
 * response is parsed into NewCarModelListBean. Page 1 replaces the list, or shows the empty image
 * when it has no rows, and later pages are appended. Tapping a row acts on its status: failed and
 * pending rows open a centred popup, and successful rows open one of three activities; a long
 * press copies the VIN. A search action or clearing the search field restarts at page 1. While the
 * view exists the fragment is bound to FunctionManager, and refreshCurrentPage carries
 * @FunctionAnnotation but is not called inside this class.
 */
package com.mirotor.newAntQueen.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.adapter.CommonAdapter;
import com.mirotor.antqueen.ui.common.adapter.OnItemClickListener;
import com.mirotor.antqueen.ui.common.adapter.ViewHolder;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.carmodel.CarModelDetailsActivity2;
import com.mirotor.newAntQueen.activity.carmodel.ConfirmModelActivity;
import com.mirotor.newAntQueen.activity.carmodel.ExactCarModelDetailsActivity;
import com.mirotor.newAntQueen.bean.NewCarModelListBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class CarModelListFragment extends Fragment {
    @BindView(R.id.edt_record_header_search)
    EditText edtRecord_headerSearch;
    @BindView(R.id.xrlv_insurance_record_list)
    XRecyclerView xrlvEvalationRecordList;
    @BindView(R.id.img_insurance_none)
    ImageView imEvaluation;
    @BindView(R.id.img_search)
    ImageView ivSearch;
    @BindView(R.id.img_search_del)
    ImageView ivDel;
    private CommonAdapter<NewCarModelListBean.DataBean> commonAdapter;
    private String user_token;
    /**
     * This is the last page requested. Refresh, search and a new view set it back to 1, and
     * load-more raises it.
     */
    private int currentPage = 1;
    /**
     * This is the number of rows the last non-empty-result-handling success added.
     * refreshCurrentPage removes that many rows from the end of the list.
     */
    private int pageSize = 0;
    /**
     * The same instance is reused for every request, so a key set earlier (userToken, remark) is
     * sent again until it is overwritten. page_num is replaced on each call.
     */
    private RequestParams params = new RequestParams();
    private LoadingDialog loadingDialog;
    /**
     * The adapter is built on this list and it is changed in place, so each change must be
     * followed by notifyDataSetChanged.
     */
    private List<NewCarModelListBean.DataBean> dataBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_identify, null);
        // Must come before initList and edtRecordSearch, because both use the bound fields.
        ButterKnife.bind(this, view);
        FunctionManager.getInstance().bind(this);
        user_token = CommonConstant.getUserToken(getActivity());
        loadingDialog = new LoadingDialog(getActivity());
        // Puts the token into the shared params each time the view is made, so a search term that is
        // already set stays in force.
        params.put("userToken", user_token);
        initList();
        edtRecordSearch();
        currentPage = 1;
        requestDada(currentPage);
        return view;
    }

    private void initList() {
        commonAdapter = new CommonAdapter<NewCarModelListBean.DataBean>(getActivity(), R.layout.item_car_model, dataBeans) {
            @Override
            public void convert(ViewHolder holder, NewCarModelListBean.DataBean dataBean) {
                String name = StringUtils.replaceEmpty(dataBean.getModel_name(), "- -");
                holder.setText(R.id.tv_car_name, name);
                holder.setText(R.id.tv_vin, dataBean.getVin());
                holder.setText(R.id.tv_time, dataBean.getDate());
                int status = dataBean.getStatus();
                //1 查询中 2 查询成功 3 查询失败
                holder.setText(R.id.tv_status, status == 1 ? "查询中" : status == 2 ? "查询成功" : status == 3 ? "查询失败" : "查询中");
                holder.setVisible(R.id.iv_label, dataBean.getType() == 1);
                holder.setVisible(R.id.tv_return, status == 3);
                // A free record puts the free text here, but this view is then hidden and tv_free
                // is shown instead. A successful paid record gets a minus sign, so a pay money of
                // "30" shows "-30", and any other status shows the amount as it is.
                holder.setText(R.id.tv_money, dataBean.getIs_free() == 1 ? "免单" : status == 2 ? "-" + dataBean.getPay_money() : dataBean.getPay_money());
                holder.setVisible(R.id.tv_money, dataBean.getIs_free() != 1);
                holder.setVisible(R.id.tv_free, dataBean.getIs_free() == 1);
                ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
                Glide.with(CarModelListFragment.this.getActivity()).load(dataBean.getImgUrl()).into(iv_logo);
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                NewCarModelListBean.DataBean data = (NewCarModelListBean.DataBean) o;
                if (data.getStatus() == 3)//"查询失败"
                    pop_ios_show(ivSearch, "您的VIN码：" + data.getVin() + data.getModel_name() + "车型查询失败，换个VIN码继续查吧", data.getVin());
                else if (data.getStatus() == 1)//"查询中"
                    pop_ios_show(ivSearch, "报告正在查询中，请稍后再查看！");
                else if (data.getStatus() == 2) {//查询成功
                    // Example: isSelect 0 with modelNum 3 opens ConfirmModelActivity. modelNum 1,
                    // or an isSelect other than 0, goes to a detail screen picked by type: 0 opens
                    // CarModelDetailsActivity2 and anything else opens
                    // ExactCarModelDetailsActivity.
                    if (data.getIsSelect() == 0 && data.getModelNum() >= 2) {
                        //跳转到选款
                        Intent intent = new Intent(getActivity(), ConfirmModelActivity.class);
                        intent.putExtra("token", data.getToken());
                        intent.putExtra("position", position);
                        startActivity(intent);
                    } else {
                        //显示单款
                        if (data.getType() == 0) {
                            Intent intent = new Intent(getActivity(), CarModelDetailsActivity2.class);
                            intent.putExtra("token", data.getToken());
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ExactCarModelDetailsActivity.class);
                            intent.putExtra("token", data.getToken());
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                NewCarModelListBean.DataBean data = (NewCarModelListBean.DataBean) o;
                TextViewUtil.copy(getActivity(), data.getVin());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrlvEvalationRecordList.setLayoutManager(layoutManager);
        xrlvEvalationRecordList.setAdapter(commonAdapter);
        xrlvEvalationRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                requestDada(currentPage);
                // The header is closed as soon as the request is sent. The response arrives later
                // on the async handler, and the loading dialog stays up until then.
                xrlvEvalationRecordList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request is made and is set back if the
                // request fails, so the next load-more asks for that page again.
                currentPage = currentPage + 1;
                requestDada(currentPage);
                xrlvEvalationRecordList.loadMoreComplete();
            }
        });

    }

    private void requestDada(final int page) {
        loadingDialog.show();
        // This overwrites the previous page number in the shared params. The remark and token from
        // earlier puts go along unchanged.
        params.put("page_num", page);
        // the params hold the user token, so only the page is logged
        Log.e("requestDada params", "page_num=" + page);
        HttpUtil.post(Config.CAR_MODEL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                loadingDialog.dismiss();
                // The body is decoded with the platform default charset.
                String response = new String(responseBody);
                Log.e("requestDada", response);
                NewCarModelListBean modelListBean = JsonUtils.jsonToBean(response, NewCarModelListBean.class);
                // Any code other than 200 leaves the list and the visibility of both views as they
                // were. The dialog has already been dismissed.
                if (modelListBean.getCode() == 200) {
                    // An empty first page shows the placeholder and hides the list, but dataBeans
                    // is not cleared. An empty later page takes the else branch, adds nothing and
                    // sets pageSize to 0.
                    if (page == 1 && modelListBean.getData().size() < 1) {
                        imEvaluation.setVisibility(View.VISIBLE);
                        xrlvEvalationRecordList.setVisibility(View.GONE);
                    } else {
                        // The old rows are cleared only once the new first page has arrived, so
                        // they stay on screen while it loads.
                        if (page == 1)
                            dataBeans.clear();
                        pageSize = modelListBean.getData().size();
                        dataBeans.addAll(modelListBean.getData());
                        commonAdapter.notifyDataSetChanged();
                        imEvaluation.setVisibility(View.GONE);
                        xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loadingDialog.dismiss();
                // The page number is rolled back only if the failed page is still the current one.
                // Example: a load-more for page 3 fails and currentPage becomes 2. If a refresh
                // has already reset it to 1, a late failure for page 3 leaves it at 1.
                if (page > 1 && page == currentPage)
                    currentPage = page - 1;
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                // getMessage may return null, and Log.e does not accept a null message, so it is
                // turned into text first.
                Log.e("error", String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * 显示自定义pop菜单
     */
    public void pop_ios_show(View view, String content) {

        // One-button notice popup, 280 by 170 dp converted to pixels.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_ios_dialog, null, false);
        int wit = UIUtil.dip2px(getActivity(), 280);
        int hei = UIUtil.dip2px(getActivity(), 170);
        // The popup is focusable so it takes input. Together with the transparent background and
        // outside-touchable, a touch outside it dismisses it.
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Dims the whole activity window. The dismiss listener below restores it, whether the
        // popup is closed by the button or by an outside touch.
        setBackgroundAlpha(0.5f);

        TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_queren);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);

        // The title is always the in-progress text, whatever content is passed in.
        tv_title.setText("查询中");
        tv_content.setText(content);

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Two-button variant used for failed queries. The confirm button opens CarModelActivity with
     * the VIN so the user can query again.
     */
    public void pop_ios_show(View view, String content, final String vin) {
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_ios_tishi, null, false);
        int wit = UIUtil.dip2px(getActivity(), 280);
        int hei = UIUtil.dip2px(getActivity(), 180);
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);

        TextView tv_quxiao = (TextView) contentView.findViewById(R.id.tv_quxiao);
        TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_queren);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        tv_queren.setText("继续查询");
        tv_title.setText("查询失败");

        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(getActivity(), CarModelActivity.class);
                // The concatenation always yields a String, giving the text "null" if vin is null.
                newIntent.putExtra("vin", "" + vin);
                startActivity(newIntent);
                // Dismissing after starting the activity also runs the dismiss listener, which
                // restores the window alpha.
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the activity window's alpha: 0.5 while a popup is open and 1 after it closes. It needs
     * the fragment to be attached, because it uses getActivity().
     */
    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void edtRecordSearch() {
        edtRecord_headerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves the field empty clears the remark and reloads page 1, so
                // the unfiltered list returns without a search action.
                if (s.toString().isEmpty()) {
                    params.put("remark", "");
                    currentPage = 1;
                    requestDada(currentPage);
                }
            }
        });
        edtRecord_headerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int action, KeyEvent event) {
                // The keyboard is hidden only for the search action. The request below runs for
                // any editor action whose text is not blank.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    /* 隐藏软键盘 */
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // The blank check is done on the raw text, but the trimmed text is sent. Example:
                // "  ABC " sends "ABC", and "   " sends nothing.
                if (org.apache.commons.lang3.StringUtils.isNotBlank(v.getText().toString())) {
                    params.put("remark", edtRecord_headerSearch.getText().toString().trim());
                    currentPage = 1;
                    requestDada(currentPage);
                }
                // Every editor action is consumed, whether or not a request was made.
                return true;
            }

        });
    }

    /**
     * Removes the last pageSize rows and refetches currentPage, so that page's rows are replaced
     * rather than duplicated. Example: pages of 10, 10 and 4 rows leave pageSize at 4, so 4 rows
     * are removed and page 3 is requested again. It assumes dataBeans holds at least pageSize
     * rows. If currentPage is 1, the response clears the list anyway.
     */
    @FunctionAnnotation
    private void refreshCurrentPage() {
        for (int i = 0; i < pageSize; i++) {
            dataBeans.remove(dataBeans.size() - 1);
        }
        requestDada(currentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds from FunctionManager so that refreshCurrentPage cannot be called on a fragment
        // whose view has been destroyed; onCreateView binds it again with its new view.
        FunctionManager.getInstance().unbind(this);
    }
}
