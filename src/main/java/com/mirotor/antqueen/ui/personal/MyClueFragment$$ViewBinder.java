/*
 * Binds MyClueFragment's list, refresh layout, release button and empty-state view, and returns an
 * unbinder that undoes these bindings. Only bt_release_car gets a click listener, a debouncing one
 * that forwards to the fragment's onClick. Its view is kept in the unbinder so that listener can
 * be removed. unbind may run once; a second call throws IllegalStateException.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyClueFragment$$ViewBinder<T extends MyClueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_genaral, "field 'mRvGenaral'");
    target.mRvGenaral = finder.castView(view, R.id.rv_genaral, "field 'mRvGenaral'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    // Each required lookup fails if the id is missing from source; the description string names
    // the field and method in that failure.
    view = finder.findRequiredView(source, R.id.bt_release_car, "field 'mBtReleaseCar' and method 'onClick'");
    target.mBtReleaseCar = finder.castView(view, R.id.bt_release_car, "field 'mBtReleaseCar'");
    unbinder.btReleaseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_null, "field 'mLlNull'");
    target.mLlNull = finder.castView(view, R.id.ll_null, "field 'mLlNull'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyClueFragment> implements Unbinder {
    private T target;

    View btReleaseCarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvGenaral = null;
      target.mFresh = null;
      // The button's listener is detached through the stored view before the field is nulled.
      btReleaseCarView.setOnClickListener(null);
      target.mBtReleaseCar = null;
      target.mLlNull = null;
    }
  }
}
