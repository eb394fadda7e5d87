/*
 * Lists the cities of one province, each with a checkbox and a plate-prefix label. The checkbox
 * state is read from each CityBean, so it lives in the data. The prefix label is hidden for 北京,
 * 天津, 重庆 and 上海 and shown for every other city. The adapter also stores a province index and a
 * choose-all flag for its caller. setNewData keeps the new list in allData and resizes the checked
 * array to match it.
 */
package com.mirotor.antqueen.ui.source.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.util.LogUtils;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.CityListBean;

import java.util.List;

public class ChooseCityAdapter extends BaseQuickAdapter<CityListBean.DataBean.ListBean.CityBean, BaseViewHolder> {
    /**
     * -1 until the caller records which province these cities belong to.
     */
    private int provincePos = -1;
    private Context context;
    private boolean chooseAll;
    private boolean[] checked;//是否被选中，false 未选中，true 选中
    private RecyclerView recyclerView;
    List<CityListBean.DataBean.ListBean.CityBean> allData;
    int selectCount;

    public ChooseCityAdapter(Context mContext, RecyclerView mRvCity) {
        super(R.layout.item_city);
        context = mContext;
        recyclerView = mRvCity;
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    public int getProvincePos() {
        return provincePos;
    }

    public void setProvincePos(int provincePos) {
        this.provincePos = provincePos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityListBean.DataBean.ListBean.CityBean item) {
        helper.setText(R.id.tv_city, item.getCity_name());
        // Each bind reads isChecked from the bean, so check marks follow the data and survive view
        // recycling.
        helper.setChecked(R.id.cb, item.isChecked());
        helper.setText(R.id.tv_plate_prefix, item.getPlate_prefix());


        // City names must not be null, because switching on a null String throws
        // NullPointerException.
        switch (item.getCity_name()) {
            case "北京":
            case "天津":
            case "重庆":
            case "上海":
                helper.setGone(R.id.tv_plate_prefix, false);
                break;
            default:
                helper.setGone(R.id.tv_plate_prefix, true);
                break;
        }
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /**
     * The data must be non-null, since its size is read. Each call allocates a fresh all-false
     * array with one slot per city, matching the new list.
     */
    @Override
    public void setNewData(@Nullable List<CityListBean.DataBean.ListBean.CityBean> data) {
        super.setNewData(data);
        allData = data;
        LogUtils.d("执行了...setNewData");
        checked = new boolean[allData.size()];
    }


}
