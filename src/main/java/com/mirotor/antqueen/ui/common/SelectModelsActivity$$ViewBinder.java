/*
 * Binds the views of SelectModelsActivity's layout to its fields and wires the back control's
 * click to the activity's back_linear method. bind looks up each required view by id in the
 * source, casts it when the field type is narrower than View, and stores it on the target. It
 * returns an InnerUnbinder that later clears those fields and detaches the click listener. unbind
 * works once per bind: the target reference is dropped after the first call.
 */
package com.mirotor.antqueen.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.view.SideBar;

public class SelectModelsActivity$$ViewBinder<T extends SelectModelsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.brand_list, "field 'brand_list'");
    target.brand_list = finder.castView(view, R.id.brand_list, "field 'brand_list'");
    view = finder.findRequiredView(source, R.id.view_first_bg, "field 'viewFirstBg'");
    target.viewFirstBg = view;
    view = finder.findRequiredView(source, R.id.brand_list_1, "field 'brand_list_1'");
    target.brand_list_1 = finder.castView(view, R.id.brand_list_1, "field 'brand_list_1'");
    view = finder.findRequiredView(source, R.id.view_second_bg, "field 'viewSecondBg'");
    target.viewSecondBg = view;
    view = finder.findRequiredView(source, R.id.brand_list_2, "field 'brand_list_2'");
    target.brand_list_2 = finder.castView(view, R.id.brand_list_2, "field 'brand_list_2'");
    view = finder.findRequiredView(source, R.id.brand_sideBar, "field 'brand_sideBar'");
    target.brand_sideBar = finder.castView(view, R.id.brand_sideBar, "field 'brand_sideBar'");
    // The back view feeds both a field and a click handler, so the description names both for the
    // lookup's error message.
    view = finder.findRequiredView(source, R.id.back_linear, "field 'back_linear' and method 'back_linear'");
    target.back_linear = finder.castView(view, R.id.back_linear, "field 'back_linear'");
    // Kept on the unbinder because unbind nulls target.back_linear before it is done and still
    // needs this view to detach its listener.
    unbinder.backLinearView = view;
    // Clicks pass through ButterKnife's debouncing base, and doClick forwards the clicked view to
    // the activity's back_linear, which calls onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_linear(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectModelsActivity> implements Unbinder {
    private T target;

    View backLinearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call lands here and throws
      // instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.brand_list = null;
      target.viewFirstBg = null;
      target.brand_list_1 = null;
      target.viewSecondBg = null;
      target.brand_list_2 = null;
      target.brand_sideBar = null;
      // The listener is removed through the saved view, because target.back_linear is only cleared
      // on the next line.
      backLinearView.setOnClickListener(null);
      target.back_linear = null;
    }
  }
}
