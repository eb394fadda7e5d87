package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.InsuranceCompanyModel;

import java.util.List;

/**
 * The A-Z list of insurance companies: logo and name; with type 1 the letter heading is shown on
 * the first company of each letter. Rows use {@code R.layout.item}.
 */
public class NewInsuranceAdapter extends BaseAdapter {

    private final Context context;
    private final List<InsuranceCompanyModel> list;
    private final int type;

    public NewInsuranceAdapter(Context context, List<InsuranceCompanyModel> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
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
            view = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
        }
        InsuranceCompanyModel model = list.get(position);
        TextView letter = (TextView) view.findViewById(R.id.catalog);
        String current = model.getLetter();
        String previous = position > 0 ? list.get(position - 1).getLetter() : null;
        if (type == 1 && (position == 0 || !TextUtils.equals(current, previous))) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(current);
        } else {
            letter.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.title)).setText(model.getName());
        ImageView logo = (ImageView) view.findViewById(R.id.iv);
        if (logo != null) {
            Glide.with(context).load(model.getImage()).into(logo);
        }
        return view;
    }
}
