/*
 * Binds the fragment's five view fields from its inflated layout and connects the search and clear
 * icons to the fragment's img_search and img_search_del methods. bind finds each required view by
 * id and casts it into the matching target field. For the two clickable views it also keeps the
 * view in the returned InnerUnbinder, so their click listeners can be removed later. Calling
 * unbind once nulls every field and detaches both listeners.
 */
package com.mirotor.antqueen.ui.record.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class GuaranteeRecordFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.record.view.GuaranteeRecordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the two clickable views can be stored on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
    target.edtRecord_headerSearch = finder.castView(view, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
    view = finder.findRequiredView(source, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
    target.xrlvEvalationRecordList = finder.castView(view, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
    view = finder.findRequiredView(source, R.id.img_insurance_none, "field 'imEvaluation'");
    target.imEvaluation = finder.castView(view, R.id.img_insurance_none, "field 'imEvaluation'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'ivSearch' and method 'img_search'");
    target.ivSearch = finder.castView(view, R.id.img_search, "field 'ivSearch'");
    unbinder.viewImgSearch = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives while an earlier click
    // is still being handled, so one burst of taps calls img_search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_search(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_del, "field 'ivDel' and method 'img_search_del'");
    target.ivDel = finder.castView(view, R.id.img_search_del, "field 'ivDel'");
    unbinder.viewImgSearchDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_search_del(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.record.view.GuaranteeRecordFragment> implements Unbinder {
    private T target;

    View viewImgSearch;

    View viewImgSearchDel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call always fails here instead of
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtRecord_headerSearch = null;
      target.xrlvEvalationRecordList = null;
      target.imEvaluation = null;
      // Listeners are removed through the views saved on the unbinder, because the target's own
      // fields for these views are nulled in this same method.
      viewImgSearch.setOnClickListener(null);
      target.ivSearch = null;
      viewImgSearchDel.setOnClickListener(null);
      target.ivDel = null;
    }
  }
}
