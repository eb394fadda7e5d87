/*
 * Binds ExactEvaluationActivity's only view field, the agreement checkbox, by resource id from
 * source, and the returned unbinder clears it. No click listeners are attached, so the unbinder
 * keeps no views of its own. bind must run first, and unbind may run once.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class ExactEvaluationActivity$$ViewBinder<T extends ExactEvaluationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExactEvaluationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of silently
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the field is cleared, because bind attached no listener to this checkbox.
      target.mCbAgreement = null;
    }

  } 
}
