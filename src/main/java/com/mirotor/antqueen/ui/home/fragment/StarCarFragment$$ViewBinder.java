/*
 * Finds the four views StarCarFragment needs in the given source: the error background layout, two
 * pop images and the XRecyclerView list. It casts each one to its field type and assigns it to the
 * fragment. The returned unbinder clears the same four fields. Binding must happen before the
 * fragment uses these fields, and unbind can run once; after that the held target is null and
 * another call throws IllegalStateException.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

public class StarCarFragment$$ViewBinder<T extends StarCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails at that view, with
    // the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.rll_error_background, "field 'rllErrorBackground'");
    target.rllErrorBackground = finder.castView(view, R.id.rll_error_background, "field 'rllErrorBackground'");
    view = finder.findRequiredView(source, R.id.img_pop_background, "field 'popBackground'");
    target.popBackground = finder.castView(view, R.id.img_pop_background, "field 'popBackground'");
    view = finder.findRequiredView(source, R.id.img_pop_none, "field 'imgPopNone'");
    target.imgPopNone = finder.castView(view, R.id.img_pop_none, "field 'imgPopNone'");
    view = finder.findRequiredView(source, R.id.star_source_list, "field 'xrlvSourceCarList'");
    target.xrlvSourceCarList = finder.castView(view, R.id.star_source_list, "field 'xrlvSourceCarList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StarCarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set, so the fragment no longer holds references to
     * these views.
     */
    protected void unbind(T target) {
      target.rllErrorBackground = null;
      target.popBackground = null;
      target.imgPopNone = null;
      target.xrlvSourceCarList = null;
    }
  }
}
