/*
 * Connects MoreSelectActivity's annotated fields and click methods to the views in its layout, and
 * disconnects them again. bind looks up each view by id with findRequiredView, which fails with
 * the quoted description when the id is absent. It then casts the view into the target's field.
 * For the five clickable views it installs a DebouncingOnClickListener that forwards to the
 * activity's handler and records the view in an InnerUnbinder. unbind later detaches those
 * listeners and nulls every field, so bind must run before the activity reads any field.
 */
package com.mirotor.antqueen.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.BitmapRangeSeekBar;
import com.mirotor.antqueen.ui.view.RangeSeekBar;

public class MoreSelectActivity$$ViewBinder<T extends MoreSelectActivity> implements ViewBinder<T> {
  /**
   * Lookups run in the order the fields are declared. Each description names the field, and the
   * method when there is one, so an error for a missing view shows which binding failed.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'backArrowOnClick'");
    // castView converts the found view to the field's declared type, so a layout view of another
    // type fails here rather than at first use.
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // The view is kept in the unbinder because unbind must clear its click listener, and the
    // target's field is nulled separately.
    unbinder.view2131755395 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back calls
    // backArrowOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backArrowOnClick(p0);
      }
    });
    // Views that only display text get a field assignment but no listener and no stored reference.
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    target.txtToolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_menu, "field 'txtToolbarMenu' and method 'resetBtnOnClick'");
    target.txtToolbarMenu = finder.castView(view, R.id.txt_toolbar_menu, "field 'txtToolbarMenu'");
    unbinder.view2131755765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The reset handler is reached only through this listener on the toolbar menu view.
        target.resetBtnOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_more_type_all, "field 'radioMoreTypeAll'");
    target.radioMoreTypeAll = finder.castView(view, R.id.radio_more_type_all, "field 'radioMoreTypeAll'");
    view = finder.findRequiredView(source, R.id.radio_more_type_att, "field 'radioMoreTypeAtt'");
    target.radioMoreTypeAtt = finder.castView(view, R.id.radio_more_type_att, "field 'radioMoreTypeAtt'");
    view = finder.findRequiredView(source, R.id.radio_more_type_per, "field 'radioMoreTypePer'");
    target.radioMoreTypePer = finder.castView(view, R.id.radio_more_type_per, "field 'radioMoreTypePer'");
    view = finder.findRequiredView(source, R.id.radio_more_type, "field 'radioMoreType'");
    target.radioMoreType = finder.castView(view, R.id.radio_more_type, "field 'radioMoreType'");
    view = finder.findRequiredView(source, R.id.txt_more_city, "field 'txtMoreCity'");
    target.txtMoreCity = finder.castView(view, R.id.txt_more_city, "field 'txtMoreCity'");
    view = finder.findRequiredView(source, R.id.rll_more_city, "field 'rllMoreCity' and method 'moreCityOnClick'");
    target.rllMoreCity = finder.castView(view, R.id.rll_more_city, "field 'rllMoreCity'");
    unbinder.view2131756143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The city row opens the city picker through moreCityOnClick.
        target.moreCityOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_more_brand, "field 'txtMoreBrand'");
    target.txtMoreBrand = finder.castView(view, R.id.txt_more_brand, "field 'txtMoreBrand'");
    view = finder.findRequiredView(source, R.id.rll_more_brand, "field 'rllMoreBrand' and method 'moreBrandOnClick'");
    target.rllMoreBrand = finder.castView(view, R.id.rll_more_brand, "field 'rllMoreBrand'");
    unbinder.view2131756145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moreBrandOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_more_4s_all, "field 'radioMore4sAll'");
    target.radioMore4sAll = finder.castView(view, R.id.radio_more_4s_all, "field 'radioMore4sAll'");
    view = finder.findRequiredView(source, R.id.radio_more_4s_have, "field 'radioMore4sHave'");
    target.radioMore4sHave = finder.castView(view, R.id.radio_more_4s_have, "field 'radioMore4sHave'");
    view = finder.findRequiredView(source, R.id.radio_more_4s_no, "field 'radioMore4sNo'");
    target.radioMore4sNo = finder.castView(view, R.id.radio_more_4s_no, "field 'radioMore4sNo'");
    view = finder.findRequiredView(source, R.id.radio_more_4s, "field 'radioMore4s'");
    target.radioMore4s = finder.castView(view, R.id.radio_more_4s, "field 'radioMore4s'");
    view = finder.findRequiredView(source, R.id.rlv_main_color, "field 'rlvMainColor'");
    target.rlvMainColor = finder.castView(view, R.id.rlv_main_color, "field 'rlvMainColor'");
    view = finder.findRequiredView(source, R.id.txt_more_price_title, "field 'txtMorePriceTitle'");
    target.txtMorePriceTitle = finder.castView(view, R.id.txt_more_price_title, "field 'txtMorePriceTitle'");
    view = finder.findRequiredView(source, R.id.sk_more_price, "field 'skMorePrice'");
    target.skMorePrice = finder.castView(view, R.id.sk_more_price, "field 'skMorePrice'");
    view = finder.findRequiredView(source, R.id.txt_more_age_title, "field 'txtMoreAgeTitle'");
    target.txtMoreAgeTitle = finder.castView(view, R.id.txt_more_age_title, "field 'txtMoreAgeTitle'");
    view = finder.findRequiredView(source, R.id.sk_more_age, "field 'skMoreAge'");
    target.skMoreAge = finder.castView(view, R.id.sk_more_age, "field 'skMoreAge'");
    view = finder.findRequiredView(source, R.id.txt_more_mileage_title, "field 'txtMoreMileageTitle'");
    target.txtMoreMileageTitle = finder.castView(view, R.id.txt_more_mileage_title, "field 'txtMoreMileageTitle'");
    view = finder.findRequiredView(source, R.id.sk_more_mileage, "field 'skMoreMileage'");
    target.skMoreMileage = finder.castView(view, R.id.sk_more_mileage, "field 'skMoreMileage'");
    view = finder.findRequiredView(source, R.id.txt_more_cc_title, "field 'txtMoreCcTitle'");
    target.txtMoreCcTitle = finder.castView(view, R.id.txt_more_cc_title, "field 'txtMoreCcTitle'");
    view = finder.findRequiredView(source, R.id.sk_more_cc, "field 'skMoreCc'");
    target.skMoreCc = finder.castView(view, R.id.sk_more_cc, "field 'skMoreCc'");
    view = finder.findRequiredView(source, R.id.brg_moreselect_gears, "field 'brgMoreselectGears'");
    target.brgMoreselectGears = finder.castView(view, R.id.brg_moreselect_gears, "field 'brgMoreselectGears'");
    view = finder.findRequiredView(source, R.id.txt_more_findnum, "field 'txtMoreFindnum'");
    target.txtMoreFindnum = finder.castView(view, R.id.txt_more_findnum, "field 'txtMoreFindnum'");
    view = finder.findRequiredView(source, R.id.txt_more_show, "field 'txtMoreShow' and method 'moreShowOnClick'");
    target.txtMoreShow = finder.castView(view, R.id.txt_more_show, "field 'txtMoreShow'");
    unbinder.view2131756162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The show button is the only path that returns the filter to the caller, through
        // moreShowOnClick.
        target.moreShowOnClick(p0);
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Creates the InnerUnbinder that bind fills in. A subclass can override it to supply its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that received click listeners, the state unbind needs to
   * undo bind.
   */
  protected static class InnerUnbinder<T extends MoreSelectActivity> implements Unbinder {
    private T target;

    /**
     * One field per clickable view, each set once during bind and read only in unbind.
     */
    View view2131755395;

    View view2131755765;

    View view2131756143;

    View view2131756145;

    View view2131756162;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching
      // freed fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, because each listener holds the target
     * and would otherwise keep the activity reachable from its views.
     */
    protected void unbind(final T target) {
      view2131755395.setOnClickListener(null);
      target.imgArrowBack = null;
      target.txtToolbarTitle = null;
      view2131755765.setOnClickListener(null);
      target.txtToolbarMenu = null;
      target.radioMoreTypeAll = null;
      target.radioMoreTypeAtt = null;
      target.radioMoreTypePer = null;
      target.radioMoreType = null;
      target.txtMoreCity = null;
      view2131756143.setOnClickListener(null);
      target.rllMoreCity = null;
      target.txtMoreBrand = null;
      view2131756145.setOnClickListener(null);
      target.rllMoreBrand = null;
      target.radioMore4sAll = null;
      target.radioMore4sHave = null;
      target.radioMore4sNo = null;
      target.radioMore4s = null;
      target.rlvMainColor = null;
      target.txtMorePriceTitle = null;
      target.skMorePrice = null;
      target.txtMoreAgeTitle = null;
      target.skMoreAge = null;
      target.txtMoreMileageTitle = null;
      target.skMoreMileage = null;
      target.txtMoreCcTitle = null;
      target.skMoreCc = null;
      target.brgMoreselectGears = null;
      target.txtMoreFindnum = null;
      view2131756162.setOnClickListener(null);
      target.txtMoreShow = null;
    }
  }
}
