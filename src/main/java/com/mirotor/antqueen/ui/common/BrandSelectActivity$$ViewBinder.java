package com.mirotor.antqueen.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Binds the brand picker's @BindView fields and its back arrow (arrowBackOnClick), in the form of the
 * other screens' binders; the first commit holds the activity's annotations but not this binder.
 */
public class BrandSelectActivity$$ViewBinder<T extends BrandSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.curr_toolbar, "field 'currToolbar'");
    target.currToolbar = finder.castView(view, R.id.curr_toolbar, "field 'currToolbar'");
    view = finder.findRequiredView(source, R.id.rlv_brand_list, "field 'rlvBrandList'");
    target.rlvBrandList = finder.castView(view, R.id.rlv_brand_list, "field 'rlvBrandList'");
    view = finder.findRequiredView(source, R.id.in_index_bar, "field 'inIndexBar'");
    target.inIndexBar = finder.castView(view, R.id.in_index_bar, "field 'inIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    target.tvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'tvSideBarHint'");
    view = finder.findRequiredView(source, R.id.img_pop_brandImg, "field 'imgBrandImg'");
    target.imgBrandImg = finder.castView(view, R.id.img_pop_brandImg, "field 'imgBrandImg'");
    view = finder.findRequiredView(source, R.id.txt_pop_province, "field 'txtBrandTitle'");
    target.txtBrandTitle = finder.castView(view, R.id.txt_pop_province, "field 'txtBrandTitle'");
    view = finder.findRequiredView(source, R.id.rlv_pop_city_list, "field 'rlvSeriesList'");
    target.rlvSeriesList = finder.castView(view, R.id.rlv_pop_city_list, "field 'rlvSeriesList'");
    view = finder.findRequiredView(source, R.id.lly_series_list, "field 'llySeriesList'");
    target.llySeriesList = finder.castView(view, R.id.lly_series_list, "field 'llySeriesList'");
    view = finder.findRequiredView(source, R.id.img_pop_brandImg_2, "field 'imgBrandImg2'");
    target.imgBrandImg2 = finder.castView(view, R.id.img_pop_brandImg_2, "field 'imgBrandImg2'");
    view = finder.findRequiredView(source, R.id.txt_pop_model, "field 'txtModelTitle'");
    target.txtModelTitle = finder.castView(view, R.id.txt_pop_model, "field 'txtModelTitle'");
    view = finder.findRequiredView(source, R.id.rlv_pop_model_list, "field 'rlvModelList'");
    target.rlvModelList = finder.castView(view, R.id.rlv_pop_model_list, "field 'rlvModelList'");
    view = finder.findRequiredView(source, R.id.lly_model_list, "field 'llyModelList'");
    target.llyModelList = finder.castView(view, R.id.lly_model_list, "field 'llyModelList'");
    view = finder.findRequiredView(source, R.id.view_first_bg, "field 'viewFirstBg'");
    target.viewFirstBg = finder.castView(view, R.id.view_first_bg, "field 'viewFirstBg'");
    view = finder.findRequiredView(source, R.id.view_second_bg, "field 'viewSecondBg'");
    target.viewSecondBg = finder.castView(view, R.id.view_second_bg, "field 'viewSecondBg'");
    view = finder.findRequiredView(source, R.id.lly_pop_allSeries, "field 'llyPopAllSeries'");
    target.llyPopAllSeries = finder.castView(view, R.id.lly_pop_allSeries, "field 'llyPopAllSeries'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.arrow_back, "method 'arrowBackOnClick'");
    ((InnerUnbinder) unbinder).arrowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.arrowBackOnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BrandSelectActivity> implements Unbinder {
    private T target;

    View arrowBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      arrowBackView.setOnClickListener(null);
      target.currToolbar = null;
      target.rlvBrandList = null;
      target.inIndexBar = null;
      target.tvSideBarHint = null;
      target.imgBrandImg = null;
      target.txtBrandTitle = null;
      target.rlvSeriesList = null;
      target.llySeriesList = null;
      target.imgBrandImg2 = null;
      target.txtModelTitle = null;
      target.rlvModelList = null;
      target.llyModelList = null;
      target.viewFirstBg = null;
      target.viewSecondBg = null;
      target.llyPopAllSeries = null;
      target.txtToolbarTitle = null;
    }
  }
}
