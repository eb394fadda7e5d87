/*
 * Models one option of a car-source search or sort bar as a title and a selected flag. getDrawable
 * picks an icon pair by title, then the normal or press variant by the flag. Flipping setSelect
 * and calling getDrawable again is how the same option yields its other icon.
 */
package com.mirotor.antqueen.ui.source.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mirotor.antqueen.R;

public class SearchListEntity {

    private String title;
    /**
     * Defaults to false, so a newly built option gets its normal icon until setSelect(true) is
     * called.
     */
    private boolean isSelect;

    /**
     * The only constructor requires a title. Passing null makes any later getDrawable call throw
     * NullPointerException, since a switch on a null String does that.
     */
    public SearchListEntity(String title){
        this.title = title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public void setSelect(boolean isSelect){
        this.isSelect = isSelect;
    }

    public boolean getIsSelect(){
        return isSelect;
    }

    /**
     * Compares title against nine fixed labels with String equality, then picks the _normal
     * drawable when isSelect is false and the _press one when it is true. For example, the first
     * case's label with isSelect true returns carsource_type_press.
     */
    public Drawable getDrawable(Context context){
        Drawable drawable = null;
        switch (title){
            case "全部类型":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_type_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_type_press);
                }
                break;
            case "默认排序":
                if(!isSelect){
                   drawable = context.getResources().getDrawable(R.drawable.carsource_default_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_default_press);
                }
                break;
            case "个人车源":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_individual_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_individual_press);
                }
                break;
            case "车商认证":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_corporate_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_corporate_press);
                }
                break;
            case "里程最少":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_minmile_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_minmile_press);
                }
                break;
            case "价格最低":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_minprice_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_minprice_press);
                }
                break;
            case "车龄最短":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_minmileage_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_minmileage_press);
                }
                break;
            case "最新发布":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_newest_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_newest_press);
                }
                break;
            case "价格最高":
                if(!isSelect){
                    drawable = context.getResources().getDrawable(R.drawable.carsource_maxprice_normal);
                }else {
                    drawable = context.getResources().getDrawable(R.drawable.carsource_maxprice_press);
                }
                break;
                // An unmatched title leaves drawable null whatever isSelect is, so callers must
                // handle a null icon.
                default:
                    break;
        }
        return drawable;
    }
}
