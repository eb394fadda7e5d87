/*
 * Binds BidFragment's RecyclerView and SmartRefreshLayout by id and returns an unbinder that
 * clears them. bind fails through findRequiredView if either id is absent from the inflated
 * layout. InnerUnbinder keeps the target only until its first unbind, which nulls both fields; a
 * second call throws IllegalStateException.
 */
package com.mirotor.antqueen.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BidFragment$$ViewBinder<T extends BidFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BidFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_genaral, "field 'mRvGenaral'");
    target.mRvGenaral = finder.castView(view, R.id.rv_genaral, "field 'mRvGenaral'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  /**
   * This is an overridable hook: a subclass can return its own InnerUnbinder that clears further
   * fields.
   */
  protected BidFragment$$ViewBinder.InnerUnbinder<T>  createUnbinder(T target) {
    return new BidFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BidFragment> implements Unbinder {
    private T target;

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
    }
  }
}
