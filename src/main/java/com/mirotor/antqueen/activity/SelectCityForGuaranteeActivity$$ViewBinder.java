/*
 * Implements ButterKnife's ViewBinder for SelectCityForGuaranteeActivity. bind looks up the four
 * annotated views and assigns them to the activity's fields. It wires the two list item clicks and
 * the back click to the annotated methods. It returns an InnerUnbinder that remembers the views
 * holding listeners, so unbind can detach those listeners and null the fields.
 */
package com.mirotor.antqueen.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

// clang-format off
public class SelectCityForGuaranteeActivity$$ViewBinder<T extends SelectCityForGuaranteeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required lookup; the description string names the field and method
    // for its error message.
    view = finder.findRequiredView(source, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    target.main_drawerlayout = finder.castView(view, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    view = finder.findRequiredView(source, R.id.main_list, "field 'listView' and method 'main_list'");
    target.listView = finder.castView(view, R.id.main_list, "field 'listView'");
    unbinder.mainListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded; the parent, row view and row id are dropped.
        target.main_list(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'left_drawer' and method 'left_drawer'");
    target.left_drawer = finder.castView(view, R.id.left_drawer, "field 'left_drawer'");
    unbinder.leftDrawerView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.left_drawer(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.return_last, "field 'return_last' and method 'return_last'");
    target.return_last = finder.castView(view, R.id.return_last, "field 'return_last'");
    unbinder.returnLastView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls return_last once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.return_last(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCityForGuaranteeActivity> implements Unbinder {
    private T target;

    View mainListView;

    View leftDrawerView;

    View returnLastView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws because target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the listeners set in bind and nulls each bound field; the view references in this
     * object are left as they are.
     */
    protected void unbind(T target) {
      target.main_drawerlayout = null;

      ((AdapterView<?>) mainListView).setOnItemClickListener(null);
      target.listView = null;

      ((AdapterView<?>) leftDrawerView).setOnItemClickListener(null);
      target.left_drawer = null;

      returnLastView.setOnClickListener(null);
      target.return_last = null;
    }
  }
}
