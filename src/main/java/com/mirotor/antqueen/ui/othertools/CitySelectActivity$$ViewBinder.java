/*
 * Binds CitySelectActivity's annotated fields to views found by id, and routes item clicks and the
 * back-button click to the activity's handler methods. InnerUnbinder keeps the views that got
 * listeners, so unbind can detach those listeners and null the fields.
 */
package com.mirotor.antqueen.ui.othertools;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error raised when a required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    target.main_drawerlayout = finder.castView(view, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    view = finder.findRequiredView(source, R.id.main_list, "field 'listView' and method 'main_list'");
    target.listView = finder.castView(view, R.id.main_list, "field 'listView'");
    // Kept so unbind can remove the item-click listener from this view later.
    unbinder.view2131756071 = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position is forwarded; the parent view, item view and row id are
          // dropped.
          target.main_list(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'left_drawer' and method 'left_drawer'");
    target.left_drawer = finder.castView(view, R.id.left_drawer, "field 'left_drawer'");
    unbinder.view2131756072 = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.left_drawer(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.return_last, "field 'return_last' and method 'return_last'");
    target.return_last = finder.castView(view, R.id.return_last, "field 'return_last'");
    unbinder.view2131756069 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so return_last is not
    // triggered twice by a fast double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.return_last(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CitySelectActivity> implements Unbinder {
    private T target;

    View view2131756071;

    View view2131756072;

    View view2131756069;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first unbind.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every bound field and removes each listener registered in bind, so the views no
     * longer call back into the activity.
     */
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
