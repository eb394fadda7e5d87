/*
 * Binds the login screen's views and click handlers to a LoginActivity. bind looks up each
 * required view by id, assigns four fields, and wraps two views' clicks in debouncing listeners
 * that call back into the activity. The InnerUnbinder it returns keeps those two views so that
 * unbind can clear the fields and remove the listeners. Unbinding works once, and a second call
 * throws.
 */
package com.mirotor.antqueen.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when no view with this id exists
    // in the layout.
    view = finder.findRequiredView(source, R.id.btn_loginP_register, "field 'btn_register'");
    target.btn_register = finder.castView(view, R.id.btn_loginP_register, "field 'btn_register'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement'");
    target.tv_agreement = finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
    view = finder.findRequiredView(source, R.id.tv_agreement2, "field 'tv_agreement2'");
    target.tv_agreement2 = finder.castView(view, R.id.tv_agreement2, "field 'tv_agreement2'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'");
    target.cb_agreement = finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
    view = finder.findRequiredView(source, R.id.img_arrow_back, "method 'backArrowOnClick'");
    // The view is kept so that unbind can remove this listener later.
    unbinder.backArrowView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.backArrowOnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_loginP_verify, "method 'LoginVerifyTxtClick'");
    unbinder.loginVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.LoginVerifyTxtClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View backArrowView;

    View loginVerifyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which makes this a once-only guard.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The activity's fields are set to null and both listeners are removed, so the views no longer
     * call into the activity.
     */
    protected void unbind(T target) {
      target.btn_register = null;
      target.tv_agreement = null;
      target.tv_agreement2 = null;
      target.cb_agreement = null;

      backArrowView.setOnClickListener(null);

      loginVerifyView.setOnClickListener(null);
    }
  }
}
