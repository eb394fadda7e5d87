/*
 * Backs an AdapterView with rows that each show an avatar, a display name and a nested MyGradView
 * of car images. getView reuses recycled rows through a ViewHolder kept in the row's tag, then
 * fills the row from the HomeStarBean.Data at that position. setData swaps the whole backing list
 * and redraws. The list must not be null, since getCount reads its size.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mfsj.pictures.baselibrary.bean.HomeStarBean;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.adapter.GridAdapter;
import com.mirotor.antqueen.view.MyGradView;

import java.util.List;

public class HomeStarAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HomeStarBean.Data> mDatas;
    private Context mContext;


    public HomeStarAdapter(Context context, List<HomeStarBean.Data> mdatas) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = mdatas;

    }

    public void setData(List<HomeStarBean.Data> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public HomeStarBean.Data getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an entry when setData replaces the list.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created once for each inflated row and stored as its tag, so the
        // findViewById lookups run only for new rows.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_home_star_item, parent, false);
            holder = new ViewHolder();
            holder.avatarImageView = (RoundedImageView) convertView.findViewById(R.id.home_star_head_view);
            holder.textView = (TextView) convertView.findViewById(R.id.home_start_content_view);
            holder.my_gradview_old = (MyGradView) convertView.findViewById(R.id.my_gradview_old);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeStarBean.Data data = getItem(position);
        // A fresh GridAdapter is made on every bind, so a recycled row shows this entry's car
        // images rather than the previous entry's.
        holder.my_gradview_old.setAdapter(new GridAdapter(mContext, data.getCarImgUrls()));
        //加载图片
        if (data.getAvatar() != null && data.getAvatar().length() > 0) {
            Glide.with(mContext).load(data.getAvatar())
                    .placeholder(R.mipmap.personal_mayi_default2)//图片加载出来前，显示的图片
                    .error(R.mipmap.personal_mayi_default2) //图片加载失败后，显示的图片
                    .dontAnimate()
                    .into(holder.avatarImageView);

        } else {
            Glide.with(mContext).load((String) null)
                    .placeholder(R.mipmap.personal_mayi_default2)
                    .error(R.mipmap.personal_mayi_default2)
                    .dontAnimate()
                    .into(holder.avatarImageView);
        }
        //姓名
        if (data.getDealerMarket()!=null&&data.getDealerMarket().length() > 0) {
            holder.textView.setText(data.getDealerMarket());
        } else if (data.getName()!=null&&data.getName().length() > 0) {
            holder.textView.setText(data.getName());
        }else if (data.getPhone()!=null){
            holder.textView.setText(data.getPhone());
        } else {
            holder.textView.setText("");
        }


        return convertView;

    }

    class ViewHolder {
        public ImageView avatarImageView;
        public TextView textView;
        public MyGradView my_gradview_old;

    }


}
