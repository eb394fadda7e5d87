/*
 * Binds the fragment's rv_list field to the view with id rv_list when bind runs, and returns an
 * unbinder that clears that field again. A second unbind on the same unbinder throws instead of
 * running twice.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class FreeEvaDetailFragment$$ViewBinder<T extends FreeEvaDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FreeEvaDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the first unbind is what lets the check above reject any repeated
      // call.
      target = null;
    }

    protected void unbind(T target) {
      target.rv_list = null;
    }
  }
}
