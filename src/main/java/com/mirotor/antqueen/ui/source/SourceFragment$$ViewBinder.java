/*
 * Connects a SourceFragment to its inflated layout with Butter Knife. bind looks up each required
 * view by id, casts it to the field's type and stores it on the fragment, and attaches debouncing
 * click listeners that forward to the fragment's handler methods. Each view that received a
 * listener is also recorded in the InnerUnbinder that bind returns. Calling unbind on that object
 * later clears those listeners and nulls the bound fields, and it may be called only once per
 * bind.
 */
package com.mirotor.antqueen.ui.source;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

/**
 * Writes straight into the fragment's fields and calls its handler methods, so these must not be
 * private; being in the same package, package-private access is enough. The type parameter lets a
 * subclass of SourceFragment use the same bindings.
 */
public class SourceFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.source.SourceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener view can be recorded on it while binding
    // proceeds. createUnbinder is the hook a subclass binder can override to supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field and handler so the failure points at what could not be bound. One view object serves
    // both the field and the click handler.
    view = finder.findRequiredView(source, R.id.txt_source_location, "field 'txtSourceLocation' and method 'LocationOnClick'");
    target.txtSourceLocation = finder.castView(view, R.id.txt_source_location, "field 'txtSourceLocation'");
    // Kept on the unbinder so the listener can still be removed after the fragment's field has
    // been nulled.
    unbinder.locationClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LocationOnClick(p0);
      }
    });
    // This view has no click handler, so nothing is recorded on the unbinder for it.
    view = finder.findRequiredView(source, R.id.edit_source_search, "field 'editSourceSearch'");
    target.editSourceSearch = finder.castView(view, R.id.edit_source_search, "field 'editSourceSearch'");
    view = finder.findRequiredView(source, R.id.img_search_del, "field 'imgSearchDel' and method 'searchDelOnClick'");
    target.imgSearchDel = finder.castView(view, R.id.img_search_del, "field 'imgSearchDel'");
    unbinder.searchDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDelOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner_source_ad, "field 'bannerSourceAd'");
    target.bannerSourceAd = finder.castView(view, R.id.banner_source_ad, "field 'bannerSourceAd'");
    view = finder.findRequiredView(source, R.id.btn_source_releaseCar, "field 'btnSourceReleaseCar' and method 'releaseCarOnClick'");
    target.btnSourceReleaseCar = finder.castView(view, R.id.btn_source_releaseCar, "field 'btnSourceReleaseCar'");
    unbinder.releaseCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseCarOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_source_evaluation, "field 'btnSourceEvaluation' and method 'evaluationCarOnClick'");
    target.btnSourceEvaluation = finder.castView(view, R.id.btn_source_evaluation, "field 'btnSourceEvaluation'");
    unbinder.evaluationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluationCarOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_source_select_type, "field 'rllSourceSelectType' and method 'selectTypeOnClick'");
    target.rllSourceSelectType = finder.castView(view, R.id.rll_source_select_type, "field 'rllSourceSelectType'");
    unbinder.selectTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_source_type_title, "field 'txtSourceTypeTitle'");
    target.txtSourceTypeTitle = finder.castView(view, R.id.txt_source_type_title, "field 'txtSourceTypeTitle'");
    view = finder.findRequiredView(source, R.id.img_pop_type_arrow, "field 'imgPopTypeArrow'");
    target.imgPopTypeArrow = finder.castView(view, R.id.img_pop_type_arrow, "field 'imgPopTypeArrow'");
    view = finder.findRequiredView(source, R.id.rll_source_select_brand, "field 'rllSourceSelectBrand' and method 'selectBrandOnClick'");
    target.rllSourceSelectBrand = finder.castView(view, R.id.rll_source_select_brand, "field 'rllSourceSelectBrand'");
    unbinder.selectBrandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBrandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_source_select_brand, "field 'txtSourceSelectBrand'");
    target.txtSourceSelectBrand = finder.castView(view, R.id.txt_source_select_brand, "field 'txtSourceSelectBrand'");
    view = finder.findRequiredView(source, R.id.rll_source_select_sort, "field 'rllSourceSelectSort' and method 'selectSortOnClick'");
    target.rllSourceSelectSort = finder.castView(view, R.id.rll_source_select_sort, "field 'rllSourceSelectSort'");
    unbinder.selectSortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSortOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_source_sort_title, "field 'txtSourceSortTitle'");
    target.txtSourceSortTitle = finder.castView(view, R.id.txt_source_sort_title, "field 'txtSourceSortTitle'");
    view = finder.findRequiredView(source, R.id.img_pop_sort_arrow, "field 'imgPopSortArrow'");
    target.imgPopSortArrow = finder.castView(view, R.id.img_pop_sort_arrow, "field 'imgPopSortArrow'");
    view = finder.findRequiredView(source, R.id.rll_source_select_more, "field 'rllSourceSelectMore' and method 'selectMoreOnClick'");
    target.rllSourceSelectMore = finder.castView(view, R.id.rll_source_select_more, "field 'rllSourceSelectMore'");
    unbinder.selectMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMoreOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_source_select_bar, "field 'lltSourceSelectBar'");
    target.lltSourceSelectBar = finder.castView(view, R.id.llt_source_select_bar, "field 'lltSourceSelectBar'");
    // fixedBox is declared as a plain View, so the found view is stored without castView;
    // viewPopBackground below is handled the same way.
    view = finder.findRequiredView(source, R.id.in_scroll_fixed, "field 'fixedBox'");
    target.fixedBox = view;

    view = finder.findRequiredView(source, R.id.view_pop_background, "field 'viewPopBackground'");
    target.viewPopBackground = view;
    view = finder.findRequiredView(source, R.id.rll_error_background, "field 'rllErrorBackground'");
    target.rllErrorBackground = finder.castView(view, R.id.rll_error_background, "field 'rllErrorBackground'");
    view = finder.findRequiredView(source, R.id.img_pop_background, "field 'popBackground'");
    target.popBackground = finder.castView(view, R.id.img_pop_background, "field 'popBackground'");
    view = finder.findRequiredView(source, R.id.img_pop_none, "field 'imgPopNone'");
    target.imgPopNone = finder.castView(view, R.id.img_pop_none, "field 'imgPopNone'");
    view = finder.findRequiredView(source, R.id.xrlv_source_list, "field 'xrlvSourceCarList'");
    target.xrlvSourceCarList = finder.castView(view, R.id.xrlv_source_list, "field 'xrlvSourceCarList'");
    // img_search is bound only for its click: the fragment has no field for it, so searchClick on
    // the unbinder is the only reference kept.
    view = finder.findRequiredView(source, R.id.img_search, "method 'editSearchOnClick'");
    unbinder.searchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editSearchOnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment plus every view that got a click listener. A non-null target marks
   * the bindings as live.
   */
  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.source.SourceFragment> implements Unbinder {
    private T target;

    View locationClick;

    View searchDelClick;

    View searchClick;

    View releaseCarClick;

    View evaluationClick;

    View selectTypeClick;

    View selectBrandClick;

    View selectSortClick;

    View selectMoreClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are released, so the guard above trips on any later call.
      target = null;
    }

    /**
     * Removes listeners through the stored views and nulls each bound field, so the fragment no
     * longer refers to the old view tree.
     */
    protected void unbind(T target) {
      locationClick.setOnClickListener(null);
      target.txtSourceLocation = null;
      target.editSourceSearch = null;
      searchDelClick.setOnClickListener(null);
      target.imgSearchDel = null;
      target.bannerSourceAd = null;
      releaseCarClick.setOnClickListener(null);
      target.btnSourceReleaseCar = null;
      evaluationClick.setOnClickListener(null);
      target.btnSourceEvaluation = null;
      selectTypeClick.setOnClickListener(null);
      target.rllSourceSelectType = null;
      target.txtSourceTypeTitle = null;
      target.imgPopTypeArrow = null;
      selectBrandClick.setOnClickListener(null);
      target.rllSourceSelectBrand = null;
      target.txtSourceSelectBrand = null;
      selectSortClick.setOnClickListener(null);
      target.rllSourceSelectSort = null;
      target.txtSourceSortTitle = null;
      target.imgPopSortArrow = null;
      selectMoreClick.setOnClickListener(null);
      target.rllSourceSelectMore = null;
      target.lltSourceSelectBar = null;
      target.fixedBox = null;
      target.viewPopBackground = null;
      target.rllErrorBackground = null;
      target.popBackground = null;
      target.imgPopNone = null;
      target.xrlvSourceCarList = null;
      searchClick.setOnClickListener(null);
    }
  }
}
