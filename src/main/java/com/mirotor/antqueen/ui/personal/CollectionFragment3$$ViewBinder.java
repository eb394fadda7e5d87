/*
 * Binds the list and refresh-layout views found by id in the given source onto the fragment's
 * fields. It returns an unbinder that clears those same fields to null when called.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.view.rv.ItemRemoveRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionFragment3$$ViewBinder<T extends CollectionFragment3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.rv_genaral, "field 'mRvGenaral'");
    target.mRvGenaral = finder.castView(view, R.id.rv_genaral, "field 'mRvGenaral'");
    view = finder.findRequiredView(source, R.id.fresh, "field 'mFresh'");
    target.mFresh = finder.castView(view, R.id.fresh, "field 'mFresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectionFragment3> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any repeat unbind throw instead of touching the
      // fragment again.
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
