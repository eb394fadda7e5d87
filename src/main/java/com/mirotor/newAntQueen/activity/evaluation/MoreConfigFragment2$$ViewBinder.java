/*
 * Binds the single expandable list of MoreConfigFragment2 and returns an unbinder that clears it.
 * Because no click listener is attached, the unbinder saves no views and only nulls the field. A
 * repeat unbind throws IllegalStateException.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MoreConfigFragment2$$ViewBinder<T extends MoreConfigFragment2> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without elv_config fails here with this description, before any field is used.
    view = finder.findRequiredView(source, R.id.elv_config, "field 'mElvConfig'");
    target.mElvConfig = finder.castView(view, R.id.elv_config, "field 'mElvConfig'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MoreConfigFragment2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(final T target) {
      target.mElvConfig = null;

    }
  }
}
