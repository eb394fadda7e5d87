/*
 * Connects WholesaleFragment to its layout: bind looks up each required view in the source by
 * resource id, casts it to the type of the fragment's field and stores it there. For clickable
 * views it also attaches a debouncing listener that forwards the click to the fragment's handler
 * method. Each view that gets a listener is also kept in an InnerUnbinder, so unbind can later
 * detach those listeners and null every bound field on the fragment. bind must run before unbind,
 * and each unbinder can be unbound only once.
 */
package com.mirotor.antqueen.ui.wholesale;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

/**
 * T is bounded by WholesaleFragment so the binder can write that fragment's package-private view
 * fields and call its click handlers directly.
 */
public class WholesaleFragment$$ViewBinder<T extends WholesaleFragment> implements ViewBinder<T> {
  @Override
  public  Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click-bound view can be recorded in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if the id is not in the source, and the quoted text names
    // the field and method in that error. A layout that drops any of these ids therefore fails
    // during binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_wholesale_location, "field 'txtSourceLocation' and method 'selectCityOnClick'");
    target.txtSourceLocation = finder.castView(view, R.id.txt_wholesale_location, "field 'txtSourceLocation'");
    unbinder.txtSourceLocationView = view;
    // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCityOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wholes_btn_toolbar_menu, "field 'sendButton'");
    target.sendButton = finder.castView(view, R.id.wholes_btn_toolbar_menu, "field 'sendButton'");
    view = finder.findRequiredView(source, R.id.txt_ws_type_title, "field 'cityNameTextView'");
    target.cityNameTextView = finder.castView(view, R.id.txt_ws_type_title, "field 'cityNameTextView'");
    view = finder.findRequiredView(source, R.id.ws_view_pop_background, "field 'viewPopBackground'");
    // The field is declared as a plain View, so no cast is needed here or for fixedBox.
    target.viewPopBackground = view;
    view = finder.findRequiredView(source, R.id.txt_ws_sort_title, "field 'txtPriceTitle'");
    target.txtPriceTitle = finder.castView(view, R.id.txt_ws_sort_title, "field 'txtPriceTitle'");
    view = finder.findRequiredView(source, R.id.text_car_eath_title, "field 'texEathTitle'");
    target.texEathTitle = finder.castView(view, R.id.text_car_eath_title, "field 'texEathTitle'");
    view = finder.findRequiredView(source, R.id.txt_ws_select_brand, "field 'brandNameTextView'");
    target.brandNameTextView = finder.castView(view, R.id.txt_ws_select_brand, "field 'brandNameTextView'");
    view = finder.findRequiredView(source, R.id.rll_error_background, "field 'rllErrorBackground'");
    target.rllErrorBackground = finder.castView(view, R.id.rll_error_background, "field 'rllErrorBackground'");
    view = finder.findRequiredView(source, R.id.img_pop_none, "field 'imgPopNone'");
    target.imgPopNone = finder.castView(view, R.id.img_pop_none, "field 'imgPopNone'");
    view = finder.findRequiredView(source, R.id.img_pop_background, "field 'popBackground'");
    target.popBackground = finder.castView(view, R.id.img_pop_background, "field 'popBackground'");
    view = finder.findRequiredView(source, R.id.img_pop_price_arrow, "field 'imgPopPriceArrow'");
    target.imgPopPriceArrow = finder.castView(view, R.id.img_pop_price_arrow, "field 'imgPopPriceArrow'");
    view = finder.findRequiredView(source, R.id.img_pop_earth_arrow, "field 'imgPopEarthArrow'");
    target.imgPopEarthArrow = finder.castView(view, R.id.img_pop_earth_arrow, "field 'imgPopEarthArrow'");
    view = finder.findRequiredView(source, R.id.ws_in_scroll_fixed, "field 'fixedBox'");
    target.fixedBox = view;
    view = finder.findRequiredView(source, R.id.xrlv_ws_list, "field 'xrlvWsCarList'");
    target.xrlvWsCarList = finder.castView(view, R.id.xrlv_ws_list, "field 'xrlvWsCarList'");
    view = finder.findRequiredView(source, R.id.wholese_send_btn, "field 'wholese_send_btn' and method 'sendCar'");
    target.wholese_send_btn = finder.castView(view, R.id.wholese_send_btn, "field 'wholese_send_btn'");
    unbinder.sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCar(p0);
      }
    });
    // These four rows have click handlers but no fragment field, so the unbinder holds the only
    // reference to each view, for listener removal later.
    view = finder.findRequiredView(source, R.id.rll_ws_select_type, "method 'selectTypeOnClick'");
    unbinder.selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTypeOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_ws_select_brand, "method 'selectBrandOnClick'");
    unbinder.selectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBrandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_ws_select_sort, "method 'selectSortOnClick'");
    unbinder.selectSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSortOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_ws_select_more, "method 'selectMoreOnClick'");
    unbinder.selectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMoreOnClick(p0);
      }
    });
    return  unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WholesaleFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, and a null value marks the bindings as released.
     */
    private T target;

    /**
     * Each of these views gets a click listener during bind, and unbind removes it.
     */
    View txtSourceLocationView;

    View sendBtnView;

    View selectTypeView;

    View selectBrandView;

    View selectSortView;

    View selectMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here instead of touching views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after the per-view cleanup returns normally.
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing each listener lets go of the anonymous class that captures the fragment, so these
      // views stop referencing it.
      this.txtSourceLocationView.setOnClickListener(null);
      target.txtSourceLocation = null;
      target.sendButton = null;
      target.cityNameTextView = null;
      target.viewPopBackground = null;
      target.txtPriceTitle = null;
      target.texEathTitle = null;
      target.brandNameTextView = null;
      target.rllErrorBackground = null;
      target.imgPopNone = null;
      target.popBackground = null;
      target.imgPopPriceArrow = null;
      target.imgPopEarthArrow = null;
      target.fixedBox = null;
      target.xrlvWsCarList = null;
      target.wholese_send_btn = null;

      this.sendBtnView.setOnClickListener(null);
      this.selectTypeView.setOnClickListener(null);
      this.selectBrandView.setOnClickListener(null);
      this.selectSortView.setOnClickListener(null);
      this.selectMoreView.setOnClickListener(null);
    }
  }
}
