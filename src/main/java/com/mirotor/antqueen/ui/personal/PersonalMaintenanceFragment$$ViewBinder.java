/*
 * Connects the fragment's search field, clear icon, search bar, record list and empty-state image
 * to the views of an inflated layout. It also installs debounced click listeners that forward taps
 * on the clear and search icons to the fragment's handlers. bind fills the target's fields and
 * returns an unbinder that remembers the two clickable views. A later unbind uses them to null
 * those fields and detach the listeners, and it may run only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class PersonalMaintenanceFragment$$ViewBinder<T extends PersonalMaintenanceFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each view that gets a click listener can be stored
    // on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
    target.edtRecordHeaderSearch = finder.castView(view, R.id.edt_record_header_search, "field 'edtRecordHeaderSearch'");
    view = finder.findRequiredView(source, R.id.img_search_del, "field 'imgSearchDel' and method 'searchDelOnClick'");
    target.imgSearchDel = finder.castView(view, R.id.img_search_del, "field 'imgSearchDel'");
    // Kept on the unbinder so unbind can still remove this listener after it has set the
    // fragment's imgSearchDel field to null.
    unbinder.searchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchDelOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.curr_search_bar, "field 'currSearchBar'");
    target.currSearchBar = finder.castView(view, R.id.curr_search_bar, "field 'currSearchBar'");
    view = finder.findRequiredView(source, R.id.rlv_record_maintenance_list, "field 'xrlvRecordMaintenanceList'");
    target.xrlvRecordMaintenanceList = finder.castView(view, R.id.rlv_record_maintenance_list, "field 'xrlvRecordMaintenanceList'");
    view = finder.findRequiredView(source, R.id.img_record_none, "field 'imgRecordNone'");
    target.imgRecordNone = finder.castView(view, R.id.img_record_none, "field 'imgRecordNone'");
    // This icon has a click handler but no field on the fragment, so the unbinder's searchView is
    // the only reference used later to remove its listener.
    view = finder.findRequiredView(source, R.id.img_search, "method 'editSearchOnClick'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editSearchOnClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonalMaintenanceFragment> implements Unbinder {
    private T target;

    View searchDelView;
    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first pass makes a second unbind throw instead of touching a
      // fragment whose views are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtRecordHeaderSearch = null;
      searchDelView.setOnClickListener(null);
      target.imgSearchDel = null;
      target.currSearchBar = null;
      target.xrlvRecordMaintenanceList = null;
      target.imgRecordNone = null;
      searchView.setOnClickListener(null);
    }
  }
}
