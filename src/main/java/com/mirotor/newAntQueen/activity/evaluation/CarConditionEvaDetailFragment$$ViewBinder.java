/*
 * Binds the fragment's rv_list field to the required rv_list view found in the source and returns
 * an unbinder that sets that field back to null. bind creates the unbinder before assigning the
 * view. The unbinder holds the fragment until unbind, which may run only once.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CarConditionEvaDetailFragment$$ViewBinder<T extends CarConditionEvaDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CarConditionEvaDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes a second unbind throw IllegalStateException instead of clearing the
      // field again.
      target = null;
    }

    protected void unbind(T target) {
      target.rv_list = null;
    }
  }
}
