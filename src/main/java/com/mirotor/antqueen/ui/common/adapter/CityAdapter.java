/*
 * Binds each ProvinceBean's province name into the txt_item_city view of a CommonAdapter row,
 * using the row layout and list the caller passes in.
 */
package com.mirotor.antqueen.ui.common.adapter;

import android.content.Context;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.entity.ProvinceBean;

import java.util.List;

/**
 * 城市列表Adapter
 */

public class CityAdapter extends CommonAdapter<ProvinceBean>{
    /**
     * 构造方法根据实际项目修改，最终要调到super()方法
     * @param context mContext
     * @param layoutId 子条目布局资源id
     * @param datas 数据源
     */
    public CityAdapter(Context context, int layoutId, List<ProvinceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ProvinceBean t) {
        holder.setText(R.id.txt_item_city,t.getProvinceName());
    }
}
