/*
 * Connects CarCheckFragment's view fields and two click handlers to the views of an inflated
 * layout, and undoes that later. bind looks up each view by id in source and casts it into the
 * matching field of target. For the search and clear icons it also sets a click listener that
 * calls the fragment's method. The returned unbinder keeps those two views so unbind can remove
 * their listeners and null every field; bind must run before unbind, and unbind only once.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class CarCheckFragment$$ViewBinder<T extends CarCheckFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored in it as soon as it is
    // found.
    CarCheckFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in source; the string names the field for that
    // error message.
    view = finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
    target.edtRecord_headerSearch = finder.castView(view, R.id.edt_record_header_search, "field 'edtRecord_headerSearch'");
    view = finder.findRequiredView(source, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
    target.xrlvEvalationRecordList = finder.castView(view, R.id.xrlv_insurance_record_list, "field 'xrlvEvalationRecordList'");
    view = finder.findRequiredView(source, R.id.img_insurance_none, "field 'imEvaluation'");
    target.imEvaluation = finder.castView(view, R.id.img_insurance_none, "field 'imEvaluation'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'ivSearch' and method 'img_search'");
    target.ivSearch = finder.castView(view, R.id.img_search, "field 'ivSearch'");
    unbinder.imgSearchView = view;
    // A debouncing listener, so rapid repeat taps are dropped rather than each calling img_search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.img_search(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_del, "field 'ivDel' and method 'img_search_del'");
    target.ivDel = finder.castView(view, R.id.img_search_del, "field 'ivDel'");
    unbinder.imgSearchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.img_search_del(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CarCheckFragment> implements Unbinder {
    private T target;

    View imgSearchView;

    View imgSearchDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null from construction until the first unbind,
      // so a second call throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtRecord_headerSearch = null;
      target.xrlvEvalationRecordList = null;
      target.imEvaluation = null;
      // Listeners are removed through the stored views, not the fragment fields, so this still
      // works even though those fields are nulled next.
      imgSearchView.setOnClickListener(null);
      target.ivSearch = null;
      imgSearchDelView.setOnClickListener(null);
      target.ivDel = null;
    }
  }
}
