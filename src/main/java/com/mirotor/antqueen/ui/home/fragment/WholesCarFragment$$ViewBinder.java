/*
 * Connects the RecyclerView and SmartRefreshLayout of a WholesCarFragment to its fields by view id
 * and returns an InnerUnbinder that sets both fields back to null. Each view is looked up in
 * source with findRequiredView and cast with castView, which name the field in their error when
 * the view is missing or of another type; unbind may be called only once.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WholesCarFragment$$ViewBinder<T extends WholesCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_genaral, "field 'mRvGenaral'");
    target.mRvGenaral = (RecyclerView) finder.castView(view, R.id.rv_genaral, "field 'mRvGenaral'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = (SmartRefreshLayout) finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WholesCarFragment> implements Unbinder {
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
