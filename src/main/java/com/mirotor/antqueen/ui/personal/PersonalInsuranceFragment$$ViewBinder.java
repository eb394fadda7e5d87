/*
 * Wires the insurance-record fragment's views and click handlers into it. bind looks up each
 * required view in the source by id, casts it into the matching target field, and attaches
 * debounced click listeners that forward to the fragment's handler methods. The returned
 * InnerUnbinder keeps the two clickable views so that unbind can detach their listeners and null
 * every bound field. Unbinding works once: a second call finds the target cleared and throws.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class PersonalInsuranceFragment$$ViewBinder<T extends PersonalInsuranceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
    target.edtRecordHeaderSearch = finder.castView(view, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
    // This view is both a field and a click source, so the unbinder keeps it before its listener
    // is set, which lets unbind detach that listener later.
    view = finder.findRequiredView(source, R.id.img_search_del, "field 'imgSearchDel' and method 'searchDelOnClick'");
    target.imgSearchDel = finder.castView(view, R.id.img_search_del, "field 'imgSearchDel'");
    unbinder.searchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchDelOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrlv_insurance_record_list, "field 'xrlvInsuranceRecordList'");
    target.xrlvInsuranceRecordList = finder.castView(view, R.id.xrlv_insurance_record_list, "field 'xrlvInsuranceRecordList'");
    view = finder.findRequiredView(source, R.id.img_insurance_none, "field 'imgInsuranceNone'");
    target.imgInsuranceNone = finder.castView(view, R.id.img_insurance_none, "field 'imgInsuranceNone'");
    // The search icon is bound only for its click handler; no target field receives it, so the
    // unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.img_search, "method 'editSearchOnClick'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editSearchOnClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this factory to return an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalInsuranceFragment> implements Unbinder {
    View searchDelView;

    View searchView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a repeated call fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtRecordHeaderSearch = null;
      searchDelView.setOnClickListener(null);
      target.imgSearchDel = null;
      target.xrlvInsuranceRecordList = null;
      target.imgInsuranceNone = null;
      searchView.setOnClickListener(null);
    }
  }
}
