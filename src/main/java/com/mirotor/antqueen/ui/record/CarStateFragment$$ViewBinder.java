/*
 * Connects CarStateFragment to its layout: bind looks up the list and the empty-state image by id,
 * casts them and stores them in the fragment's fields, then returns an unbinder. The unbinder
 * keeps the fragment until unbind nulls both fields, after which a second unbind fails.
 */
package com.mirotor.antqueen.ui.record;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class CarStateFragment$$ViewBinder<T extends com.mirotor.antqueen.ui.record.CarStateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is passed the field name as a label, and that label is what appears in its
    // error if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.car_s_listView, "field 'swipeListView'");
    target.swipeListView = finder.castView(view, R.id.car_s_listView, "field 'swipeListView'");
    view = finder.findRequiredView(source, R.id.car_s_source_request_fail, "field 'imgPopNone'");
    target.imgPopNone = finder.castView(view, R.id.car_s_source_request_fail, "field 'imgPopNone'");
    return unbinder;
  }

  /**
   * Kept as a separate overridable step so a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotor.antqueen.ui.record.CarStateFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so calling unbind twice throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swipeListView = null;
      target.imgPopNone = null;
    }
  }
}
