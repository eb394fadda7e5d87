/*
 * Models one colour-filter option as a title and a selected flag, with getColorTag mapping the
 * title to a swatch drawable by exact text match. The selected flag plays no part in that lookup,
 * so the same swatch comes back whether or not the option is chosen.
 */
package com.mirotor.antqueen.ui.source.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mirotor.antqueen.R;

public class FilterColorEntity {
    /**
     * colorTitle is also the lookup key in getColorTag, so changing a label's text changes which
     * swatch it gets, or leaves it with none.
     */
    private String colorTitle;
    private boolean isSelect;

    public FilterColorEntity(String title,boolean isSelect){
        this.colorTitle = title;
        this.isSelect = isSelect;

    }

    /**
     * Leaves colorTitle null. getColorTag must not run before setColorTitle supplies a title,
     * because a switch on a null String throws NullPointerException.
     */
    public FilterColorEntity(){}

    public String getColorTitle() {
        return colorTitle;
    }

    public void setColorTitle(String colorTitle) {
        this.colorTitle = colorTitle;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Matches colorTitle against fourteen fixed labels with String equality, so any other text,
     * including a label with a trailing space, skips every case and returns null. The drawable is
     * fetched from the context's resources on each call and is not stored in this object.
     */
    public Drawable getColorTag(Context context){
        Drawable drawable = null;
        switch (colorTitle){
            case "黑色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_black);
                break;
            case "灰色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_gray);
                break;
            case "银灰色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_silvery);
                break;
            case "白色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_white);
                break;
            case "香槟色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_champagne);
                break;
            case "黄色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_yellow);
                break;
            case "橙色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_orange);
                break;
            case "红色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_red);
                break;
            case "粉红色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_pink);
                break;
            case "紫色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_purple);
                break;
            case "蓝色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_blue);
                break;
            case "绿色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_green);
                break;
            case "多彩色":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_colorful);
                break;
            // The last label maps to the filter_color_other drawable instead of a single-colour
            // swatch.
            case "不限":
                drawable = context.getResources().getDrawable(R.drawable.filter_color_other);
                break;
                default:
                    break;
        }
        return drawable;
    }
}
