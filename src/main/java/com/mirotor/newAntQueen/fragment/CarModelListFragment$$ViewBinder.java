/*
 * Attaches five views from the source to the fragment's fields by resource id and returns an
 * Unbinder that later clears the same five fields. Finder looks up each required view and casts it
 * to its field's type. Each string argument names the field for Finder's errors. The returned
 * InnerUnbinder keeps the fragment until unbind runs, and unbind may run only once.
 */
package com.mirotor.newAntQueen.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class CarModelListFragment$$ViewBinder<T extends CarModelListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is followed at once by a cast into the matching field. A new view must add its
    // own find-and-cast pair here and a matching null assignment in InnerUnbinder.unbind(T).
    view = finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
    target.edtRecord_headerSearch = finder.castView(view, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
    view = finder.findRequiredView(source, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
    target.xrlvEvalationRecordList = finder.castView(view, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
    view = finder.findRequiredView(source, R.id.img_insurance_none, "field 'imEvaluation'");
    target.imEvaluation = finder.castView(view, R.id.img_insurance_none, "field 'imEvaluation'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.img_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.img_search_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.img_search_del, "field 'ivDel'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CarModelListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and fails rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and lets the fragment be collected.
      target = null;
    }

    protected void unbind(T target) {
      target.edtRecord_headerSearch = null;
      target.xrlvEvalationRecordList = null;
      target.imEvaluation = null;
      target.ivSearch = null;
      target.ivDel = null;
    }
  }
}
