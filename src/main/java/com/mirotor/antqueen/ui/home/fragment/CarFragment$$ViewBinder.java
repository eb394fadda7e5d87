/*
 * Fills CarFragment's list view and refresh layout from the inflated views, and clears them again
 * on unbind. bind looks up each view by id through the Finder, casts it to the field's type and
 * returns an unbinder that holds the target until unbind is called once.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.home.fragment.CarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when no view with this id exists
    // in the source.
    view = (View) finder.findRequiredView(source, R.id.rv_genaral, "field 'mRvGenaral'");
    target.mRvGenaral = (RecyclerView) finder.castView(view, R.id.rv_genaral, "field 'mRvGenaral'");
    view = (View) finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = (SmartRefreshLayout) finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.home.fragment.CarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvGenaral = null;
      target.mFresh = null;
    }
  }
}
