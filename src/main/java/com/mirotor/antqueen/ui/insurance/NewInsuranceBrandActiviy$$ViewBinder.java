/*
 * Binds the brand-list screen's views to the fields of NewInsuranceBrandActiviy and routes clicks
 * on the back row to its setBack_linear method. bind looks up each required view in the source and
 * casts it into the target field, then returns an unbinder that later removes the click listener
 * and nulls every bound field.
 */
package com.mirotor.antqueen.ui.insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.SideBar;

public class NewInsuranceBrandActiviy$$ViewBinder<T extends NewInsuranceBrandActiviy> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the clickable view can be stored in it while binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_linear, "field 'back_linear' and method 'setBack_linear'");
    target.back_linear = finder.castView(view, R.id.back_linear, "field 'back_linear'");
    // Kept here because unbind nulls target.back_linear, yet it still needs this view to remove
    // the listener.
    unbinder.backLinearView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a rapid
    // double tap triggers setBack_linear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack_linear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_heard_title, "field 'newHeardTitle'");
    target.newHeardTitle = finder.castView(view, R.id.new_heard_title, "field 'newHeardTitle'");
    view = finder.findRequiredView(source, R.id.brand_list, "field 'brand_list'");
    target.brand_list = finder.castView(view, R.id.brand_list, "field 'brand_list'");
    view = finder.findRequiredView(source, R.id.brand_sideBar, "field 'brand_sideBar'");
    target.brand_sideBar = finder.castView(view, R.id.brand_sideBar, "field 'brand_sideBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewInsuranceBrandActiviy> implements Unbinder {
    private T target;

    View backLinearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, since target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the reference from the view to the target; the fields are then
      // nulled so the target holds no stale views.
      backLinearView.setOnClickListener(null);
      target.back_linear = null;
      target.newHeardTitle = null;
      target.brand_list = null;
      target.brand_sideBar = null;
    }
  }
}
