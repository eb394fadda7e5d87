/*
 * Connects PersonCollectionActivity's annotated fields and click handlers to the views found by id
 * in its layout, and later releases them. bind looks up each required view and casts it into the
 * target's field. For each clickable view it also records the view in the unbinder and installs a
 * debouncing listener that forwards to the matching handler. InnerUnbinder keeps those views so
 * unbind can remove the listeners and null every field. It works only once, and a second call
 * throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

/**
 * T is bounded by the activity so the binder can write its package-visible fields and call its
 * handlers directly.
 */
public class PersonCollectionActivity$$ViewBinder<T extends PersonCollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler, so the failure for a missing required
    // view says which binding broke.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'backArrowOnClick'");
    target.imgArrowBack = (ImageView) finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    unbinder.arrowBackClick = view;
    // The debouncing base class drops rapid repeat taps, so a double tap on back or the toolbar
    // menu runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backArrowOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = (TextView) finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu' and method 'toolberMenuOnClick'");
    target.txtToolbarMenu = (TextView) finder.castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    unbinder.toolbarMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the handler takes a View parameter.
        target.toolberMenuOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_collection_sort_title, "field 'txtCollectionSortTitle'");
    target.txtCollectionSortTitle = (TextView) finder.castView(view, R.id.txt_collection_sort_title, "field 'txtCollectionSortTitle'");
    view = finder.findRequiredView(source, R.id.img_pop_type_arrow, "field 'imgPopTypeArrow'");
    target.imgPopTypeArrow = (ImageView) finder.castView(view, R.id.img_pop_type_arrow, "field 'imgPopTypeArrow'");
    view = finder.findRequiredView(source, R.id.txt_collection_brand, "field 'txtCollectionBrand'");
    target.txtCollectionBrand = (TextView) finder.castView(view, R.id.txt_collection_brand, "field 'txtCollectionBrand'");
    view = finder.findRequiredView(source, R.id.rll_collection_sort, "field 'rllCollectionSort' and method 'collectionSortOnClick'");
    target.rllCollectionSort = (RelativeLayout) finder.castView(view, R.id.rll_collection_sort, "field 'rllCollectionSort'");
    unbinder.sortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionSortOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_collection_select_brand, "field 'rllCollectionSelectBrand' and method 'selectBrandOnClick'");
    target.rllCollectionSelectBrand = (RelativeLayout) finder.castView(view, R.id.rll_collection_select_brand, "field 'rllCollectionSelectBrand'");
    unbinder.selectBrandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBrandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrv_collection_list, "field 'xrvCollectionList'");
    target.xrvCollectionList = (XRecyclerView) finder.castView(view, R.id.xrv_collection_list, "field 'xrvCollectionList'");
    view = finder.findRequiredView(source, R.id.lly_collection_cancel, "field 'llyCollectionCancel' and method 'cancelCollectionOnClick'");
    target.llyCollectionCancel = (LinearLayout) finder.castView(view, R.id.lly_collection_cancel, "field 'llyCollectionCancel'");
    unbinder.cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCollectionOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_collection_cancel, "field 'imgCollectionCancel'");
    target.imgCollectionCancel = (ImageView) finder.castView(view, R.id.img_collection_cancel, "field 'imgCollectionCancel'");
    view = finder.findRequiredView(source, R.id.lly_collection_choose, "field 'llyCollectionChoose' and method 'shareCollectionOnClick'");
    target.llyCollectionChoose = (LinearLayout) finder.castView(view, R.id.lly_collection_choose, "field 'llyCollectionChoose'");
    unbinder.chooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCollectionOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_collection_choose, "field 'cbCollectionChoose'");
    target.cbCollectionChoose = (CheckBox) finder.castView(view, R.id.cb_collection_choose, "field 'cbCollectionChoose'");
    view = finder.findRequiredView(source, R.id.rll_collection_select, "field 'rllCollectionSelect'");
    target.rllCollectionSelect = (RelativeLayout) finder.castView(view, R.id.rll_collection_select, "field 'rllCollectionSelect'");
    view = finder.findRequiredView(source, R.id.pop_background, "field 'popBackground'");
    // No cast is needed here, because popBackground is declared as a plain View.
    target.popBackground = view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and each view that got a click listener; those views are stored separately
   * because the target's fields are cleared during unbind.
   */
  protected static class InnerUnbinder<T extends PersonCollectionActivity> implements Unbinder {
    private T target;

    View arrowBackClick;

    View toolbarMenuClick;

    View sortClick;

    View selectBrandClick;

    View cancelClick;

    View chooseClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as already released, so a second unbind fails straight
      // away instead of hitting null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Click listeners are removed from the stored views and every bound field of the target is set
     * to null. All of these views were required in bind, so none of the stored views can be null
     * here.
     */
    protected void unbind(T target) {
      arrowBackClick.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      toolbarMenuClick.setOnClickListener(null);
      target.txtToolbarMenu = null;
      target.txtCollectionSortTitle = null;
      target.imgPopTypeArrow = null;
      target.txtCollectionBrand = null;
      sortClick.setOnClickListener(null);
      target.rllCollectionSort = null;
      selectBrandClick.setOnClickListener(null);
      target.rllCollectionSelectBrand = null;
      target.xrvCollectionList = null;
      cancelClick.setOnClickListener(null);
      target.llyCollectionCancel = null;
      target.imgCollectionCancel = null;
      chooseClick.setOnClickListener(null);
      target.llyCollectionChoose = null;
      target.cbCollectionChoose = null;
      target.rllCollectionSelect = null;
      target.popBackground = null;
    }
  }
}
