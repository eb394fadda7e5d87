/*
 * Butter Knife binder for MoreConfigFragment3: bind finds the required elv_config view in the
 * given source, casts it to ExpandableListView and stores it in the fragment's mElvConfig field,
 * then returns an unbinder that holds the fragment. Calling unbind clears that field and drops the
 * fragment reference.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class MoreConfigFragment3$$ViewBinder<T extends MoreConfigFragment3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.elv_config, "field 'mElvConfig'");
    target.mElvConfig = (ExpandableListView) finder.castView(view, R.id.elv_config, "field 'mElvConfig'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoreConfigFragment3> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after nulling the field lets the fragment be collected and arms the
      // guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.mElvConfig = null;
    }
  }
}
