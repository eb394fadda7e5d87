/*
 * Connects ListViewSelect2Activity to its layout. bind looks up four required views and stores
 * them in the activity's fields. It attaches listeners that pass a row position to main_list or
 * left_drawer when a list item is tapped, and that call return_last when the back area is clicked.
 * The three views that get listeners are also kept in the unbinder, so unbind can detach those
 * listeners before it clears the activity's fields.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ListViewSelect2Activity$$ViewBinder<T extends ListViewSelect2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails, using the quoted field description in its message, if the id is
    // missing from the source view; every id bound here must therefore exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    target.main_drawerlayout = finder.castView(view, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    view = finder.findRequiredView(source, R.id.main_list, "field 'listView' and method 'main_list'");
    target.listView = finder.castView(view, R.id.main_list, "field 'listView'");
    // The view is kept so that unbind can remove the item listener later without looking the view
    // up again.
    unbinder.view2131756071 = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.main_list(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'left_drawer' and method 'left_drawer'");
    target.left_drawer = finder.castView(view, R.id.left_drawer, "field 'left_drawer'");
    unbinder.view2131756072 = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.left_drawer(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.return_last, "field 'return_last' and method 'return_last'");
    target.return_last = finder.castView(view, R.id.return_last, "field 'return_last'");
    unbinder.view2131756069 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap cannot call return_last twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.return_last(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ListViewSelect2Activity> implements Unbinder {
    private T target;

    View view2131756071;

    View view2131756072;

    View view2131756069;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.main_drawerlayout = null;

      ((AdapterView<?>) view2131756071).setOnItemClickListener(null);
      target.listView = null;

      ((AdapterView<?>) view2131756072).setOnItemClickListener(null);
      target.left_drawer = null;

      view2131756069.setOnClickListener(null);
      target.return_last = null;
    }
  }
}
