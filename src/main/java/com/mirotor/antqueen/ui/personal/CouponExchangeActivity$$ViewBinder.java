/*
 * Binds CouponExchangeActivity's views through ButterKnife. bind fills the three view fields and
 * attaches debouncing click listeners for submit, back and rules. The back and rules views are
 * bound only for their clicks, so they are held only in InnerUnbinder fields. unbind uses those
 * fields to clear the listeners.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CouponExchangeActivity$$ViewBinder<T extends CouponExchangeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_cdkey, "field 'et_cdkey'");
    target.et_cdkey = finder.castView(view, R.id.et_cdkey, "field 'et_cdkey'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvToolBarTitle'");
    target.tvToolBarTitle = finder.castView(view, R.id.tv_title, "field 'tvToolBarTitle'");
    // The description names only a method because no field in the activity takes this view; a
    // missing view still fails here.
    view = finder.findRequiredView(source, R.id.title_img_left, "method 'finish_back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish_back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'intentRule'");
    // Stored so unbind can clear the listener; without it, this view could not be reached again
    // after bind returns.
    unbinder.rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentRule(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponExchangeActivity> implements Unbinder {
    private T target;

    View submitView;

    View backView;

    View rulesView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a repeated unbind throws instead of clearing the
      // listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all three listeners and nulls the three fields; the back and rules views have no
     * field, so only their listeners are cleared.
     */
    protected void unbind(T target) {
      target.et_cdkey = null;
      submitView.setOnClickListener(null);
      target.bt_submit = null;
      target.tvToolBarTitle = null;
      backView.setOnClickListener(null);
      rulesView.setOnClickListener(null);
    }
  }
}
