/*
 * Wires NewCarTypeActivity's views and click handlers to a source view tree, and later clears
 * them. bind looks up each required id in source, casts it into the matching target field, and
 * gives the sort and brand layouts debounced click listeners that call setSortType and
 * setBrandType. It returns an InnerUnbinder that holds those two views. Calling its unbind nulls
 * every field and detaches both listeners.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.SuperSwipeRefreshLayout;
import com.mirotor.antqueen.ui.view.widget.SwipeListView;

public class NewCarTypeActivity$$ViewBinder<T extends NewCarTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-bound view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with its description text when an id is missing from source, so all
    // eleven views must exist in the layout before any field is usable.
    view = finder.findRequiredView(source, R.id.innerListView, "field 'innerListView'");
    target.innerListView = finder.castView(view, R.id.innerListView, "field 'innerListView'");
    view = finder.findRequiredView(source, R.id.record_list, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.record_list, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.source_request_fail, "field 'requestFail'");
    target.requestFail = finder.castView(view, R.id.source_request_fail, "field 'requestFail'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.txt_type_sort_title, "field 'txtTypeSortTitle'");
    target.txtTypeSortTitle = finder.castView(view, R.id.txt_type_sort_title, "field 'txtTypeSortTitle'");
    view = finder.findRequiredView(source, R.id.img_pop_type_arrow, "field 'imgPopTypeArrow'");
    target.imgPopTypeArrow = finder.castView(view, R.id.img_pop_type_arrow, "field 'imgPopTypeArrow'");
    view = finder.findRequiredView(source, R.id.rll_type_sort, "field 'rllTypeSort' and method 'setSortType'");
    target.rllTypeSort = finder.castView(view, R.id.rll_type_sort, "field 'rllTypeSort'");
    // The view is kept here so unbind can still reach it to remove its listener after
    // target.rllTypeSort has been set to null.
    unbinder.rllTypeSortView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is handled,
    // so one quick double tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSortType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_type_brand, "field 'txtTypeBrand'");
    target.txtTypeBrand = finder.castView(view, R.id.txt_type_brand, "field 'txtTypeBrand'");
    view = finder.findRequiredView(source, R.id.rll_type_select_brand, "field 'rllTypeSelectBrand' and method 'setBrandType'");
    target.rllTypeSelectBrand = finder.castView(view, R.id.rll_type_select_brand, "field 'rllTypeSelectBrand'");
    unbinder.rllTypeSelectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBrandType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_record_mask, "field 'viewRecordMask'");
    // viewRecordMask is a plain View field, so no castView is needed.
    target.viewRecordMask = view;
    return unbinder;
  }

  /**
   * This is the only place the unbinder is built; a subclass can override it to return its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewCarTypeActivity> implements Unbinder {
    private T target;

    View rllTypeSortView;

    View rllTypeSelectBrandView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null right after the first unbind, so a second call throws instead of
      // clearing fields on a stale activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.innerListView = null;
      target.refreshLayout = null;
      target.requestFail = null;
      target.ivBack = null;
      target.tvTitle = null;
      target.txtTypeSortTitle = null;
      target.imgPopTypeArrow = null;
      // Both anonymous listeners capture target, so removing them keeps the retained views from
      // holding the activity.
      rllTypeSortView.setOnClickListener(null);
      target.rllTypeSort = null;
      target.txtTypeBrand = null;
      rllTypeSelectBrandView.setOnClickListener(null);
      target.rllTypeSelectBrand = null;
      target.viewRecordMask = null;
    }
  }
}
