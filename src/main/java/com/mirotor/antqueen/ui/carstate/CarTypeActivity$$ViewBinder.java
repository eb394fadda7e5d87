/*
 * Binds CarTypeActivity's back button and list view to views found by id in the source, and
 * returns an Unbinder that clears both fields.
 */
package com.mirotor.antqueen.ui.carstate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;

public class CarTypeActivity$$ViewBinder<T extends com.mirotor.antqueen.ui.carstate.CarTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.car_type_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.car_type_list_view, "field 'listView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.carstate.CarTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only clears the two references; listeners and adapters already set on the views stay in
     * place.
     */
    protected void unbind(T target) {
      target.iv_back = null;
      target.listView = null;
    }
  }
}
