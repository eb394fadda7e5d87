/*
 * Renders shortcut buttons with BaseQuickAdapter. Each entry whose isHide is 0 gets its message
 * text and an icon picked by its numeric type. Every other entry keeps its cell but shows nothing
 * in it.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.home.bean.ButtonBean;

public class ButtonAdapter extends BaseQuickAdapter<ButtonBean.DataBean.ListBean, BaseViewHolder> {
        private Context context;

        public ButtonAdapter(Context mContext) {
            super(R.layout.item_button);
            this.context = mContext;
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, ButtonBean.DataBean.ListBean item) {
            // Items whose isHide is not 0 have their text and icon cleared.
            if(item.getIsHide()==0){
                helper.setText(R.id.tv_name, item.getMsg());
                // Types 1 to 7 each pick one mipmap icon; for any other type no image is set here.
                switch (item.getType()){
                    case 1:
                        helper.setImageResource(R.id.iv_pic, R.mipmap.icon_evaluation2);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_pic, R.mipmap.icon_violationofregulations2);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_pic, R.mipmap.icon_testing2);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_pic, R.mipmap.icon_extensionofinsurance2);
                        break;
                    case 5:
                        helper.setImageResource(R.id.iv_pic, R.mipmap.icon_release2);
                        break;
                    case 6:
                        helper.setImageResource(R.id.iv_pic, R.mipmap.icon_limitedrelocation);
                        break;
                    case 7:
                        helper.setImageResource(R.id.iv_pic, R.mipmap.icon_comprehensive);
                        break;
                }
            } else {
                // Clearing the views rather than removing the item keeps the hidden entry
                // occupying its slot in the list.
                helper.setText(R.id.tv_name, "");
                helper.setImageDrawable(R.id.iv_pic, null);
            }
        }

    }
