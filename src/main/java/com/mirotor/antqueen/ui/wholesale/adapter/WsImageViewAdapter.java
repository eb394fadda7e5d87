/*
 * Feeds a grid with one image cell per URL in a String array, loading each cell through Glide with
 * a placeholder. WholesaleAdapter builds one of these for every card it binds. refresh swaps in a
 * new array and asks the grid to redraw.
 */
package com.mirotor.antqueen.ui.wholesale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;

public class WsImageViewAdapter extends BaseAdapter {

    /**
     * 布局加载器
     */
    private LayoutInflater inflater;

    private String[] mImageList;

    private Context mContext;

    /**
     * 构造方法
     *
     * @param context   上下文
     */
    public WsImageViewAdapter(Context context, String[] imageList) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        // The array is kept by reference and must not be null, because getCount reads its length.
        mImageList = imageList;
    }

    public void refresh(String[] imageList) {
        mImageList = imageList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is exactly the array length, so an empty array produces an empty grid.
        int count = mImageList.length;
        return count;
    }

    @Override
    public String getItem(int position) {
        return mImageList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String imgUrl = mImageList[position];
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent only for layout params; the grid attaches the view
            // itself.
            convertView = inflater.inflate(R.layout.item_image_gird_view,
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.ws_img_view);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell reuses its holder from the tag instead of looking up the view again.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each bind starts a new load into the cell's view, and Glide replaces any request still
        // pending on that view from its previous URL.
        Glide.with(mContext).load(imgUrl)
                .placeholder(R.drawable.source_req_holder)
                .error(0)
                .dontAnimate()
                .into(viewHolder.imageView);
        return convertView;
    }

    class ViewHolder {
        public ImageView imageView;
    }

}
