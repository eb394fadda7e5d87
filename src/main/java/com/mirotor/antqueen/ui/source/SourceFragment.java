/*
 * Shows a filterable list of car listings with an ad banner, and turns the user's choices into one
 * shared CarSourceRequest that is sent to a presenter for loading. The search box, the type and
 * sort popups, and the city, brand and more-filters screens started for a result each change that
 * request and then ask the presenter to load again. Results arrive asynchronously as EventBus
 * events, received only between onStart and onStop. Flag 402 installs a first page, 403 appends a
 * page, 303 fills the banner, and message 501 reports a network error. The root view is inflated
 * once and reused each time the fragment's view is created again.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.SourceListPresenter;
import com.mirotor.antqueen.Presenter.impl.SourceListPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.model.httpdata.CarOptionBannerItem;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.mirotor.antqueen.ui.source.adpter.CarSourceAdapter;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListType;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车源Fragment
 */

public class SourceFragment extends Fragment implements ViewInter {
    public static final String TAG = "SourceFragment";

    /**
     * Created together with the root view and released in onDestroy; every load request goes
     * through it.
     */
    SourceListPresenter mSourceListPresenter;

    /**
     * Current filter used by every request path. Search, popups, and the city and brand results
     * change it in place, while the more-filters result replaces it with the returned object.
     */
    CarSourceRequest carSourceFilter;

    @BindView(R.id.txt_source_location)
    TextView txtSourceLocation;
    @BindView(R.id.edit_source_search)
    EditText editSourceSearch;
    @BindView(R.id.img_search_del)
    ImageView imgSearchDel;

    @BindView(R.id.banner_source_ad)
    Banner bannerSourceAd;
    @BindView(R.id.btn_source_releaseCar)
    Button btnSourceReleaseCar;
    @BindView(R.id.btn_source_evaluation)
    Button btnSourceEvaluation;

    @BindView(R.id.rll_source_select_type)
    RelativeLayout rllSourceSelectType;
    @BindView(R.id.txt_source_type_title)
    TextView txtSourceTypeTitle;
    @BindView(R.id.img_pop_type_arrow)
    ImageView imgPopTypeArrow;
    @BindView(R.id.rll_source_select_brand)
    RelativeLayout rllSourceSelectBrand;
    @BindView(R.id.txt_source_select_brand)
    TextView txtSourceSelectBrand;
    @BindView(R.id.rll_source_select_sort)
    RelativeLayout rllSourceSelectSort;
    @BindView(R.id.txt_source_sort_title)
    TextView txtSourceSortTitle;
    @BindView(R.id.img_pop_sort_arrow)
    ImageView imgPopSortArrow;

    @BindView(R.id.rll_source_select_more)
    RelativeLayout rllSourceSelectMore;
    @BindView(R.id.llt_source_select_bar)
    LinearLayout lltSourceSelectBar;
    @BindView(R.id.in_scroll_fixed)
    View fixedBox;
    @BindView(R.id.view_pop_background)
    View viewPopBackground;
    @BindView(R.id.rll_error_background)
    RelativeLayout rllErrorBackground;
    @BindView(R.id.img_pop_background)
    ImageView popBackground;
    @BindView(R.id.img_pop_none)
    ImageView imgPopNone;
    @BindView(R.id.xrlv_source_list)
    XRecyclerView xrlvSourceCarList;

    /**
     * Adapter from the last non-empty first page; the load-more path appends to it.
     */
    CarSourceAdapter carSourceAdapter;
    PopSearchListAdapter sourceTypeAdapter;
    PopSearchListAdapter sortTypeAdapter;

    /**
     * Created on first use and shared by the type and sort lists; searchTypeList is the list
     * inside it, whose adapter is swapped on each opening.
     */
    PopupWindow searchTypePop;
    RecyclerView searchTypeList;
    /**
     * Cached root, so a later onCreateView returns the same view with its current state instead of
     * inflating again.
     */
    View sourceView;

    /**
     * Set in onResume and read in onPause to measure time on screen.
     */
    private long entryTime;

    /**
     * Kept so the list divider is added once, however many adapters are installed.
     */
    private ItemDivider headerDivider;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds the presenter and filter and schedules loading; later calls
        // reuse everything.
        if (sourceView == null) {
            sourceView = inflater.inflate(R.layout.fragment_source, null);
            ButterKnife.bind(this, sourceView);
            mSourceListPresenter = new SourceListPresenterImpl(this);
	        carSourceFilter = new CarSourceRequest();
            // LOAD_DATA runs 100 ms later on the main thread, after this method has returned the
            // view.
            new Handler().postDelayed(LOAD_DATA,100);
        }
        // Runs on every call, so the bound fields refer to the cached view each time the view is
        // handed out.
        ButterKnife.bind(this, sourceView);
        return sourceView;
    }


    /**
     * Requests the banner and the first page with the current filter, then prepares the popup
     * adapters and the search box listeners.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            mSourceListPresenter.reqCarSourceAdBanner();
            mSourceListPresenter.reqCarSourceData(carSourceFilter);
            // createPopSearchList reads resources through getContext, which needs the fragment
            // attached. If it is skipped here, the type and sort handlers build the adapters on
            // first click.
            if(isAdded()){
            createPopSearchList();}
            createSearchBar();

        }
    };
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the fragment is stopped are not
        // received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewCarOptionFragment"); //统计页面
        entryTime = new Date().getTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewCarOptionFragment"); //统计页面
        long outTimes = new Date().getTime();
        // Milliseconds since onResume, cast to int for the event value; for example, 90 seconds on
        // screen gives 90000.
        int times = (int)(outTimes - entryTime);
        MobclickAgent.onEventValue(getContext(), "FRAG_CAR_SOURCE", null, times);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the fragment itself is destroyed.
        mSourceListPresenter.onDestroy();
    }


    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * Opens the detail screen for a tapped car in the list.
     */
    private class SourceItemClick implements ItemClickListener {

        @Override
        public void itemShortClickListener(View view, int position, Object itemData) {
            Intent intent = new Intent(getContext(), CarInfoActivity.class);
            CarOptionModel.DataBean carDateBean = (CarOptionModel.DataBean) itemData;
            Log.d(TAG, "token====" + carDateBean.getToken());
            Bundle bundle = new Bundle();
            // The id is passed as a string; for example, id 15 becomes "15".
            bundle.putString("car_id", ""+carDateBean.getId());
            String token = carDateBean.getToken();
            // With a blank token nothing is started, so the tap has no visible effect.
            if(!StringUtils.isBlank(token)){
                bundle.putString("token", carDateBean.getToken());
                // Both values travel inside one Bundle stored under the extra "car_info".
                intent.putExtra("car_info", bundle);
                startActivity(intent);
            }
        }

        @Override
        public void itemLongClickListener(View view, int position, Object itemData) {

        }
    }

    private void createSearchBar() {
        // Guarded because LOAD_DATA can run when the view fields are not bound.
        if (editSourceSearch != null) {
            editSourceSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The delete icon shows only while the box has text, so setting empty text
                    // from code also hides it.
                    if(imgSearchDel != null) {
                        if (StringUtils.isNotEmpty(editable)) {
                            imgSearchDel.setVisibility(View.VISIBLE);
                        } else {
                            imgSearchDel.setVisibility(View.GONE);
                        }
                    }
                }
            });

            editSourceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        String strSearch = v.getText().toString().trim();
                        // A non-empty keyword replaces any brand and series filter and resets the
                        // brand label, so keyword search and brand choice are never combined.
                        if (StringUtils.isNotEmpty(strSearch)) {
                            carSourceFilter.setSearchKey(strSearch);
                            carSourceFilter.setBrand(null);
                            carSourceFilter.setVehicle(null);
                            txtSourceSelectBrand.setText("全部品牌");
                        }else{
                            carSourceFilter.setSearchKey(null);
                        }
                        mSourceListPresenter.reqCarSourceData(carSourceFilter);
                    }
                    // Returns true for every action id, so the box consumes all editor actions,
                    // not only search.
                    return true;
                }
            });
        }
    }

    @OnClick(R.id.txt_source_location)
    public void LocationOnClick(View view) {
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        // Request code 1 is matched in onActivityResult together with result code 1.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.img_search_del)
    public void searchDelOnClick(View view) {
        InputMethodManager imm = (InputMethodManager) editSourceSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editSourceSearch.getWindowToken(), 0);
        }
        // Clearing the text also hides the delete icon through the watcher. Only the keyword is
        // dropped; brand, type and sort stay as they are.
        editSourceSearch.setText("");
        carSourceFilter.setSearchKey(null);
        mSourceListPresenter.reqCarSourceData(carSourceFilter);

    }

    @OnClick(R.id.img_search)
    public void editSearchOnClick(View view) {
        InputMethodManager imm = (InputMethodManager) editSourceSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editSourceSearch.getWindowToken(), 0);
        }
        String strSearch = editSourceSearch.getText().toString().trim();
        if (StringUtils.isNotEmpty(strSearch)) {
            carSourceFilter.setSearchKey(strSearch);
            carSourceFilter.setBrand(null);
            carSourceFilter.setVehicle(null);
            txtSourceSelectBrand.setText("全部品牌");
        }else{
            carSourceFilter.setSearchKey(null);
        }
        mSourceListPresenter.reqCarSourceData(carSourceFilter);

    }


    @OnClick(R.id.btn_source_releaseCar)
    public void releaseCarOnClick(View view) {
        // Only a logged-in user reaches the release screen.
        if(IsLoginUtils.isLogin(getActivity())){

            MobclickAgent.onEvent(getActivity(),"LINGSHOU_SEND_CLICK");
            Logger.d("发布车辆");
            Intent intent =new Intent(getContext(), ReleaseCarActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_source_evaluation)
    public void evaluationCarOnClick(View view) {
        MobclickAgent.onEvent(getActivity(),"LINGSHOU_GUJIAN_CLICK");
        Logger.d("车辆估价");
        // Sends a broadcast with this action and no extras instead of starting an activity.
        Intent intent = new Intent("GUJIA");
        getActivity().sendBroadcast(intent);
    }

    @OnClick(R.id.rll_source_select_type)
    public void selectTypeOnClick(View view) {
        Logger.d("车源类型");
        // Adapters are missing if LOAD_DATA skipped or has not yet run createPopSearchList; that
        // call rebuilds both lists.
        if (sourceTypeAdapter == null) {
            createPopSearchList();
        }
        createSearchPopupWindow(sourceTypeAdapter, imgPopTypeArrow, txtSourceTypeTitle);
    }

    @OnClick(R.id.rll_source_select_brand)
    public void selectBrandOnClick(View view) {
        Logger.d("车辆品牌");
        Intent intent = new Intent(getContext(), BrandSelectActivity.class);
        // Request code 2 is shared with selectMoreOnClick; onActivityResult tells them apart by
        // result code, 8 for brand and 2 for more filters.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.rll_source_select_sort)
    public void selectSortOnClick(View view) {
        Logger.d("排序规则");
        if (sortTypeAdapter == null) {
            createPopSearchList();
        }
        createSearchPopupWindow(sortTypeAdapter, imgPopSortArrow, txtSourceSortTitle);
    }

    @OnClick(R.id.rll_source_select_more)
    public void selectMoreOnClick(View view) {
        MobclickAgent.onEvent(getActivity(),"LINGSHOU_SELECTED_CLICK");
        Intent intent = new Intent(getContext(), MoreSelectActivity.class);
        // The current filter goes out as "requestParams"; the screen can send back an edited copy
        // under the same key.
        intent.putExtra("requestParams", carSourceFilter);

        startActivityForResult(intent, 2);
    }

    /**
     * Builds one list entry per string in each array resource. Calling it again replaces both
     * adapters with new objects.
     */
    private void createPopSearchList() {
        String strSourceList[] = getContext().getResources().getStringArray(R.array.pop_search_type_list);
        ArrayList<SearchListEntity> searchListEntityArrayList = new ArrayList<>();
        for (String sourceName : strSourceList) {
            SearchListEntity searchListEntity = new SearchListEntity(sourceName);
            searchListEntityArrayList.add(searchListEntity);
        }
        sourceTypeAdapter = new PopSearchListAdapter(searchListEntityArrayList, getContext(), PopSearchListType.CARSOURCE);

        String sortList[] = getContext().getResources().getStringArray(R.array.pop_search_sort_list);
        ArrayList<SearchListEntity> sortListEntityArrayList = new ArrayList<>();
        for (String sortName : sortList) {
            SearchListEntity searchListEntity = new SearchListEntity(sortName);
            sortListEntityArrayList.add(searchListEntity);
        }
        sortTypeAdapter = new PopSearchListAdapter(sortListEntityArrayList, getContext(), PopSearchListType.CARSORT);
    }

    /**
     * Opens the type or sort dropdown with the given adapter. ivArrow and textView belong to the
     * header that was tapped, and the listeners set here update that header.
     */
    private void createSearchPopupWindow(PopSearchListAdapter adapter, final ImageView ivArrow, final TextView textView) {

        // The popup and its list are built once; later calls only swap the adapter and the
        // listeners.
        if (searchTypePop == null) {
            searchTypePop = new PopupWindow(getContext());
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_search_list, null);
            searchTypeList = (RecyclerView) popView.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(popView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            // A background drawable is set because outside touches dismiss a PopupWindow only when
            // it has one on older platform releases.
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            searchTypeList.setLayoutManager(linearLayoutManager);
            searchTypeList.addItemDecoration(new ItemDivider(UIUtil.dip2px(getContext(), 20), 0, 1, getContext().getResources().getColor(R.color.line_color_normal)));
        }

        // Replaced on every opening so the callback updates the header that opened this popup.
        adapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String title, int index, int searchType) {
                // The label shows the item text as picked, before the type mapping below rewrites
                // title.
                textView.setText(title);
                // Titles other than the three listed reach setType unchanged; for example, picking
                // "个人车源" sends "个人".
                if (searchType == PopSearchListType.CARSOURCE) {
                    switch (title) {
                        case "全部类型":
                            title = "不限";
                            break;
                        case "个人车源":
                            title = "个人";
                            break;
                        case "车商认证":
                            title = "车商";
                            break;
                    }
                    carSourceFilter.setType(title);
                    sourceTypeAdapter.setItemSelect(index);
                }else if (searchType == PopSearchListType.CARSORT) {
                    // The sort title is sent to the filter as shown.
                    carSourceFilter.setOrderType(title);
                    sortTypeAdapter.setItemSelect(index);
                    textView.setText(title);
                }
                // Reloads from the changed filter; dismissing then runs the dismiss listener
                // below.
                mSourceListPresenter.reqCarSourceData(carSourceFilter);
                xrlvSourceCarList.refresh();
                searchTypePop.dismiss();
            }
        });
        searchTypeList.setAdapter(adapter);
        // Dims the content behind the popup until onDismiss hides it again.
        viewPopBackground.setVisibility(View.VISIBLE);
        // Anchored under fixedBox and raised by 3.7 dp.
        searchTypePop.showAsDropDown(fixedBox, 0, -UIUtil.dip2px(getContext(), 3.7));
        textView.setTextColor(getResources().getColor(R.color.main_orange));
        Animation arrowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.counter_clockwise_rotation_on);
        arrowAnim.setInterpolator(new LinearInterpolator());
        arrowAnim.setFillAfter(true);
        // Also replaced on every opening, so dismissal rotates back the arrow, restores the label
        // colour of the header that opened it, and hides the dim view.
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation arrowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.counter_clickwise_rotation_down);
                arrowAnim.setInterpolator(new LinearInterpolator());
                arrowAnim.setFillAfter(true);
                ivArrow.setAnimation(arrowAnim);
                textView.setTextColor(getResources().getColor(R.color.tc_black_333));
                viewPopBackground.setVisibility(View.GONE);
            }
        });
        ivArrow.setAnimation(arrowAnim);
    }

    /**
     * Installs a new adapter each time it is called. A new listener is attached each time, and the
     * divider decoration is added only once.
     */
    private void setRlvSourceCarListAdapter(CarSourceAdapter carSourceAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrlvSourceCarList.setLayoutManager(linearLayoutManager);
        xrlvSourceCarList.setAdapter(carSourceAdapter);
        if (headerDivider == null) {
            headerDivider = new ItemDivider(UIUtil.dip2px(getContext(), 10), 1, getResources().getColor(R.color.line_color_normal));
            xrlvSourceCarList.addItemDecoration(headerDivider);
        }
        xrlvSourceCarList.setPullRefreshEnabled(true);
        // onRefresh reloads the first page from the current filter; onLoadMore asks for the next
        // page with the same filter.
        xrlvSourceCarList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mSourceListPresenter.reqCarSourceData(carSourceFilter);
            }

            @Override
            public void onLoadMore() {
                mSourceListPresenter.reqMoreCarSourceData(carSourceFilter);
            }
        });
        // Each newly installed adapter gets its own item click listener.
        carSourceAdapter.setItemClickListener(new SourceItemClick());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        // The cast of getObj in each case must match the type the flag carries.
        switch (httpEvent.getHttpFlag()) {
            // 303 carries banner data, which the presenter applies to the banner view.
            case 303:
                CarOptionBannerItem carOptionBannerItems = (CarOptionBannerItem) httpEvent.getObj();
                mSourceListPresenter.setCarSourceAdBanner(bannerSourceAd, carOptionBannerItems);
                break;
            // 402 carries a first page. A null adapter from the presenter switches to the empty
            // state.
            case 402:
                CarOptionModel carOptionModel = (CarOptionModel) httpEvent.getObj();
                carSourceAdapter = mSourceListPresenter.createCarSourceAdapter(carOptionModel.getData());
                if (carSourceAdapter != null) {
                    rllErrorBackground.setVisibility(View.GONE);
                    imgPopNone.setVisibility(View.GONE);
                    popBackground.setVisibility(View.VISIBLE);
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_transp));
                    xrlvSourceCarList.setPullRefreshEnabled(true);
                    xrlvSourceCarList.setLoadingMoreEnabled(true);
                    setRlvSourceCarListAdapter(carSourceAdapter);
                }else{
                    rllErrorBackground.setVisibility(View.VISIBLE);
                    imgPopNone.setVisibility(View.VISIBLE);
                    popBackground.setVisibility(View.GONE);
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_white));
                    xrlvSourceCarList.setPullRefreshEnabled(false);
                    xrlvSourceCarList.setLoadingMoreEnabled(false);
                    List<CarOptionModel.DataBean> dataBeanList = new ArrayList<>();
                    CarSourceAdapter carSourceAdapter = new CarSourceAdapter(dataBeanList, getContext());
                    setRlvSourceCarListAdapter(carSourceAdapter);
                }

                // Ends the pull-to-refresh spinner in both branches.
                xrlvSourceCarList.refreshComplete();
                break;

            // 403 carries a further page, appended to the current adapter; a page with null data
            // only ends loading.
            case 403:

                CarOptionModel carOptionMoreModel = (CarOptionModel) httpEvent.getObj();
                if (carOptionMoreModel.getData() != null) {
                    carSourceAdapter.setMoreSourceCars(carOptionMoreModel.getData());
                    // loadMoreComplete runs 500 ms later in both branches.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            xrlvSourceCarList.loadMoreComplete();
                        }
                    }, 500);
                }else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            xrlvSourceCarList.loadMoreComplete();
                        }
                    }, 500);
                }
                break;
        }
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            // 501 ends both spinners so the list is not left in a loading state, then shows an
            // error toast.
            case 501:
                xrlvSourceCarList.refreshComplete();
                xrlvSourceCarList.loadMoreComplete();
                ToastUtil.getInstance().showShortToast(getContext(), getResources().getString(R.string.common_http_error));
                break;
        }
    }

    /**
     * Applies the result of the city screen (code 1) or of the brand or more-filters screens (code
     * 2) to the filter, updates the header labels and reloads from the top.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // More-filters result, marked by result code 2. data and its extras must be non-null here.
        if (requestCode == 2 && resultCode == 2){
            Bundle b = data.getExtras();
            // Only isChange equal to 1 triggers any update or reload; otherwise the result is
            // ignored.
            if(b.getInt("isChange", 0) == 1){
                CarSourceRequest paramFilter = b.getParcelable("requestParams");
                if(paramFilter != null){
                    carSourceFilter = paramFilter;
                    StringBuilder sbBrand = new StringBuilder();
                    // The label shows brand then series with no separator; for example, brand "A"
                    // with series "B" shows "AB".
                    if(! StringUtils.isBlank(carSourceFilter.getBrand())){
                        sbBrand.append(carSourceFilter.getBrand());
                        if(! StringUtils.isBlank(carSourceFilter.getVehicle())){
                            sbBrand.append(carSourceFilter.getVehicle());
                        }
                        txtSourceSelectBrand.setText(sbBrand.toString());
                    }

                    else  txtSourceSelectBrand.setText("全部品牌");
                    // A blank city or "全省" makes the label fall back to the province.
                    if (StringUtils.isBlank(carSourceFilter.getCity())
                            || StringUtils.equals(carSourceFilter.getCity(), "全省")) {
                        txtSourceLocation.setText(carSourceFilter.getPosition());
                    }else {
                        txtSourceLocation.setText(carSourceFilter.getCity());
                    }

                    // A blank type leaves the type label unchanged; any unmatched value shows
                    // "全部类型".
                    if(!StringUtils.isBlank(carSourceFilter.getType())){
                        switch (carSourceFilter.getType()){
                            case "个人":
                                txtSourceTypeTitle.setText("个人车源");
                                break;
                            case "车商":
                                txtSourceTypeTitle.setText("车商认证");
                                break;
                            default:
                                txtSourceTypeTitle.setText("全部类型");
                                break;
                        }
                    }

                    // Clearing the box hides the delete icon; the keyword in the filter stays
                    // whatever the returned request holds.
                    editSourceSearch.setText("");
                }
                // Runs whenever isChange is 1, even if no filter came back.
                mSourceListPresenter.reqCarSourceData(carSourceFilter);
                xrlvSourceCarList.smoothScrollToPosition(0);
                xrlvSourceCarList.refresh();
            }
        }
        if (requestCode == 1 && resultCode == 1) {
            //省市选择返回
            String city = data.getStringExtra("city_name");
            String province = data.getStringExtra("pro_name");
            // City selection resets the page number to 1 so the reload starts from the first page.
            // A blank city or province keeps the previous value.
            carSourceFilter.setPageNum(1);
            if (StringUtils.isNotBlank(city)) {
                carSourceFilter.setCity(city);

            }
            if (StringUtils.isNotBlank(province)) {
                carSourceFilter.setPosition(province);

            }
            if (StringUtils.isBlank(carSourceFilter.getCity())
                    || StringUtils.equals(carSourceFilter.getCity(), "全省")) {
                txtSourceLocation.setText(carSourceFilter.getPosition());
            }else {
                txtSourceLocation.setText(carSourceFilter.getCity());
            }
            mSourceListPresenter.reqCarSourceData(carSourceFilter);
            xrlvSourceCarList.smoothScrollToPosition(0);
            xrlvSourceCarList.refresh();
        }else if(requestCode == 2 && resultCode == 8){
            BrandEntity.BrandListBean brand = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean model = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");
            StringBuilder sbBrandModel = new StringBuilder();

            // A null brand means all brands: the filter's brand is set to the label text and the
            // series is cleared. A non-null brand with a blank name changes nothing in the filter
            // and leaves the label empty.
            if(brand != null){
                String strBrand = brand.getBrand_name();
                if(StringUtils.isNotBlank(strBrand)){
                    sbBrandModel.append(strBrand);
                    carSourceFilter.setBrand(strBrand);

                    if(model != null){
                        String strBrandModel = model.getSeries_name();
                        carSourceFilter.setVehicle(strBrandModel);
                        int index = strBrandModel.indexOf(strBrand);

                        // The brand name is removed from the series text so it is not shown twice.
                        // Example: brand "X" with series "X1" shows "X1", not "XX1". replace
                        // treats strBrand as literal text.
                        strBrandModel = strBrandModel.replace(strBrand,"");
                        sbBrandModel.append(strBrandModel);

                    }else {
                        // Only a brand was picked, so any earlier series is dropped.
                        carSourceFilter.setVehicle(null);
                    }
                    // Picking a brand drops the keyword, just as a keyword search drops the brand.
                    carSourceFilter.setSearchKey(null);
                    editSourceSearch.setText(null);
                }
            }else {
                sbBrandModel.append("全部品牌");
                carSourceFilter.setBrand("全部品牌");
                carSourceFilter.setVehicle(null);
            }
            txtSourceSelectBrand.setText(sbBrandModel.toString());
            mSourceListPresenter.reqCarSourceData(carSourceFilter);
            xrlvSourceCarList.smoothScrollToPosition(0);
            xrlvSourceCarList.refresh();
        }
    }

}
