/*
 * Shows CityModel entries as single-line address suggestions in item_address_recommend rows of a
 * ListView. getView inflates a row and caches its text view in an AddressViewHolder tag only when
 * no recycled view is given. It then writes the city name, falling back to the province name when
 * the city is blank or equals the whole-province marker "全省". Row ids are positions.
 */
package com.mirotor.antqueen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.model.httpdata.CityModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterSelectAddressRecommend extends BaseAdapter {

    private List<CityModel> addressModels;
    private Context context;

    /**
     * The list reference is stored as passed; getCount and getView read it on each call, so later
     * changes to it show after the adapter is notified.
     */
    public AdapterSelectAddressRecommend(List<CityModel> addressModels, Context context) {
        this.addressModels = addressModels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return addressModels.size();
    }

    @Override
    public Object getItem(int position) {
        return addressModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new AddressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_recommend, null);
            viewHolder.txtAddress = (TextView) convertView.findViewById(R.id.txt_address_recommend_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }

        CityModel addressModel = addressModels.get(position);
        // The marker "全省" is treated like a blank city, so such an entry falls back to its
        // province; for example, a blank city with province "P" shows "P".
        if (StringUtils.isBlank(addressModel.getCity_name()) || StringUtils.equals(addressModel.getCity_name(), "全省")) {
            if (StringUtils.isBlank(addressModel.getProv_name())) {
                // With no city and no province, the row is shown with empty text.
                viewHolder.txtAddress.setText("");
            } else {
                viewHolder.txtAddress.setText(addressModel.getProv_name());
            }
        } else {
            // Reads the same element again, so this is the city name already checked on
            // addressModel.
            viewHolder.txtAddress.setText(addressModels.get(position).getCity_name());
        }

        return convertView;
    }

    /**
     * Tied to a recycled row through its view tag so the text view is found once per inflated row.
     */
    private class AddressViewHolder {
        TextView txtAddress;
    }
}
