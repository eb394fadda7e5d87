/*
 * Binds the fragment's rv_list field to the view with id rv_list found in the given source, cast
 * to RecyclerView, and returns an unbinder that sets the field back to null. The unbinder clears
 * its stored target after the first unbind, so any later unbind call throws IllegalStateException.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class AccurateEvaDetaiFragment$$ViewBinder<T extends com.mirotor.newAntQueen.activity.evaluation.AccurateEvaDetaiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife reports a missing view with an error that uses this description string, so the
    // field name appears in the failure.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears fields it binds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.newAntQueen.activity.evaluation.AccurateEvaDetaiFragment> implements Unbinder {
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
      target.rv_list = null;
    }
  }
}
