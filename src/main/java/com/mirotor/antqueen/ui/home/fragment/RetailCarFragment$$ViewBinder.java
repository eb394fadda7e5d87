/*
 * Looks up the two views RetailCarFragment needs in the given source, casts them and stores them
 * in the fragment's mRvGenaral and mFresh fields. It returns an unbinder that later sets both
 * fields back to null. bind must run before the fragment touches either field, and unbind works
 * once per unbinder.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RetailCarFragment$$ViewBinder<T extends RetailCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and its message uses the quoted
    // field description, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.rv_genaral, "field 'mRvGenaral'");
    target.mRvGenaral = finder.castView(view, R.id.rv_genaral, "field 'mRvGenaral'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RetailCarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is cleared only after the fields are nulled, so a
      // second unbind reaches this throw instead of touching the fragment again.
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
