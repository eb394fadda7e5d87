/*
 * Shows the user's collected cars in a pull-to-refresh list, with a sort popup, a brand filter
 * chosen in another activity, and a manage mode for removing several collections at once. Every
 * query posts the filter map from reqGarageEntity; CarListRefresh rebuilds the adapter from the
 * first page, while CarListAddMore appends later pages numbered by currentPageNum. The adapter
 * exists only after the first successful non-empty refresh, and the manage, select-all and remove
 * handlers all work through it. A successful removal leaves manage mode by calling the toolbar
 * handler again and then reloads the list.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.personal.adapter.GarageCollectionAdapter;
import com.mirotor.antqueen.ui.personal.entity.GarageCollectionEntity;
import com.mirotor.antqueen.ui.personal.entity.ReqGarageEntity;
import com.mirotor.antqueen.ui.source.CarInfoActivity;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class PersonCollectionActivity extends AppCompatActivity {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_toolbar_menu)
    TextView txtToolbarMenu;
    @BindView(R.id.txt_collection_sort_title)
    TextView txtCollectionSortTitle;
    @BindView(R.id.img_pop_type_arrow)
    ImageView imgPopTypeArrow;
    @BindView(R.id.txt_collection_brand)
    TextView txtCollectionBrand;
    @BindView(R.id.rll_collection_sort)
    RelativeLayout rllCollectionSort;
    @BindView(R.id.rll_collection_select_brand)
    RelativeLayout rllCollectionSelectBrand;
    @BindView(R.id.xrv_collection_list)
    XRecyclerView xrvCollectionList;
    @BindView(R.id.lly_collection_cancel)
    LinearLayout llyCollectionCancel;
    @BindView(R.id.img_collection_cancel)
    ImageView imgCollectionCancel;
    @BindView(R.id.lly_collection_choose)
    LinearLayout llyCollectionChoose;
    @BindView(R.id.cb_collection_choose)
    CheckBox cbCollectionChoose;
    @BindView(R.id.rll_collection_select)
    RelativeLayout rllCollectionSelect;
    @BindView(R.id.pop_background)
    View popBackground;

    /**
     * The popup and its list are created on the first sort tap and reused for every later one.
     */
    RecyclerView searchTypeList;
    PopupWindow searchTypePop;
    PopSearchListAdapter sortTypeAdapter;//排序类型适配器

    /**
     * Holds the model from the last refresh; load-more appends each new page's data here, so it
     * grows to hold every page loaded.
     */
    CarOptionModel carOptionModel = new CarOptionModel();
    /**
     * Its request map goes out with every query, so sort, brand and series changes apply to both
     * refresh and load-more.
     */
    ReqGarageEntity reqGarageEntity;//筛选车源条件实体类

    GarageCollectionAdapter adapter;
    /**
     * Raised before each load-more request and sent as pageNum; refresh requests do not send it.
     */
    int currentPageNum = 1;//当前页码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_collection);
        // Views must be bound before the list setup below touches xrvCollectionList.
        ButterKnife.bind(this);
        reqGarageEntity = new ReqGarageEntity();
        createPopSearchList();
        setRefreshLayoutListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate reloads the list each time the screen becomes
        // visible again, for example after returning from a car's detail page.
        reqPersonCollectionData();

    }

    private PersonCollectionActivity getContext() {
        return this;
    }

    @OnClick(R.id.img_arrow_back)
    public void backArrowOnClick() {
        finish();
    }

    @OnClick(R.id.rll_collection_sort)
    public void collectionSortOnClick(View v) {
        createSearchPopupWindow(sortTypeAdapter, imgPopTypeArrow, txtCollectionSortTitle);
    }

    @OnClick(R.id.rll_collection_select_brand)
    public void selectBrandOnClick(View v) {
        Logger.d("车辆品牌");
        MobclickAgent.onEvent(this, "MY_COLLECTION_BRAND_CHECK");
        Intent intent = new Intent(getContext(), BrandSelectActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Toggles manage mode, keyed on the adapter's select-all flag. Entering slides the bottom bar
     * up, blocks refresh and load-more so the rows stay put while being picked, and stops row taps
     * from opening details. Leaving reverses all of this and clears every selection.
     */
    @OnClick(R.id.txt_toolbar_menu)
    public void toolberMenuOnClick(View view) {

        if (adapter == null) {
            return;
        }
        if (!adapter.isSelectAll()) {
            adapter.setSelectAll(true);
            txtToolbarMenu.setText("完成");
            rllCollectionSelect.setVisibility(View.VISIBLE);
            int hight = rllCollectionSelect.getHeight();
            // Starts one bar-height below and ends at its place; with a 120 px bar, the Y offset
            // runs from 120 to 0 over 500 ms.
            Animation animation = new TranslateAnimation(0,0,hight,0);
            animation.setDuration(500);
            rllCollectionSelect.startAnimation(animation);
            animation.setFillAfter(false);
            xrvCollectionList.setPullRefreshEnabled(false);
            xrvCollectionList.setLoadingMoreEnabled(false);
            adapter.isToCarInfoActivity(false);
        } else {
            adapter.setSelectAll(false);
            txtToolbarMenu.setText("管理");
            rllCollectionSelect.setVisibility(View.VISIBLE);
            int hight = rllCollectionSelect.getHeight();
            // Runs the other way, from 0 to the bar's height. Fill-after keeps the bar pushed
            // off-screen, and it is hidden once the animation ends.
            Animation animation = new TranslateAnimation(0,0,0,hight);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    if (adapter != null && !adapter.isSelectAll()) {
                        rllCollectionSelect.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            rllCollectionSelect.startAnimation(animation);
            animation.setFillAfter(true);
            xrvCollectionList.setPullRefreshEnabled(true);
            xrvCollectionList.setLoadingMoreEnabled(true);
            adapter.isToCarInfoActivity(true);
            adapter.setIsAllSelect(false);
        }
        // A full rebind is needed so every row redraws for the new mode.
        adapter.notifyDataSetChanged();

    }

    @OnClick(R.id.lly_collection_cancel)
    public void cancelCollectionOnClick(View v) {
        // Collects the ids of the selected rows into a comma list. With ids 12 and 40 selected,
        // the builder holds "12,40,", and the trailing comma is removed to send "12,40" as
        // carIdArr.
        List<GarageCollectionEntity> carModelsFromAdapter = adapter.getAllDatas();
        StringBuilder stringBuilder = new StringBuilder();
        for (GarageCollectionEntity carItem:carModelsFromAdapter){
            if(carItem.isSelect()){
                stringBuilder.append(carItem.getCarModel().getId()).append(",");
            }
        }
        // nothing selected, nothing to cancel
        if(stringBuilder.length()==0){
            return;
        }
        stringBuilder.deleteCharAt(stringBuilder.length()-1);
        Logger.d(stringBuilder.toString());
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/collection/deleteCars")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String isSuccess = jsonObject.getString("success");
                            // The request counts as handled only when the success field reads
                            // "true". A data value of 1 then shows the success toast; any other
                            // value shows the failure toast.
                            if(StringUtils.equals(isSuccess,"true")){
                                int deleteNum = jsonObject.getInt("data");
                                if(deleteNum==1){
                                    ToastUtil.getInstance().showShortToast(PersonCollectionActivity.this,"取消收藏成功");
                                    // The toolbar handler toggles, so this call relies on manage
                                    // mode being on. It switches it off before the reload replaces
                                    // the adapter.
                                    toolberMenuOnClick(txtToolbarMenu);
                                    reqPersonCollectionData();

                                }else {
                                    ToastUtil.getInstance().showShortToast(PersonCollectionActivity.this,"取消收藏失败");
                                }
                            }else {
                                ToastUtil.getInstance().showShortToast(PersonCollectionActivity.this,"取消失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.getInstance().showShortToast(PersonCollectionActivity.this,"请求失败");
                    }
                })
                .build()
                .addParam("carIdArr",stringBuilder.toString())
                .start();
    }

    /**
     * A tap on the row flips the checkbox itself, and the adapter's select-all state is then set
     * to match it.
     */
    @OnClick(R.id.lly_collection_choose)
    public void shareCollectionOnClick(View v) {
        cbCollectionChoose.setChecked(!cbCollectionChoose.isChecked());
        Logger.d(cbCollectionChoose.isChecked());
        if(cbCollectionChoose.isChecked()){
            adapter.setIsAllSelect(true);

        }else {
            adapter.setIsAllSelect(false);
        }

    }
    /**
     * Sets up a vertical list with a 10 dp divider and no bottom line. Pull-to-refresh reloads the
     * first page, and load-more asks for the next page.
     */
    private void setRefreshLayoutListener() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvCollectionList.setLayoutManager(layoutManager);
        ItemDivider itemDivider = new ItemDivider(UIUtil.dip2px(getContext(),10),1,getResources().getColor(R.color.line_color_normal));
        itemDivider.isDrawBottomLine(false);
        xrvCollectionList.addItemDecoration(itemDivider);
        xrvCollectionList.setPullRefreshEnabled(true);
        xrvCollectionList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reqPersonCollectionData();
            }

            @Override
            public void onLoadMore() {
                reqMoreCollectionData();

            }
        });
    }
    /**
     * Sends only the filter map, with no pageNum. CarListRefresh then replaces the whole list with
     * the result.
     */
    private void reqPersonCollectionData() {
        currentPageNum = 1;
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/collection/query")
                .setCallBack(new CarListRefresh())
                .build()
                .addParamList(reqGarageEntity.getReqCollectionMap())
                .start();
    }

    /**
     * The page number is raised before the request is sent. After the first page, currentPageNum
     * goes from 1 to 2 and pageNum "2" is sent.
     */
    private void reqMoreCollectionData() {
        currentPageNum++;
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/collection/query")
                .setCallBack(new CarListAddMore())
                .build()
                .addParamList(reqGarageEntity.getReqCollectionMap())
                .addParam("pageNum",""+currentPageNum)
                .start();
    }
    /**
     * Builds one SearchListEntity for each string in the sort array resource, in resource order,
     * to feed the sort popup's adapter.
     */
    private void createPopSearchList(){
        String[] sortTypeArr = getResources().getStringArray(R.array.pop_search_sort_list);
        ArrayList<SearchListEntity> sortTypeList = new ArrayList<>();
        for (String sortType:sortTypeArr){
            sortTypeList.add(new SearchListEntity(sortType));
        }
        sortTypeAdapter = new PopSearchListAdapter(sortTypeList,getContext(),2);
    }
    /**
     * Opens the sort popup under the sort bar. The window is built only once, but the adapter and
     * item listener are set on every open. Picking an item shows its text as the title, stores
     * that text as the sort filter, marks the row, reloads and closes the popup. The arrow rotates
     * on open and back on dismiss, and the dim background is shown and later hidden the same way.
     */
    private void createSearchPopupWindow(PopSearchListAdapter searchAdapter, ImageView arrowView, TextView titleView){
        if(searchTypePop==null){
            searchTypePop = new PopupWindow(getContext());
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_search_list,null);
            searchTypeList = (RecyclerView)popView.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(popView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            // On older Android versions a non-null background drawable is needed for focusable,
            // outside-touchable popups to close on outside taps or back.
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            searchTypeList.setLayoutManager(layoutManager);
            searchTypeList.addItemDecoration(new ItemDivider(UIUtil.dip2px(getContext(),20),0,1,getContext().getResources().getColor(R.color.line_color_normal)));
        }

        // Set again on each open because the listener captures the title and arrow views passed to
        // this call.
        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String itemContent, int position,int popType) {
                titleView.setText(itemContent);
                reqGarageEntity.setSort(itemContent);
                sortTypeAdapter.setItemSelect(position);
                reqPersonCollectionData();
                searchTypePop.dismiss();
            }
        });
        searchTypeList.setAdapter(searchAdapter);
        popBackground.setVisibility(View.VISIBLE);
        searchTypePop.showAsDropDown(rllCollectionSort);
        titleView.setTextColor(getResources().getColor(R.color.main_orange));
        Animation rotationAnim = AnimationUtils.loadAnimation(getContext(), R.anim.counter_clockwise_rotation_on);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setFillAfter(true);
        // Every way of closing, whether by picking an item, an outside tap or back, runs this, so
        // the arrow, title colour and dim background are always restored.
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation rotationAnim = AnimationUtils.loadAnimation(getContext(),R.anim.counter_clickwise_rotation_down);
                rotationAnim.setInterpolator(new LinearInterpolator());
                rotationAnim.setFillAfter(true);
                arrowView.setAnimation(rotationAnim);
                titleView.setTextColor(getResources().getColor(R.color.tc_black_333));
                popBackground.setVisibility(View.GONE);
            }
        });
        arrowView.setAnimation(rotationAnim);
    }

    /**
     * Handles first-page results. A non-empty page replaces carOptionModel and builds a new
     * adapter, which drops any earlier selection. A zero-length page empties the current adapter
     * and turns off pull-to-refresh.
     */
    private class CarListRefresh implements CallBack {
        @Override
        public void onSuccess(String response) {
            Log.i("车源请求","成功"+response);
            if(isHaveData(response)){
                Gson gson = new Gson();
                CarOptionModel option = gson.fromJson(response,CarOptionModel.class);
                // Paginator length is treated as the number of items returned; zero means there
                // are no collections for the current filters.
                if(option.getPaginator().getLength()!=0){
                    xrvCollectionList.setPullRefreshEnabled(true);
                    carOptionModel = option;
                    // Since the adapter is new on every refresh, its item and check listeners have
                    // to be attached again right here.
                    adapter = new GarageCollectionAdapter(createCollectionList(carOptionModel),PersonCollectionActivity.this);
                    xrvCollectionList.setAdapter(adapter);
                    adapter.setmListener(new GarageCollectionAdapter.IOnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int adapterPosition, Object o) {
                            Intent intent = new Intent(getContext(), CarInfoActivity.class);
                            CarOptionModel.DataBean carDateBean = (CarOptionModel.DataBean)o;
                            Bundle bundle = new Bundle();
                            bundle.putString("car_id",""+carDateBean.getId());
                            String token = carDateBean.getToken();
                            // A car's detail page opens only when it carries a non-blank token;
                            // both the id and the token travel in a bundle under "car_info".
                            if(!StringUtils.isBlank(token)){
                                bundle.putString("token",carDateBean.getToken());
                                intent.putExtra("car_info",bundle);
                                startActivity(intent);
                            }

                        }
                    });
                    setCollectionCheckListener();

                }else {
                    if (adapter!=null){
                        adapter.clearData();
                        xrvCollectionList.setPullRefreshEnabled(false);
                    }

                    Toast.makeText(PersonCollectionActivity.this,"没有更多数据",Toast.LENGTH_SHORT).show();
                }
            }
            // Runs whether or not the response held data, so the pull-to-refresh header always
            // stops spinning after a reply.
            xrvCollectionList.refreshComplete();
        }

        @Override
        public void onFaild(VolleyError error) {
            Log.i("车源请求","错误"+error);
            xrvCollectionList.refreshComplete();
            ToastUtil.getInstance().showShortToast(PersonCollectionActivity.this,"请求失败");
        }
    }
    /**
     * Handles later pages. It appends the new data to carOptionModel and its wrapped rows to the
     * existing adapter, so it depends on a refresh having built the adapter first.
     */
    private class  CarListAddMore implements CallBack {
        @Override
        public void onSuccess(String response) {
            Log.i("车源请求",response);
            if(isHaveData(response)){
                Gson gson = new Gson();
                CarOptionModel carModel = gson.fromJson(response,CarOptionModel.class);
                // Both checks are needed: a non-zero length with a null data list would fail when
                // added.
                if(carModel.getPaginator().getLength()!=0&&carModel.getData()!=null){
                    carOptionModel.getData().addAll(carModel.getData());
                    adapter.setMoreData(createCollectionList(carModel));
                    adapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(PersonCollectionActivity.this,"没有更多的车源数据",Toast.LENGTH_SHORT).show();
                }
            }
            // Ends the loading footer for both outcomes, data or none.
            xrvCollectionList.loadMoreComplete();
        }
        @Override
        public void onFaild(VolleyError error) {
            currentPageNum--;
            xrvCollectionList.loadMoreComplete();
        }
    }
    /**
     * Returns true only when the success field is exactly "true". A value of "false", any other
     * value, a missing field or JSON that fails to parse all give false.
     */
    private boolean isHaveData(String response){
        boolean isHadData = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String requestResult = jsonObject.getString("success");
            if(requestResult.equals("false")){
                isHadData = false;
            }else if(requestResult.equals("true")){
                isHadData = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            isHadData = false;
        }
        return isHadData;
    }
    /**
     * Wraps each car from the model, in order, as an unselected row; the models are shared with
     * the model's list, not copied.
     */
    private List<GarageCollectionEntity> createCollectionList(CarOptionModel carOptionModel){
        List<CarOptionModel.DataBean> carModels = carOptionModel.getData();
        List<GarageCollectionEntity> collectionEntities = new ArrayList<>();
        for(CarOptionModel.DataBean carModel:carModels){
            GarageCollectionEntity collectionEntity = new GarageCollectionEntity(false,carModel);
            collectionEntities.add(collectionEntity);
        }
        return collectionEntities;
    }
    /**
     * On every checkbox change, counts the selected rows across the whole adapter. With one or
     * more selected, the remove icon switches to its pressed image. The select-all box is ticked
     * only when the count equals getItemCount: with 5 rows, 5 selected ticks it and 4 clears it.
     */
    private void setCollectionCheckListener(){
        adapter.setItemCheckListener(new GarageCollectionAdapter.ItemCheckListener() {
            @Override
            public void itemCheckListener(View v, boolean isCheck,Object o) {
                List<GarageCollectionEntity> collections = adapter.getAllDatas();
                int selectNum = 0;

                for(GarageCollectionEntity collectEntity:collections){
                    if(collectEntity.isSelect()){
                        selectNum++;
                    }
                }
                if(selectNum>0){
                    imgCollectionCancel.setImageResource(R.drawable.collection_collect_press);
                }else {
                    imgCollectionCancel.setImageResource(R.drawable.collection_collect_normal);
                }
                Logger.d(adapter.getItemCount()+"  "+selectNum);
                if(selectNum==adapter.getItemCount()){
                    cbCollectionChoose.setChecked(true);
                }else {
                    cbCollectionChoose.setChecked(false);
                }
            }
        });

    }

    /**
     * Request code 2 is the brand picker started in selectBrandOnClick, and result code 8 means a
     * pick was returned. Picking brand "A" with series "B" gives the label "AB" and sets both
     * filters. Brand "A" alone clears the series filter. No brand resets the label and brand
     * filter to the all-brands text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==2&&resultCode==8){

            BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean)data.getExtras().getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean vehicleModel = (BrandTwoEntity.SeriesListBean)data.getExtras().getSerializable("brand_series_model");
            StringBuilder brandInfo = new StringBuilder();
            // A brand object with a blank name changes no filter and leaves the label empty.
            if(brandModel!=null){
                String brand = brandModel.getBrand_name();
                if(StringUtils.isNotBlank(brand)){
                    brandInfo.append(brand);
                    reqGarageEntity.setBrand(brand);
                    if(vehicleModel!=null ){
                        String vehicle = vehicleModel.getSeries_name();
                        reqGarageEntity.setVehicleStr(vehicle);
                        brandInfo.append(vehicle);
                    }else {
                        reqGarageEntity.setVehicleStr(null);
                    }
                }
            }else {
                brandInfo.append("全部品牌");
                reqGarageEntity.setBrand("全部品牌");
                reqGarageEntity.setVehicleStr(null);
            }

            txtCollectionBrand.setText(brandInfo.toString());

        }
        // Runs for every returned result, including a cancelled picker, so the list always
        // reloads.
        reqPersonCollectionData();
    }
}
