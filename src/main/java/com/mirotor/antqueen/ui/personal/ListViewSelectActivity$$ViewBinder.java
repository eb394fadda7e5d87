/*
 * Wires ListViewSelectActivity's views and listeners once its layout is set. bind looks up each
 * required view in source and casts it into the target's field. For the two lists and the back row
 * it also attaches listeners that forward to the target's methods. The returned InnerUnbinder
 * keeps those three views so unbind can detach the listeners and null the fields, and it works
 * only once because it drops its target.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ListViewSelectActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.ListViewSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted description when the id is absent from source, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    target.main_drawerlayout = finder.castView(view, R.id.main_drawerlayout, "field 'main_drawerlayout'");
    view = finder.findRequiredView(source, R.id.main_list, "field 'listView' and method 'main_list'");
    target.listView = finder.castView(view, R.id.main_list, "field 'listView'");
    // The view is kept on the unbinder so its item listener can be removed later without reading
    // the target's field.
    unbinder.mainListView = view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3) {
          // Only the row position p2 reaches the activity; the parent, row view and row id are
          // dropped.
          target.main_list(p2);
        }
    });
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'left_drawer' and method 'left_drawer'");
    target.left_drawer = finder.castView(view, R.id.left_drawer, "field 'left_drawer'");
    unbinder.leftDrawerView = view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3) {
          target.left_drawer(p2);
        }
    });
    view = finder.findRequiredView(source, R. id.return_last, "field 'return_last' and method 'return_last'");
    target.return_last = finder.castView(view, R. id.return_last, "field 'return_last'");
    unbinder.returnLastView = view;
    // The debouncing listener swallows repeat clicks until it re-enables itself, so rapid taps on
    // the row call return_last once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0) {
          target.return_last(p0);
        }
    });
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.ListViewSelectActivity> implements Unbinder {
    private T target;

    View mainListView;
    View leftDrawerView;
    View returnLastView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the stored views, not the target fields, and each field is
     * then nulled.
     */
    protected void unbind(T target) {
      target.main_drawerlayout = null;

      ((android.widget.AdapterView<?>) mainListView).setOnItemClickListener(null);
      target.listView = null;

      ((android.widget.AdapterView<?>) leftDrawerView).setOnItemClickListener(null);
      target.left_drawer = null;

      returnLastView.setOnClickListener(null);
      target.return_last = null;
    }
  }
}
