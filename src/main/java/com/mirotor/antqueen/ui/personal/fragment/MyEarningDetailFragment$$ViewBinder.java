/*
 * Binds a MyEarningDetailFragment's rv_detail to mRvDetail and its fresh view to mFresh, and nulls
 * both again on unbind. bind fetches each view from source through the Finder, casts it to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that keeps the target
 * until its first unbind.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MyEarningDetailFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.fragment.MyEarningDetailFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_detail, "field 'mRvDetail'");
    target.mRvDetail = finder.castView(view, R.id.rv_detail, "field 'mRvDetail'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.fragment.MyEarningDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is dropped after the first unbind, so a second call throws here rather than
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvDetail = null;
      target.mFresh = null;
    }
  }
}
