package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.source.entity.ModelType;

import java.util.List;

/**
 * The models of a series: name and guide price in units of ten thousand (e.g. "12.5万"). Rows use
 * {@code R.layout.item_city_select}; {@link #getItem} gives the model.
 */
public class ModelTypeListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ModelType.ModelListBean> list;

    public ModelTypeListAdapter(Context context, List<ModelType.ModelListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_city_select, parent, false);
        }
        ModelType.ModelListBean model = list.get(position);
        ((TextView) view.findViewById(R.id.txt_item_city)).setText(model.getModel_name());
        TextView price = (TextView) view.findViewById(R.id.txt_item_price);
        if (model.getModel_price() != null) {
            price.setText(model.getModel_price() + "万");
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.GONE);
        }
        return view;
    }
}
