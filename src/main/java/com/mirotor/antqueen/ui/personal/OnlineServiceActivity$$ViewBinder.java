/*
 * Connects OnlineServiceActivity's annotated fields and click methods to views found by id, and
 * returns an unbinder that reverses this. bind looks up each required view and casts it into the
 * matching field. For the two clickable views it stores the view in the unbinder and attaches a
 * listener that forwards to the activity's method. unbind may run only once.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

// Generated code from Butter Knife. Do not modify!
public class OnlineServiceActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.personal.OnlineServiceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description string names the field and method so that a missing id produces a readable
    // error.
    view = finder.findRequiredView(source, R.id.img_arrow_back, "field 'imgArrowBack' and method 'arrowBackOnClick'");
    target.imgArrowBack = finder.castView(view, R.id.img_arrow_back, "field 'imgArrowBack'");
    // The view is stored here so that unbind can detach its listener after the target field has
    // been nulled.
    unbinder.view2131755395 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so finish or the service call runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.arrowBackOnClick(p0);
      }
    });
    // The WebView has no click method, so no reference to it is kept in the unbinder.
    view = finder.findRequiredView(source, R.id.web_service_question, "field 'webServiceQuestion'");
    target.webServiceQuestion = finder.castView(view, R.id.web_service_question, "field 'webServiceQuestion'");
    view = finder.findRequiredView(source, R.id.txt_service_tokefu, "field 'txtServiceTokefu' and method 'serviceToKefuOnClick'");
    target.txtServiceTokefu = finder.castView(view, R.id.txt_service_tokefu, "field 'txtServiceTokefu'");
    unbinder.view2131756290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.serviceToKefuOnClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.personal.OnlineServiceActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View view2131755395;

    View view2131756290;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The guard makes unbinding one-shot; a second call throws instead of touching null views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, so the views no longer call back into the
     * activity after unbinding.
     */
    protected void unbind(T target) {
      view2131755395.setOnClickListener(null);
      target.imgArrowBack = null;
      target.webServiceQuestion = null;
      view2131756290.setOnClickListener(null);
      target.txtServiceTokefu = null;
    }
  }
}
